/*
 * Runs on ImageLoader's mainHandler to hand a cache hit to the request's callback as a
 * BitmapDrawable.
 */
package com.mivorio.dev316020.app324582;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class DeliverCachedBitmapTask implements Runnable {

    final ImageLoadWorker worker;
    final ImageRequest request;

    DeliverCachedBitmapTask(ImageLoadWorker worker, ImageRequest request) {
        this.worker = worker;
        this.request = request;
    }

    @Override
    public final void run() {
        // The bitmap is looked up again here, not when the task was posted; if getBitmap returns
        // null by then, nothing is delivered.
        if(this.request.callback != null) {
            Bitmap bmp = this.worker.owner.cache.getBitmap(this.request.path);
            if(bmp != null) {
                // Built with the constructor that takes no Resources, unlike the decoded path in
                // ImageLoadWorker, which passes the context's resources.
                this.request.callback.onBitmapLoaded(new BitmapDrawable(bmp));
            }
        }

    }
}

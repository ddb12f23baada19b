/*
 * Posted by ImageLoadWorker to ImageLoader's mainHandler, so a freshly decoded drawable reaches
 * the request's callback on that handler's thread.
 */
package com.mivorio.dev316020.app324582;

import android.graphics.drawable.BitmapDrawable;

final class DeliverDrawableTask implements Runnable {

    final ImageRequest request;
    final BitmapDrawable drawable;
    final ImageLoadWorker worker;

    DeliverDrawableTask(ImageLoadWorker worker, ImageRequest request, BitmapDrawable drawable) {
        this.worker = worker;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        // A request with no callback still had its bitmap cached by the worker; only the delivery
        // is skipped.
        if(this.request.callback != null) {
            this.request.callback.onBitmapLoaded(this.drawable);
        }

    }
}

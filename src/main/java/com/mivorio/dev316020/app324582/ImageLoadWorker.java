/*
 * Background loop that drains ImageLoader's request queue. Each request is answered from the cache
 * if possible; otherwise the asset is opened, decoded, cached and posted to the main handler. When
 * the worker finds the queue empty, it sets workerDone under the queue lock and returns, so
 * loadBitmap() knows to start a new thread for the next request. Results reach callbacks only
 * through tasks posted to mainHandler, never directly from this thread.
 */
package com.mivorio.dev316020.app324582;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class ImageLoadWorker implements Runnable {

    final ImageLoader owner;

    private ImageLoadWorker(ImageLoader owner) {
        this.owner = owner;
    }

    ImageLoadWorker(ImageLoader owner, byte constructorMarker) {
        this(owner);
    }

    @Override
    public final void run() {
        // Locks on the runnable itself, so if loadBitmap() starts a new Thread around it while the
        // old one is still finishing, the two loops run one after the other.
        synchronized(this) {
            while(true) {
                ImageRequest request = null;
                // Queue access and the workerDone flag share the queue's lock with loadBitmap(),
                // so a request added just as the worker finds the queue empty still gets a fresh
                // thread.
                synchronized(this.owner.queue) {
                    if(this.owner.queue.size() > 0) {
                        // Takes the oldest request first.
                        request = this.owner.queue.remove(0);
                    } else {
                        this.owner.workerDone = true;
                    }
                }
                if(request != null) {
                    // Both checks are needed: the cache holds soft references, so a key can remain
                    // after its bitmap is reclaimed, and then the asset is decoded again.
                    if(this.owner.cache.containsBitmap(request.path) && this.owner.cache.getBitmap(request.path) != null) {
                        this.owner.mainHandler.post(new DeliverCachedBitmapTask(this, request));
                    } else if(this.owner.contextRef != null) {
                        // The context is held weakly; once it has been collected, requests are
                        // dropped without a callback.
                        Context context = this.owner.contextRef.get();
                        if(context != null) {
                            // Opens the request path inside the app's assets; an IOException from
                            // opening or closing is swallowed, and that request gets no callback.
                            try {
                                InputStream is = context.getResources().getAssets().open(request.path);

                                try {
                                    // A null result skips both caching and delivery, so the
                                    // callback never fires for that path.
                                    Bitmap bitmap = ImageUtils.decodeSampledBitmap(is);
                                    if(bitmap != null) {
                                        this.owner.cache.putBitmap(request.path, bitmap);
                                        BitmapDrawable bmpDrawable = new BitmapDrawable(context.getResources(), bitmap);
                                        this.owner.mainHandler.post(new DeliverDrawableTask(this, request, bmpDrawable));
                                    }
                                } finally {
                                    // Closed even if decoding throws.
                                    is.close();
                                }
                            } catch (IOException e) {
                            }
                        }
                    }
                    // After every request, whether it succeeded or not, the loop goes back for the
                    // next one.
                    continue;
                }

                return;
            }
        }
    }
}

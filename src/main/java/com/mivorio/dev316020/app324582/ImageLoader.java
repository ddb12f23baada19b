package com.mivorio.dev316020.app324582;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Loads asset bitmaps on a background thread and delivers them through a handler on the thread
 * that created the loader.
 */
public class ImageLoader {

    final BitmapCache cache;
    final ArrayList<ImageRequest> queue;
    // Set by the worker, under the queue's lock, when it finds the queue empty and returns.
    boolean workerDone = false;
    final Handler mainHandler;
    private final ImageLoadWorker workerRunnable;
    WeakReference<Context> contextRef = null;
    private Thread loaderThread;

    private ImageLoader(BitmapCache cache, Context context) {
        // The Handler binds to the constructing thread's looper, so the loader must be created on
        // a thread that has one.
        mainHandler = new Handler();
        workerRunnable = new ImageLoadWorker(this, (byte)0);
        loaderThread = new Thread(workerRunnable);
        this.cache = cache;
        queue = new ArrayList<>();
        contextRef = new WeakReference<>(context);
    }

    public static ImageLoader create(Context context) {
        return new ImageLoader(new SoftBitmapCache(), context);
    }

    /**
     * Returns a drawable at once on a cache hit. Otherwise it queues the request and returns null,
     * and the callback fires later.
     */
    public final BitmapDrawable loadBitmap(String assetPath, BitmapLoadCallback imageViewCallback) {
        if(cache.containsBitmap(assetPath)) {
            Bitmap bitmap = cache.getBitmap(assetPath);
            if(bitmap != null) {
                return new BitmapDrawable(bitmap);
            }
        }

        ImageRequest request = new ImageRequest(this, (byte)0);
        request.path = assetPath;
        request.callback = imageViewCallback;
        synchronized(queue) {
            queue.add(request);
            // A Thread can run only once, so a worker that has found the queue empty, or has ended,
            // is replaced by a new Thread around the same runnable.
            if(loaderThread.getState() == Thread.State.NEW) {
                loaderThread.start();
            } else if(workerDone || loaderThread.getState() == Thread.State.TERMINATED) {
                workerDone = false;
                loaderThread = new Thread(workerRunnable);
                loaderThread.start();
            }
        }

        return null;
    }
}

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

    static final String TAG = ImageLoader.class.getName();
    final BitmapCache cache;
    final ArrayList queue;
    final Handler mainHandler;
    private final ImageLoadWorker workerRunnable;
    WeakReference contextRef = null;
    private Thread loaderThread;

    private ImageLoader(BitmapCache cache, Context context) {
        // The Handler binds to the constructing thread's looper, so the loader must be created on
        // a thread that has one.
        mainHandler = new Handler();
        workerRunnable = new ImageLoadWorker(this, (byte)0);
        loaderThread = new Thread(workerRunnable);
        this.cache = cache;
        queue = new ArrayList();
        contextRef = new WeakReference(context);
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
        queue.add(request);
        // A Thread can run only once, so a finished worker is replaced by a new Thread around the
        // same runnable.
        if(loaderThread.getState() == Thread.State.NEW) {
            loaderThread.start();
        } else if(loaderThread.getState() == Thread.State.TERMINATED) {
            loaderThread = new Thread(workerRunnable);
            loaderThread.start();
        }

        return null;
    }
}

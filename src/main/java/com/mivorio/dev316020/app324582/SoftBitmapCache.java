/*
 * BitmapCache backed by a HashMap of soft references, so the runtime may reclaim bitmaps under
 * memory pressure while their keys stay in the map.
 */
package com.mivorio.dev316020.app324582;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class SoftBitmapCache implements BitmapCache {

    private final HashMap<String, SoftReference<Bitmap>> cacheMap = new HashMap<>();

    @Override
    public final Bitmap getBitmap(String path) {
        // Callers check containsBitmap() first; even then, a present key can yield null once its
        // bitmap has been reclaimed.
        return this.cacheMap.get(path).get();
    }

    @Override
    public final void putBitmap(String path, Bitmap bitmap) {
        // Replaces any earlier entry for the same path.
        this.cacheMap.put(path, new SoftReference<>(bitmap));
    }

    @Override
    public final boolean containsBitmap(String path) {
        return this.cacheMap.containsKey(path);
    }
}

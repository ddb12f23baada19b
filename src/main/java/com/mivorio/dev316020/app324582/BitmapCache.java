/*
 * Key-value store of bitmaps by asset path, used by ImageLoader and its worker; callers test
 * containsBitmap() before getBitmap().
 */
package com.mivorio.dev316020.app324582;

import android.graphics.Bitmap;

public interface BitmapCache {

    public Bitmap getBitmap(String path);

    public void putBitmap(String path, Bitmap bitmap);

    public boolean containsBitmap(String path);
}

/*
 * Receives a loaded bitmap drawable, called through tasks posted to ImageLoader's mainHandler.
 */
package com.mivorio.dev316020.app324582;

import android.graphics.drawable.BitmapDrawable;

public interface BitmapLoadCallback {

    void onBitmapLoaded(BitmapDrawable drawable);
}

/*
 * Broadcast receiver tied to one Gallery33190 activity that reports a completed wallpaper change,
 * acting only while that activity's wallpaperPending flag is set.
 */
package com.mivorio.dev316020.app324582;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class GalleryWallpaperReceiver extends BroadcastReceiver {

    final Gallery33190 gallery;

    private GalleryWallpaperReceiver(Gallery33190 gallery) {
        this.gallery = gallery;
    }

    /**
     * The byte argument is ignored; it gives the package a non-private constructor while the
     * one-argument form stays private.
     */
    GalleryWallpaperReceiver(Gallery33190 gallery, byte constructorMarker) {
        this(gallery);
    }

    /**
     * The intent is not inspected, so any broadcast this receiver is registered for triggers the
     * check.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Acts only while gallery.wallpaperPending is true. It shows a long toast, then
        // the gallery is notified.
        if(this.gallery.wallpaperPending) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            Gallery33190.onWallpaperSet(this.gallery);
        }

    }
}

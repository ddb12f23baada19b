/*
 * Broadcast receiver tied to one Gallery33190_Content activity that reports a successful wallpaper
 * change, but only while that activity's wallpaperPending flag is set.
 */
package com.mivorio.dev316020.app324582;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class ContentWallpaperReceiver extends BroadcastReceiver {

    final Gallery33190_Content content;

    /**
     * Private constructor; the byte overload is the entry point from outside this class, and its
     * argument is ignored.
     */
    private ContentWallpaperReceiver(Gallery33190_Content content) {
        this.content = content;
    }

    ContentWallpaperReceiver(Gallery33190_Content content, byte constructorMarker) {
        this(content);
    }

    /**
     * The intent's contents are not read, so any broadcast delivered here triggers the check.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Acts only while content.wallpaperPending is true. It shows a long toast, then
        // the content activity is notified.
        if(this.content.wallpaperPending) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            Gallery33190_Content.onWallpaperSet(this.content);
        }

    }
}

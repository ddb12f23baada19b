/*
 * Reports whether the device's active network is connected.
 */
package com.mivorio.dev316020.app324582;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

final class NetworkUtils {

    /**
     * True when the ConnectivityManager's active network is connected.
     */
    static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, and that counts as not
        // connected.
        return info != null && info.isConnected();
    }
}

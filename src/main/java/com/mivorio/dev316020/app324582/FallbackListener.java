package com.mivorio.dev316020.app324582;

import android.view.View;

/**
 * Receives the ad banners' requests to move on to the next fallback network.
 */
public interface FallbackListener {

    void resetFallbackIndex();

    void showNextFallbackAd(View rootView);
}

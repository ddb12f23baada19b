/*
 * Stand-in for an ad network's SDK wrapper: no ad SDK can be had here. It never shows.
 */
package com.mivorio.dev316020.app324582;

import android.view.View;

public final class AdNetworkZeta extends AdBanner {

    @Override
    protected final boolean canShow() {
        return false;
    }

    @Override
    protected final boolean setupView(View adView) {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }
}

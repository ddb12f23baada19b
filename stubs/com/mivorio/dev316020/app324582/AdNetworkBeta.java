/*
 * Stand-in for the primary ad network's SDK wrapper: no ad SDK can be had here. It shows a plain
 * placeholder banner with the word "Ad" through AdBanner's own createView and show.
 */
package com.mivorio.dev316020.app324582;

import android.view.View;

public final class AdNetworkBeta extends AdBanner {

    @Override
    protected final boolean canShow() {
        return true;
    }

    @Override
    protected final boolean setupView(View adView) {
        return true;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.ad_banner;
    }
}

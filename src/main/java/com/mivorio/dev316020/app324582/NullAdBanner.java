/*
 * Ad banner that does nothing: it never creates a view, never shows, and reports layout id 0. Its
 * lifecycle hooks are the empty ones inherited from AdBanner.
 */
package com.mivorio.dev316020.app324582;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class NullAdBanner extends AdBanner {

    @Override
    public final View createView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected final boolean canShow() {
        return false;
    }

    @Override
    public final boolean show(Activity parent, ViewGroup placeholder, AdRequest position) {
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

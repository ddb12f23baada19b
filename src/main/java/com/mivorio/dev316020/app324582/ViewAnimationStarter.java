package com.mivorio.dev316020.app324582;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Holds the view weakly, so a delayed post does not keep it alive. Views already collected or GONE
 * are not animated.
 */
final class ViewAnimationStarter implements Runnable {

    private final WeakReference<View> viewRef;
    private final Animation animation;

    public ViewAnimationStarter(View targetView, Animation animation) {
        this.viewRef = new WeakReference<>(targetView);
        this.animation = animation;
    }

    @Override
    public final void run() {
        View adView = this.viewRef.get();
        if(adView != null && this.animation != null) {
            if(adView.getVisibility() != View.GONE) {
                adView.startAnimation(this.animation);
            }
        }
    }
}

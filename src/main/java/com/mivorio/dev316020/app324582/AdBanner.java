/*
 * Base class for banner ads. show() inflates the subclass's layout through createView() and adds
 * it to a placeholder. For DOWN or UP positions with a network connection, it also schedules a 500
 * ms slide-out to start 20 seconds later. Subclasses supply the layout id, the canShow() gate and
 * setupView(), and the lifecycle hooks do nothing unless overridden. FallbackAdManager sets
 * adListener and active on the banner it picks, and calls setupView() on a view it finds in an
 * existing hierarchy instead of inflating one.
 */
package com.mivorio.dev316020.app324582;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class AdBanner {

    /**
     * Set by FallbackAdManager to itself when it chooses this banner as a fallback.
     */
    FallbackListener adListener = null;
    /**
     * Set true by FallbackAdManager on the banner it picks.
     */
    boolean active = false;

    /**
     * Returns null when canShow() is false, when inflater is null or when inflation yields
     * nothing; the result of setupView() is ignored.
     */
    public View createView(LayoutInflater inflater) {
        View root = null;
        int layoutId = this.getLayoutId();
        if(this.canShow() && inflater != null) {
            // Inflated with no parent, so the caller must attach it; show() adds it to the
            // placeholder.
            root = inflater.inflate(layoutId, null);
            if(root != null) {
                this.setupView(root);
            }
        }

        return root;
    }

    protected void onActivityCreate(Activity parent) {
    }

    protected abstract boolean canShow();

    public boolean show(Activity parent, ViewGroup placeholder, AdRequest position) {
        boolean result = false;
        if(parent != null && placeholder != null) {
            LayoutInflater inflater = parent.getLayoutInflater();
            View adView = this.createView(inflater);
            if(adView != null) {
                placeholder.addView(adView);
                TranslateAnimation animation;
                Handler endHandler;
                // Any position other than DOWN or UP leaves the view in place with no animation,
                // and the result is still true.
                switch(position) {
                    case DOWN:
                        if(NetworkUtils.isConnected(parent)) {
                            endHandler = new Handler();
                            // Moves from its own place down by one full height of itself (toY 1.0
                            // relative to self), taking it off its bottom edge.
                            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
                            animation.setDuration(500L);
                            animation.setInterpolator(new AccelerateInterpolator(1.0F));
                            animation.setAnimationListener(new AnimationEndVisibilityListener(adView));
                            // Runs 20000 ms after show(). ViewAnimationStarter holds the view
                            // weakly and skips it if it is GONE by then.
                            endHandler.postDelayed(new ViewAnimationStarter(adView, animation), 20000L);
                        }
                        break;
                    case UP:
                        if(NetworkUtils.isConnected(parent)) {
                            endHandler = new Handler();
                            // Same as DOWN but with toY -1.0, so the view slides up by its own
                            // height.
                            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F);
                            animation.setDuration(500L);
                            animation.setInterpolator(new AccelerateInterpolator(1.0F));
                            animation.setAnimationListener(new AnimationEndVisibilityListener(adView));
                            endHandler.postDelayed(new ViewAnimationStarter(adView, animation), 20000L);
                        }
                }

                // True whenever a view was added, even if no animation was scheduled because the
                // device is offline or the position is neither DOWN nor UP.
                result = true;
            }
        }

        return result;
    }

    protected abstract boolean setupView(View adView);

    protected abstract int getLayoutId();

    protected void onActivityResume(Activity parent) {
    }

    protected void onActivityPause(Activity parent) {
    }
}

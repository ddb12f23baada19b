/*
 * Checks the ad code under Robolectric: the gallery's banner slot, the fallback manager given a
 * missing or empty root, and the interstitial's load throttle kept in shared preferences. The
 * banner check builds a fresh gallery on each call. It advances the main looper one second at a
 * time and draws the window after each step, so both timed work and draw-driven work run. The
 * interstitial check reads and rewrites the preference keys directly, so it can force expiry
 * without waiting the 600000 ms window.
 */
package com.mivorio.dev316020.app324582;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Builds a new gallery and expects exactly one child in its ad placeholder, visible at first.
     * It then runs 22 one-second looper steps, two past the 20 s mark, drawing the window after
     * each, and returns that same banner so the caller can check its final visibility.
     */
    private static View bannerAfter20Seconds() {
        Gallery33190 gallery = Robolectric.buildActivity(Gallery33190.class).setup().get();
        ViewGroup placeholder = (ViewGroup) gallery.findViewById(R.id.ad_placeholder);
        assertEquals(1, placeholder.getChildCount());
        View banner = placeholder.getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        for (int i = 0; i < 22; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            TestScreens.draw(gallery.getWindow().getDecorView());
        }
        return banner;
    }

    @Test
    public void bannerSlidesAwayAfter20SecondsOnlyWhenConnected() {
        // With the shadow's default active network the banner is gone after 20 s. Once the active
        // network info is cleared, a second, freshly built gallery keeps its banner visible.
        assertEquals(View.GONE, bannerAfter20Seconds().getVisibility());
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(View.VISIBLE, bannerAfter20Seconds().getVisibility());
    }

    @Test
    public void fallbackWithNoRootShowsNothing() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        // A null root and an empty root must both be accepted without throwing, and the empty root
        // must end with no children.
        new FallbackAdManager().showNextFallbackAd(null);
        new FallbackAdManager().showNextFallbackAd(root);
        assertEquals(0, root.getChildCount());
    }

    @Test
    public void interstitialLoadsOnceUntilTheExpiryPasses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] loads = {0};
        // Always ready and always loads successfully; it only counts loadAd calls, so the test
        // measures how often shouldShow loads.
        InterstitialAd ad = new InterstitialAd() {
            protected boolean isReady() { return true; }
            protected boolean loadAd(Activity parent) { loads[0]++; return true; }
            protected void release() { }
        };
        long before = System.currentTimeMillis();
        // The first call shows and stores an expiry 600000 ms after the call, bounded by the clock
        // readings taken around it. It also stores an event count that is only required to lie
        // from 2 to 4.
        assertTrue(ad.shouldShow(activity));
        SharedPreferences prefs = activity.getSharedPreferences("com.mivorio.dev316020.app324582.interstitial", Context.MODE_PRIVATE);
        long expiration = prefs.getLong("interstitialAdExpiration", 0);
        assertTrue(expiration >= before + 600000 && expiration <= System.currentTimeMillis() + 600000);
        int count = prefs.getInt("interstitialAdEventCount", 0);
        assertTrue(count >= 2 && count <= 4);

        // Before the expiry a second call refuses and makes no new load. Writing the expiry as one
        // ms in the past lets the next call show again and load a second time.
        assertFalse(ad.shouldShow(activity));
        assertEquals(1, loads[0]);
        prefs.edit().putLong("interstitialAdExpiration", System.currentTimeMillis() - 1).commit();
        assertTrue(ad.shouldShow(activity));
        assertEquals(2, loads[0]);
    }
}

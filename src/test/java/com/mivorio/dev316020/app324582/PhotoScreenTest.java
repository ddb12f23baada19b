/*
 * Tests the photo screen: opening at an index, paging and caching, a tap-toggled panel that
 * survives a recreate, a zoomed photo's pan handing off to paging, captions, wallpaper, home and
 * the share submenu. open() builds the activity with index_position, lays it out at 720 x 1280 and
 * waits for loads. It keeps the controller so a test can save and rebuild the same activity. touch
 * and dragLeft send single-pointer events through the pager's dispatch on a shared clock, so the
 * pager itself chooses between paging and the photo's panning.
 */
package com.mivorio.dev316020.app324582;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.android.internal.view.menu.MenuBuilder;

@RunWith(RobolectricTestRunner.class)
public class PhotoScreenTest {

    /**
     * Kept so a test can save, pause, stop and destroy the activity, then rebuild it.
     */
    private ActivityController<Gallery33190_Content> controller;

    private Gallery33190_Content open(int index) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gallery33190_Content.class);
        controller = Robolectric.buildActivity(Gallery33190_Content.class, intent.putExtra("index_position", index)).setup();
        TestScreens.layOut(controller.get().getWindow().getDecorView());
        TestScreens.waitForLoads();
        return controller.get();
    }

    /**
     * Shared event clock; tests that need real gaps reset it from uptime.
     */
    private long time;

    /** Sends the pager one event dt ms after the previous one. */
    private void touch(View pager, int action, long dt, float x) {
        time += dt;
        // Events go through dispatchTouchEvent so the pager can intercept them; y is fixed at 500
        // and meta state is 0.
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 500, 0));
    }

    /** Drags left from the pager's middle by distance in 20 px steps. */
    private void dragLeft(View pager, int distance) {
        // The 1000 ms gap keeps each drag apart from earlier taps. Moves are 20 px every 10 ms.
        // With a distance that is not a multiple of 20, the moves stop at the last multiple and UP
        // covers the rest.
        touch(pager, MotionEvent.ACTION_DOWN, 1000, 360);
        for (int moved = 20; moved <= distance; moved += 20) touch(pager, MotionEvent.ACTION_MOVE, 10, 360 - moved);
        touch(pager, MotionEvent.ACTION_UP, 10, 360 - distance);
    }

    /**
     * Horizontal translation of the image matrix, which is where the photo's left edge is drawn.
     */
    private static float left(View photo) {
        float[] values = new float[9];
        ((PhotoPagerImageView) photo).getImageMatrix().getValues(values);
        return values[android.graphics.Matrix.MTRANS_X];
    }

    private static View page(Gallery33190_Content content, int position) {
        PhotoViewPager pager = (PhotoViewPager) content.findViewById(R.id.pager);
        // Reads the view of the fragment the adapter already holds at that position.
        return ((PhotoPagerAdapter) pager.getAdapter()).getExistingFragment(position).getView();
    }

    @Test
    public void opensAtTheGivenPhotoWithItsTitleAndBitmap() throws Exception {
        Gallery33190_Content content = open(2);
        // Photo 2 is titled Blue both in the action bar and on its page, and its decoded bitmap is
        // 600 px wide.
        assertEquals("Blue", content.getSupportActionBar().getTitle());
        View page = page(content, 2);
        assertEquals("Blue", ((android.widget.TextView) page.findViewById(R.id.title)).getText());
        BitmapDrawable photo = (BitmapDrawable) ((PhotoPagerImageView) page.findViewById(R.id.photo)).getDrawable();
        assertEquals(600, photo.getBitmap().getWidth());
    }

    @Test
    public void pagingForwardShowsTheNextPhotoWithTheOneAfterCached() throws Exception {
        Gallery33190_Content content = open(0);
        // The first photo is 1600 x 1200: it is down-sampled to fit 1024.
        assertEquals(800, ((BitmapDrawable) ((PhotoPagerImageView) page(content, 0).findViewById(R.id.photo)).getDrawable()).getBitmap().getWidth());
        ((PhotoViewPager) content.findViewById(R.id.pager)).setCurrentItem(1);
        // Loads finish asynchronously, so the test waits again after paging. The title then
        // follows to Green, and the next photo, blue, is already in the loader's cache.
        TestScreens.waitForLoads();
        assertEquals("Green", content.getSupportActionBar().getTitle());
        assertNotNull(((PhotoPagerImageView) page(content, 1).findViewById(R.id.photo)).getDrawable());
        assertNotNull(content.imageLoader.cache.getBitmap(Gallery33190.PHOTO_FOLDER + "photo_blue.png"));
    }

    @Test
    public void tapHidesAndShowsThePanelWhichSurvivesARecreate() throws Exception {
        Gallery33190_Content content = open(1);
        View photo = page(content, 1).findViewById(R.id.photo);
        photo.performClick();
        // The tap hides the panel through an animation, hence the second of idling before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, page(content, 1).findViewById(R.id.panel).getVisibility());
        ((PhotoViewPager) content.findViewById(R.id.pager)).setCurrentItem(3);
        // Hiding applies to the screen, not to one page: page 3, shown afterwards, also has its
        // panel gone.
        assertEquals(View.GONE, page(content, 3).findViewById(R.id.panel).getVisibility());
        ((PhotoViewPager) content.findViewById(R.id.pager)).setCurrentItem(1);

        // The hidden state must be written into the bundle and restored onto the rebuilt pages by
        // setup(saved).
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved).pause().stop().destroy();
        Intent intent = new Intent(content, Gallery33190_Content.class).putExtra("index_position", 1);
        controller = Robolectric.buildActivity(Gallery33190_Content.class, intent).setup(saved);
        content = controller.get();
        TestScreens.layOut(content.getWindow().getDecorView());
        assertEquals(View.GONE, page(content, 1).findViewById(R.id.panel).getVisibility());

        // After the recreate, a tap shows the panel again, so the restored state still toggles.
        page(content, 1).findViewById(R.id.photo).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, page(content, 1).findViewById(R.id.panel).getVisibility());
    }

    @Test
    @Config(qualifiers = "w720dp-h1280dp")
    public void sidewaysDragPansAZoomedPhotoUntilItsEdgeThenTurnsThePage() throws Exception {
        Gallery33190_Content content = open(2);
        PhotoViewPager pager = (PhotoViewPager) content.findViewById(R.id.pager);
        View photo = page(content, 2).findViewById(R.id.photo);
        // Fresh velocity trackers and a clock starting from uptime keep the double tap and the
        // drags apart from earlier gestures.
        TestScreens.takeVelocityTrackersFromPool();
        time = SystemClock.uptimeMillis();
        // A double tap sent through the pager must reach the photo and zoom it to 2.
        for (int i = 0; i < 2; i++) {
            touch(pager, MotionEvent.ACTION_DOWN, 100, 360);
            touch(pager, MotionEvent.ACTION_UP, 10, 360);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2f, ((PhotoPagerImageView) photo).getScale(), 0.001f);

        float before = left(photo);
        // At scale 2 the photo spans -360 to 1080: 360 px of drag bring its right edge to the view's.
        dragLeft(pager, 360);
        // The first drag only pans: the page stays 2 and the photo moves left by the full 360 px,
        // within 1 px.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(before - 360, left(photo), 1f);
        // With no room left to pan, a 500 px drag turns to page 3.
        dragLeft(pager, 500);
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void captionsFollowThePreference() throws Exception {
        // Written before open so the new pages read it; with captions off the caption view is
        // gone.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("show_captions", false).commit();
        assertEquals(View.GONE, page(open(0), 0).findViewById(R.id.caption).getVisibility());
    }

    @Test
    public void wallpaperItemSetsTheWallpaperAndTheChangeToastsOnce() throws Exception {
        Gallery33190_Content content = open(3);
        // The menu item marks a change as pending and puts a bitmap in the system slot. Two
        // broadcasts then clear the flag and give one toast.
        shadowOf(content).clickMenuItem(R.id.set_wallpaper);
        assertTrue(content.wallpaperPending);
        assertNotNull(shadowOf(WallpaperManager.getInstance(content)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        content.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        content.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(content.wallpaperPending);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void homeGoesBackToTheGallery() throws Exception {
        Gallery33190_Content content = open(0);
        // Here Home must start the gallery, unlike on the gallery screen itself.
        shadowOf(content).clickMenuItem(android.R.id.home);
        assertEquals(Gallery33190.class.getName(), shadowOf(content).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareListsTheActivitiesThatTakeThePhotoAndStartsTheChosenOne() throws Exception {
        // Registers two activities that accept image sends in the default category, so a share
        // query can find both.
        for (String name : new String[] {"first.Share", "second.Share"}) {
            ComponentName component = new ComponentName("com.example", name);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addDataType("image/*");
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
        }
        Gallery33190_Content content = open(1);
        // The options menu is built into a MenuBuilder made here, so its share submenu can be read
        // directly.
        Menu menu = new MenuBuilder(content);
        content.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        // Running the share item fills its submenu with one entry per matching activity.
        menu.performIdentifierAction(R.id.share, 0);
        SubMenu subMenu = menu.findItem(R.id.share).getSubMenu();
        assertEquals(2, subMenu.size());

        // Submenu item 1 must start the second activity. Its intent carries the title as subject
        // and a stream Uri whose path ends in the green photo's file.
        subMenu.performIdentifierAction(1, 0);
        Intent started = shadowOf(content).getNextStartedActivity();
        assertEquals("second.Share", started.getComponent().getClassName());
        assertEquals("Green", started.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(((Uri) started.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("photo_green.png"));

        // With null cached for the green photo, running share again must list no targets.
        content.imageLoader.cache.putBitmap(Gallery33190.PHOTO_FOLDER + "photo_green.png", null);
        menu.performIdentifierAction(R.id.share, 0);
        assertEquals(0, subMenu.size());
    }
}

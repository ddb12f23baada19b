/*
 * Drives the gallery screen under Robolectric: the thumbnail grid and its size, a tap that opens
 * the photo screen, a long press that sets the wallpaper, and the menu items. Each test starts
 * through open(), which builds the activity, lays its window out at 720 x 1280 and waits for
 * background loads to be delivered on the main looper. That way grid children and their drawables
 * exist before any assertion.
 */
package com.mivorio.dev316020.app324582;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private Gallery33190 gallery;
    private GridView grid;

    private void open() throws InterruptedException {
        gallery = Robolectric.buildActivity(Gallery33190.class).setup().get();
        grid = (GridView) gallery.findViewById(R.id.grid);
        TestScreens.layOut(gallery.getWindow().getDecorView());
        TestScreens.waitForLoads();
    }

    @Test
    public void gridShowsAThumbnailForEachIndexFile() throws Exception {
        open();
        // Four index entries give four grid items, and each has a drawable after loading.
        // thumbnailSize must equal the display width divided by 3, using integer division.
        assertEquals(4, grid.getCount());
        assertEquals(4, TestScreens.shown(grid));
        assertEquals(gallery.getResources().getDisplayMetrics().widthPixels / 3, gallery.thumbnailSize);
    }

    @Test
    public void tapOpensThePhotoScreenAtThatPhoto() throws Exception {
        open();
        // Position 2 must arrive at the photo screen as the int extra index_position.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Gallery33190_Content.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("index_position", -1));
    }

    @Test
    public void longPressSetsTheWallpaperAndOnlyThatChangeToasts() throws Exception {
        open();
        // A wallpaper change the app did not ask for must not toast.
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());

        // The long press on item 1 marks a change as pending and sets the system wallpaper from
        // that item's image, whose first pixel is the green checked here.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(1), 1, 1);
        assertTrue(gallery.wallpaperPending);
        assertEquals(Color.rgb(56, 142, 60), shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        // Two change broadcasts clear the pending flag but give only one success toast, so the
        // second broadcast must be ignored.
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(gallery.wallpaperPending);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(gallery.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void preferencesOpensThePreferencesScreenAndHomeStaysHere() throws Exception {
        open();
        // Home must start nothing from this screen.
        shadowOf(gallery).clickMenuItem(android.R.id.home);
        assertNull(shadowOf(gallery).getNextStartedActivity());
        shadowOf(gallery).clickMenuItem(R.id.preferences);
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(MivorioPreferencesActivity.class.getName(), started.getComponent().getClassName());

        MivorioPreferencesActivity preferences = Robolectric.buildActivity(MivorioPreferencesActivity.class, started).setup().get();
        // A fresh preferences screen shows show_captions checked.
        assertTrue(((CheckBoxPreference) preferences.findPreference("show_captions")).isChecked());
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        open();
        shadowOf(gallery).clickMenuItem(R.id.about);
        // About opens an alert whose message is exactly Version 1.0.
        assertEquals("Version 1.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}

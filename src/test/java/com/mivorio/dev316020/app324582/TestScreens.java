package com.mivorio.dev316020.app324582;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

/** Helpers for the screen tests: lay out, draw, find views and wait for the image loader. */
final class TestScreens {

    static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    static Bitmap draw(View root) {
        layOut(root);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The thumbnails of the grid that have their image. */
    static int shown(GridView grid) {
        int shown = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView thumbnail = grid.getChildAt(i).findViewById(R.id.thumbnail);
            if (thumbnail.getDrawable() != null) shown++;
        }
        return shown;
    }

    /** Lets the loader's thread decode, then delivers its results on the main looper. */
    static void waitForLoads() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Robolectric's VelocityTracker shadow keeps an earlier gesture's samples in the two pooled trackers, so a
     * test's drags can take another test's speed: taking both out of the pool gives the next gestures new ones.
     */
    static void takeVelocityTrackersFromPool() {
        VelocityTracker.obtain();
        VelocityTracker.obtain();
    }
}

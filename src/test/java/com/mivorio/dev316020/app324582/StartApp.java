/*
 * Launches the app from its launcher intent in native graphics mode and saves a drawing of the
 * first screen. It resolves the launcher activity by its class name and finds the first GridView
 * in the window. It then polls until every grid item has its thumbnail or the tries run out,
 * idling the looper and laying out again each round.
 */
package com.mivorio.dev316020.app324582;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a launcher would: the manifest's MAIN/LAUNCHER activity, run by name with
 * -Dtest=StartApp. Writes target/start.png and prints the title and the thumbnails shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match and throws if no launcher activity resolves.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();

        View root = activity.getWindow().getDecorView();
        GridView grid = TestScreens.find(root, GridView.class);
        // At most 100 rounds of 50 ms give the loader about five seconds. The loop ends early once
        // shown equals the item count, and the screen is written either way.
        for (int tries = 0; tries < 100 && TestScreens.shown(grid) < grid.getCount(); tries++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            TestScreens.layOut(root);
        }
        Bitmap screen = TestScreens.draw(root);
        // The relative path resolves against the working directory, and the target folder must
        // already exist or opening the file throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activity.getTitle() + ", showing " + TestScreens.shown(grid)
                + " thumbnails; screen in target/start.png");
    }
}

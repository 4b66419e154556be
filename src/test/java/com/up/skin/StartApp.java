/*
 * Starts the app from its launcher intent and follows every screen it opens in turn, saving a
 * numbered screenshot of each. The loop ends when a screen starts nothing within five seconds.
 */
package com.up.skin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as the launcher would, on Robolectric as its host, and saves a screenshot of
 * each screen it reaches under target/screens. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// a tall screen, so that one picture holds the whole home screen down to the featured grid
@Config(qualifiers = "w411dp-h3000dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Sends the app's log output to the console so the run can be followed.
        ShadowLog.stream = System.out;
        Application app = Device.setUp();
        // the manifest's provider, which a device creates at the app's start
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // nextStarted gives null when nothing was started in time, which ends the loop. Screens
        // are numbered from 1 in the order reached.
        for (int screen = 1; intent != null; screen++) {
            Activity activity = Device.launch(intent);
            // the screen gets some seconds to load what it shows before its picture is taken
            Device.idleUntil(8, () -> false);
            Device.screenshot(activity, screen + "-" + activity.getClass().getSimpleName());
            intent = Device.nextStarted(activity, 5);
        }
    }
}

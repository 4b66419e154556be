/*
 * Host setup and polling helpers shared by the Robolectric tests. setUp must run before any screen
 * is built. It starts BackendServer, makes a fresh temporary storage root holding the game's files
 * folder and registers it with ExternalStorageProvider and Robolectric's environment. It also
 * installs the game package, grants the storage permissions and takes a persisted read grant on
 * GAME_TREE. idleUntil is the waiting step that nextStarted builds on; launch and screenshot act
 * on an intent or an activity that already exists.
 */
package com.up.skin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import host.BackendServer;
import host.ExternalStorageProvider;

/** The host's part for the tests and the start: the backend, the device's storage and settings. */
public final class Device {
    /**
     * Names the game's data folder on the primary volume as a document tree. setUp takes a
     * persistable read grant on this URI.
     */
    public static final Uri GAME_TREE = DocumentsContract.buildTreeDocumentUri(
            ExternalStorageProvider.AUTHORITY, "primary:Android/data/com.mobile.legends");
    /** The game's "files" folder, as the storage stand-in keeps it. */
    public static File gameFiles;

    /** A device with the backend reachable, the game installed and every grant the app asks for. */
    public static Application setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer.start();
        // A new temporary directory on each call keeps files written by one test out of the next;
        // gameFiles is reassigned to match.
        File storage = Files.createTempDirectory("storage").toFile();
        gameFiles = new File(storage, "Android/data/com.mobile.legends/files");
        gameFiles.mkdirs();
        ExternalStorageProvider.register(storage);
        ShadowEnvironment.addExternalDir(storage.getPath());
        PackageInfo game = new PackageInfo();
        game.packageName = "com.mobile.legends";
        // Installing a bare PackageInfo is enough for package-manager lookups of the game package
        // to find it.
        shadowOf(app.getPackageManager()).installPackage(game);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Read-only grant on the tree, taken the way the platform keeps grants across restarts.
        app.getContentResolver().takePersistableUriPermission(GAME_TREE, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return app;
    }

    /** Idles the main looper until the condition holds, for at most the given seconds of real time. */
    public static boolean idleUntil(double seconds, BooleanSupplier condition) {
        // The deadline is wall-clock time, not looper time. Each pass moves the looper 20 ms and
        // sleeps 20 ms, so ten seconds gives roughly 250 checks.
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (true) {
            // the main looper's clock moves with real time, as on a device
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The condition is checked at least once, even when seconds is 0.
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                // Sleeping in real time lets work on other threads, such as requests to the
                // backend, move on between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure rather than leaving the flag to an outer
                // handler.
                return false;
            }
        }
    }

    /** The next activity the given one started, or null when none is started in time. */
    public static Intent nextStarted(Activity activity, double seconds) {
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent. Each check takes the entry off the
        // started-activity queue, so a found intent is consumed.
        idleUntil(seconds, () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity that an intent names, as the framework would. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        // asSubclass fails with a ClassCastException if the component does not name an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Saves a PNG of the activity's window under target/screens. */
    public static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The window must already have been laid out; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        // The path is relative to the working directory the tests run in, and a shot with the same
        // name is overwritten.
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

/*
 * Robolectric tests of app start-up. They cover the launcher splash, which waits on Remote Config
 * and the network before opening the home screen, and MainActivity's storage permission, all-files
 * access and game-folder picker flows. setUp resets the statics AppState.initialized and
 * AppOpenManager.isShowingAd, which outlive a single test. It also resolves the launcher intent
 * from the package manager. Device prepares the application and launches screens, and
 * Device.GAME_TREE is the folder tree the app accepts.
 */
package com.up.skin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.skintoolsml.skinpackml.R;
import com.up.skin.Activity.SplashActivity;
import com.up.skin.Activity.SubSkinHorizontalActivity;
import com.up.skin.other.AppOpenManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.skin.core.util.AppState;
import app.skin.core.util.RemoteConfigHelper;
import host.ExternalStorageProvider;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Order matters, because assertArrayEquals compares the requested permissions in this order.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Application app;
    private Intent launcher;

    @Before
    public void setUp() throws Exception {
        app = Device.setUp();
        // Taken from the manifest, so the tests also prove that SplashActivity is the launcher
        // entry.
        launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AppOpenManager.isShowingAd = false;
        AppState.initialized = false;
    }

    /** Whether the home screen is among what the activity started since the last look. */
    private static boolean startedHome(Activity activity) {
        boolean home = false;
        // getNextStartedActivity consumes each intent, so this drains everything started since the
        // last look, and later calls see only newer starts. Intents without a component, such as a
        // settings action, are skipped.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            home |= started.getComponent() != null
                    && started.getComponent().getClassName().equals(SubSkinHorizontalActivity.class.getName());
        }
        return home;
    }

    private static void assertGoesHome(Activity splash) {
        // Home must arrive within the wait, carry show=notShow, and the splash must be finishing
        // rather than left open.
        Intent next = Device.nextStarted(splash, 5);
        assertEquals(SubSkinHorizontalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("notShow", next.getStringExtra("show"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launcherSplashOpensHomeOnceConfigCompleted() throws Exception {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Counted first so the test can show that completing the config adds exactly one process
        // observer.
        int observers = process.getObserverCount();
        // MyApp's remote config completion is posted to the main looper
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppState.initialized);
        assertEquals(observers + 1, process.getObserverCount());
        Activity splash = Device.launch(launcher);
        assertTrue(splash instanceof SplashActivity);
        assertGoesHome(splash);
    }

    @Test
    public void splashWaitsForConfigCompletingLater() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // Forced back to false after the config has completed, so the splash finds it unfinished.
        AppState.initialized = false;
        Activity splash = Device.launch(launcher);
        // While initialized is false, the splash starts nothing within the wait and stays open.
        assertNull(Device.nextStarted(splash, 2));
        assertFalse(splash.isFinishing());
        // the config completes while the splash waits
        RemoteConfigHelper.initRemoteConfig();
        assertGoesHome(splash);
    }

    @Test
    public void offlineSplashRetriesUntilNetwork() throws Exception {
        // The config is marked done, so only the missing network holds the splash.
        AppState.initialized = true;
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Kept so the network can be restored later.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity splash = Device.launch(launcher);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.app_name),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Please Check your internet connection...",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("retry", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // Retry while still offline starts nothing and shows a new dialog instance rather than
        // reusing the old one.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNull(Device.nextStarted(splash, 2));
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());

        // Once the network is back, retry moves on to home.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertGoesHome(splash);
    }

    @Test
    public void permissionScreenAsksThenPicksGameFolder() throws Exception {
        shadowOf(app).denyPermissions(STORAGE);
        // Both the storage grant and the folder grant are missing, so both steps run in order.
        app.getContentResolver().releasePersistableUriPermission(Device.GAME_TREE, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent intent = new Intent(app, MainActivity.class);
        // Fails early if MainActivity is not declared in the manifest.
        assertNotNull(intent.resolveActivityInfo(app.getPackageManager(), 0));
        Activity main = Device.launch(intent);

        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        shadowOf(app).grantPermissions(STORAGE);
        // 0 is PERMISSION_GRANTED for both entries. The result is delivered by hand because the
        // shadowed request gets no answer of its own.
        main.onRequestPermissionsResult(123, STORAGE, new int[]{0, 0});
        assertEquals("Permissions granted.", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.btn_gotpermission).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(100, picker.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        // The picker opens at the game's data folder on primary storage.
        assertEquals(DocumentsContract.buildDocumentUri(ExternalStorageProvider.AUTHORITY, "primary:Android/data/com.mobile.legends"),
                picker.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI));

        Uri wrong = DocumentsContract.buildTreeDocumentUri(ExternalStorageProvider.AUTHORITY, "primary:Download");
        // A tree outside that folder is rejected with a toast and the picker opens again, so
        // picker is read anew for the next result.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(wrong));
        assertEquals("please select correct path", ShadowToast.getTextOfLatestToast());
        picker = shadowOf(main).getNextStartedActivityForResult();
        assertFalse(startedHome(main));

        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Device.GAME_TREE));
        // The accepted tree is persisted as the first grant in the list.
        assertEquals(Device.GAME_TREE, app.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        // kept for writing too, since the skins are written into the folder
        assertTrue(app.getContentResolver().getPersistedUriPermissions().get(0).isWritePermission());
        assertTrue(startedHome(main));
    }

    @Test
    public void deniedPermissionsShowRationaleAndToast() throws Exception {
        shadowOf(app).denyPermissions(STORAGE);
        // With a rationale due for the first permission, MainActivity shows its dialog instead of
        // requesting at once.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        Activity main = Device.launch(new Intent(app, MainActivity.class));
        assertNull(shadowOf(main).getLastRequestedPermission());
        android.app.AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please grant those permissions", shadowOf(rationale).getTitle().toString());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(123, shadowOf(main).getLastRequestedPermission().requestCode);
        // -1 is PERMISSION_DENIED, and a single denied entry is enough for the denied toast.
        main.onRequestPermissionsResult(123, STORAGE, new int[]{-1, 0});
        assertEquals("Permissions denied.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allFilesAccessAskedBeforeHome() throws Exception {
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        int uid = app.getApplicationInfo().uid;
        // MODE_ERRORED makes all-files access count as not granted, so MainActivity sends the user
        // to the settings page for this package.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        Activity main = Device.launch(new Intent(app, MainActivity.class));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());

        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Granting in settings alone does not move on. Home follows only after btn_gotpermission
        // is tapped.
        assertFalse(startedHome(main));
        main.findViewById(R.id.btn_gotpermission).performClick();
        assertTrue(startedHome(main));
    }

    @Test
    public void cancelledPickerBringsFolderDialog() throws Exception {
        // With the folder grant released, MainActivity opens the picker as soon as it launches.
        app.getContentResolver().releasePersistableUriPermission(Device.GAME_TREE, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Activity main = Device.launch(new Intent(app, MainActivity.class));
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        // The dialog is a static on MainActivity, so it can be read without the activity instance.
        Dialog dialog = MainActivity.permissionDialog;
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("cancel", ShadowToast.getTextOfLatestToast());

        // A second cancel is handled through the same dialog reference. Here ok closes it and
        // opens the folder picker again.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
    }
}

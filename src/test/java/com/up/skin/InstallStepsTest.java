/*
 * Drives the skin install screens under Robolectric, from the instructions through download, check
 * and install to the game-opening screen. Each test starts a screen through launch with the three
 * skin extras. It taps the screen's buttons and follows what it started through next, which checks
 * that the extras pass on unchanged. The tests check the screens' static fields, the click counter
 * in shared preferences, the files under the downloads folder and Device.gameFiles, and the
 * dialogs and toasts the screens leave. Remote Config defaults set through config choose the ad
 * and reward branches, and setUp resets the static state before each test.
 */
package com.up.skin;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.downloader.core.Core;
import com.downloader.internal.DownloadRequestQueue;
import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.skintoolsml.skinpackml.R;
import com.up.skin.Activity.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.*;
import java.util.zip.*;

import host.ExternalStorageProvider;

/** The install steps from a skin to the game: instructions, download, next, check, install, open. */
@RunWith(RobolectricTestRunner.class)
public class InstallStepsTest {
    static final String NAME = "Starlight Aurora";
    /**
     * The doubled slashes stay as written; next() proves every screen forwards this exact string.
     */
    static final String IMG = "http://images.example//upload//starlight.png";
    static final String ZIP = "http://catalog.example/zips/aurora.zip";
    /**
     * The file the local server answers for ZIP, under its www/<host>/<path> layout, so a test can
     * compare the game folder and the download against it.
     */
    static final File AURORA = new File("stubs/server/www/catalog.example/zips/aurora.zip");

    /**
     * Made anew by Device.setUp for each test.
     */
    Application app;

    @Before
    public void setUp() throws Exception {
        // Waits first as well, so that Timer threads from whatever ran before are idle before the
        // device is set up again.
        waitForTimers();
        app = Device.setUp();
        // These statics are set back before every test, because the flows read them and the first
        // test checks what the install tap makes of them.
        SkinDownloadActivity.status = SkinDownloadActivity.fileCount = 0;
        // 1 rather than 0, the value that Instruction0's install tap itself sets (see the first
        // test), so each test starts as if after that tap.
        SkinDownloadActivity.copiedFiles = 1;
        Instruction0Activity.showMlDialog = Instruction0Activity.mlInstalled = 0;
    }

    /** SkinFileCopyTask and DelayedInstallTask (Timer threads) may not run on into another test. */
    @After
    public void waitForTimers() {
        // A java.util.Timer thread is named Timer-N and sits in WAITING only when its queue is
        // empty. TIMED_WAITING means a task is still scheduled, and RUNNABLE means one is running.
        // Threads that have ended are not listed, so they never hold this up.
        Device.idleUntil(20, () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getName().startsWith("Timer-") && t.getState() != Thread.State.WAITING));
    }

    /**
     * Takes alternating String keys and values. An odd count throws at keysAndValues[i + 1], and a
     * non-String key throws on the cast.
     */
    static void config(Object... keysAndValues) {
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            values.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        // Set as defaults, so each loop iteration that calls this again gives the next launched
        // screen new values.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
    }

    <T extends Activity> T launch(Class<T> screen, String name) throws Exception {
        // Every screen of the flow reads these three extras, so each is started as the previous
        // screen would start it.
        return screen.cast(Device.launch(new Intent(app, screen).putExtra("skin_name", name)
                .putExtra("img_url", IMG).putExtra("zip_url", ZIP)));
    }

    <T extends Activity> T launch(Class<T> screen) throws Exception {
        return launch(screen, NAME);
    }

    /** The screen that the given one started, with the skin. */
    static <T extends Activity> T next(Activity from, Class<T> screen, double seconds) throws Exception {
        // Follows the flow by one hop: it fails unless the screen started the expected class with
        // all three extras unchanged, then runs that intent.
        Intent intent = Device.nextStarted(from, seconds);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(Arrays.asList(NAME, IMG, ZIP), Arrays.asList(intent.getStringExtra("skin_name"),
                intent.getStringExtra("img_url"), intent.getStringExtra("zip_url")));
        return screen.cast(Device.launch(intent));
    }

    File downloads() {
        // The folder where the zip is saved and unpacked.
        return app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    int clicks() {
        // Gives -1 when the key was never written, which keeps it apart from a counter set back to
        // 0.
        return app.getSharedPreferences("MySharedPref", 0).getInt("no_of_click", -1);
    }

    /**
     * Compares two entries of the served zip with the same paths under the game folder. The
     * install drops the leading "files/" of each entry. A missing entry fails with a
     * NullPointerException from getInputStream.
     */
    static void assertSkinInGame() throws Exception {
        try (ZipFile zip = new ZipFile(AURORA)) {
            for (String path : new String[]{"skins/aurora/skin.txt", "skins/aurora/art/icon.png"}) {
                assertArrayEquals(path, zip.getInputStream(zip.getEntry("files/" + path)).readAllBytes(),
                        Files.readAllBytes(new File(Device.gameFiles, path).toPath()));
            }
        }
    }

    @Test
    public void walksOneSkinFromTheInstructionsIntoTheGame() throws Exception {
        // The banner unit id that the loop over the ad containers checks at the end.
        config("ad_b", "b");
        // Set to 7 so that the check below shows the install tap sets them to 0, 0 and 1 and sets
        // the click counter to 1.
        SkinDownloadActivity.status = SkinDownloadActivity.fileCount = SkinDownloadActivity.copiedFiles = 7;
        Instruction0Activity i0 = launch(Instruction0Activity.class);
        // 1 because the game package is installed after setUp; the test without the game removes
        // it and gets 0.
        assertEquals(1, Instruction0Activity.mlInstalled);
        assertFalse(i0.mlDialog.isShowing());
        i0.installButton.performClick();
        assertEquals(Arrays.asList(0, 0, 1, 1), Arrays.asList(SkinDownloadActivity.status,
                SkinDownloadActivity.fileCount, SkinDownloadActivity.copiedFiles, clicks()));
        Instruction1Activity i1 = next(i0, Instruction1Activity.class, 1);
        i1.nextButton.performClick();
        Instruction2Activity i2 = next(i1, Instruction2Activity.class, 1);
        i2.instructionButton.performClick();
        SkinDownloadActivity download = next(i2, SkinDownloadActivity.class, 1);
        assertEquals(NAME, download.skinNameText.getText().toString());
        // Next stays hidden until a download has finished.
        assertEquals(View.GONE, download.nextButton.getVisibility());
        // The image comes from IMG over the local server, so it is waited for instead of being
        // read at once.
        assertTrue(Device.idleUntil(5, () -> download.skinImage.getDrawable() != null));
        download.downloadButton.performClick();
        download.watchAdButton.performClick();
        assertTrue(Device.idleUntil(10, () -> download.nextButton.getVisibility() == View.VISIBLE));
        download.nextButton.performClick();
        CheckActivity check = next(download, CheckActivity.class, 1);
        check.instructionButton.performClick();
        // 8 seconds because the check screen holds its dialog for about 3 seconds before it starts
        // the install screen.
        InstallActivity install = next(check, InstallActivity.class, 8);
        InstallActivity.installButton.performClick();
        install.watchAdButton.performClick();
        assertTrue(Device.idleUntil(5, () -> !install.fileTransferDialog.isShowing()));
        InstallActivity.installNextButton.performClick();
        next(install, OpenMLActivity.class, 1);
        // i2's container field is named adView. In each container the AdView is the last child, so
        // the check reads getChildCount() - 1.
        for (ViewGroup container : new ViewGroup[]{i0.adContainer, i1.adContainer, i2.adView, download.adContainer,
                check.adContainer, install.adContainer}) {
            assertEquals("b", ((AdView) container.getChildAt(container.getChildCount() - 1)).getAdUnitId());
        }
        // The copy into the game folder runs on Timer threads, so the files are checked only once
        // those are idle.
        waitForTimers();
        assertSkinInGame();
    }

    @Test
    public void eachScreensAdStepOnAMultipleOfAllBtnClkEndsOnTheNextScreen() throws Exception {
        // int_bnr_limit_onoff 0: the First tasks, 1 (within the limit): the Second / Show tasks
        for (Object[] setting : new Object[][]{{0, "i"}, {1, "i"}, {1, ""}}) {
            // all_btn_clk 2 with the counter preset to 1 by adStep makes each tap the one that
            // reaches the limit. The three rows cover both int_bnr_limit_onoff branches, with ad_i
            // empty and not empty.
            config("all_btn_clk", 2, "int_bnr_limit_onoff", setting[0], "ad_i", setting[1]);
            Instruction0Activity i0 = launch(Instruction0Activity.class);
            Instruction1Activity i1 = adStep(i0, i0.installButton, Instruction1Activity.class, setting);
            Instruction2Activity i2 = adStep(i1, i1.nextButton, Instruction2Activity.class, setting);
            adStep(i2, i2.instructionButton, SkinDownloadActivity.class, setting);
            // The check screen is launched directly; the path through the download screen needs a
            // finished download.
            CheckActivity check = launch(CheckActivity.class);
            adStep(check, check.instructionButton, InstallActivity.class, setting);
        }
    }

    /** The button's tap as the second click of an all_btn_clk of 2. */
    <T extends Activity> T adStep(Activity screen, View button, Class<T> nextScreen, Object[] setting) throws Exception {
        // commit, not apply, so that the value is on disk before the tap reads it.
        app.getSharedPreferences("MySharedPref", 0).edit().putInt("no_of_click", 1).commit();
        button.performClick();
        T started = next(screen, nextScreen, 8);
        // A ProgressDialog is the latest dialog in all three settings, whether an ad follows or
        // not.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // a shown ad starts the count over
        assertEquals(Arrays.toString(setting), setting[1].equals("") ? 2 : 0, clicks());
        return started;
    }

    @Test
    public void withoutTheGameDownloadGoesBackToInstruction0AndItsInstallDialog() throws Exception {
        // With the package gone, the download tap has to turn back to the first screen.
        shadowOf(app.getPackageManager()).removePackage("com.mobile.legends");
        SkinDownloadActivity download = launch(SkinDownloadActivity.class);
        download.downloadButton.performClick();
        assertTrue(download.isFinishing());
        assertEquals("install mobile legend first", ShadowToast.getTextOfLatestToast());
        Instruction0Activity i0 = next(download, Instruction0Activity.class, 1);
        assertTrue(i0.mlDialog.isShowing());
        // Both statics are 0 after the return, and the sum catches either one being set.
        assertEquals(0, Instruction0Activity.showMlDialog + Instruction0Activity.mlInstalled);
        Spanned sentence = (Spanned) ((TextView) i0.findViewById(R.id.textView9)).getText();
        // The first ForegroundColorSpan on the sentence is the one that must be red and cover the
        // game's name, with spaces trimmed.
        ForegroundColorSpan red = sentence.getSpans(0, sentence.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.RED, red.getForegroundColor());
        assertEquals("Mobile Legend", sentence.subSequence(sentence.getSpanStart(red), sentence.getSpanEnd(red)).toString().trim());
        i0.mlDialog.findViewById(R.id.close_ml_install_dialog).performClick();
        assertFalse(i0.mlDialog.isShowing());
    }

    @Test
    public void downloadAsksForTheStoragePermissionsAndTheGameFolderFirst() throws Exception {
        // Both storage permissions and the folder grant are taken away, so the download tap must
        // ask for all of them in turn.
        shadowOf(app).denyPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // Takes back the folder tree grant made in setup, so that hasTreePermission is false and
        // the folder picker is needed.
        app.getContentResolver().releasePersistableUriPermission(Device.GAME_TREE, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        SkinDownloadActivity download = launch(SkinDownloadActivity.class);
        download.downloadButton.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(download).getLastRequestedPermission();
        assertEquals(123, asked.requestCode);
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // grantResults of 0 are PackageManager.PERMISSION_GRANTED for both permissions, as if the
        // user allowed them.
        download.onRequestPermissionsResult(123, asked.requestedPermissions, new int[]{0, 0});

        // A real tree on the primary volume, but not the game's folder, so the screen must refuse
        // it.
        Uri wrong = DocumentsContract.buildTreeDocumentUri(ExternalStorageProvider.AUTHORITY, "primary:Download");
        // picker() takes the next started-for-result intent. Each of its three calls therefore
        // proves that a picker was opened again: after the permissions, after the wrong folder and
        // after the dialog's OK.
        shadowOf(download).receiveResult(picker(download), Activity.RESULT_OK, new Intent().setData(wrong));
        assertEquals("please select correct path", ShadowToast.getTextOfLatestToast());
        // A cancelled picker brings up the folder permission dialog instead of failing silently.
        shadowOf(download).receiveResult(picker(download), Activity.RESULT_CANCELED, null);
        assertTrue(SkinDownloadActivity.folderPermissionDialog.isShowing());
        download.okButton.performClick();
        assertFalse(SkinDownloadActivity.folderPermissionDialog.isShowing());
        shadowOf(download).receiveResult(picker(download), Activity.RESULT_OK, new Intent().setData(Device.GAME_TREE));
        // The granted tree is kept as a persisted permission that includes writing, which the
        // later copy into the game folder needs.
        assertTrue(download.hasTreePermission());
        assertTrue(app.getContentResolver().getPersistedUriPermissions().get(0).isWritePermission());
        assertTrue(download.watchAdDialog.isShowing());
    }

    static Intent picker(Activity activity) {
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // 100 is the picker's request code. The initial URI must open in the game's data folder so
        // that the user lands where the grant is needed.
        assertEquals(100, picker.requestCode);
        assertEquals("primary:Android/data/com.mobile.legends", DocumentsContract.getDocumentId(
                picker.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.class)));
        return picker.intent;
    }

    @Test
    public void watchAdDownloadsTheZipByRewardOnOff() throws Exception {
        long size = AURORA.length();
        // reward_on_off, ad_r, int_bnr_limit_onoff, int_request_limit; no "r": SkinDownloadCheckTask
        Object[][] settings = {{0, "", 0, 500}, {1, "r", 0, 500}, {1, "", 0, 500}, {1, "", 1, 0}, {2, "", 0, 500}, {2, "", 1, 0}};
        for (Object[] setting : settings) {
            config("reward_on_off", setting[0], "ad_r", setting[1], "ad_i", "i", "int_bnr_limit_onoff", setting[2],
                    "int_request_limit", setting[3]);
            SkinDownloadActivity download = launch(SkinDownloadActivity.class);
            download.downloadButton.performClick();
            download.watchAdButton.performClick();
            String what = Arrays.toString(setting);
            assertTrue(what, Device.idleUntil(10, () -> download.nextButton.getVisibility() == View.VISIBLE));
            // The saved zip is named after the skin and must be complete, byte for byte in length,
            // in every branch.
            assertEquals(what, size, new File(downloads(), NAME + ".zip").length());
            // Bytes are divided by 1048576 and shown with two decimals in US format. For example,
            // 1572864 bytes gives "1.50 / 1.50 MB".
            assertEquals(String.format(Locale.US, "%.2f / %.2f MB", size / 1048576.0, size / 1048576.0),
                    download.downloadedMbText.getText().toString());
            // neither "Ads Loading" nor the load dialog is left up
            assertTrue(what, ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()));
            // The rewarded ad is dropped once used, in every branch.
            assertNull(download.rewardedAd);
            // A zip left in place would make the next launch hide the download button (see the
            // unpack test), so it is removed before the next row.
            new File(downloads(), NAME + ".zip").delete();
        }
    }

    @Test
    public void downloadIsKeyedByTheMd5HexAndStaysInTheDownloadFolder() throws Exception {
        // The name "../x" would put the file one folder above downloads if used as given. The
        // check below asserts that nothing lands there and that the load dialog is not left up.
        SkinDownloadActivity outside = launch(SkinDownloadActivity.class, "../x");
        outside.downloadButton.performClick();
        outside.watchAdButton.performClick();
        // The condition is never true, so this just runs the device for the full second.
        Device.idleUntil(1, () -> false);
        assertFalse(outside.loadDialog.isShowing());
        assertFalse(new File(downloads().getParentFile(), "x.zip").exists());

        // the downloader's threads are held, so the request waits in the queue under its id
        ThreadPoolExecutor threads = (ThreadPoolExecutor) Core.getInstance().executorSupplier.downloadExecutor;
        CountDownLatch held = new CountDownLatch(1);
        // Every thread the pool may create is taken by a task that blocks for up to 9 seconds. The
        // new request therefore stays queued and can be found in the request map.
        for (int i = 0; i < threads.getMaximumPoolSize(); i++) {
            threads.submit(() -> held.await(9, TimeUnit.SECONDS));
        }
        SkinDownloadActivity download = launch(SkinDownloadActivity.class);
        download.downloadButton.performClick();
        download.watchAdButton.performClick();
        // The key is the URL, the folder and the file name, joined by the separator. Its MD5 is
        // written as 32 lowercase hex digits with leading zeros kept, and the String hashCode of
        // that text is the map key.
        String key = ZIP + File.separator + downloads().getPath() + File.separator + NAME + ".zip";
        byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        assertTrue(DownloadRequestQueue.getInstance().currentRequestMap.containsKey(String.format("%032x", new BigInteger(1, md5)).hashCode()));
        // Frees the pool; the queued download then runs to the end.
        held.countDown();
        assertTrue(Device.idleUntil(10, () -> download.nextButton.getVisibility() == View.VISIBLE));
    }

    @Test
    public void nextUnpacksTheZipAndCopiesItIntoTheGameFolder() throws Exception {
        // the zip is already there; names with no dot, one and two dots, at the top and below, and a large file
        String[][] entries = {{"files/README", "a"}, {"files/skins/aurora/skin.txt", "new"},
                {"files/skins/aurora/NOTES", "b"}, {"files/skins/aurora/art/icon.v2.png", "c"},
                {"files/skins/aurora/art/pack.bin", "x".repeat(8 << 20)}};
        downloads().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(downloads(), NAME + ".zip")))) {
            for (String[] entry : entries) {
                zip.putNextEntry(new ZipEntry(entry[0]));
                zip.write(entry[1].getBytes(StandardCharsets.UTF_8));
            }
        }
        // A game folder that already holds an older skin.txt and an extra file, to show that the
        // copy merges into it.
        File aurora = new File(Device.gameFiles, "skins/aurora");
        aurora.mkdirs();
        Files.writeString(new File(aurora, "skin.txt").toPath(), "old");
        Files.writeString(new File(aurora, "keep.txt").toPath(), "kept");

        SkinDownloadActivity download = launch(SkinDownloadActivity.class);
        // With the zip already present, the screen offers Next instead of Download.
        assertEquals(View.GONE, download.downloadButton.getVisibility());
        download.nextButton.performClick();
        // unpacked whole by the time Next returns, so the copy that follows finds every file complete
        for (String[] entry : entries) {
            // The entries are ASCII, so the character count equals the byte length of each
            // unpacked file.
            assertEquals(entry[0], entry[1].length(), new File(downloads(), entry[0]).length());
        }
        next(download, CheckActivity.class, 1);
        // status becomes 1 once the copy into the game folder has finished.
        assertTrue(Device.idleUntil(10, () -> SkinDownloadActivity.status == 1));
        for (String[] entry : entries) {
            // substring(6) drops "files/", the same mapping that assertSkinInGame expects.
            assertEquals(entry[1], Files.readString(new File(Device.gameFiles, entry[0].substring(6)).toPath()));
        }
        // the folders are reused and the file replaced
        assertEquals("kept", Files.readString(new File(aurora, "keep.txt").toPath()));
        // The sorted listing shows that the folders were reused rather than made again under other
        // names, and that nothing else appeared.
        assertArrayEquals(new String[]{"NOTES", "art", "keep.txt", "skin.txt"}, Arrays.stream(aurora.list()).sorted().toArray());
    }

    @Test
    public void checkShowsItsDialogForThreeSecondsThenOpensInstall() throws Exception {
        CheckActivity check = launch(CheckActivity.class);
        assertEquals(NAME, check.skinNameText.getText().toString());
        // The check screen shows the downloads folder path.
        assertEquals(downloads().getPath(), check.pathText.getText().toString());
        check.instructionButton.performClick();
        assertTrue(check.checkDialog.isShowing());
        // Nothing is started within 2.5 seconds, so the dialog is up for its full time before the
        // install screen opens.
        assertNull(Device.nextStarted(check, 2.5));
        next(check, InstallActivity.class, 5);
        assertFalse(check.checkDialog.isShowing());
    }

    @Test
    public void installPutsTheSkinIntoTheGameByRewardOnOff() throws Exception {
        // The served zip is unpacked as the download screen would leave it, since the install
        // copies from the unpacked files.
        new net.lingala.zip4j.ZipFile(AURORA).extractAll(downloads().getPath());
        // reward_on_off, ad_r: at once; the rewarded ad; a failed load through RetryLoadTask; RewardAdTask
        for (Object[] setting : new Object[][]{{0, ""}, {1, "r"}, {1, ""}, {2, ""}}) {
            config("reward_on_off", setting[0], "ad_r", setting[1], "ad_i", "i");
            // The skin is removed and status set back, so that each row installs into an empty
            // game folder.
            SkinDownloadActivity.deleteRecursively(new File(Device.gameFiles, "skins"));
            SkinDownloadActivity.status = 0;
            InstallActivity install = launch(InstallActivity.class);
            InstallActivity.installButton.performClick();
            install.watchAdButton.performClick();
            String what = Arrays.toString(setting);
            assertTrue(what, Device.idleUntil(2, () -> install.fileTransferDialog.isShowing()));
            assertEquals("Installing " + NAME, install.downloadingText.getText().toString());
            // The install button is hidden and Next shown while the copy still runs.
            assertEquals(View.GONE, InstallActivity.installButton.getVisibility());
            assertEquals(View.VISIBLE, InstallActivity.installNextButton.getVisibility());
            assertTrue(what, Device.idleUntil(5, () -> !install.fileTransferDialog.isShowing()));
            assertSkinInGame();
        }
        // A new launch after the installs opens with Next already shown.
        launch(InstallActivity.class);
        assertEquals(View.VISIBLE, InstallActivity.installNextButton.getVisibility());
    }

    @Test
    public void belowRAnAbsentOrBrokenArchiveClosesTheInstallDialog() throws Exception {
        // reward_on_off 0 makes the install start at once, with no ad in between.
        config("reward_on_off", 0);
        byte[] broken = Files.readAllBytes(AURORA.toPath());
        // its directory reads, but its first entry's local header does not
        broken[0] = 0;
        try {
            // Absent comes first, so no zip exists yet; the broken one is written only for the
            // second pass.
            for (boolean absent : new boolean[]{true, false}) {
                if (!absent) {
                    downloads().mkdirs();
                    Files.write(new File(downloads(), NAME + ".zip").toPath(), broken);
                }
                InstallActivity install = launch(InstallActivity.class);
                // SDK_INT is set to Q only after the launch, so the screen is created on the
                // normal level and only the install tap takes the path for levels below R.
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
                InstallActivity.installButton.performClick();
                install.watchAdButton.performClick();
                assertFalse("absent " + absent, install.installDialog.isShowing());
                // Set back after each pass; the finally block also sets it back when an assertion
                // throws.
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", RuntimeEnvironment.getApiLevel());
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", RuntimeEnvironment.getApiLevel());
        }
    }

    @Test
    public void openMlShowsTheSkinAndItsLinkOpensTheGame() throws Exception {
        OpenMLActivity open = launch(OpenMLActivity.class);
        assertEquals(NAME, open.skinNameView.getText().toString());
        assertEquals(new File(downloads(), NAME + ".zip").getPath(), open.pathView.getText().toString());
        assertTrue(Device.idleUntil(5, () -> open.skinImage.getDrawable() != null));
        open.mobileLegendView.performClick();
        Intent view = shadowOf(open).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // An android-app URI that names only the game's package, so opening it launches the game.
        assertEquals(Uri.parse("android-app://com.mobile.legends"), view.getData());
        // with no app to open the link, the screen stays and says so
        shadowOf(app).checkActivities(true);
        open.mobileLegendView.performClick();
        assertEquals("install mobile legend first", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Robolectric tests of the ad rules. They cover interstitials driven by tap counts and a daily
 * limit, per-screen banners, the home screen's native templates, OneSignal start-up, the app-open
 * ad's freshness and show cycle, and the Snackbar helper. Remote values are set as Remote Config
 * defaults before the screen under test is built. Counters are read back from the app's
 * MySharedPref preferences. Statics such as Instruction0Activity.mlInstalled,
 * AdHelper.interstitialAd and AppOpenManager.isShowingAd outlive a single test in the Robolectric
 * sandbox, so each test sets the ones it relies on. Device supplies the setup, launch and
 * next-started helpers.
 */
package com.up.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.karumi.dexter.listener.SnackbarUtils;
import com.onesignal.OneSignal;
import com.skintoolsml.skinpackml.R;
import com.up.skin.Activity.CheckActivity;
import com.up.skin.Activity.InstallActivity;
import com.up.skin.Activity.Instruction0Activity;
import com.up.skin.Activity.Instruction1Activity;
import com.up.skin.Activity.Instruction2Activity;
import com.up.skin.Activity.PrivacyActivity;
import com.up.skin.Activity.SkinDownloadActivity;
import com.up.skin.Activity.SplashActivity;
import com.up.skin.Activity.SubSkinHorizontalActivity;
import com.up.skin.other.AppOpenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.helper.AdHelper;
import app.skin.core.util.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class AdLogicTest {
    /**
     * Key of today's interstitial count: the prefix followed by the date in MM/dd/yy. It is
     * computed once when the class loads, and it names the counter the app writes during these
     * tests.
     */
    private static final String TODAY = "interstial" + new SimpleDateFormat("MM/dd/yy").format(new Date());

    /**
     * Takes alternating key and value arguments. For example, remote("ad_i", "i-unit",
     * "all_btn_clk", 2) sets two defaults. An odd number of arguments throws on pairs[i + 1], and
     * a key that is not a String throws on the cast. Defaults need no fetch, so the app sees them
     * at once.
     */
    private static void remote(Object... pairs) {
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put((String) pairs[i], pairs[i + 1]);
        }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
    }

    private static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE. This is the file in which the tests find the app's daily
        // count and no_of_click.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MySharedPref", 0);
    }

    private static Instruction1Activity instruction1() {
        // 1 keeps the screen open after it goes on, so it can be tapped again
        Instruction0Activity.mlInstalled = 1;
        // setup() takes the screen through create, start and resume, so nextButton can be clicked
        // right away.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Instruction1Activity.class).putExtra("skin_name", "Aurora");
        return Robolectric.buildActivity(Instruction1Activity.class, intent).setup().get();
    }

    private static String started(Intent intent) {
        // Returns null when nothing was started, so assertNull and name comparisons can share it.
        // An intent without a component would throw here.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void interstitialAtTheClickIntervalIsCountedAndResetsTheClicks() {
        // With all_btn_clk at 2, the first tap goes straight on and the second goes through the ad
        // step.
        remote("ad_i", "i-unit", "all_btn_clk", 2);
        Instruction1Activity screen = instruction1();
        // The daily count already reads 1 before any interstitial has been shown.
        assertEquals(1, PreferenceHelper.getDailyInterstitialCount(screen));

        screen.nextButton.performClick();
        assertEquals(Instruction2Activity.class.getName(), started(shadowOf(screen).getNextStartedActivity()));
        screen.nextButton.performClick();
        // On the ad tap nothing starts synchronously. Instruction2Activity appears only after the
        // ad step, which Device.nextStarted picks up.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(Instruction2Activity.class.getName(), started(Device.nextStarted(screen, 5)));
        // The dialog shown most recently is no longer showing once the next screen has started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Showing the ad raises the daily count from 1 to 2 and resets no_of_click. A default of
        // -1 tells a stored 0 apart from a missing key.
        assertEquals(2, prefs().getInt(TODAY, 0));
        assertEquals(0, prefs().getInt("no_of_click", -1));
    }

    @Test
    public void adStepGoesOnWithoutAnAdAndPastTheDailyLimit() {
        // With ad_i empty and all_btn_clk at 1, the tap still reaches Instruction2Activity. No
        // count is stored under TODAY, and no_of_click stays at 1 instead of being reset.
        remote("ad_i", "", "all_btn_clk", 1);
        Instruction1Activity screen = instruction1();
        screen.nextButton.performClick();
        assertEquals(Instruction2Activity.class.getName(), started(Device.nextStarted(screen, 5)));
        assertFalse(prefs().contains(TODAY));
        assertEquals(1, prefs().getInt("no_of_click", -1));

        // a count equal to the limit still shows an ad; only a count above it skips the ad
        remote("ad_i", "i-unit", "int_bnr_limit_onoff", 1, "int_request_limit", 1);
        // Trace with limit 1: the count reads 1, which is not above 1, so this tap shows the ad,
        // stores 2 and resets no_of_click to 0.
        screen.nextButton.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(Instruction2Activity.class.getName(), started(Device.nextStarted(screen, 5)));
        assertEquals(2, prefs().getInt(TODAY, 0));
        assertEquals(0, prefs().getInt("no_of_click", -1));

        // Now 2 is above the limit of 1, so the tap moves on at once. The count stays at 2 and
        // no_of_click rises to 1.
        screen.nextButton.performClick();
        assertEquals(Instruction2Activity.class.getName(), started(shadowOf(screen).getNextStartedActivity()));
        assertEquals(2, prefs().getInt(TODAY, 0));
        assertEquals(1, prefs().getInt("no_of_click", -1));
    }

    @Test
    public void adThatLoadsButFailsToShowStillGoesOn() {
        remote("ad_i", "i-unit", "all_btn_clk", 1);
        Instruction1Activity screen = instruction1();
        // Cleared so that the loop below can tell when a new interstitial has been loaded.
        AdHelper.interstitialAd = null;
        screen.nextButton.performClick();
        // Runs main-looper tasks one at a time, at most 20, and stops as soon as an ad is present.
        // If none ever loads, ad is null below and the test fails there.
        for (int task = 0; task < 20 && AdHelper.interstitialAd == null; task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // the ad service reports, in place of showing it, that the loaded ad could not show
        InterstitialAd ad = AdHelper.interstitialAd;
        // The app's callback is read from the ad's private field so the failure can be delivered
        // to it directly.
        FullScreenContentCallback callback = ReflectionHelpers.getField(ad, "fullScreenContentCallback");
        ad.setFullScreenContentCallback(null);
        callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown", "com.google.android.gms.ads"));
        // A show failure must move on immediately, with no looper work needed.
        assertEquals(Instruction2Activity.class.getName(), started(shadowOf(screen).getNextStartedActivity()));
    }

    @Test
    public void everyScreenGetsABannerWithTheRemoteId() throws Exception {
        Application app = Device.setUp();
        remote("ad_b", "b-unit");
        // Reset before Instruction0Activity is launched, because an earlier test may have left
        // this static set.
        Instruction0Activity.showMlDialog = 0;
        // Maps each screen to the container that should hold its banner. HashMap order is
        // arbitrary, so each pass must stand on its own.
        Map<Class<?>, Integer> containers = new HashMap<>();
        containers.put(Instruction0Activity.class, R.id.adView_instru0);
        containers.put(Instruction1Activity.class, R.id.adView_instru1);
        containers.put(Instruction2Activity.class, R.id.adView_instru2);
        containers.put(CheckActivity.class, R.id.adView_check);
        containers.put(InstallActivity.class, R.id.adView_install);
        containers.put(SkinDownloadActivity.class, R.id.adView_download);
        for (Map.Entry<Class<?>, Integer> screen : containers.entrySet()) {
            // Every screen gets all three skin extras, so a screen that reads any of them finds a
            // value.
            Intent intent = new Intent(app, screen.getKey()).putExtra("skin_name", "Aurora")
                    .putExtra("img_url", "http://catalog.example/thumbs/aurora.png").putExtra("zip_url", "http://catalog.example/zips/aurora.zip");
            ViewGroup container = Device.launch(intent).findViewById(screen.getValue());
            // The banner is expected as the container's last child. An empty container gives
            // getChildAt(-1), which returns null and fails the instanceof check with the screen's
            // name as the message.
            View banner = container.getChildAt(container.getChildCount() - 1);
            assertTrue(screen.getKey().getSimpleName(), banner instanceof AdView);
            assertEquals("b-unit", ((AdView) banner).getAdUnitId());
        }
    }

    /**
     * Launches the home screen with show=notShow, the same extra the splash sends. It then idles
     * the main looper so work posted during start-up has run before the caller checks.
     */
    private static SubSkinHorizontalActivity home(Application app) throws Exception {
        SubSkinHorizontalActivity home = (SubSkinHorizontalActivity) Device.launch(
                new Intent(app, SubSkinHorizontalActivity.class).putExtra("show", "notShow"));
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void homeScreenFillsBothNativeTemplatesOnlyWhenAnAdLoads() throws Exception {
        Application app = Device.setUp();
        remote("ad_n", "n-unit");
        SubSkinHorizontalActivity home = home(app);
        // With ad_n set, both templates must have styles and a native ad.
        for (TemplateView template : new TemplateView[]{home.adTemplate1, home.adTemplate2}) {
            assertNotNull(template.getStyles());
            assertNotNull(template.getNativeAd());
        }
        // After ad_n is emptied a fresh home screen is built, and its templates stay unfilled. The
        // styles of one and the ad of the other are checked.
        remote("ad_n", "");
        home = home(app);
        assertNull(home.adTemplate1.getStyles());
        assertNull(home.adTemplate2.getNativeAd());
    }

    @Test
    public void homeScreenInitialisesOneSignalWithTheRemoteAppId() throws Exception {
        Application app = Device.setUp();
        remote("onesignal", "5eb5a37e-b458-11e3-ac11-000c2940e62c");
        home(app);
        // with no OneSignal server to send its remote params, the SDK holds the app id in its delayed init
        Object delayedInit = ReflectionHelpers.getStaticField(OneSignal.class, "delayedInitParams");
        assertEquals("5eb5a37e-b458-11e3-ac11-000c2940e62c", ReflectionHelpers.callInstanceMethod(delayedInit, "getAppId"));
    }

    /** A fresh process: the app-open manager's process lifecycle starts from no started activity. */
    private static void newProcess() {
        Object owner = ProcessLifecycleOwner.get();
        // the owner is a static that Robolectric keeps between tests
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
        // Running the initializer again attaches ProcessLifecycleOwner to the current
        // application's activity callbacks.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Cleared because an earlier test may have left it true.
        AppOpenManager.isShowingAd = false;
        remote("ad_ao", "ao-unit");
    }

    private static AppOpenManager appOpenManager() {
        // Reads the application's private list of lifecycle callbacks and returns the first
        // AppOpenManager. It returns null if none is registered, and the caller's field reads then
        // fail.
        ArrayList<?> callbacks = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks");
        for (Object callback : callbacks) {
            if (callback instanceof AppOpenManager) {
                return (AppOpenManager) callback;
            }
        }
        return null;
    }

    private static void toBackground(ActivityController<?> controller) {
        controller.pause().stop();
        // One second outlasts the delay ProcessLifecycleOwner waits before reporting pause and
        // stop, so the process is seen as in the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void appOpenAdLoadsAtStartAndShowsAtTheNextStart() {
        newProcess();
        // The splash start loads the app-open ad and also goes on to the home screen.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(SubSkinHorizontalActivity.class.getName(), started(Device.nextStarted(splash.get(), 5)));
        AppOpenManager manager = appOpenManager();
        AppOpenAd loaded = manager.appOpenAd;
        assertNotNull(loaded);

        toBackground(splash);
        // Bringing any activity up again counts as a return to the foreground, which is when the
        // loaded ad is shown.
        Robolectric.buildActivity(PrivacyActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // shown and closed: the used ad is dropped and the next one loaded
        assertNotSame(loaded, manager.appOpenAd);
        assertNotNull(manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
    }

    /** An ad that stays on screen until the test closes it. */
    static class HeldAd extends AppOpenAd {
        /**
         * Set when the app registers its callback, so the test can fire the showed and dismissed
         * events itself.
         */
        FullScreenContentCallback callback;
        Activity shownOn;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            // Only records the activity. No callback fires until the test calls one.
            shownOn = activity;
        }
    }

    @Test
    public void appOpenAdShowsOnlyWhenFreshAndHoldsTheSplashWhileShowing() {
        newProcess();
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenManager manager = appOpenManager();
        long now = System.currentTimeMillis();
        // Freshness boundary: an ad 299,000 ms old still counts as fresh, but exactly 300,000 ms
        // (five minutes) does not, so the comparison is strict.
        manager.loadTime = now - 299_000;
        assertTrue(manager.wasLoadTimeLessThanFiveMinutesAgo());
        manager.loadTime = now - 300_000;
        assertFalse(manager.wasLoadTimeLessThanFiveMinutesAgo());

        HeldAd stale = new HeldAd();
        manager.appOpenAd = stale;
        // On the return to the foreground the stale ad is not shown, and the manager replaces it
        // with a new load.
        ActivityController<PrivacyActivity> first = Robolectric.buildActivity(PrivacyActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(stale.shownOn);
        assertNotSame(stale, manager.appOpenAd);

        HeldAd fresh = new HeldAd();
        manager.appOpenAd = fresh;
        // Stamped now so this ad passes the freshness check.
        manager.loadTime = System.currentTimeMillis();
        toBackground(first);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertSame(splash.get(), fresh.shownOn);
        fresh.callback.onAdShowedFullScreenContent();
        assertTrue(AppOpenManager.isShowingAd);
        // While the ad is showing, the splash neither starts home nor finishes, so it stays behind
        // the ad.
        assertNull(Device.nextStarted(splash.get(), 3));
        assertFalse(splash.get().isFinishing());

        // Dismissal clears the flag. After idling, the used ad has been replaced by a newly loaded
        // one.
        fresh.callback.onAdDismissedFullScreenContent();
        assertFalse(AppOpenManager.isShowingAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(fresh, manager.appOpenAd);
        assertNotNull(manager.appOpenAd);
    }

    /**
     * Depth-first search for a Snackbar layout whose message equals text. A SnackbarLayout with
     * other text ends that branch, and a miss everywhere returns null, which makes the caller fail
     * when it uses the result.
     */
    private static View snackbar(View root, String text) {
        if (root instanceof Snackbar.SnackbarLayout) {
            return text.equals(((TextView) root.findViewById(R.id.snackbar_text)).getText().toString()) ? root : null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = snackbar(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void snackbarHasTheActionOnlyWithTextAndListenerAndTheCallbackWhenGiven() {
        Activity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        View content = activity.findViewById(android.R.id.content);
        // One-element arrays act as counters that the lambda and the anonymous callback can
        // change, since captured locals must be effectively final.
        int[] clicks = {0};
        int[] shown = {0};
        SnackbarUtils.show(content, "Saved", Snackbar.LENGTH_INDEFINITE, "Undo", v -> clicks[0]++,
                new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    @Override
                    public void onShown(Snackbar snackbar) {
                        shown[0]++;
                    }
                });
        // Idling lets the Snackbar finish appearing, so onShown has run before the counts are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View bar = snackbar(content, "Saved");
        TextView action = bar.findViewById(R.id.snackbar_action);
        assertEquals(View.VISIBLE, action.getVisibility());
        assertEquals("Undo", action.getText().toString());
        action.performClick();
        assertEquals(1, clicks[0]);
        assertEquals(1, shown[0]);

        // Action text without a listener leaves the action button hidden, and a null callback is
        // accepted.
        SnackbarUtils.show(content, "No action", Snackbar.LENGTH_INDEFINITE, "Undo", null, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, snackbar(content, "No action").findViewById(R.id.snackbar_action).getVisibility());
    }
}

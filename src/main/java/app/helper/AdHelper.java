/*
 * Builds banner ads and loads one interstitial at a time for the app's screens. showWithCallback
 * hands a DismissCallback to the ads SDK, which reports the load result back on it. That callback
 * then drives the caller's DialogCallback in a fixed order, closing the loading dialog before
 * anything else happens. The loaded ad is kept in the static interstitialAd, which every caller
 * shares. Each shown ad adds one to a per-day counter in preferences that the screens' limit
 * checks read.
 */
package app.helper;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.skin.ads.InterstitialAdListener;
import app.skin.core.util.AppState;
import app.skin.core.util.PreferenceHelper;
import app.skin.core.util.RemoteConfigHelper;

/**
 * The app's ad helper: a banner for each screen's ad container, and the interstitial that the
 * screens' ad steps show before they go on.
 */
public class AdHelper {
    /**
     * Holds the most recently loaded interstitial, or null after a failed load; a newer load
     * replaces it, whichever screen asked for it.
     */
    public static InterstitialAd interstitialAd;

    /**
     * Each call makes a new AdView and adds it to the container, so calling it twice on one
     * container adds two banners.
     */
    public static void loadBanner(Activity activity, RelativeLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(RemoteConfigHelper.getBannerAdId());
        container.addView(adView);
        // The view is attached to the container before loadAd is called.
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads an interstitial. A loaded ad closes "Ads Loading" through onCancel, is shown and
     * counted for today, and onDismiss follows when it closes. With no ad, "Ads Loading" is closed
     * the same way and onProceed goes on.
     */
    public static void showWithCallback(Activity activity, AppState.DialogCallback callback) {
        InterstitialAd.load(activity, RemoteConfigHelper.getInterstitialAdId(), new AdRequest.Builder().build(), new DismissCallback(activity, callback));
    }

    /**
     * Bridges the SDK's load result to the caller's DialogCallback; activity is where the ad is
     * shown and whose preferences hold the daily count.
     */
    public static class DismissCallback extends InterstitialAdLoadCallback {
        public final Activity activity;
        public final AppState.DialogCallback listener;

        public DismissCallback(Activity activity, AppState.DialogCallback listener) {
            this.activity = activity;
            this.listener = listener;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            interstitialAd = ad;
            // The full-screen listener is set before show, so no show or dismiss event is missed.
            ad.setFullScreenContentCallback(new InterstitialAdListener(this));
            // onCancel runs before show, so the caller's loading dialog is closed before the ad
            // covers the screen.
            listener.onCancel();
            ad.show(activity);
            // The same key that PreferenceHelper.getDailyInterstitialCount reads.
            String key = "interstial" + new SimpleDateFormat("MM/dd/yy").format(new Date(System.currentTimeMillis()));
            // Reads today's count and stores it plus one, e.g. 2 becomes 3. Because the key
            // carries the date, a new day writes under a new key. The write happens right after
            // show is called.
            new PreferenceHelper().saveIntPreference(activity, PreferenceHelper.getDailyInterstitialCount(activity) + 1, key);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Log.d("MyActivity", loadAdError.getMessage());
            interstitialAd = null;
            // On failure onCancel comes first and then onProceed, so callers see the dialog closed
            // before they go on; onDismiss is never called on this path.
            listener.onCancel();
            listener.onProceed();
        }
    }
}

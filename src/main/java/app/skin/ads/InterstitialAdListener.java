package app.skin.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.helper.AdHelper;

/**
 * Interstitial callback. Every outcome clears AdHelper.interstitialAd, so one ad object is
 * never reused.
 */
public class InterstitialAdListener extends FullScreenContentCallback {
    public final AdHelper.DismissCallback callback;

    public InterstitialAdListener(AdHelper.DismissCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdHelper.interstitialAd = null;
        // Dismissal continues to the caller's onDismiss; an ad that fails to show goes on through
        // onProceed, as when none loads. The shown path just logs.
        callback.listener.onDismiss();
        Log.d("MyActivity", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        AdHelper.interstitialAd = null;
        Log.d("MyActivity", "" + error.getMessage());
        callback.listener.onProceed();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdHelper.interstitialAd = null;
        Log.d("MyActivity", "The ad was shown.");
    }
}

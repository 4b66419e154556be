package app.skin.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.helper.UiThreadHelper;

/**
 * Interstitial callback. Every outcome clears UiThreadHelper.interstitialAd, so one ad object is
 * never reused.
 */
public class InterstitialAdListener extends FullScreenContentCallback {
    public final UiThreadHelper.DismissCallback callback;

    public InterstitialAdListener(UiThreadHelper.DismissCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        UiThreadHelper.interstitialAd = null;
        // Dismissal continues to the caller's onDismiss; an ad that fails to show goes on through
        // onProceed, as when none loads. The shown path just logs.
        callback.listener.onDismiss();
        Log.d("MyActivity", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        UiThreadHelper.interstitialAd = null;
        Log.d("MyActivity", "" + error.getMessage());
        callback.listener.onProceed();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        UiThreadHelper.interstitialAd = null;
        Log.d("MyActivity", "The ad was shown.");
    }
}

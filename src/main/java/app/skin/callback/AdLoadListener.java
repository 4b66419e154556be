/*
 * Receives the result of the home screen's start interstitial load. A loaded ad is shown on the
 * given activity straight away, with no full-screen listener attached. A failed load only writes
 * the SDK's message to the log under the home screen's tag.
 */
package app.skin.callback;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.up.skin.Activity.SubSkinHorizontalActivity;

/**
 * Load callback of the home screen's start interstitial. A loaded ad is shown at once; the
 * "Ads Loading" dialog is closed by SubSkinDismissTask either way.
 */
public final class AdLoadListener extends InterstitialAdLoadCallback {
    public final SubSkinHorizontalActivity subSkinActivity;
    public final Activity activity;

    public AdLoadListener(SubSkinHorizontalActivity subSkinActivity, Activity activity) {
        this.subSkinActivity = subSkinActivity;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        interstitialAd.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d(SubSkinHorizontalActivity.TAG, loadAdError.getMessage());
    }
}

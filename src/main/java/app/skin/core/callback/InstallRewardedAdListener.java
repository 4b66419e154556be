/*
 * Full-screen callback for InstallActivity's rewarded ad; the failure and shown events only log
 * under the tag "TAG".
 */
package app.skin.core.callback;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.up.skin.Activity.InstallActivity;

/**
 * Full-screen events of InstallActivity's rewarded ad. The ad is dropped once it is dismissed.
 */
public class InstallRewardedAdListener extends FullScreenContentCallback {
    public final InstallActivity installActivity;

    public InstallRewardedAdListener(InstallActivity installActivity) {
        this.installActivity = installActivity;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "Ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "Ad was shown.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "Ad was dismissed.");
        // Only dismissal clears the activity's rewardedAd, so an ad that was shown but not yet
        // dismissed stays referenced.
        installActivity.rewardedAd = null;
    }
}

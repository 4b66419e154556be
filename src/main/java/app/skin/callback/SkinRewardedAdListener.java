/*
 * Full-screen callback for the download screen's rewarded ad; it logs each event under the tag
 * "TAG".
 */
package app.skin.callback;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.up.skin.Activity.SkinDownloadActivity;

/**
 * Holds the download screen so that dismissal can drop the activity's rewardedAd once the user has
 * closed the ad.
 */
public class SkinRewardedAdListener extends FullScreenContentCallback
{
    public final SkinDownloadActivity skinDownloadActivity;


    public SkinRewardedAdListener(SkinDownloadActivity skinDownloadActivity) {
        this.skinDownloadActivity = skinDownloadActivity;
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

         // The activity's rewardedAd reference is cleared only on dismissal. The failure and shown
         // events just log.
         skinDownloadActivity.rewardedAd = null;
       }

}

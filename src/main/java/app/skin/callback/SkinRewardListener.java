/*
 * Reward listener that calls SkinDownloadActivity.downloadSkin for the held activity as soon as
 * the user earns the reward, then logs it. The RewardItem's type and amount are not read.
 */
package app.skin.callback;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.up.skin.Activity.SkinDownloadActivity;

public class SkinRewardListener implements OnUserEarnedRewardListener
{

        public final SkinDownloadActivity skinDownloadActivity;

        public SkinRewardListener(SkinDownloadActivity skinDownloadActivity) {
            this.skinDownloadActivity = skinDownloadActivity;
        }



        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
            // User earned the reward.
            SkinDownloadActivity.downloadSkin(skinDownloadActivity);
            // Logged only after the download call returns.
            Log.d("TAG", "The user earned the reward.");
        }


}

/*
 * Reacts to the user earning the reward on InstallActivity's rewarded ad.
 */
package app.skin.core.callback;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.up.skin.Activity.InstallActivity;

/**
 * The reward of InstallActivity's rewarded ad starts the install.
 */
public class InstallRewardListener implements OnUserEarnedRewardListener {
    public final InstallActivity installActivity;

    public InstallRewardListener(InstallActivity installActivity) {
        this.installActivity = installActivity;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // The flag is set to 1 before startInstall runs, and the log line comes only after the
        // install has been started.
        installActivity.installRequested = 1;
        InstallActivity.startInstall(installActivity);
        Log.d("TAG", "The user earned the reward.");
    }
}

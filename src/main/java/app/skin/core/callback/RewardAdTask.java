/*
 * Decides whether InstallActivity's watch-ad button shows an interstitial first. With the switch
 * at 1, a limit of 3 and a count of 3, the ad is still loaded, since the check uses >=. With the
 * switch at 1 and a limit of 0, it never is.
 */
package app.skin.core.callback;

import android.app.ProgressDialog;

import com.up.skin.Activity.InstallActivity;

import app.helper.AdHelper;
import app.skin.callback.InstallAdListener;
import app.skin.core.util.PreferenceHelper;
import app.skin.core.util.RemoteConfigHelper;

/**
 * The ad step of InstallActivity's watch-ad button when reward_on_off is 2: an interstitial through InstallAdListener, unless the daily limit
 * blocks it; then the install goes on at once.
 */
public final class RewardAdTask implements Runnable {
    public final InstallActivity.InstallClickListener owner;
    public final ProgressDialog progressDialog;

    public RewardAdTask(InstallActivity.InstallClickListener owner, ProgressDialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        InstallAdListener dialogTask = new InstallAdListener(owner, progressDialog);
        if (RemoteConfigHelper.getIntBannerLimitOnOff() != 1 || RemoteConfigHelper.getIntRequestLimit() != 0 && (RemoteConfigHelper.getIntRequestLimit() >= PreferenceHelper.getDailyInterstitialCount(owner.activity))) {
            AdHelper.showWithCallback(owner.activity, dialogTask);
        } else {
            // Calls onProceed on the listener, the same step AdHelper would call on a failed load,
            // but without the onCancel that comes before it there.
            dialogTask.onProceed();
        }
    }
}

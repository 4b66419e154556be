/*
 * Runs the limit check when InstallActivity retries after its rewarded ad failed. The check
 * matches SkinDownloadAdTask: the switch off, or a nonzero limit at least equal to today's count,
 * sends the load to AdHelper with an InstallRetryListener.
 */
package app.skin.core.callback;

import android.app.ProgressDialog;

import com.up.skin.Activity.InstallActivity;

import app.helper.AdHelper;
import app.skin.callback.InstallRetryListener;
import app.skin.core.util.PreferenceHelper;
import app.skin.core.util.RemoteConfigHelper;

/**
 * InstallActivity's retry after the rewarded ad failed to load: an interstitial through InstallRetryListener, unless the daily limit
 * blocks it; then the install goes on at once.
 */
public final class RetryLoadTask implements Runnable {
    public final InstallActivity.RewardedLoadCallback owner;
    public final ProgressDialog progressDialog;

    public RetryLoadTask(InstallActivity.RewardedLoadCallback owner, ProgressDialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        InstallRetryListener dialogTask = new InstallRetryListener(owner, progressDialog);
        if (RemoteConfigHelper.getIntBannerLimitOnOff() != 1 || RemoteConfigHelper.getIntRequestLimit() != 0 && (RemoteConfigHelper.getIntRequestLimit() >= PreferenceHelper.getDailyInterstitialCount(owner.activity))) {
            AdHelper.showWithCallback(owner.activity, dialogTask);
        } else {
            // Calling onProceed directly reuses the listener's own continue step, so no ad is
            // loaded and the daily count is not raised.
            dialogTask.onProceed();
        }
    }
}

package app.skin.callback;

import android.app.ProgressDialog;

import com.up.skin.Activity.SkinDownloadActivity;

import app.helper.AdHelper;
import app.skin.core.util.PreferenceHelper;
import app.skin.core.util.RemoteConfigHelper;

/**
 * Shows the rewarded-download dialog for SkinDownloadActivity. When the daily limit blocks it, the
 * progress dialog is closed and the download starts at once.
 */
public final class SkinDownloadCheckTask implements Runnable {
    public final SkinDownloadActivity.RewardedLoadCallback loadCallback;
    public final ProgressDialog progressDialog;

    public SkinDownloadCheckTask(SkinDownloadActivity.RewardedLoadCallback loadCallback, ProgressDialog progressDialog) {
        this.loadCallback = loadCallback;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        SkinDownloadDialogListener dialogTask = new SkinDownloadDialogListener(loadCallback, progressDialog);

        // Show only when the limit is off, or when a limit is set and the daily count is within it
        if (RemoteConfigHelper.getIntBannerLimitOnOff() != 1 || RemoteConfigHelper.getIntRequestLimit() != 0 && (RemoteConfigHelper.getIntRequestLimit() >= PreferenceHelper.getDailyInterstitialCount(loadCallback.activity))) {
            // && binds tighter than ||. With the switch at 1 and a limit of 5, counts up to 5 show
            // the dialog and 6 starts the download at once. A limit of 0 never shows it.
            AdHelper.showWithCallback(loadCallback.activity, dialogTask);
        } else {
            progressDialog.dismiss();
            SkinDownloadActivity.downloadSkin(loadCallback.activity);
        }
    }
}

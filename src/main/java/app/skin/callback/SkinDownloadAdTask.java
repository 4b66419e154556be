/*
 * Decides, when the download button is pressed, whether an interstitial comes first. It reads the
 * remote on/off switch, the remote daily limit and today's shown count. If an ad is allowed,
 * AdHelper loads it with a SkinDownloadAdListener; otherwise the progress dialog closes and the
 * download starts at once.
 */
package app.skin.callback;

import android.app.ProgressDialog;

import com.up.skin.Activity.SkinDownloadActivity;

import app.helper.AdHelper;
import app.skin.core.util.PreferenceHelper;
import app.skin.core.util.RemoteConfigHelper;

/**
 * Same limit check as SkinDownloadCheckTask, but for DownloadClickListener. It shows a
 * SkinDownloadAdListener.
 */
public final class SkinDownloadAdTask implements Runnable {
    public final SkinDownloadActivity.DownloadClickListener clickListener;
    public final ProgressDialog progressDialog;

    public SkinDownloadAdTask(SkinDownloadActivity.DownloadClickListener clickListener, ProgressDialog progressDialog) {
        this.clickListener = clickListener;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        // The listener is built before the check but is used only if the ad branch is taken. With
        // the switch at 1, a limit of 3 and a count of exactly 3, the ad still loads, because the
        // check uses >=.
        SkinDownloadAdListener dialogTask = new SkinDownloadAdListener(clickListener, progressDialog);

        // Show only when the limit is off, or when a limit is set and the daily count is within it
        if (RemoteConfigHelper.getIntBannerLimitOnOff() != 1 || RemoteConfigHelper.getIntRequestLimit() != 0 && (RemoteConfigHelper.getIntRequestLimit() >= PreferenceHelper.getDailyInterstitialCount(clickListener.activity))) {
            // Example: with the switch at 1 and a limit of 3, a daily count of 4 skips the dialog
            // and starts the download at once.
            AdHelper.showWithCallback(clickListener.activity, dialogTask);
        } else {
            // Reached only with the switch at 1 and either a limit of 0 or a count above the
            // limit. No ad is loaded, so nothing is added to the daily count.
            progressDialog.dismiss();
            SkinDownloadActivity.downloadSkin(clickListener.activity);
        }
    }
}

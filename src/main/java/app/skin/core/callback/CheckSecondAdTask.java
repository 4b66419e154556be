/*
 * Runnable for the other branch of CheckActivity's button. It makes the same load call and passes
 * on the same three values as CheckFirstAdTask, but the load result goes to
 * CheckInstallDialogListener instead of InstallDialogListener.
 */
package app.skin.core.callback;

import android.app.ProgressDialog;

import com.up.skin.Activity.CheckActivity;

import app.helper.AdHelper;
import app.skin.callback.CheckInstallDialogListener;
import app.skin.core.util.PreferenceHelper;

/**
 * Ad step of CheckActivity's button on the limit-ok branch; CheckInstallDialogListener opens InstallActivity.
 */
public final class CheckSecondAdTask implements Runnable {
    public final CheckActivity.CheckListener.Holder.DelayTask delayTask;
    public final ProgressDialog progressDialog;
    public final PreferenceHelper adCounter;

    public CheckSecondAdTask(CheckActivity.CheckListener.Holder.DelayTask delayTask, ProgressDialog progressDialog, PreferenceHelper adCounter) {
        this.delayTask = delayTask;
        this.progressDialog = progressDialog;
        this.adCounter = adCounter;
    }

    @Override
    public final void run() {
        // The activity reached through delayTask.holder.listener is both where the ad shows and
        // whose preferences hold the daily count.
        AdHelper.showWithCallback(delayTask.holder.listener.activity, new CheckInstallDialogListener(delayTask, progressDialog, adCounter));
    }
}

/*
 * Runnable that starts the interstitial step for CheckActivity's button. It loads the ad on the
 * activity reached through delayTask.holder.listener and passes the same delay task, progress
 * dialog and preference writer on to InstallDialogListener.
 */
package app.skin.core.callback;

import android.app.ProgressDialog;

import com.up.skin.Activity.CheckActivity;

import app.helper.AdHelper;
import app.skin.callback.InstallDialogListener;
import app.skin.core.util.PreferenceHelper;

/**
 * Ad step of CheckActivity's button on the limit-off branch; InstallDialogListener opens InstallActivity.
 */
public final class CheckFirstAdTask implements Runnable {
    public final CheckActivity.CheckListener.Holder.DelayTask delayTask;
    public final ProgressDialog progressDialog;
    public final PreferenceHelper adCounter;

    public CheckFirstAdTask(CheckActivity.CheckListener.Holder.DelayTask delayTask, ProgressDialog progressDialog, PreferenceHelper adCounter) {
        this.delayTask = delayTask;
        this.progressDialog = progressDialog;
        this.adCounter = adCounter;
    }

    @Override
    public final void run() {
        AdHelper.showWithCallback(delayTask.holder.listener.activity, new InstallDialogListener(delayTask, progressDialog, adCounter));
    }
}

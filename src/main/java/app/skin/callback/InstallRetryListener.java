/*
 * Dialog callback for the retry path of InstallActivity's rewarded load. It acts the same as the
 * install click callback. Proceed and dismiss set installRequested to 1 and start the install,
 * proceed and cancel close the dialog, and cancel starts nothing.
 */
package app.skin.callback;

import android.app.ProgressDialog;

import com.up.skin.Activity.InstallActivity;

import app.skin.core.util.AppState;

public class InstallRetryListener implements AppState.DialogCallback {
    public final InstallActivity.RewardedLoadCallback installActivityOwner;
    public final ProgressDialog dialog;

    public InstallRetryListener(InstallActivity.RewardedLoadCallback installActivityOwner, ProgressDialog dialog) {
        this.installActivityOwner = installActivityOwner;
        this.dialog = dialog;
    }

    @Override
    public void onProceed() {
        dialog.dismiss();
        installActivityOwner.activity.installRequested = 1;
        InstallActivity.startInstall(installActivityOwner.activity);
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onDismiss() {
        // The dismiss path starts the install without closing the progress dialog.
        installActivityOwner.activity.installRequested = 1;
        InstallActivity.startInstall(installActivityOwner.activity);
    }
}

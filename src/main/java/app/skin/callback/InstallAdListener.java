/*
 * Dialog callback for the install step started from InstallActivity's click listener. Proceed and
 * dismiss both set installRequested to 1 and start the install on the owner's activity. Proceed
 * and cancel close the progress dialog, and cancel starts nothing.
 */
package app.skin.callback;

import android.app.ProgressDialog;

import com.up.skin.Activity.InstallActivity;

import app.skin.core.util.AppState;

public class InstallAdListener implements AppState.DialogCallback {
    public final InstallActivity.InstallClickListener installActivityOwner;
    public final ProgressDialog dialog;

    public InstallAdListener(InstallActivity.InstallClickListener installActivityOwner, ProgressDialog dialog) {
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
        // This runs after the ad is dismissed, and it does not close the progress dialog.
        installActivityOwner.activity.installRequested = 1;
        InstallActivity.startInstall(installActivityOwner.activity);
    }
}

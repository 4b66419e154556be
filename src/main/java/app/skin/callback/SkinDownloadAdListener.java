/*
 * Reacts to AdHelper's interstitial outcome on the skin download screen so that the download
 * starts exactly once. With an ad, onCancel closes the progress dialog before the ad shows, and
 * onDismiss starts the download after it closes. With no ad, onCancel and then onProceed run back
 * to back.
 */
package app.skin.callback;

import android.app.ProgressDialog;

import com.up.skin.Activity.SkinDownloadActivity;

import app.skin.core.util.AppState;

/**
 * Same behaviour as SkinDownloadDialogListener, but it is tied to DownloadClickListener. Proceed
 * and dismiss both start the download, and only proceed closes the progress dialog.
 */
public class SkinDownloadAdListener implements AppState.DialogCallback {
    public final SkinDownloadActivity.DownloadClickListener listener;
    public final ProgressDialog progressDialog;

    public SkinDownloadAdListener(SkinDownloadActivity.DownloadClickListener listener, ProgressDialog progressDialog) {
        this.listener = listener;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onProceed() {
        progressDialog.dismiss();
        SkinDownloadActivity.downloadSkin(listener.activity);
    }

    @Override
    public void onCancel() {
        progressDialog.dismiss();
    }

    @Override
    public void onDismiss() {
        SkinDownloadActivity.downloadSkin(listener.activity);
    }
}

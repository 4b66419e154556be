/*
 * Dialog callback for the skin download screen. onProceed closes the progress dialog and calls
 * SkinDownloadActivity.downloadSkin, and onCancel only closes the dialog. onDismiss starts the
 * download without closing it. SkinDownloadCheckTask builds this callback and passes it to
 * AdHelper.
 */
package app.skin.callback;

import android.app.ProgressDialog;

import com.up.skin.Activity.SkinDownloadActivity;

import app.skin.core.util.AppState;

    public class SkinDownloadDialogListener implements AppState.DialogCallback {
        /**
         * Only its activity field is read.
         */
        public final SkinDownloadActivity.RewardedLoadCallback listener;
        public final ProgressDialog progressDialog;

        public SkinDownloadDialogListener(SkinDownloadActivity.RewardedLoadCallback listener, ProgressDialog progressDialog) {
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

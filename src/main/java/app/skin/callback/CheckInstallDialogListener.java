package app.skin.callback;

import android.app.ProgressDialog;
import android.content.Intent;

import com.up.skin.Activity.CheckActivity;
import com.up.skin.Activity.InstallActivity;

import app.skin.core.util.AppState;
import app.skin.core.util.PreferenceHelper;

/**
 * Proceed and dismiss both open InstallActivity, forwarding the starting activity's intent extras.
 * Cancel only closes the progress dialog.
 */
public class CheckInstallDialogListener implements AppState.DialogCallback {
            public final CheckActivity.CheckListener.Holder.DelayTask checkActivityListener;
            public final ProgressDialog progressDialog;
            public final PreferenceHelper downloadCallback;

            public CheckInstallDialogListener(CheckActivity.CheckListener.Holder.DelayTask outerA, ProgressDialog progressDialog, PreferenceHelper downloadCallback) {

                this.checkActivityListener = outerA;
                this.progressDialog = progressDialog;
                this.downloadCallback = downloadCallback;
            }

            @Override
            public void onProceed() {
                progressDialog.dismiss();
                // skin_name, img_url and zip_url are copied from the current intent. A missing
                // extra is forwarded as null. The current activity is not finished, so back
                // returns to it.
                Intent intent = new Intent(checkActivityListener.holder.listener.activity, InstallActivity.class);
                intent.putExtra("skin_name", checkActivityListener.holder.listener.activity.getIntent().getStringExtra("skin_name"));
                intent.putExtra("img_url", checkActivityListener.holder.listener.activity.getIntent().getStringExtra("img_url"));
                intent.putExtra("zip_url", checkActivityListener.holder.listener.activity.getIntent().getStringExtra("zip_url"));
                checkActivityListener.holder.listener.activity.startActivity(intent);
            }

            @Override
            public void onCancel() {
                progressDialog.dismiss();
            }

            @Override
            public void onDismiss() {

                // Handle dialog dismiss
                downloadCallback.saveIntPreference(checkActivityListener.holder.listener.activity, 0, "no_of_click");

                Intent intent = new Intent(checkActivityListener.holder.listener.activity, InstallActivity.class);
                intent.putExtra("skin_name", checkActivityListener.holder.listener.activity.getIntent().getStringExtra("skin_name"));
                intent.putExtra("img_url", checkActivityListener.holder.listener.activity.getIntent().getStringExtra("img_url"));
                intent.putExtra("zip_url", checkActivityListener.holder.listener.activity.getIntent().getStringExtra("zip_url"));
               checkActivityListener.holder.listener.activity.startActivity(intent);


            }
        }

/*
 * Dialog callback for the check screen. Both onProceed and onDismiss open InstallActivity and pass
 * on the skin_name, img_url and zip_url extras read from the check activity's own launch intent.
 * onCancel only closes the progress dialog. Each callback reaches the activity through
 * task.holder.listener at the moment it runs. onDismiss first writes 0 under the no_of_click
 * preference, and unlike onProceed it does not dismiss the progress dialog.
 */
package app.skin.callback;

import android.app.ProgressDialog;
import android.content.Intent;

import com.up.skin.Activity.CheckActivity;
import com.up.skin.Activity.InstallActivity;

import app.skin.core.util.AppState;
import app.skin.core.util.PreferenceHelper;

public class CheckInstallDialogListener implements AppState.DialogCallback {
            /**
             * Only used to reach the activity through holder.listener.activity; the task itself is
             * never run here.
             */
            public final CheckActivity.CheckListener.Holder.DelayTask task;
            public final ProgressDialog progressDialog;
            /**
             * Preference helper that onDismiss uses to store the click count.
             */
            public final PreferenceHelper adCounter;

            public CheckInstallDialogListener(CheckActivity.CheckListener.Holder.DelayTask task, ProgressDialog progressDialog, PreferenceHelper adCounter) {

                this.task = task;
                this.progressDialog = progressDialog;
                this.adCounter = adCounter;
            }

            @Override
            public void onProceed() {
                progressDialog.dismiss();
                Intent intent = new Intent(task.holder.listener.activity, InstallActivity.class);
                // The three extras are copied one for one. A missing extra is read as null and
                // passed on as null.
                intent.putExtra("skin_name", task.holder.listener.activity.getIntent().getStringExtra("skin_name"));
                intent.putExtra("img_url", task.holder.listener.activity.getIntent().getStringExtra("img_url"));
                intent.putExtra("zip_url", task.holder.listener.activity.getIntent().getStringExtra("zip_url"));
                task.holder.listener.activity.startActivity(intent);
            }

            @Override
            public void onCancel() {
                progressDialog.dismiss();
            }

            @Override
            public void onDismiss() {

                // Handle dialog dismiss
                adCounter.saveIntPreference(task.holder.listener.activity, 0, "no_of_click");

                // Built after the no_of_click write, with the same extras as in onProceed.
                Intent intent = new Intent(task.holder.listener.activity, InstallActivity.class);
                intent.putExtra("skin_name", task.holder.listener.activity.getIntent().getStringExtra("skin_name"));
                intent.putExtra("img_url", task.holder.listener.activity.getIntent().getStringExtra("img_url"));
                intent.putExtra("zip_url", task.holder.listener.activity.getIntent().getStringExtra("zip_url"));
               task.holder.listener.activity.startActivity(intent);


            }
        }

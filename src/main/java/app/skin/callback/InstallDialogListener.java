/*
 * Dialog callback that opens InstallActivity from CheckActivity once the ad step is over. Both
 * onProceed and onDismiss build an intent with the skin_name, img_url and zip_url extras. Those
 * values are copied from the CheckActivity's own launch intent, reached through
 * task.holder.listener.activity. Only onDismiss resets the "no_of_click" counter to 0, and only
 * onCancel closes the progress dialog, without opening anything.
 */
package app.skin.callback;

import android.app.ProgressDialog;
import android.content.Intent;

import com.up.skin.Activity.CheckActivity;
import com.up.skin.Activity.InstallActivity;

import app.skin.core.util.AppState;
import app.skin.core.util.PreferenceHelper;

public class InstallDialogListener implements AppState.DialogCallback {
    public final CheckActivity.CheckListener.Holder.DelayTask task;
    public final ProgressDialog dialog;
    public final PreferenceHelper adCounter;

    public InstallDialogListener(CheckActivity.CheckListener.Holder.DelayTask task,
                                 ProgressDialog dialog,
                                 PreferenceHelper adCounter) {
        this.task = task;
        this.dialog = dialog;
        this.adCounter = adCounter;
    }

    @Override
    public void onProceed() {
        // InterstitialAdListener takes this path when the ad fails to show. The click counter
        // keeps its value and the progress dialog is not closed here.
        Intent intent = new Intent(task.holder.listener.activity, InstallActivity.class);
        intent.putExtra("skin_name", task.holder.listener.activity.getIntent().getStringExtra("skin_name"));
        intent.putExtra("img_url", task.holder.listener.activity.getIntent().getStringExtra("img_url"));
        intent.putExtra("zip_url", task.holder.listener.activity.getIntent().getStringExtra("zip_url"));
        task.holder.listener.activity.startActivity(intent);
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onDismiss() {
        // Writes 0 under "no_of_click", the key the click listeners increment, so counting starts
        // over after a dismissed ad.
        adCounter.saveIntPreference(task.holder.listener.activity, 0, "no_of_click");

        Intent intent = new Intent(task.holder.listener.activity, InstallActivity.class);
        intent.putExtra("skin_name", task.holder.listener.activity.getIntent().getStringExtra("skin_name"));
        intent.putExtra("img_url", task.holder.listener.activity.getIntent().getStringExtra("img_url"));
        intent.putExtra("zip_url", task.holder.listener.activity.getIntent().getStringExtra("zip_url"));
        task.holder.listener.activity.startActivity(intent);
    }
}

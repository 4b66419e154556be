/*
 * Same onCancel and onDismiss as Instruction2DialogListener, but here onProceed opens the skin
 * download without closing the progress dialog. onDismiss writes 0 under no_of_click before it
 * opens the download. Instruction2ShowTask is the task that hands this variant to AdHelper.
 */
package app.skin.callback;

import android.app.ProgressDialog;

import com.up.skin.Activity.Instruction2Activity;

import app.skin.core.util.AppState;
import app.skin.core.util.PreferenceHelper;

public class Instruction2DismissListener implements AppState.DialogCallback {
    public final Instruction2Activity.NextClickListener instruction2Listener;
    public final ProgressDialog progressDialog;
    public final PreferenceHelper adCounter;

    public Instruction2DismissListener(Instruction2Activity.NextClickListener instruction2Listener, ProgressDialog progressDialog, PreferenceHelper adCounter) {
        this.instruction2Listener = instruction2Listener;
        this.progressDialog = progressDialog;
        this.adCounter = adCounter;
    }

    @Override
    public void onProceed() {
        // Of the three callbacks, only onCancel dismisses the progress dialog.
        Instruction2Activity.openSkinDownload(instruction2Listener.activity);
    }

    @Override
    public void onCancel() {
        progressDialog.dismiss();
    }

    @Override
    public void onDismiss() {
        adCounter.saveIntPreference(instruction2Listener.activity, 0, "no_of_click");
        Instruction2Activity.openSkinDownload(instruction2Listener.activity);
    }
}

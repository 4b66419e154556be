/*
 * Dialog callback for the second instruction screen. onProceed closes the progress dialog and
 * opens the skin download through Instruction2Activity.openSkinDownload, and onCancel only closes
 * the dialog. onDismiss writes 0 under no_of_click, then opens the download without touching the
 * dialog. Instruction2ShowAdTask hands this callback to AdHelper.
 */
package app.skin.callback;

import android.app.ProgressDialog;

import com.up.skin.Activity.Instruction2Activity;

import app.skin.core.util.AppState;
import app.skin.core.util.PreferenceHelper;

public class Instruction2DialogListener implements AppState.DialogCallback {
    public final Instruction2Activity.NextClickListener instruction2Listener;
    public final ProgressDialog progressDialog;
    public final PreferenceHelper adCounter;

    public Instruction2DialogListener(Instruction2Activity.NextClickListener instruction2Listener, ProgressDialog progressDialog, PreferenceHelper adCounter) {
        this.instruction2Listener = instruction2Listener;
        this.progressDialog = progressDialog;
        this.adCounter = adCounter;
    }

    @Override
    public void onProceed() {
        // Dismissed first, so the dialog is already closed when the download screen opens.
        progressDialog.dismiss();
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

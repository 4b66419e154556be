/*
 * Dialog callback for the first instruction screen. onProceed and onDismiss both move on through
 * Instruction1Activity.navigateToNext with the click listener's activity, and onCancel only closes
 * the progress dialog. onDismiss first writes 0 under the no_of_click preference.
 */
package app.skin.callback;

import android.app.ProgressDialog;

import com.up.skin.Activity.Instruction1Activity;

import app.skin.core.util.AppState;
import app.skin.core.util.PreferenceHelper;

public class Instruction1DialogListener implements AppState.DialogCallback {
    public final Instruction1Activity.NextClickListener instruction1Listener;
    public final ProgressDialog progressDialog;
    public final PreferenceHelper adCounter;

        public Instruction1DialogListener(Instruction1Activity.NextClickListener instruction1Listener, ProgressDialog progressDialog, PreferenceHelper adCounter) {
            this.instruction1Listener = instruction1Listener;
            this.progressDialog = progressDialog;
            this.adCounter = adCounter;
        }

        @Override
    public void onProceed() {
        // Unlike onCancel, this path does not dismiss the progress dialog.
        Instruction1Activity.navigateToNext(instruction1Listener.activity);
    }

        @Override
    public void onCancel() {
        progressDialog.dismiss();

    }

    @Override
    public void onDismiss() {

        adCounter.saveIntPreference(instruction1Listener.activity, 0, "no_of_click");

        Instruction1Activity.navigateToNext(instruction1Listener.activity);
    }
    }

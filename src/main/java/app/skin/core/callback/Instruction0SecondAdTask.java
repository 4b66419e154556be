/*
 * Subclass for the limit-ok branch that changes only onProceed; run, onCancel and onDismiss come
 * from Instruction0FirstAdTask.
 */
package app.skin.core.callback;

import android.app.ProgressDialog;

import com.up.skin.Activity.Instruction0Activity;

import app.skin.core.util.PreferenceHelper;

/**
 * Ad step of Instruction0's button on the limit-ok branch: as Instruction0FirstAdTask, but proceed
 * closes the progress dialog before Instruction1 opens.
 */
public final class Instruction0SecondAdTask extends Instruction0FirstAdTask {

    public Instruction0SecondAdTask(Instruction0Activity.NextClickListener nextClickListener, ProgressDialog progressDialog, PreferenceHelper adCounter) {
        super(nextClickListener, progressDialog, adCounter);
    }

    @Override
    public void onProceed() {
        // Dismissing first means the dialog is closed even when proceed is reached without a prior
        // onCancel.
        progressDialog.dismiss();
        super.onProceed();
    }
}

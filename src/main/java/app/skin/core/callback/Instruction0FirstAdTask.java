/*
 * Serves both as the runnable that starts the interstitial for Instruction0's button and as the
 * DialogCallback that receives its outcome, since run passes this to AdHelper. With an ad,
 * onCancel closes the progress dialog before the ad shows and onDismiss runs after it closes. With
 * no ad, onCancel and then onProceed run, so the dialog is closed on both paths before
 * Instruction1 opens.
 */
package app.skin.core.callback;

import android.app.ProgressDialog;

import com.up.skin.Activity.Instruction0Activity;

import app.helper.AdHelper;
import app.skin.core.util.AppState;
import app.skin.core.util.PreferenceHelper;

/**
 * Ad step of Instruction0's button on the limit-off branch. Proceed opens Instruction1 without
 * closing the progress dialog; cancel only closes it; dismiss resets "no_of_click" to 0, then
 * opens Instruction1.
 */
public class Instruction0FirstAdTask implements Runnable, AppState.DialogCallback {
    public final Instruction0Activity.NextClickListener nextClickListener;
    public final ProgressDialog progressDialog;
    public final PreferenceHelper adCounter;

    public Instruction0FirstAdTask(Instruction0Activity.NextClickListener nextClickListener, ProgressDialog progressDialog, PreferenceHelper adCounter) {
        this.nextClickListener = nextClickListener;
        this.progressDialog = progressDialog;
        this.adCounter = adCounter;
    }

    @Override
    public final void run() {
        AdHelper.showWithCallback(nextClickListener.activity, this);
    }

    @Override
    public void onProceed() {
        Instruction0Activity.navigateToNext(nextClickListener.activity);
    }

    @Override
    public void onCancel() {
        progressDialog.dismiss();
    }

    @Override
    public void onDismiss() {
        adCounter.saveIntPreference(nextClickListener.activity, 0, "no_of_click");
        Instruction0Activity.navigateToNext(nextClickListener.activity);
    }
}

package app.skin.callback;

import android.app.ProgressDialog;

import com.up.skin.Activity.Instruction1Activity;

import app.helper.AdHelper;
import app.skin.core.util.PreferenceHelper;

/**
 * Runnable that wraps the captured listener, progress dialog and preference helper in an
 * Instruction1DialogListener and hands it to AdHelper.showWithCallback with the
 * listener's activity.
 */
public final class Instruction1ShowTask implements Runnable {
    public final Instruction1Activity.NextClickListener instruction1Listener;
    public final ProgressDialog progressDialog;
    public final PreferenceHelper adCounter;

    public Instruction1ShowTask(Instruction1Activity.NextClickListener instruction1Listener, ProgressDialog progressDialog, PreferenceHelper adCounter) {
        this.instruction1Listener = instruction1Listener;
        this.progressDialog = progressDialog;
        this.adCounter = adCounter;
    }

    @Override
    public final void run() {
        Instruction1DialogListener dialogTask = new Instruction1DialogListener(instruction1Listener, progressDialog, adCounter);
        // The activity is read from the click listener when this runs.
        AdHelper.showWithCallback(instruction1Listener.activity, dialogTask);
    }
}

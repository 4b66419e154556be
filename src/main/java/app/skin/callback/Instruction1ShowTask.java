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
    public final PreferenceHelper downloadCallback;

    public Instruction1ShowTask(Instruction1Activity.NextClickListener instruction1Listener, ProgressDialog progressDialog, PreferenceHelper downloadCallback) {
        this.instruction1Listener = instruction1Listener;
        this.progressDialog = progressDialog;
        this.downloadCallback = downloadCallback;
    }

    @Override
    public final void run() {
        Instruction1Activity.NextClickListener outer = this.instruction1Listener;
        ProgressDialog progressDialog = this.progressDialog;
        PreferenceHelper downloadCallback = this.downloadCallback;
        Instruction1DialogListener dialogTask = new Instruction1DialogListener(outer, progressDialog, downloadCallback);
        // The activity is read from the outer listener when this runs.
        AdHelper.showWithCallback(outer.activity, dialogTask);
    }
}

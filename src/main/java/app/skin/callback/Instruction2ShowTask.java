/*
 * Runnable like Instruction2ShowAdTask, but it hands AdHelper an Instruction2DismissListener,
 * whose onProceed leaves the progress dialog open. The captured listener, dialog and preference
 * helper are passed through unchanged, and the activity is read from the listener at run time.
 */
package app.skin.callback;

import android.app.ProgressDialog;

import com.up.skin.Activity.Instruction2Activity;

import app.helper.AdHelper;
import app.skin.core.util.PreferenceHelper;

public final class Instruction2ShowTask implements Runnable {
    public final Instruction2Activity.NextClickListener instruction2Listener;
    public final ProgressDialog progressDialog;
    public final PreferenceHelper adCounter;

    public Instruction2ShowTask(Instruction2Activity.NextClickListener instruction2Listener, ProgressDialog progressDialog, PreferenceHelper adCounter) {
        this.instruction2Listener = instruction2Listener;
        this.progressDialog = progressDialog;
        this.adCounter = adCounter;
    }

    @Override
    public final void run() {
        Instruction2DismissListener dismissTask = new Instruction2DismissListener(instruction2Listener, progressDialog, adCounter);
        AdHelper.showWithCallback(instruction2Listener.activity, dismissTask);
    }
}

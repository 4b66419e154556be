/*
 * Runnable that builds an Instruction2DialogListener from the captured listener, progress dialog
 * and preference helper. It passes that callback to AdHelper.showWithCallback along with the
 * listener's activity, which is read when run executes, not when the task is built.
 */
package app.skin.callback;

import android.app.ProgressDialog;

import com.up.skin.Activity.Instruction2Activity;

import app.helper.AdHelper;
import app.skin.core.util.PreferenceHelper;

public final class Instruction2ShowAdTask implements Runnable {
    public final Instruction2Activity.NextClickListener instruction2Listener;
    public final ProgressDialog progressDialog;
    public final PreferenceHelper adCounter;

    public Instruction2ShowAdTask(Instruction2Activity.NextClickListener instruction2Listener, ProgressDialog progressDialog, PreferenceHelper adCounter) {
        this.instruction2Listener = instruction2Listener;
        this.progressDialog = progressDialog;
        this.adCounter = adCounter;
    }

    @Override
    public final void run() {
        // A new callback is made on each run.
        Instruction2DialogListener dialogTask = new Instruction2DialogListener(instruction2Listener, progressDialog, adCounter);
        AdHelper.showWithCallback(instruction2Listener.activity, dialogTask);
    }
}

package app.skin.callback;

import android.app.ProgressDialog;

import com.up.skin.Activity.Instruction2Activity;

import app.helper.AdHelper;
import app.skin.core.util.PreferenceHelper;

/**
 * Runnable that shows a dialog for Instruction2. It uses Instruction2DismissListener, whose
 * proceed path opens the download screen without closing the progress dialog.
 */
public final class Instruction2ShowTask implements Runnable {
    public final Instruction2Activity.NextClickListener instruction2Listener;
    public final ProgressDialog progressDialog;
    public final PreferenceHelper downloadCallback;

    public Instruction2ShowTask(Instruction2Activity.NextClickListener instruction2Listener, ProgressDialog progressDialog, PreferenceHelper downloadCallback) {
        this.instruction2Listener = instruction2Listener;
        this.progressDialog = progressDialog;
        this.downloadCallback = downloadCallback;
    }

    @Override
    public final void run() {
        Instruction2Activity.NextClickListener outer = this.instruction2Listener;
        ProgressDialog progressDialog = this.progressDialog;
        PreferenceHelper downloadCallback = this.downloadCallback;
        // Instruction2ShowAdTask uses Instruction2DialogListener instead, which closes the
        // progress dialog on proceed.
        Instruction2DismissListener dismissTask = new Instruction2DismissListener(outer, progressDialog, downloadCallback);
        AdHelper.showWithCallback(outer.activity, dismissTask);
    }
}

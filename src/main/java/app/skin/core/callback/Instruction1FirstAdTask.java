/*
 * Runnable that loads the interstitial for Instruction1's button on the click listener's activity.
 * It builds an Instruction1DialogListener with the same click listener, progress dialog and
 * preference writer and hands it to AdHelper, which calls it with the load and dismissal outcome.
 */
package app.skin.core.callback;

import android.app.ProgressDialog;

import com.up.skin.Activity.Instruction1Activity;

import app.helper.AdHelper;
import app.skin.callback.Instruction1DialogListener;
import app.skin.core.util.PreferenceHelper;

/**
 * Ad step of Instruction1's button on the limit-off branch; Instruction1DialogListener goes on to
 * Instruction2.
 */
public final class Instruction1FirstAdTask implements Runnable {
    public final Instruction1Activity.NextClickListener instruction1Listener;
    public final ProgressDialog progressDialog;
    public final PreferenceHelper adCounter;

    public Instruction1FirstAdTask(Instruction1Activity.NextClickListener instruction1Listener, ProgressDialog progressDialog, PreferenceHelper adCounter) {
        this.instruction1Listener = instruction1Listener;
        this.progressDialog = progressDialog;
        this.adCounter = adCounter;
    }

    @Override
    public final void run() {
        AdHelper.showWithCallback(instruction1Listener.activity, new Instruction1DialogListener(instruction1Listener, progressDialog, adCounter));
    }
}

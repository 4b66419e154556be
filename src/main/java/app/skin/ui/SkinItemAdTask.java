/*
 * Keeps one tap's skin, loading dialog and click counter in final fields so the ad step can start
 * later than the click that made it. The owner's activity is looked up only when run executes.
 */
package app.skin.ui;

import android.app.ProgressDialog;

import app.helper.AdHelper;
import app.skin.core.model.SkinPack;
import app.skin.core.util.PreferenceHelper;

/**
 * Deferred step for SkinItemClickListener. It wraps this click's skin, dialog and counter in a
 * SkinDialogListener and passes it to AdHelper.showWithCallback with the owner's activity.
 */
public final class SkinItemAdTask implements Runnable {

    public final SkinItemClickListener host;
    public final SkinPack skinItem;
    public final ProgressDialog loadingDialog;
    public final PreferenceHelper clickCounter;

    /**
     * Parameter order is host, skin, dialog, counter. It is passed on unchanged to the listener
     * built in run.
     */
    public SkinItemAdTask(SkinItemClickListener host, SkinPack skinItem, ProgressDialog loadingDialog, PreferenceHelper clickCounter) {
        this.host = host;
        this.skinItem = skinItem;
        this.loadingDialog = loadingDialog;
        this.clickCounter = clickCounter;
    }

    @Override
    public final void run() {
        final SkinDialogListener cb = new SkinDialogListener(host,skinItem,loadingDialog,clickCounter);
        // A new listener is built on every run, so repeated runs never share one. All of them
        // refer to the same dialog and counter.
        AdHelper.showWithCallback(host.owner.activity, cb);
    }
}

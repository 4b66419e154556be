/*
 * Keeps one SkinItemClickListener tap's dialog, skin and click counter until the deferred ad step
 * runs. Only then does it read the owner's activity and build the callback.
 */
package app.skin.ui;

import android.app.ProgressDialog;

import app.helper.AdHelper;
import app.skin.core.model.SkinPack;
import app.skin.core.util.PreferenceHelper;

/**
 * Deferred step for SkinItemClickListener. It wraps this click's dialog, skin and counter in a
 * SkinItemLimitedAdCallback and passes it to AdHelper.showWithCallback with the owner's
 * activity.
 */
public final class SkinItemLimitedAdTask implements Runnable {

    public final SkinItemClickListener host;
    public final ProgressDialog loadingDialog;
    public final SkinPack skinItem;
    public final PreferenceHelper clickCounter;

    /**
     * Parameter order is host, dialog, skin, counter, the order SkinItemLimitedAdCallback's
     * constructor expects. SkinItemAdTask takes the skin before the dialog instead.
     */
    public SkinItemLimitedAdTask(SkinItemClickListener host, ProgressDialog loadingDialog, SkinPack skinItem, PreferenceHelper clickCounter) {
        this.host = host;
        this.loadingDialog = loadingDialog;
        this.skinItem = skinItem;
        this.clickCounter = clickCounter;
    }

    @Override
    public final void run() {
        final SkinItemLimitedAdCallback cb =  new SkinItemLimitedAdCallback(host,loadingDialog,skinItem,clickCounter);
        // host.owner.activity is read at run time, not at construction. A new callback is made on
        // every run.
        AdHelper.showWithCallback(host.owner.activity, cb);
    }
}

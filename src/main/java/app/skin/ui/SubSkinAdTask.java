/*
 * Keeps one SubSkinClickListener tap's skin name, SkinItem, loading dialog and click counter until
 * the deferred ad step runs. The owner's activity is read only when run executes.
 */
package app.skin.ui;

import android.app.ProgressDialog;

import app.helper.AdHelper;
import app.skin.core.model.SkinItem;
import app.skin.core.util.PreferenceHelper;

/**
 * Deferred step for SubSkinClickListener. It hands the skin name, the SkinItem, the loading dialog
 * and the counter to a SubSkinAdCallback shown through AdHelper.showWithCallback.
 */
public final class SubSkinAdTask implements Runnable {

    public final SubSkinClickListener host;
    public final String skinName;
    public final SkinItem skinInfo;
    public final ProgressDialog loadingDialog;
    public final PreferenceHelper clickCounter;

    /**
     * Parameter order is host, name, item, dialog, counter, matching SubSkinAdCallback's
     * constructor. SubSkinLimitedAdTask puts the dialog second instead.
     */
    public SubSkinAdTask(SubSkinClickListener host, String skinName, SkinItem skinInfo, ProgressDialog loadingDialog, PreferenceHelper clickCounter) {
        this.host = host;
        this.skinName = skinName;
        this.skinInfo = skinInfo;
        this.loadingDialog = loadingDialog;
        this.clickCounter = clickCounter;
    }

    @Override
    public final void run() {
        final SubSkinAdCallback cb = new SubSkinAdCallback(host,skinName,skinInfo,loadingDialog,clickCounter);
        // A new callback is built on each run. host.owner.activity is evaluated here, so it
        // reflects the owner's state at run time.
        AdHelper.showWithCallback(host.owner.activity, cb);
    }
}

/*
 * Keeps one SubSkinClickListener tap's values until the limited ad step runs. The owner's activity
 * is read and a fresh SubSkinCallback is built only when run executes.
 */
package app.skin.ui;

import android.app.ProgressDialog;

import app.helper.AdHelper;
import app.skin.core.model.SkinItem;
import app.skin.core.util.PreferenceHelper;

/**
 * Deferred step for SubSkinClickListener. It hands the skin name, the SkinItem, the loading dialog
 * and the counter to a SubSkinCallback shown through AdHelper.showWithCallback.
 */
public final class SubSkinLimitedAdTask implements Runnable {

    public final SubSkinClickListener host;
    public final ProgressDialog loadingDialog;
    public final String skinName;
    public final SkinItem skinInfo;
    public final PreferenceHelper clickCounter;

    /**
     * Parameter order is host, dialog, name, item, counter, and it is passed on in that order to
     * SubSkinCallback. SubSkinAdTask takes the name and item before the dialog.
     */
    public SubSkinLimitedAdTask(SubSkinClickListener host, ProgressDialog loadingDialog, String skinName, SkinItem skinInfo, PreferenceHelper clickCounter) {
        this.host = host;
        this.loadingDialog = loadingDialog;
        this.skinName = skinName;
        this.skinInfo = skinInfo;
        this.clickCounter = clickCounter;
    }

    @Override
    public final void run() {
        final SubSkinCallback cb = new SubSkinCallback(host,loadingDialog,skinName,skinInfo,clickCounter);
        // Each run builds its own callback. Repeated runs therefore share only the dialog and
        // counter, not a callback.
        AdHelper.showWithCallback(host.owner.activity, cb);
    }
}

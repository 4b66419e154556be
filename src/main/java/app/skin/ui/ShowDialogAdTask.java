package app.skin.ui;

import android.app.ProgressDialog;

import app.helper.AdHelper;
import app.skin.core.model.SkinPack;
import app.skin.core.util.PreferenceHelper;

/**
 * Deferred step for CardItemClickListener. It wraps this click's dialog, skin and counter in an
 * CardItemLimitedAdCallback and passes it to AdHelper.showWithCallback with the host's activity.
 */
public final class ShowDialogAdTask implements Runnable {

    public final CardItemClickListener host;
    public final ProgressDialog loadingDialog;
    public final SkinPack skinItem;
    public final PreferenceHelper clickCounter;

    public ShowDialogAdTask(CardItemClickListener host, ProgressDialog loadingDialog, SkinPack skinItem, PreferenceHelper clickCounter) {
        this.host = host;
        this.loadingDialog = loadingDialog;
        this.skinItem = skinItem;
        this.clickCounter = clickCounter;
    }

    @Override
    public final void run() {
        final CardItemLimitedAdCallback cb = new CardItemLimitedAdCallback(host,loadingDialog,skinItem,clickCounter);
        AdHelper.showWithCallback(host.host.activity, cb);
    }
}

package app.skin.ui;

import android.app.ProgressDialog;

import app.helper.AdHelper;
import app.skin.core.model.SkinPack;
import app.skin.core.util.PreferenceHelper;

/**
 * Deferred step that wraps this click's skin, loading dialog and counter in a SkinAdCallback and
 * passes it to AdHelper.showWithCallback with the host adapter's activity.
 */
public final class ShowAdTask implements Runnable {

    public final OthersCardClickListener host;
    public final SkinPack skinItem;
    public final ProgressDialog loadingDialog;
    public final PreferenceHelper clickCounter;

    public ShowAdTask(OthersCardClickListener host, SkinPack skinItem, ProgressDialog loadingDialog, PreferenceHelper clickCounter) {
        this.host = host;
        this.skinItem = skinItem;
        this.loadingDialog = loadingDialog;
        this.clickCounter = clickCounter;
    }

    @Override
    public final void run() {
        final SkinAdCallback cb = new SkinAdCallback(host,skinItem,loadingDialog,clickCounter);
        AdHelper.showWithCallback(host.adapter.activity, cb);
    }
}

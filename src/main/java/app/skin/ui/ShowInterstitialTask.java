package app.skin.ui;

import android.app.ProgressDialog;

import app.helper.AdHelper;
import app.skin.core.model.SkinPack;
import app.skin.core.util.PreferenceHelper;

/**
 * Deferred step posted after the loading dialog appears. It wraps this click's state in a
 * DialogDismissListener and passes it to AdHelper.showWithCallback.
 */
public final class ShowInterstitialTask implements Runnable {

    public final OthersCardClickListener host;
    public final ProgressDialog loadingDialog;
    public final SkinPack skinItem;
    public final PreferenceHelper clickCounter;

    public ShowInterstitialTask(OthersCardClickListener host, ProgressDialog loadingDialog, SkinPack skinItem, PreferenceHelper clickCounter) {
        this.host = host;
        this.loadingDialog = loadingDialog;
        this.skinItem = skinItem;
        this.clickCounter = clickCounter;
    }

    @Override
    public final void run() {
        final DialogDismissListener cb = new DialogDismissListener(host,loadingDialog,skinItem,clickCounter);
        AdHelper.showWithCallback(host.adapter.activity, cb);
    }
}

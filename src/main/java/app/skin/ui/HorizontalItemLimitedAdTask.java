/*
 * Keeps one horizontal item tap's host, dialog, skin and counter until it runs. run then builds a
 * HorizontalItemLimitedAdCallback from them and passes it, with host.host.activity read at that
 * moment, to AdHelper.showWithCallback.
 */
package app.skin.ui;

import android.app.ProgressDialog;

import app.helper.AdHelper;
import app.skin.core.model.SkinPack;
import app.skin.core.util.PreferenceHelper;

/**
 * Scheduled by HorizontalItemClickListener when the daily limit allows an ad. Passes an
 * HorizontalItemLimitedAdCallback, whose onProceed dismisses the dialog, to AdHelper.
 */
public final class HorizontalItemLimitedAdTask implements Runnable {

    public final HorizontalItemClickListener host;
    public final ProgressDialog dialog;
    public final SkinPack skin;
    public final PreferenceHelper counter;

    public HorizontalItemLimitedAdTask(HorizontalItemClickListener host, ProgressDialog dialog, SkinPack skin, PreferenceHelper counter) {
        this.host = host;
        this.dialog = dialog;
        this.skin = skin;
        this.counter = counter;
    }

    @Override
    public final void run() {
        // The callback takes the dialog before the skin, the same order as this task's own
        // constructor.
        AdHelper.showWithCallback(
                host.host.activity,
                new HorizontalItemLimitedAdCallback(host, dialog, skin, counter)
        );
    }
}

/*
 * Holds one horizontal item tap's host, skin, dialog and counter until it runs. run then forwards
 * them unchanged into a new callback and hands that callback to AdHelper.showWithCallback. run
 * checks nothing itself.
 */
package app.skin.ui;

import android.app.ProgressDialog;

import app.helper.AdHelper;
import app.skin.core.model.SkinPack;
import app.skin.core.util.PreferenceHelper;

/**
 * Created when the banner limit switch is not 1. Passes a HorizontalItemAdCallback to AdHelper
 * with the horizontal adapter's activity.
 */
public final class HorizontalItemAdTask implements Runnable {

    public final HorizontalItemClickListener host;
    public final SkinPack skin;
    public final ProgressDialog dialog;
    public final PreferenceHelper counter;

    public HorizontalItemAdTask(HorizontalItemClickListener host, SkinPack skin, ProgressDialog dialog, PreferenceHelper counter) {
        this.host = host;
        this.skin = skin;
        this.dialog = dialog;
        this.counter = counter;
    }

    @Override
    public final void run() {
        // The callback is built at run time, so host.host.activity is read as it is then, not as
        // it was when the task was created.
        AdHelper.showWithCallback(
                host.host.activity,
                new HorizontalItemAdCallback(host, skin, dialog, counter)
        );
    }
}

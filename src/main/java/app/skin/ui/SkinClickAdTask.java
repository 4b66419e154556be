/*
 * Runs an ad step for a tapped skin. When run, it builds a new SkinClickAdCallback from the four
 * values saved at construction and passes it to AdHelper.showWithCallback with the host adapter's
 * activity.
 */
package app.skin.ui;

import android.app.ProgressDialog;

import app.helper.AdHelper;
import app.skin.core.model.SkinPack;
import app.skin.core.util.PreferenceHelper;

/**
 * Same as SkinClickLimitedAdTask, but it forwards to a SkinClickAdCallback. Its constructor takes
 * the skin before the dialog, unlike SkinClickLimitedAdTask's.
 */
public final class SkinClickAdTask implements Runnable {

    public final SkinClickListener host;
    public final SkinPack skin;

    public final ProgressDialog dialog;
    public final PreferenceHelper counter;

    /**
     * Parameter order is host, skin, dialog, counter. The callback constructor takes the same
     * order.
     */
    public SkinClickAdTask(SkinClickListener host, SkinPack skin, ProgressDialog dialog, PreferenceHelper counter) {
        this.host = host;
        this.skin = skin;
        this.dialog = dialog;
        this.counter = counter;
    }

    @Override
    public final void run() {

        // The activity is read when the task runs, not when it is built. A new callback is created
        // on every run, so running twice gives two callbacks over the same dialog and counter.
        AdHelper.showWithCallback(host.adapter.activity, new SkinClickAdCallback(host, skin, dialog, counter));
    }
}

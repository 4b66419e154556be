/*
 * Holds the four values of one skin-card tap until the task runs. run then forwards them unchanged
 * to a new close listener for the ad dialog. The activity is read from host.adapter only when run
 * executes.
 */
package app.skin.ui;

import android.app.ProgressDialog;

import app.helper.AdHelper;
import app.skin.core.model.SkinPack;
import app.skin.core.util.PreferenceHelper;

/**
 * Passes a SkinAdCloseListener to AdHelper with the host adapter's activity. Its constructor
 * takes the skin before the dialog, unlike SkinCardLimitedAdTask.
 */
public final class SkinCardAdTask implements  Runnable {

    public final SkinCardClickListener host;
    public final SkinPack skin;
    public final ProgressDialog dialog;
    public final PreferenceHelper counter;

    public SkinCardAdTask(SkinCardClickListener host, SkinPack skin, ProgressDialog dialog, PreferenceHelper counter) {
        this.host = host;
        this.skin = skin;
        this.dialog = dialog;
        this.counter = counter;
    }

    @Override
    public final void run() {
        // Nothing is checked here. The listener passed in decides what happens after the ad.
        AdHelper.showWithCallback(
                host.adapter.activity,
                new SkinAdCloseListener(host, skin, dialog, counter)
        );
    }
}

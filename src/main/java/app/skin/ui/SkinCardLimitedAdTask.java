/*
 * Keeps the values of one skin-card tap on the limited-ad path until the task runs. run then wraps
 * them in a SkinAdDismissListener and hands it to AdHelper.showWithCallback. The activity is taken
 * from host.adapter at run time, not at construction.
 */
package app.skin.ui;

import android.app.ProgressDialog;

import app.helper.AdHelper;
import app.skin.core.model.SkinPack;
import app.skin.core.util.PreferenceHelper;

/**
 * Passes a SkinAdDismissListener to AdHelper with the host adapter's activity. Its
 * constructor takes the dialog before the skin, unlike SkinCardAdTask.
 */
public final class SkinCardLimitedAdTask implements Runnable {

    public final SkinCardClickListener host;
    public final ProgressDialog dialog;
    public final SkinPack skin;
    public final PreferenceHelper counter;

    public SkinCardLimitedAdTask(SkinCardClickListener host,
                           ProgressDialog dialog,
                           SkinPack skin,
                           PreferenceHelper counter) {

        this.host = host;
        this.dialog = dialog;
        this.skin = skin;
        this.counter = counter;
    }

    @Override
    public final void run() {
        // The arguments go dialog first, then skin, matching this task's fields and the listener's
        // constructor.
        AdHelper.showWithCallback(
                host.adapter.activity,
                new SkinAdDismissListener(host, dialog, skin, counter)
        );
    }
}

package app.skin.ui;

import android.app.ProgressDialog;

import app.helper.AdHelper;
import app.skin.core.model.SkinPack;
import app.skin.core.util.PreferenceHelper;

/**
 * Forwards the dialog, skin and click counter to a SkinClickLimitedAdCallback. The handler is passed to
 * AdHelper together with the host adapter's activity.
 */
public final class SkinClickLimitedAdTask implements Runnable {

    public final SkinClickListener host;
    public final ProgressDialog dialog;
    public final SkinPack skin;
    public final PreferenceHelper counter;

    /**
     * Parameter order is host, dialog, skin, counter, the same order SkinClickLimitedAdCallback's
     * constructor takes. SkinClickAdTask puts the skin first.
     */
    public SkinClickLimitedAdTask(SkinClickListener host, ProgressDialog dialog, SkinPack skin, PreferenceHelper counter) {
        this.host = host;
        this.dialog = dialog;
        this.skin = skin;
        this.counter = counter;
    }

    @Override
    public final void run() {

        // host.adapter.activity is read here at run time, so it is whatever the adapter holds when
        // the task finally runs. Each run gets its own callback.
        AdHelper.showWithCallback(
                host.adapter.activity,
                new SkinClickLimitedAdCallback(host, dialog, skin, counter)
        );
    }
}

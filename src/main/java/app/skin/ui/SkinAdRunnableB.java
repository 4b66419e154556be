package app.skin.ui;

import android.app.ProgressDialog;

import app.helper.AdHelper;
import app.skin.core.model.SkinPack;
import app.skin.core.util.PreferenceHelper;

/**
 * Same as SkinAdRunnableA, but it forwards to a SkinDownloadHandler. Its constructor takes the
 * skin before the dialog, unlike A's.
 */
public final class SkinAdRunnableB implements Runnable {

    public final SkinClickListener host;
    public final SkinPack skin;

    public final ProgressDialog dialog;
    public final PreferenceHelper counter;

    public SkinAdRunnableB(SkinClickListener host, SkinPack skin, ProgressDialog dialog, PreferenceHelper counter) {
        this.host = host;
        this.skin = skin;
        this.dialog = dialog;
        this.counter = counter;
    }

    @Override
    public final void run() {

        AdHelper.showWithCallback(host.adapter.activity, new SkinDownloadHandler(host, skin, dialog, counter));
    }
}

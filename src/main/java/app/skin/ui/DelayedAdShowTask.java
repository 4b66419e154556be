package app.skin.ui;

import android.app.ProgressDialog;

import app.helper.AdHelper;

import app.skin.core.model.SkinPack;
import app.skin.core.util.PreferenceHelper;

/**
 * Runnable that asks AdHelper to show an interstitial on the adapter's activity. It hands
 * over a HorizontalAdCallback holding the pack, dialog and counter.
 */
public final class DelayedAdShowTask implements Runnable {
    public final HorizontalClickListener owner;
    public final SkinPack pack;
    public final ProgressDialog dialog;
    public final PreferenceHelper adCounter;

    public DelayedAdShowTask(HorizontalClickListener owner,
                             SkinPack pack,
                             ProgressDialog dialog,
                             PreferenceHelper adCounter) {
        this.owner = owner;
        this.pack = pack;
        this.dialog = dialog;
        this.adCounter = adCounter;
    }

    @Override
    public final void run() {
        AdHelper.showWithCallback(owner.owner.activity, new HorizontalAdCallback(owner, pack, dialog, adCounter));
    }
}

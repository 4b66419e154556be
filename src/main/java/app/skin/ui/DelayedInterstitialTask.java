/*
 * This is the deferred step of the daily-limited ad path. When run, it reaches the activity
 * through owner.owner and hands AdHelper a new HorizontalLimitedAdCallback built from the four
 * stored values. The dialog and counter therefore reach whichever outcome the ad ends in.
 */
package app.skin.ui;

import android.app.ProgressDialog;

import app.helper.AdHelper;

import app.skin.core.model.SkinPack;
import app.skin.core.util.PreferenceHelper;

/**
 * Runnable that shows an interstitial with a HorizontalLimitedAdCallback. Its constructor takes the dialog
 * before the pack, unlike DelayedAdShowTask.
 */
public final class DelayedInterstitialTask implements Runnable {
    public final HorizontalClickListener owner;
    public final ProgressDialog dialog;
    public final SkinPack pack;
    public final PreferenceHelper adCounter;

    public DelayedInterstitialTask(HorizontalClickListener owner,
                                   ProgressDialog dialog,
                                   SkinPack pack,
                                   PreferenceHelper adCounter) {
        this.owner = owner;
        this.dialog = dialog;
        this.pack = pack;
        this.adCounter = adCounter;
    }

    @Override
    public final void run() {
        // Each run builds a fresh callback, but every one shares the same dialog and counter
        // objects.
        AdHelper.showWithCallback(owner.owner.activity, new HorizontalLimitedAdCallback(owner, dialog, pack, adCounter));
    }
}

/*
 * Runnable that asks AdHelper to show an ad on the adapter's activity. It hands AdHelper a
 * HomeAdDismissListener built from the captured dialog, pack and preference helper.
 */
package app.skin.ui;

import android.app.ProgressDialog;

import app.helper.AdHelper;
import app.skin.core.model.SkinPack;
import app.skin.core.util.PreferenceHelper;

        // Hands a new ad listener to the ad helper for the adapter's activity
        public final class PendingAdTask implements Runnable {
    public final UiCardClickListener owner;
    public final ProgressDialog progressDialog;
    
    public final SkinPack item;
    public final PreferenceHelper adManager;
    
    @Override
    public final void run() {
        // The activity is read through owner.adapter only when the task runs.
        AdHelper.showWithCallback(this.owner.adapter.activity, new HomeAdDismissListener(this.owner, this.progressDialog, this.item, this.adManager));
    }
    
    /**
     * The dialog comes before the pack here, unlike in AdLoadTask's constructor.
     */
    public PendingAdTask(final UiCardClickListener owner, final ProgressDialog progressDialog, final SkinPack item, final PreferenceHelper adManager) {
        this.owner = owner;
        this.progressDialog = progressDialog;
        this.item = item;
        this.adManager = adManager;
    }
}

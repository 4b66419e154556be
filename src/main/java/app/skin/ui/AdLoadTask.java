/*
 * Runnable that asks AdHelper to show an ad on the adapter's activity. It hands AdHelper a
 * CardAdDismissListener built from the captured pack, loading dialog and preference helper.
 */
package app.skin.ui;

import android.app.ProgressDialog;

import app.helper.AdHelper;
import app.skin.core.model.SkinPack;
import app.skin.core.util.PreferenceHelper;

        // Hands a new ad listener to the ad helper for the adapter's activity
        public final class AdLoadTask implements Runnable {
    public final UiCardClickListener owner;
    public final SkinPack item;
    
    public final ProgressDialog progressDialog;
    public final PreferenceHelper adManager;
    
    @Override
    public final void run() {
        // The activity is read through owner.adapter when the task runs, not when it is built.
        AdHelper.showWithCallback(this.owner.adapter.activity, new CardAdDismissListener(this.owner, this.item, this.progressDialog, this.adManager));
    }
    
    public AdLoadTask(final UiCardClickListener owner, final SkinPack item, final ProgressDialog progressDialog, final PreferenceHelper adManager) {
        this.owner = owner;
        this.item = item;
        this.progressDialog = progressDialog;
        this.adManager = adManager;
    }
}

package app.skin.ui;

import android.app.ProgressDialog;

import app.helper.AdHelper;
import app.skin.core.model.SkinPack;
import app.skin.core.util.PreferenceHelper;

        // Hands a new ad listener to the ad helper for the host activity
        public final class AdShowTask implements Runnable {
    public final CardItemClickListener owner;
    public final SkinPack item;
    
    public final ProgressDialog progressDialog;
    public final PreferenceHelper adManager;
    
    @Override
    public final void run() {
        // Each run builds a fresh CardItemAdCallback from the same four captured references, so
        // running the task twice hands over two separate listeners.
        // owner.host.activity is read when the task runs, not when it is built, so it must still
        // be set at that point.
        AdHelper.showWithCallback(owner.host.activity, new CardItemAdCallback(owner, item, progressDialog, adManager));
    }
    
    public AdShowTask(final CardItemClickListener owner, final SkinPack item, final ProgressDialog progressDialog, final PreferenceHelper adManager) {
        this.owner = owner;
        this.item = item;
        this.progressDialog = progressDialog;
        this.adManager = adManager;
    }
}

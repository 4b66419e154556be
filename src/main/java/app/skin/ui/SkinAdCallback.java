/*
 * Reacts to the outcome of a dialog step begun by an OthersCardClickListener tap. It reaches the
 * activity through that listener's adapter and uses the preference helper to reset the tap counter
 * when the step is dismissed.
 */
package app.skin.ui;

import android.app.ProgressDialog;
import android.content.Intent;

import app.skin.core.model.SkinPack;
import app.skin.core.util.AppState.DialogCallback;
import app.skin.core.util.PreferenceHelper;
import com.up.skin.Activity.Instruction0Activity;

/**
 * Dialog callbacks for an OthersCardClickListener tap. Proceed and dismiss both open
 * Instruction0Activity with the item's title, image URL and zip URL.
 */
public class SkinAdCallback implements DialogCallback {
        public final OthersCardClickListener owner;
        public final ProgressDialog progressDialog;
        public final SkinPack item;
        public final PreferenceHelper adManager;
        
        public SkinAdCallback(final OthersCardClickListener owner, final SkinPack item, final ProgressDialog progressDialog, final PreferenceHelper adManager) {
            this.owner = owner;
            this.item = item;
            this.progressDialog = progressDialog;
            this.adManager = adManager;
        }
    
    @Override
    public void onProceed() {
        // Unlike onDismiss, this path leaves no_of_click as it is and does not dismiss
        // progressDialog.
        final Intent intent = new Intent(this.owner.adapter.activity, Instruction0Activity.class);
        intent.putExtra("skin_name", this.item.name);
        intent.putExtra("img_url", this.item.imageUrl);
        intent.putExtra("zip_url", this.item.zipUrl);
        this.owner.adapter.activity.startActivity(intent);
    }
    
    @Override
    public void onDismiss() {
        // Resetting no_of_click to 0 restarts the count that the shown click listeners take modulo
        // the remote click count. With a count of 3, the next ad waits for three more taps.
        this.adManager.saveIntPreference(this.owner.adapter.activity, 0, "no_of_click");
        final Intent intent = new Intent(this.owner.adapter.activity, Instruction0Activity.class);
        intent.putExtra("skin_name", this.item.name);
        intent.putExtra("img_url", this.item.imageUrl);
        intent.putExtra("zip_url", this.item.zipUrl);
        this.owner.adapter.activity.startActivity(intent);
    }
    
    @Override
    public void onCancel() {
        // Cancel only closes the loading dialog; no screen opens.
        this.progressDialog.dismiss();
    }
}

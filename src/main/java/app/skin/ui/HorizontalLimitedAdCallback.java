/*
 * Handles the ad dialog outcome for a horizontal tap on the daily-limit path. Proceed and cancel
 * both close the progress dialog, while dismiss zeroes no_of_click through adManager instead.
 * Proceed and dismiss then launch the same screen with the same extras. The adapter's activity,
 * reached through owner, serves as the context for every intent and for the preference write.
 */
package app.skin.ui;

import android.app.ProgressDialog;
import android.content.Intent;

import app.skin.core.model.SkinPack;
import app.skin.core.util.AppState.DialogCallback;
import app.skin.core.util.PreferenceHelper;
import com.up.skin.Activity.Instruction0Activity;

/**
 * Dialog callbacks for a HorizontalClickListener tap. Proceed and dismiss both open
 * Instruction0Activity with the item's title, image URL and zip URL.
 */
public class HorizontalLimitedAdCallback implements DialogCallback {
    public final HorizontalClickListener owner;
    public final ProgressDialog progressDialog;
    public final SkinPack item;
    /**
     * Only onDismiss writes through it.
     */
    public final PreferenceHelper adManager;
    
    public HorizontalLimitedAdCallback(final HorizontalClickListener owner, final ProgressDialog progressDialog, final SkinPack item, final PreferenceHelper adManager) {
        this.owner = owner;
        this.progressDialog = progressDialog;
        this.item = item;
        this.adManager = adManager;
    }
    
    @Override
    public void onProceed() {
        // On this path the progress dialog is closed before the next screen opens.
        this.progressDialog.dismiss();
        final Intent intent = new Intent(this.owner.owner.activity, Instruction0Activity.class);
        // These three extras repeat those in onDismiss key for key.
        intent.putExtra("skin_name", this.item.name);
        intent.putExtra("img_url", this.item.imageUrl);
        intent.putExtra("zip_url", this.item.zipUrl);
        this.owner.owner.activity.startActivity(intent);
    }
    
    @Override
    public void onDismiss() {
        // Resetting no_of_click to 0 restarts the ad cycle. With a cycle of 3, the next ad path
        // comes on the third later tap.
        this.adManager.saveIntPreference(this.owner.owner.activity, 0, "no_of_click");
        final Intent intent = new Intent(this.owner.owner.activity, Instruction0Activity.class);
        intent.putExtra("skin_name", this.item.name);
        intent.putExtra("img_url", this.item.imageUrl);
        intent.putExtra("zip_url", this.item.zipUrl);
        this.owner.owner.activity.startActivity(intent);
    }
    
    @Override
    public void onCancel() {
        // Cancel changes neither the click count nor the current screen.
        this.progressDialog.dismiss();
    }
}

/*
 * Turns the outcome of an ad dialog into either a closed progress dialog or a launch of
 * Instruction0Activity carrying the skin's name, image URL and zip URL. Of the three callbacks,
 * only onCancel closes the progress dialog. Only onDismiss writes to the preference store, through
 * adManager, before it launches the screen.
 */
package app.skin.ui;

import android.app.ProgressDialog;
import android.content.Intent;

import app.skin.core.model.SkinPack;
import app.skin.core.util.AppState.DialogCallback;
import app.skin.core.util.PreferenceHelper;
import com.up.skin.Activity.Instruction0Activity;

/**
 * Dialog callbacks for a HorizontalClickListener tap. The activity is reached through owner.owner,
 * the adapter that created the listener.
 */
public class HorizontalAdCallback implements DialogCallback {
    public final HorizontalClickListener owner;
    public final SkinPack item;
    public final ProgressDialog progressDialog;
    /**
     * Used only in onDismiss, to zero the no_of_click count for the adapter's activity.
     */
    public final PreferenceHelper adManager;
    
    public HorizontalAdCallback(final HorizontalClickListener owner, final SkinPack item, final ProgressDialog progressDialog, final PreferenceHelper adManager) {
        this.owner = owner;
        this.item = item;
        this.progressDialog = progressDialog;
        this.adManager = adManager;
    }
    
    @Override
    public void onProceed() {
        // Proceed opens the next screen without touching the counter or the progress dialog.
        final Intent intent = new Intent(this.owner.owner.activity, Instruction0Activity.class);
        // The extras use the same three keys as onDismiss, so proceeding and dismissing open the
        // screen with identical data.
        intent.putExtra("skin_name", this.item.name);
        intent.putExtra("img_url", this.item.imageUrl);
        intent.putExtra("zip_url", this.item.zipUrl);
        this.owner.owner.activity.startActivity(intent);
    }
    
    @Override
    public void onDismiss() {
        // Only dismiss resets no_of_click to 0. With a cycle of 3, the next ad path then comes on
        // the third later tap.
        this.adManager.saveIntPreference(this.owner.owner.activity, 0, "no_of_click");
        final Intent intent = new Intent(this.owner.owner.activity, Instruction0Activity.class);
        intent.putExtra("skin_name", this.item.name);
        intent.putExtra("img_url", this.item.imageUrl);
        intent.putExtra("zip_url", this.item.zipUrl);
        this.owner.owner.activity.startActivity(intent);
    }
    
    @Override
    public void onCancel() {
        this.progressDialog.dismiss();
    }
}

/*
 * Reacts to the outcome of a dialog step begun by a SubSkinClickListener tap. Proceed and dismiss
 * both open SubSkinActivity with the stored URL part and the item's title, reaching the activity
 * through the listener's FeaturedPackAdapter.
 */
package app.skin.ui;

import android.app.ProgressDialog;
import android.content.Intent;

import app.skin.core.model.SkinItem;
import app.skin.core.util.AppState.DialogCallback;
import app.skin.core.util.PreferenceHelper;
import com.up.skin.Activity.SubSkinActivity;

public class SubSkinCallback implements DialogCallback {
    public final SubSkinClickListener owner;
    public final ProgressDialog progressDialog;
    public final String url;
    public final SkinItem skinItem;
    public final PreferenceHelper adManager;
    
    public SubSkinCallback(final SubSkinClickListener owner, final ProgressDialog progressDialog, final String url, final SkinItem skinItem, final PreferenceHelper adManager) {
        this.owner = owner;
        this.progressDialog = progressDialog;
        this.url = url;
        this.skinItem = skinItem;
        this.adManager = adManager;
    }
    
    @Override
    public void onProceed() {
        // The loading dialog is closed before the new screen starts, so it does not stay over the
        // old one.
        this.progressDialog.dismiss();
        final Intent intent = new Intent(this.owner.owner.activity, SubSkinActivity.class);
        intent.putExtra("urlextend", this.url);
        intent.putExtra("skintype", this.skinItem.title);
        this.owner.owner.activity.startActivity(intent);
    }
    
    @Override
    public void onDismiss() {
        // Dismiss resets no_of_click to 0, which restarts the tap cycle, but it does not close
        // progressDialog here.
        this.adManager.saveIntPreference(this.owner.owner.activity, 0, "no_of_click");
        final Intent intent = new Intent(this.owner.owner.activity, SubSkinActivity.class);
        intent.putExtra("urlextend", this.url);
        intent.putExtra("skintype", this.skinItem.title);
        this.owner.owner.activity.startActivity(intent);
    }
    
    @Override
    public void onCancel() {
        // Cancel closes the dialog without opening any screen.
        this.progressDialog.dismiss();
    }
}

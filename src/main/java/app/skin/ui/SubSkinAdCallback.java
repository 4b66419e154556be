/*
 * Holds one SubSkinClickListener tap until an ad-step outcome arrives: the url to pass on, the
 * tapped SkinItem, its progress dialog and the click counter. Proceed and dismiss both open
 * SubSkinActivity from owner.owner.activity, and only dismiss resets no_of_click. Cancel only
 * closes the dialog. The activity is reached through two owner links, so both must still be set
 * when the callback fires.
 */
package app.skin.ui;

import android.app.ProgressDialog;
import android.content.Intent;

import app.skin.core.model.SkinItem;
import app.skin.core.util.AppState.DialogCallback;
import app.skin.core.util.PreferenceHelper;
import com.up.skin.Activity.SubSkinActivity;

/**
 * Dialog callbacks for a SubSkinClickListener tap. Proceed and dismiss both open SubSkinActivity
 * with the encoded title as urlextend and the raw title as skintype.
 */
public class SubSkinAdCallback implements DialogCallback {
    public final SubSkinClickListener owner;
    public final String url;
    public final SkinItem skinItem;
    public final ProgressDialog progressDialog;
    public final PreferenceHelper adManager;
    
    /**
     * Parameter order is owner, url, item, dialog, counter. SubSkinAdTask passes its values in
     * exactly this order.
     */
    public SubSkinAdCallback(final SubSkinClickListener owner, final String url, final SkinItem skinItem, final ProgressDialog progressDialog, final PreferenceHelper adManager) {
        this.owner = owner;
        this.url = url;
        this.skinItem = skinItem;
        this.progressDialog = progressDialog;
        this.adManager = adManager;
    }
    
    @Override
    public void onProceed() {
        // Proceed leaves no_of_click and the progress dialog as they are.
        final Intent intent = new Intent(this.owner.owner.activity, SubSkinActivity.class);
        // urlextend carries the url given to the constructor, and skintype carries the item's
        // title.
        intent.putExtra("urlextend", this.url);
        intent.putExtra("skintype", this.skinItem.title);
        this.owner.owner.activity.startActivity(intent);
    }
    
    @Override
    public void onDismiss() {
        // Only dismiss resets no_of_click to 0. With a cycle of 3, the next ad path then comes on
        // the third later tap.
        this.adManager.saveIntPreference(this.owner.owner.activity, 0, "no_of_click");
        final Intent intent = new Intent(this.owner.owner.activity, SubSkinActivity.class);
        // Same two extras as proceed, so SubSkinActivity gets identical data whichever way the ad
        // step ended.
        intent.putExtra("urlextend", this.url);
        intent.putExtra("skintype", this.skinItem.title);
        this.owner.owner.activity.startActivity(intent);
    }
    
    @Override
    public void onCancel() {
        // Cancel starts nothing and keeps no_of_click as it was.
        this.progressDialog.dismiss();
    }
}

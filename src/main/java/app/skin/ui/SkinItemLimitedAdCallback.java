/*
 * Holds the tapped skin, its progress dialog and the click counter for one SkinItemClickListener
 * tap until an outcome arrives. Cancel only closes the dialog. Proceed and dismiss both start
 * Instruction0Activity from host.owner.activity, and only dismiss resets no_of_click. That
 * activity must still be usable when the outcome comes.
 */
package app.skin.ui;

import android.app.ProgressDialog;
import android.content.Intent;

import com.up.skin.Activity.Instruction0Activity;

import app.skin.core.model.SkinPack;
import app.skin.core.util.AppState;
import app.skin.core.util.PreferenceHelper;

/**
 * Same outcomes as SkinClickLimitedAdCallback, but it reaches the activity through a
 * SkinItemClickListener.
 */
public class SkinItemLimitedAdCallback implements AppState.DialogCallback {
    public final SkinItemClickListener host;
    public final ProgressDialog progressDialog;
    public final SkinPack skinInfo;
    public final PreferenceHelper prefs;

    public SkinItemLimitedAdCallback(SkinItemClickListener host, ProgressDialog progressDialog, SkinPack skinInfo, PreferenceHelper prefs) {
        this.host = host;
        this.progressDialog = progressDialog;
        this.skinInfo = skinInfo;
        this.prefs = prefs;
    }

    @Override
    public void onCancel() {
        // Cancel starts nothing and leaves no_of_click unchanged.
        progressDialog.dismiss();
    }

    @Override
    public void onProceed() {
        // Dismissed first so the dialog does not stay over the next screen.
        progressDialog.dismiss();
        // Explicit intent to Instruction0Activity. The skin travels only as the name, image URL
        // and zip URL strings.
        Intent intent = new Intent(host.owner.activity, Instruction0Activity.class);
        intent.putExtra("skin_name", skinInfo.name);
        // These keys must match what Instruction0Activity reads.
        intent.putExtra("img_url", skinInfo.imageUrl);
        intent.putExtra("zip_url", skinInfo.zipUrl);
        host.owner.activity.startActivity(intent);
    }

    @Override
    public void onDismiss() {
        // Only the dismiss path resets the click counter to 0.
        prefs.saveIntPreference(host.owner.activity, 0, "no_of_click");

        // Same three extras as proceed, so Instruction0Activity receives the same data on both
        // paths.
        Intent intent = new Intent(host.owner.activity, Instruction0Activity.class);
        intent.putExtra("skin_name", skinInfo.name);
        intent.putExtra("img_url", skinInfo.imageUrl);
        intent.putExtra("zip_url", skinInfo.zipUrl);
        host.owner.activity.startActivity(intent);
    }
}

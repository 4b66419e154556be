/*
 * Reacts to the ad dialog for a skin tap. Cancel closes the progress dialog, while proceed and
 * dismiss open Instruction0Activity with the skin's name, image URL and zip URL. The activity for
 * every intent and for the preference write comes from screen.adapter at the moment each callback
 * fires.
 */
package app.skin.ui;

import android.app.ProgressDialog;
import android.content.Intent;

import com.up.skin.Activity.Instruction0Activity;

import app.skin.core.model.SkinPack;
import app.skin.core.util.AppState;
import app.skin.core.util.PreferenceHelper;

/**
 * Handles the same three outcomes as SkinClickLimitedAdCallback, with the constructor arguments in a
 * different order.
 */
public class SkinClickAdCallback implements AppState.DialogCallback {
    public final SkinClickListener screen;
    public final SkinPack skinInfo;
    public final ProgressDialog progressDialog;
    /**
     * Used only in onDismiss, to zero the stored click count.
     */
    public final PreferenceHelper prefs;

    public SkinClickAdCallback(SkinClickListener screen, SkinPack skinInfo, ProgressDialog progressDialog, PreferenceHelper prefs) {
        this.screen = screen;
        this.skinInfo = skinInfo;
        this.progressDialog = progressDialog;
        this.prefs = prefs;
    }

    @Override
    public void onCancel() {
        // On cancel the count is left unchanged and no screen opens.
        progressDialog.dismiss();
    }

    @Override
    public void onProceed() {
        // Unlike onCancel, this path does not dismiss progressDialog before starting the next
        // screen.
        Intent intent = new Intent(screen.adapter.activity, Instruction0Activity.class);
        // These keys must match what the receiving screen reads.
        intent.putExtra("skin_name", skinInfo.name);
        intent.putExtra("img_url", skinInfo.imageUrl);
        intent.putExtra("zip_url", skinInfo.zipUrl);
        screen.adapter.activity.startActivity(intent);
    }

    @Override
    public void onDismiss() {
        // Resets "no_of_click" to 0 only on dismiss, then opens the same screen as proceed.
        prefs.saveIntPreference(screen.adapter.activity, 0, "no_of_click");
        // The extras match onProceed key for key, so both paths hand the next screen the same
        // data.
        Intent intent = new Intent(screen.adapter.activity, Instruction0Activity.class);
        intent.putExtra("skin_name", skinInfo.name);
        intent.putExtra("img_url", skinInfo.imageUrl);
        intent.putExtra("zip_url", skinInfo.zipUrl);
        screen.adapter.activity.startActivity(intent);
    }
}

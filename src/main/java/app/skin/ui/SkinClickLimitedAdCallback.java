/*
 * Keeps the tapped skin, its progress dialog and the click counter until an
 * AppState.DialogCallback outcome arrives, then acts on it. Cancel touches nothing but the dialog.
 * The other two outcomes differ only in the no_of_click reset. Every launch goes through
 * screen.adapter.activity, so that activity must still be usable when the outcome is delivered.
 */
package app.skin.ui;

import android.app.ProgressDialog;
import android.content.Intent;

import com.up.skin.Activity.Instruction0Activity;

import app.skin.core.model.SkinPack;
import app.skin.core.util.AppState;
import app.skin.core.util.PreferenceHelper;

/**
 * Handles the three dialog outcomes. Proceed and dismiss both open Instruction0Activity with the
 * same skin extras.
 */
public class SkinClickLimitedAdCallback implements AppState.DialogCallback {
    public final SkinClickListener screen;
    public final ProgressDialog progressDialog;
    public final SkinPack skinInfo;
    public final PreferenceHelper prefs;

    public SkinClickLimitedAdCallback(SkinClickListener screen, ProgressDialog progressDialog, SkinPack skinInfo, PreferenceHelper prefs) {
        this.screen = screen;
        this.progressDialog = progressDialog;
        this.skinInfo = skinInfo;
        this.prefs = prefs;
    }

    @Override
    public void onCancel() {
        // Cancel starts no screen and leaves no_of_click as it was.
        progressDialog.dismiss();
    }

    @Override
    public void onProceed() {
        // Closes the dialog before leaving the screen.
        progressDialog.dismiss();
        // The intent is explicit, so it always targets Instruction0Activity. The tapped skin
        // travels only as the three string extras, not as the SkinPack object.
        Intent intent = new Intent(screen.adapter.activity, Instruction0Activity.class);
        // Extra keys are plain strings, so the receiving screen must read these exact names.
        intent.putExtra("skin_name", skinInfo.name);
        intent.putExtra("img_url", skinInfo.imageUrl);
        intent.putExtra("zip_url", skinInfo.zipUrl);
        screen.adapter.activity.startActivity(intent);
    }

    @Override
    public void onDismiss() {
        // Dismissing resets the "no_of_click" counter to 0 before launching. Proceed leaves the
        // counter unchanged.
        prefs.saveIntPreference(screen.adapter.activity, 0, "no_of_click");
        Intent intent = new Intent(screen.adapter.activity, Instruction0Activity.class);
        intent.putExtra("skin_name", skinInfo.name);
        intent.putExtra("img_url", skinInfo.imageUrl);
        intent.putExtra("zip_url", skinInfo.zipUrl);
        screen.adapter.activity.startActivity(intent);
    }
}

/*
 * Dialog callback for a card click that reaches the activity through SkinItemClickListener's
 * adapter. onProceed and onDismiss both open Instruction0Activity with the pack's name, image url
 * and zip url. onDismiss first resets "no_of_click" to 0, and onCancel only closes the progress
 * dialog.
 */
package app.skin.ui;

import android.app.ProgressDialog;
import android.content.Intent;

import com.up.skin.Activity.Instruction0Activity;

import app.skin.core.model.SkinPack;
import app.skin.core.util.AppState;
import app.skin.core.util.PreferenceHelper;

public class SkinDialogListener implements AppState.DialogCallback {
    public final SkinItemClickListener owner;
    public final SkinPack pack;
    public final ProgressDialog dialog;
    public final PreferenceHelper adCounter;

    public SkinDialogListener(SkinItemClickListener owner,
                              SkinPack pack,
                              ProgressDialog dialog,
                              PreferenceHelper adCounter) {
        this.owner = owner;
        this.pack = pack;
        this.dialog = dialog;
        this.adCounter = adCounter;
    }

    @Override
    public void onProceed() {
        // On the proceed path the click count is kept and the dialog is left open while the next
        // activity starts.
        Intent intent = new Intent(owner.owner.activity, Instruction0Activity.class);
        intent.putExtra("skin_name", pack.name);
        intent.putExtra("img_url", pack.imageUrl);
        intent.putExtra("zip_url", pack.zipUrl);
        owner.owner.activity.startActivity(intent);
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onDismiss() {
        // Resetting to 0 means the next ad needs another full run of configured clicks.
        adCounter.saveIntPreference(owner.owner.activity, 0, "no_of_click");

        Intent intent = new Intent(owner.owner.activity, Instruction0Activity.class);
        intent.putExtra("skin_name", pack.name);
        intent.putExtra("img_url", pack.imageUrl);
        intent.putExtra("zip_url", pack.zipUrl);
        owner.owner.activity.startActivity(intent);
    }
}

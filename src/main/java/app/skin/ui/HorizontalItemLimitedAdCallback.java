/*
 * Responds to the ad dialog's outcome for a horizontal item tap on the daily-limit path. Proceed
 * and cancel both close the progress dialog, while dismiss zeroes no_of_click instead. Every
 * launch and the preference write reach the activity through host.host at the moment the callback
 * fires.
 */
package app.skin.ui;

import android.app.ProgressDialog;
import android.content.Intent;

import app.skin.core.model.SkinPack;
import app.skin.core.util.AppState;
import app.skin.core.util.PreferenceHelper;

import com.up.skin.Activity.Instruction0Activity;

/**
 * Callback created by HorizontalItemLimitedAdTask. Cancel only closes the dialog. Proceed and dismiss both
 * open Instruction0Activity with the skin's name, image URL and zip URL.
 */
public class HorizontalItemLimitedAdCallback implements AppState.DialogCallback {
    
    public final HorizontalItemClickListener host;
    public final ProgressDialog dialog;
    public final SkinPack skin;
    /**
     * Used only by onDismiss, to zero the stored click count.
     */
    public final PreferenceHelper counter;

    public HorizontalItemLimitedAdCallback(HorizontalItemClickListener host, ProgressDialog dialog, SkinPack skin, PreferenceHelper counter) {
        this.host = host;
        this.dialog = dialog;
        this.skin = skin;
        this.counter = counter;
    }

    @Override
    public void onProceed() {
        // The progress dialog is closed before the next screen starts.
        dialog.dismiss();
        // The extras match onDismiss key for key, so proceeding and closing the ad lead to the
        // same screen with the same data.
        Intent intent = new Intent(host.host.activity, Instruction0Activity.class);
        intent.putExtra("skin_name", skin.name);
        intent.putExtra("img_url", skin.imageUrl);
        intent.putExtra("zip_url", skin.zipUrl);
        host.host.activity.startActivity(intent);
    }

    @Override
    public void onCancel() {
        // Cancel leaves no_of_click unchanged and starts no screen.
        dialog.dismiss();
    }

    @Override
    public void onDismiss() {
        // Resetting the count to zero restarts the cycle. With an interval of 3, the next ad path
        // comes on the third tap after this. The progress dialog is not dismissed here.
        counter.saveIntPreference(host.host.activity, 0, "no_of_click");
        Intent intent = new Intent(host.host.activity, Instruction0Activity.class);
        intent.putExtra("skin_name", skin.name);
        intent.putExtra("img_url", skin.imageUrl);
        intent.putExtra("zip_url", skin.zipUrl);
        host.host.activity.startActivity(intent);
    }
}

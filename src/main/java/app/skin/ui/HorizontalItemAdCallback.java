/*
 * Handles the result of the ad dialog for a horizontal item tap. Proceed and dismiss both open
 * Instruction0Activity with the skin's name, image URL and zip URL. The activity for both the
 * intent and the preference write is reached through host.host. Cancel only closes the progress
 * dialog, and only dismiss zeroes no_of_click.
 */
package app.skin.ui;

import android.app.ProgressDialog;
import android.content.Intent;

import app.skin.core.model.SkinPack;
import app.skin.core.util.AppState;
import app.skin.core.util.PreferenceHelper;

import com.up.skin.Activity.Instruction0Activity;

/**
 * Callback created by HorizontalItemAdTask, on the path with no daily-count check. Its constructor
 * takes the skin before the dialog, and onProceed leaves the dialog open.
 */
public class HorizontalItemAdCallback implements AppState.DialogCallback {
    
    public final HorizontalItemClickListener host;
    public final SkinPack skin;
    public final  ProgressDialog dialog;
    /**
     * Written to only in onDismiss, under the no_of_click key.
     */
    public final PreferenceHelper counter;

    public HorizontalItemAdCallback(HorizontalItemClickListener host, SkinPack skin, ProgressDialog dialog, PreferenceHelper counter) {
        this.host = host;
        this.skin = skin;
        this.dialog = dialog;
        this.counter = counter;
    }

    @Override
    public void onProceed() {
        // The extras are the same as in onDismiss, and the click counter is left unchanged on this
        // path.
        Intent intent = new Intent(host.host.activity, Instruction0Activity.class);
        intent.putExtra("skin_name", skin.name);
        intent.putExtra("img_url", skin.imageUrl);
        intent.putExtra("zip_url", skin.zipUrl);
        host.host.activity.startActivity(intent);
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onDismiss() {
        // Zeroing the count means a full interval of taps is needed again. With an interval of 4,
        // taps 1 to 3 open the screen directly.
        counter.saveIntPreference(host.host.activity, 0, "no_of_click");
        Intent intent = new Intent(host.host.activity, Instruction0Activity.class);
        intent.putExtra("skin_name", skin.name);
        intent.putExtra("img_url", skin.imageUrl);
        intent.putExtra("zip_url", skin.zipUrl);
        host.host.activity.startActivity(intent);
    }
}

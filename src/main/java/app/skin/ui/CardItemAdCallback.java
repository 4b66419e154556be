/*
 * Outcome handler for the card list's interstitial before Instruction0Activity. AdHelper calls
 * onCancel to close the progress dialog, then onDismiss after an ad or onProceed when none loaded.
 * Both paths open Instruction0Activity with the skin's name, image URL and zip URL under
 * "skin_name", "img_url" and "zip_url".
 */
package app.skin.ui;

import android.app.ProgressDialog;
import android.content.Intent;

import app.skin.core.model.SkinPack;
import app.skin.core.util.AppState;
import app.skin.core.util.PreferenceHelper;

import com.up.skin.Activity.Instruction0Activity;

/**
 * Card-list counterpart of HorizontalItemAdCallback. Its constructor takes the skin before the dialog,
 * and onProceed starts Instruction0Activity without closing the dialog.
 */
public class CardItemAdCallback implements AppState.DialogCallback {

    public final CardItemClickListener host;
    public final SkinPack skin;
    public final ProgressDialog dialog;
    public final PreferenceHelper counter;

    public CardItemAdCallback(CardItemClickListener host, SkinPack skin, ProgressDialog dialog, PreferenceHelper counter) {
        this.host = host;
        this.skin = skin;
        this.dialog = dialog;
        this.counter = counter;
    }

    @Override
    public void onProceed() {
        // host.host.activity serves as the context for both the intent and startActivity.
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
        // Both click listeners count under the key "no_of_click", so zeroing it restarts the
        // interval for the horizontal and card lists alike.
        counter.saveIntPreference(host.host.activity, 0, "no_of_click");
        // The counter is zeroed before the screen starts, so the reset is written even if starting
        // the screen fails.
        Intent intent = new Intent(host.host.activity, Instruction0Activity.class);
        intent.putExtra("skin_name", skin.name);
        intent.putExtra("img_url", skin.imageUrl);
        intent.putExtra("zip_url", skin.zipUrl);
        host.host.activity.startActivity(intent);
    }
}

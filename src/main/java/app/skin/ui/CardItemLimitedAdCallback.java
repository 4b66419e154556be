/*
 * Turns the outcome of an ad dialog for a card tap into either a closed progress dialog or a
 * launch of Instruction0Activity for the chosen skin. The activity for every intent and for the
 * preference write is reached through host.host, so it is read when each callback fires, not when
 * the callback is built. Proceed and cancel both close the dialog and leave the stored no_of_click
 * count as it is, while dismiss zeroes it and does not close the dialog.
 */
package app.skin.ui;

import android.app.ProgressDialog;
import android.content.Intent;

import app.skin.core.model.SkinPack;
import app.skin.core.util.AppState;
import app.skin.core.util.PreferenceHelper;

import com.up.skin.Activity.Instruction0Activity;

/**
 * Card-list counterpart of HorizontalItemLimitedAdCallback. The host is a CardItemClickListener, so the
 * activity comes from its CardSkinAdapter. Cancel only closes the dialog.
 */
public class CardItemLimitedAdCallback implements AppState.DialogCallback {
    
    public final CardItemClickListener host;
    public final ProgressDialog dialog;
    public final SkinPack skin;
    /**
     * Used only by onDismiss, to write the no_of_click preference for the host's activity.
     */
    public final PreferenceHelper counter;

    public CardItemLimitedAdCallback(CardItemClickListener host, ProgressDialog dialog, SkinPack skin, PreferenceHelper counter) {
        this.host = host;
        this.dialog = dialog;
        this.skin = skin;
        this.counter = counter;
    }

    @Override
    public void onProceed() {
        dialog.dismiss();
        // The three extras carry the skin's name, image URL and zip URL under the same keys that
        // onDismiss uses, so both paths open the screen with identical data.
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
        // The count returns to zero before the launch, so the next ad path is a full click
        // interval away.
        counter.saveIntPreference(host.host.activity, 0, "no_of_click");
        Intent intent = new Intent(host.host.activity, Instruction0Activity.class);
        intent.putExtra("skin_name", skin.name);
        intent.putExtra("img_url", skin.imageUrl);
        intent.putExtra("zip_url", skin.zipUrl);
        host.host.activity.startActivity(intent);
    }
}

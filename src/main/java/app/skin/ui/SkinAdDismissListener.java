/*
 * Ad callback for a SkinCardClickListener tap, taking the loading dialog before the skin in its
 * constructor. Proceed closes the spinner and opens Instruction0Activity with the skin's name,
 * image URL and zip URL. Dismiss opens the same screen after resetting the stored "no_of_click"
 * count to 0. Cancel only closes the spinner.
 */
package app.skin.ui;

import android.app.ProgressDialog;
import android.content.Intent;

import app.skin.core.model.SkinPack;
import app.skin.core.util.AppState.DialogCallback;
import app.skin.core.util.PreferenceHelper;

import com.up.skin.Activity.Instruction0Activity;

public class SkinAdDismissListener implements DialogCallback {

    public final SkinCardClickListener parent;
    public final ProgressDialog loadingDialog;
    public final SkinPack skinItem;
    public final PreferenceHelper clickCounter;

    public SkinAdDismissListener(SkinCardClickListener parent,
                           ProgressDialog loadingDialog, SkinPack skinItem, PreferenceHelper clickCounter) {
        this.parent = parent;
        this.loadingDialog = loadingDialog;
        this.skinItem = skinItem;
        this.clickCounter = clickCounter;
    }

    @Override
    public void onProceed() {
        // The spinner is closed before the launch, so it is not left on screen once the new
        // activity starts.
        loadingDialog.dismiss();

        Intent intent = new Intent(parent.adapter.activity,
                Instruction0Activity.class);
        intent.putExtra("skin_name", skinItem.name);
        intent.putExtra("img_url", skinItem.imageUrl);
        intent.putExtra("zip_url", skinItem.zipUrl);
        parent.adapter.activity.startActivity(intent);
    }

    @Override
    public void onDismiss() {
        // Resetting the count to 0 means, with an interval of 2, the next tap (count 1) opens
        // directly and the one after (count 2) reaches the ad branch.
        clickCounter.saveIntPreference(parent.adapter.activity, 0, "no_of_click");

        Intent intent = new Intent(parent.adapter.activity,
                Instruction0Activity.class);
        intent.putExtra("skin_name", skinItem.name);
        intent.putExtra("img_url", skinItem.imageUrl);
        intent.putExtra("zip_url", skinItem.zipUrl);
        parent.adapter.activity.startActivity(intent);
    }

    @Override
    public void onCancel() {
        loadingDialog.dismiss();
    }
}

/*
 * Dialog callback that opens SubSkinActivity from SubSkinHorizontalActivity. It passes the stored
 * url as "urlextend" and the skin type as "skintype". onProceed and onDismiss both start the
 * activity, but only onDismiss first resets "no_of_click" to 0. Only onCancel closes the progress
 * dialog.
 */
package app.skin.callback;

import android.app.ProgressDialog;
import android.content.Intent;

import com.up.skin.Activity.SubSkinActivity;
import com.up.skin.Activity.SubSkinHorizontalActivity;

import app.skin.core.util.AppState;
import app.skin.core.util.PreferenceHelper;

public class SubSkinDialogListener implements AppState.DialogCallback {
    public final SubSkinHorizontalActivity activity;
    public final String url;
    public final String skinType;
    public final ProgressDialog dialog;
    public final PreferenceHelper adCounter;

    public SubSkinDialogListener(SubSkinHorizontalActivity activity,
                                 String url,
                                 String skinType,
                                 ProgressDialog dialog,
                                 PreferenceHelper adCounter) {
        this.activity = activity;
        this.url = url;
        this.skinType = skinType;
        this.dialog = dialog;
        this.adCounter = adCounter;
    }

    @Override
    public void onProceed() {
        Intent intent = new Intent(activity.activity, SubSkinActivity.class);
        intent.putExtra("urlextend", url);
        intent.putExtra("skintype", skinType);
        // The proceed path leaves the click counter unchanged and does not close the dialog.
        activity.startActivity(intent);
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onDismiss() {
        // The counter is reset only after an ad was dismissed, so the next ad needs a full new run
        // of configured clicks.
        adCounter.saveIntPreference(activity.activity, 0, "no_of_click");

        Intent intent = new Intent(activity.activity, SubSkinActivity.class);
        intent.putExtra("urlextend", url);
        intent.putExtra("skintype", skinType);
        activity.startActivity(intent);
    }
}

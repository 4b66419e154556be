/*
 * Drives the move from the home screen's horizontal list into SubSkinActivity around an
 * interstitial. AdHelper calls onCancel to close the progress dialog, then either onDismiss after
 * the ad or onProceed when no ad loaded. Both paths start SubSkinActivity with the same url and
 * skin type extras.
 */
package app.skin.callback;

import android.app.ProgressDialog;
import android.content.Intent;

import com.up.skin.Activity.SubSkinActivity;
import com.up.skin.Activity.SubSkinHorizontalActivity;

import app.skin.core.util.AppState;
import app.skin.core.util.PreferenceHelper;

/**
 * Ad dialog callback that opens SubSkinActivity. Unlike SubSkinDialogListener, proceed closes
 * the dialog first.
 */
public class SubSkinAdListener implements AppState.DialogCallback {
    public final SubSkinHorizontalActivity activity;
    public final ProgressDialog dialog;
    public final String url;
    public final String skinType;
    /**
     * Used only by onDismiss, to write 0 under "no_of_click".
     */
    public final PreferenceHelper adCounter;

    public SubSkinAdListener(SubSkinHorizontalActivity activity,
                                ProgressDialog dialog,
                                String url,
                                String skinType,
                                PreferenceHelper adCounter) {
        this.activity = activity;
        this.dialog = dialog;
        this.url = url;
        this.skinType = skinType;
        this.adCounter = adCounter;
    }

    @Override
    public void onProceed() {
        // The dialog is dismissed before the new screen starts. The click counter is left
        // unchanged.
        dialog.dismiss();
        // The intent is built from the wrapped activity field but started through the
        // SubSkinHorizontalActivity itself. The extras go under "urlextend" and "skintype".
        Intent intent = new Intent(activity.activity, SubSkinActivity.class);
        intent.putExtra("urlextend", url);
        intent.putExtra("skintype", skinType);
        activity.startActivity(intent);
    }

    @Override
    public void onCancel() {
        // Cancel only closes the dialog.
        dialog.dismiss();
    }

    @Override
    public void onDismiss() {
        // Dismiss resets "no_of_click" to 0 and then opens the same screen as proceed.
        adCounter.saveIntPreference(activity.activity, 0, "no_of_click");

        // The dialog is not dismissed here, because on the ad path onCancel already closed it
        // before the ad was shown.
        Intent intent = new Intent(activity.activity, SubSkinActivity.class);
        intent.putExtra("urlextend", url);
        intent.putExtra("skintype", skinType);
        activity.startActivity(intent);

    }
}

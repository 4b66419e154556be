/*
 * Handles a successful update check on the home screen. When the result reports an update
 * available, it builds an alert with a single Update button and shows it if the screen is still
 * alive. Any other availability leaves the screen untouched.
 */
package app.skin.callback;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.up.skin.Activity.SubSkinHorizontalActivity;

/**
 * Offers only an Update button, wired to ForceUpdateClickListener. Unlike SubSkinUpdateListener,
 * there is no Not now choice.
 */
public final class SubSkinForceUpdateListener implements OnSuccessListener<AppUpdateInfo> {
    public final SubSkinHorizontalActivity subSkinActivity;

    public SubSkinForceUpdateListener(SubSkinHorizontalActivity subSkinActivity) {
        this.subSkinActivity = subSkinActivity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo updateInfo) {
        // Ask for an update when one is available
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            AlertDialog.Builder builder = new AlertDialog.Builder(subSkinActivity.activity);
            builder.setTitle("New version available");
            builder.setMessage("Please, update application to continue.");
            ForceUpdateClickListener updateListener = new ForceUpdateClickListener(subSkinActivity);
            // The Update button opens the market page, and AlertDialog closes itself after the
            // button's listener runs.
            builder.setPositiveButton("Update", updateListener);
            // Cancelable true means the back key or a tap outside still closes the dialog, even
            // with no Not now button.
            builder.setCancelable(true);
            Dialog dialog = builder.create();
            // The dialog is shown only while the activity is not finishing, so a closing screen
            // gets no dialog.
            if (!subSkinActivity.activity.isFinishing()) {
                dialog.show();
            }
        }
    }
}

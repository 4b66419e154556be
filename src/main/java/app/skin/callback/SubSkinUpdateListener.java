package app.skin.callback;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.up.skin.Activity.SubSkinHorizontalActivity;

/**
 * Offers the update with both an Update and a Not now button, so the user can skip it.
 * SubSkinForceUpdateListener attaches only Update.
 */
public final class SubSkinUpdateListener implements OnSuccessListener<AppUpdateInfo> {
        public final SubSkinHorizontalActivity subSkinActivity;

        public SubSkinUpdateListener(SubSkinHorizontalActivity subSkinActivity) {
            this.subSkinActivity = subSkinActivity;
        }

        @Override
        public final void onSuccess(AppUpdateInfo updateInfo) {
            // Offer an optional update when one is available
            if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Nothing is built or shown unless an update is available.
                AlertDialog.Builder builder = new AlertDialog.Builder(subSkinActivity.activity);
                builder.setTitle("New version available");
                builder.setMessage("Check out the latest version available on play store!");
                UpdateClickListener updateListener = new UpdateClickListener(subSkinActivity);
                builder.setPositiveButton("Update", updateListener);
                NotNowClickListener notNowListener = new NotNowClickListener(subSkinActivity);
                builder.setNegativeButton("Not now", notNowListener);
                builder.setCancelable(true);
                Dialog dialog = builder.create();
                // The dialog is built first and shown only while the activity is not finishing.
                // Showing a dialog on a finishing activity can fail with a window error.
                if (!subSkinActivity.activity.isFinishing()) {
                    dialog.show();
                }
            }
        }
    }

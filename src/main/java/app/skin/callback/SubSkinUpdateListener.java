package app.skin.callback;

import android.app.Dialog;

import androidx.appcompat.app.AlertController;

import com.up.skin.Activity.SubSkinHorizontalActivity;

/**
 * Offers the update with both an Update and a Not now button, so the user can skip it.
 * SubSkinOptionalUpdateListener attaches only Update.
 */
public final class SubSkinUpdateListener implements d.f.b.e.a.h.b_2 {
        public final SubSkinHorizontalActivity subSkinActivity;

        public SubSkinUpdateListener(SubSkinHorizontalActivity subSkinActivity) {
            this.subSkinActivity = subSkinActivity;
        }

        @Override
        public final void a(Object obj) {
            // Offer an optional update when one is available
            d.f.b.e.a.a.a updateInfo = (d.f.b.e.a.a.a) obj;
            if (updateInfo.m() == 2) {
                // Nothing is built or shown unless m() returns 2.
                c.b.c.i.a builder = new c.b.c.i.a(subSkinActivity.activity);
                AlertController.b_2 params = builder.a;
                params.d = "New version available";
                params.f = "Check out the latest version available on play store!";
                UpdateClickListener updateListener = new UpdateClickListener(subSkinActivity);
                params.g = "Update";
                params.h = updateListener;
                NotNowClickListener notNowListener = new NotNowClickListener(subSkinActivity);
                params.i = "Not now";
                params.j = notNowListener;
                params.k = true;
                Dialog dialog = builder.a();
                // The dialog is built first and shown only while the activity is not finishing.
                // Showing a dialog on a finishing activity can fail with a window error.
                if (!subSkinActivity.activity.isFinishing()) {
                    dialog.show();
                }
            }
        }
    }

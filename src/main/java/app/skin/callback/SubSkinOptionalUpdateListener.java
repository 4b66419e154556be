package app.skin.callback;

import android.app.Dialog;

import androidx.appcompat.app.AlertController;

import com.up.skin.Activity.SubSkinHorizontalActivity;

/**
 * Offers only an Update button, wired to ForceUpdateClickListener. Unlike SubSkinUpdateListener,
 * there is no Not now choice.
 */
public final class SubSkinOptionalUpdateListener implements d.f.b.e.a.h.b_2 {
    public final SubSkinHorizontalActivity subSkinActivity;

    public SubSkinOptionalUpdateListener(SubSkinHorizontalActivity subSkinActivity) {
        this.subSkinActivity = subSkinActivity;
    }

    @Override
    public final void a(Object obj) {
        // Ask for an update when one is available
        d.f.b.e.a.a.a updateInfo = (d.f.b.e.a.a.a) obj;
        if (updateInfo.m() == 2) {
            c.b.c.i.a builder = new c.b.c.i.a(subSkinActivity.activity);
            AlertController.b_2 params = builder.a;
            params.d = "New version available";
            params.f = "Please, update application to continue.";
            ForceUpdateClickListener updateListener = new ForceUpdateClickListener(subSkinActivity);
            params.g = "Update";
            params.h = updateListener;
            params.k = true;
            Dialog dialog = builder.a();
            // The dialog is shown only while the activity is not finishing, so a closing screen
            // gets no dialog.
            if (!subSkinActivity.activity.isFinishing()) {
                dialog.show();
            }
        }
    }
}

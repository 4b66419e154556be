/*
 * Runnable that builds a new SubSkinAdListener from the captured activity, progress dialog, URL,
 * skin type and preference helper. It passes that listener to AdHelper.showWithCallback along with
 * the activity's own activity field.
 */
package app.skin.callback;

import android.app.ProgressDialog;

import com.up.skin.Activity.SubSkinHorizontalActivity;

import app.helper.AdHelper;
import app.skin.core.util.PreferenceHelper;

/**
 * Shows a SubSkinAdListener through the ad helper. The dialog is passed before the
 * URL and type, unlike SubSkinCheckTask.
 */
public final class SubSkinDialogTask implements Runnable {
    public final SubSkinHorizontalActivity subSkinActivity;
    public final ProgressDialog progressDialog;
    public final String url;
    public final String skinType;
    public final PreferenceHelper adCounter;

    public SubSkinDialogTask(SubSkinHorizontalActivity subSkinActivity, ProgressDialog progressDialog, String url, String skinType, PreferenceHelper adCounter) {

            this.subSkinActivity = subSkinActivity;
            this.progressDialog = progressDialog;
            this.url = url;
            this.skinType = skinType;
            this.adCounter = adCounter;
        }

        @Override
        public final void run() {
            // A fresh listener is made on each run, so each show gets its own callback with the
            // same captured values.
            AdHelper.showWithCallback(subSkinActivity.activity, new SubSkinAdListener(subSkinActivity, progressDialog, url, skinType, adCounter));
        }
}

package app.skin.callback;

import android.app.ProgressDialog;

import com.up.skin.Activity.SubSkinHorizontalActivity;

import app.helper.AdHelper;
import app.skin.core.util.PreferenceHelper;

/**
 * Shows a SubSkinAdListener through the ad helper. The dialog is passed before the
 * name and URL, unlike SubSkinCheckTask.
 */
public final class SubSkinDialogTask implements Runnable {
    public final SubSkinHorizontalActivity subSkinActivity;
    public final ProgressDialog progressDialog;
    public final String skinName;
    public final String imageUrl;
    public final PreferenceHelper downloadCallback;

    public SubSkinDialogTask(SubSkinHorizontalActivity subSkinActivity, ProgressDialog progressDialog, String skinName, String imageUrl, PreferenceHelper downloadCallback) {

            this.subSkinActivity = subSkinActivity;
            this.progressDialog = progressDialog;
            this.skinName = skinName;
            this.imageUrl = imageUrl;
            this.downloadCallback = downloadCallback;
        }

        @Override
        public final void run() {
            // The five captured values are forwarded unchanged.
            SubSkinAdListener dialogTask = new SubSkinAdListener(subSkinActivity, progressDialog, skinName, imageUrl, downloadCallback);
            AdHelper.showWithCallback(subSkinActivity.activity, dialogTask);
        }
}

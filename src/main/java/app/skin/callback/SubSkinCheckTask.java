package app.skin.callback;

import android.app.ProgressDialog;

import com.up.skin.Activity.SubSkinHorizontalActivity;

import app.helper.AdHelper;
import app.skin.core.util.PreferenceHelper;

/**
 * Shows a SubSkinDialogListener through the ad helper. The name and URL come before the
 * dialog here, while SubSkinDialogTask passes the dialog first.
 */
public final class SubSkinCheckTask implements Runnable {
    public final SubSkinHorizontalActivity subSkinActivity;
    public final String skinName;
    public final String imageUrl;
    public final ProgressDialog progressDialog;
    public final PreferenceHelper downloadCallback;

    public SubSkinCheckTask(SubSkinHorizontalActivity subSkinActivity, String skinName, String imageUrl, ProgressDialog progressDialog, PreferenceHelper downloadCallback) {

        this.subSkinActivity = subSkinActivity;
        this.skinName = skinName;
        this.imageUrl = imageUrl;
        this.progressDialog = progressDialog;
        this.downloadCallback = downloadCallback;
    }

    @Override
    public final void run() {
        // The five captured values are passed through unchanged.
        SubSkinDialogListener dialogTask = new SubSkinDialogListener(subSkinActivity, skinName, imageUrl, progressDialog, downloadCallback);
        AdHelper.showWithCallback(subSkinActivity.activity, dialogTask);
    }
}

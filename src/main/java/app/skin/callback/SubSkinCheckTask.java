package app.skin.callback;

import android.app.ProgressDialog;

import com.up.skin.Activity.SubSkinHorizontalActivity;

import app.helper.AdHelper;
import app.skin.core.util.PreferenceHelper;

/**
 * Shows a SubSkinDialogListener through the ad helper. The URL and type come before the
 * dialog here, while SubSkinDialogTask passes the dialog first.
 */
public final class SubSkinCheckTask implements Runnable {
    public final SubSkinHorizontalActivity subSkinActivity;
    public final String url;
    public final String skinType;
    public final ProgressDialog progressDialog;
    public final PreferenceHelper adCounter;

    public SubSkinCheckTask(SubSkinHorizontalActivity subSkinActivity, String url, String skinType, ProgressDialog progressDialog, PreferenceHelper adCounter) {

        this.subSkinActivity = subSkinActivity;
        this.url = url;
        this.skinType = skinType;
        this.progressDialog = progressDialog;
        this.adCounter = adCounter;
    }

    @Override
    public final void run() {
        // The five captured values are passed through unchanged.
        AdHelper.showWithCallback(subSkinActivity.activity, new SubSkinDialogListener(subSkinActivity, url, skinType, progressDialog, adCounter));
    }
}

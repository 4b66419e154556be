/*
 * Opens the app's market page from an update dialog's Update button. When no app can take the
 * intent, it shows a toast instead.
 */
package app.skin.callback;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.widget.Toast;

import com.up.skin.Activity.SubSkinHorizontalActivity;

/**
 * The update dialog's Update button: opens this app's page in the market app.
 */
public class UpdateClickListener implements DialogInterface.OnClickListener {
    public final SubSkinHorizontalActivity subSkinActivity;

    public UpdateClickListener(SubSkinHorizontalActivity subSkinActivity) {
        this.subSkinActivity = subSkinActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            subSkinActivity.startActivity(SubSkinHorizontalActivity.createRateIntent(subSkinActivity, "market://details"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(subSkinActivity, "unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}

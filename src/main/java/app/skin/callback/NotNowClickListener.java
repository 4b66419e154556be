/*
 * A dialog button listener whose only effect is to dismiss the dialog it is attached to, whatever
 * button index it receives.
 */
package app.skin.callback;

import android.content.DialogInterface;

import com.up.skin.Activity.SubSkinHorizontalActivity;

/**
 * The update dialog's "Not now" button: closes the dialog and stays on the home screen.
 */
public final class NotNowClickListener implements DialogInterface.OnClickListener {
    public final SubSkinHorizontalActivity subSkinActivity;

    public NotNowClickListener(SubSkinHorizontalActivity subSkinActivity) {
        this.subSkinActivity = subSkinActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

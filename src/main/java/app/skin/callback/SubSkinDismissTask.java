/*
 * Runnable that dismisses the dialog held in the activity's progressDialog field, read at the time
 * it runs.
 */
package app.skin.callback;

import com.up.skin.Activity.SubSkinHorizontalActivity;

public final class SubSkinDismissTask implements Runnable {
    public final SubSkinHorizontalActivity subSkinActivity;

    public SubSkinDismissTask(SubSkinHorizontalActivity subSkinActivity) {
        this.subSkinActivity = subSkinActivity;
    }

    @Override
    public final void run() {
        // The activity's progressDialog must exist before this runs.
        subSkinActivity.progressDialog.dismiss();
    }
}

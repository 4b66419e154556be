/*
 * Timer task that marks the skin installed and closes the install dialog.
 */
package app.skin.core.callback;

import com.up.skin.Activity.InstallActivity;
import com.up.skin.Activity.SkinDownloadActivity;

import java.util.TimerTask;

/**
 * Below R, runs after the zip was unpacked into the game's folder: marks the skin installed and
 * closes the install dialog.
 */
public class ZipInstallTask extends TimerTask {
    public final InstallActivity installActivity;

    public ZipInstallTask(InstallActivity installActivity) {
        this.installActivity = installActivity;
    }

    @Override
    public void run() {
        SkinDownloadActivity.status = 1;
        // Views can't be touched from the Timer's thread, so the dismiss is posted to the UI
        // thread; status is set first, off the UI thread.
        installActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                installActivity.installDialog.dismiss();
            }
        });
    }
}

/*
 * Runnable that calls SkinDownloadActivity.extractZip on the activity held by the given status
 * callback, read when run executes.
 */
package app.skin.callback;

import com.up.skin.Activity.SkinDownloadActivity;

public class SkinDownloadRunTask implements Runnable
{

    public final SkinDownloadStatusCallback task;

    public SkinDownloadRunTask(SkinDownloadStatusCallback task) {
        this.task = task;
    }

    @Override
    public void run() {

        SkinDownloadActivity.extractZip(this.task.skinDownloadActivity);
    }
}

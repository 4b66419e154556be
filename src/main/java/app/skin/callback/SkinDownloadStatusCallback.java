/*
 * Reacts to the end of the skin zip download on the download screen. Either way the load dialog is
 * closed first; on success the buttons are then swapped and extraction runs.
 */
package app.skin.callback;

import android.view.View;
import android.widget.Toast;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.up.skin.Activity.SkinDownloadActivity;

/**
 * Download listener of the skin zip: when it is saved, shows Next instead of Download and extracts it
 * (SkinDownloadRunTask); on an error, closes the load dialog and shows the error.
 */
public class SkinDownloadStatusCallback implements OnDownloadListener
{
    public final SkinDownloadActivity skinDownloadActivity;

    public SkinDownloadStatusCallback(SkinDownloadActivity skinDownloadActivity) {
        this.skinDownloadActivity = skinDownloadActivity;
    }

    @Override
    public void onDownloadComplete() {
        skinDownloadActivity.loadDialog.dismiss();
        skinDownloadActivity.nextButton.setVisibility(View.VISIBLE);
        skinDownloadActivity.downloadButton.setVisibility(View.GONE);
        // run is called directly, so extraction happens on the thread that delivered the
        // completion callback, after the buttons have changed.
        new SkinDownloadRunTask(this).run();
    }

    @Override
    public void onError(Error error) {
        skinDownloadActivity.loadDialog.dismiss();
        // The toast uses the activity's stored appContext and shows the downloader's own error
        // message.
        Toast.makeText(skinDownloadActivity.appContext, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

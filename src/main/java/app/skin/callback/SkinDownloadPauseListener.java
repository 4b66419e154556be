/*
 * Satisfies the downloader's pause hook for the skin download without reacting to it, so a paused
 * download leaves the load dialog and buttons as they were.
 */
package app.skin.callback;

import com.downloader.OnPauseListener;
import com.up.skin.Activity.SkinDownloadActivity;

/**
 * Pause listener of the skin download. Nothing is done on a pause; the activity argument is not stored.
 */
public class SkinDownloadPauseListener implements OnPauseListener
{

    public SkinDownloadPauseListener(SkinDownloadActivity skinDownloadActivity) {

    }

    @Override
    public void onPause() {
    }
}

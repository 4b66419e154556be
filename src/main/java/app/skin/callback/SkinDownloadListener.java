package app.skin.callback;

import com.downloader.OnStartOrResumeListener;
import com.up.skin.Activity.SkinDownloadActivity;

/**
 * Start listener of the skin download. Nothing is done when it starts: the load dialog is already shown.
 */
public class SkinDownloadListener implements OnStartOrResumeListener
{
    public final SkinDownloadActivity skinDownloadActivity;

    public SkinDownloadListener(SkinDownloadActivity skinDownloadActivity) {
        this.skinDownloadActivity = skinDownloadActivity;
    }

    @Override
    public void onStartOrResume() {
    }

}

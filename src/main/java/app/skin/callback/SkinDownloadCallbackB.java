package app.skin.callback;

import com.up.skin.Activity.SkinDownloadActivity;

/**
 * Holds the activity so SkinDownloadRunTask can reach it for extraction.
 */
public class SkinDownloadCallbackB implements d.d.b_2
{
    public final SkinDownloadActivity skinDownloadActivity;

    public SkinDownloadCallbackB(SkinDownloadActivity skinDownloadActivity) {
        this.skinDownloadActivity = skinDownloadActivity;
    }
}

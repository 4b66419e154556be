package app.skin.callback;

import com.up.skin.Activity.SkinDownloadActivity;

/**
 * Holds only the activity it was built with. No methods are declared here.
 */
public class SkinDownloadListener implements d.d.e_2
{
    public final SkinDownloadActivity skinDownloadActivity;

    public SkinDownloadListener(SkinDownloadActivity skinDownloadActivity) {
        this.skinDownloadActivity = skinDownloadActivity;
    }

}

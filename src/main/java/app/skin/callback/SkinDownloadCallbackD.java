package app.skin.callback;

import com.up.skin.Activity.SkinDownloadActivity;

/**
 * Holds only the activity it was built with. No methods are declared here.
 */
public class SkinDownloadCallbackD implements d.d.d_2
{

    public final SkinDownloadActivity skinDownloadActivity;

    public SkinDownloadCallbackD(SkinDownloadActivity skinDownloadActivity) {
        this.skinDownloadActivity = skinDownloadActivity;
    }

}

package app.skin.callback;

import com.up.skin.Activity.SkinDownloadActivity;

/**
 * The activity argument is not stored, and the constructor body is empty.
 */
public class SkinDownloadAdLoader implements d.d.c_2
{

    public SkinDownloadAdLoader(SkinDownloadActivity skinDownloadActivity) {

    }
}

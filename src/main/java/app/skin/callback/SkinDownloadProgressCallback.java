/*
 * Turns each download progress report into text on the download screen. It uses US number
 * formatting, so the decimal separator is always a dot.
 */
package app.skin.callback;

import com.downloader.OnProgressListener;
import com.downloader.Progress;
import com.up.skin.Activity.SkinDownloadActivity;

import java.util.Locale;

/**
 * Progress listener of the skin download: shows the downloaded megabytes in the load dialog.
 */
public class SkinDownloadProgressCallback implements OnProgressListener
{

    public final SkinDownloadActivity skinDownloadActivity;

    public SkinDownloadProgressCallback(SkinDownloadActivity skinDownloadActivity) {
        this.skinDownloadActivity = skinDownloadActivity;
    }

    @Override
    public void onProgress(Progress progress) {
        // e.g. "1.25 / 4.00 MB", or "1.25 MB" while the size is unknown
        String total = progress.totalBytes > 0 ? String.format(Locale.US, " / %.2f", progress.totalBytes / 1048576.0) : "";
        // Bytes are divided by 1048576 (1024 × 1024), e.g. 1310720 current bytes show as 1.25. A
        // total of 0 or less leaves the total part empty.
        skinDownloadActivity.downloadedMbText.setText(String.format(Locale.US, "%.2f", progress.currentBytes / 1048576.0) + total + " MB");
    }

}

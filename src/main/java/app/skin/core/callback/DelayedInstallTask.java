/*
 * Timer task that finishes the install on R and later. It looks for the unpacked skin in the app's
 * own Download directory, and for the "files" folder under the game's folder reached through a
 * tree document URI. When both exist the copy runs; then the skin is marked installed and the
 * dialog is closed on the UI thread.
 */
package app.skin.core.callback;

import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import com.up.skin.Activity.InstallActivity;
import com.up.skin.Activity.SkinDownloadActivity;

import java.io.File;
import java.util.TimerTask;

/**
 * On R and later: copies the unpacked skin (Download/files) into the "files" folder of the
 * game's folder through the tree URI, as SkinFileCopyTask does for the download, marks the skin
 * installed and closes the file-transfer dialog.
 */
public class DelayedInstallTask extends TimerTask {
    public final InstallActivity installActivity;

    public DelayedInstallTask(InstallActivity installActivity) {
        this.installActivity = installActivity;
    }

    @Override
    public void run() {
        File source = new File(installActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "files");
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/data/com.mobile.legends");
        // findFile returns null when the folder has no "files" entry, and then the copy step is
        // skipped.
        DocumentFile gameFiles = DocumentFile.fromTreeUri(installActivity, tree).findFile("files");
        if (source.exists() && gameFiles != null) {
            SkinDownloadActivity.copyToDocumentFolder(installActivity, gameFiles, source.getParent(), "files");
        }
        // Status becomes 1 whether or not the copy ran.
        SkinDownloadActivity.status = 1;
        // A TimerTask runs on the Timer's background thread, so the dialog is dismissed through
        // runOnUiThread.
        installActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                installActivity.fileTransferDialog.dismiss();
            }
        });
    }
}

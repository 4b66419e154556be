/*
 * Timer task that, on API 30 and later, copies the downloaded skin folder from the app's external
 * Downloads directory into a tree the user granted through the storage access framework. Top-level
 * files are written straight into the tree's files folder, and top-level folders are passed to
 * SkinDownloadActivity.copyToDocumentFolder. After that it sets SkinDownloadActivity.status to 1,
 * even when the permission is missing or the source folder does not exist. On older versions run
 * does nothing.
 */
package app.skin.callback;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import com.up.skin.Activity.SkinDownloadActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.TimerTask;

public class SkinFileCopyTask extends TimerTask {

    public final SkinDownloadActivity skinDownloadActivity;

    public SkinFileCopyTask(SkinDownloadActivity skinDownloadActivity) {
        this.skinDownloadActivity = skinDownloadActivity;
    }

    @Override
    public void run() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {


            if (skinDownloadActivity.hasTreePermission()) {
                // countFiles gets the same source path as the copy below; its count is logged at
                // the end next to copiedFiles.
                skinDownloadActivity.countFiles(skinDownloadActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath()+"/files");
                Uri tree =  skinDownloadActivity.treeUri;
                String source =skinDownloadActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath()+"/files";
                File sourceFile = new File(source);

                if (sourceFile.exists()) {
                    DocumentFile file_in_dir = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Opens the granted tree. The LOLLIPOP check always passes here, because
                        // the outer check already requires API 30.
                        file_in_dir = DocumentFile.fromTreeUri(skinDownloadActivity, tree);
                    }
                    // The copy goes into the tree's existing child named files, which is not
                    // created here.
                    DocumentFile myDir = file_in_dir.findFile("files");
                    String[] fileArray = sourceFile.list();
                    int files = fileArray.length;
                    // Only top-level entries are handled here. Each folder is handed to
                    // copyToDocumentFolder by name.
                    for (int i = 0; i < files; i++) {

                        Log.d("files", "" + fileArray[i]);
                        File file = new File(source + "/" + fileArray[i]);

                        if (file.isDirectory()) {
                            // Reuse the existing target folder or create it
                            DocumentFile targetDir = myDir.findFile(fileArray[i]);
                            if (targetDir == null) {
                                targetDir = myDir.createDirectory(fileArray[i]);
                            }
                            SkinDownloadActivity.copyToDocumentFolder(skinDownloadActivity, targetDir, source, fileArray[i]);
                        } else if (file.isFile()) {
                            try (InputStream is = new FileInputStream(file)) {
                                DocumentFile theFile = myDir.findFile(fileArray[i]);
                                if (theFile != null) { //delete the file so we can overwrite it
                                    theFile.delete();
                                }
                                // The extension is the text after the last dot, so skin.png gives
                                // png. A name with no dot gives the whole name, because
                                // lastIndexOf returns -1 and substring then starts at 0.
                                String extension = fileArray[i].substring(fileArray[i].lastIndexOf('.') + 1);
                                DocumentFile theNewFile = myDir.createFile("*/" + extension, fileArray[i]);
                                // Both streams are closed on leaving, also when the copy fails
                                try (OutputStream os = skinDownloadActivity.getContentResolver().openOutputStream(theNewFile.getUri())) {
                                    // Copies in 1024-byte chunks. read returns -1 at the end of
                                    // the file, and each pass writes only the bytes it read.
                                    byte[] buffer = new byte[1024];
                                    int length;

                                    while ((length = is.read(buffer)) != -1) {
                                        os.write(buffer, 0, length);
                                    }
                                    os.flush();
                                }
                            } catch (Exception e) {
                                // A failure on one file is logged, and the loop moves on to the
                                // next entry.
                                e.printStackTrace();
                            }
                        }


                    }
                }


            }


            // Set when the branch ends, whether or not any file was copied.
            SkinDownloadActivity.status = 1;

            Log.d("countcheck", "count :" + SkinDownloadActivity.fileCount + "completed :" + SkinDownloadActivity.copiedFiles);
            Log.d("skindownloadactivity", "downloaded");


        }

    }



}

package app.skin.callback;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.util.Log;

import com.up.skin.Activity.SkinDownloadActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.TimerTask;

/**
 * On SDK 30 and above, with tree permission held, this copies every entry under the app's
 * Downloads/files folder into the "files" entry of the granted tree. Below SDK 30 it does nothing.
 */
public class SkinFileCopyTask extends TimerTask {

    public final SkinDownloadActivity skinDownloadActivity;

    public SkinFileCopyTask(SkinDownloadActivity skinDownloadActivity) {
        this.skinDownloadActivity = skinDownloadActivity;
    }

    @Override
    public void run() {

        if (Build.VERSION.SDK_INT >= 30) {


            if (skinDownloadActivity.hasTreePermission()) {
                skinDownloadActivity.countFiles(skinDownloadActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath()+"/files");
                Uri tree =  skinDownloadActivity.treeUri;
                String source =skinDownloadActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath()+"/files";
                File sourceFile = new File(source);
                InputStream is;

                if (sourceFile.exists()) {
                    c.l.a.a file_in_dir = null;
                    // This is always true here, since the enclosing branch already requires SDK
                    // 30.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        file_in_dir = new c.l.a.b_2(null, skinDownloadActivity, DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree)));
                    }
                    c.l.a.a myDir = file_in_dir.c("files");
                    String[] fileArray = sourceFile.list();
                    int files = fileArray.length;
                    // Only top-level entries are handled here. Each folder is handed to copyFolder
                    // by name.
                    for (int i = 0; i < files; i++) {

                        Log.d("files", "" + fileArray[i]);
                        File file = new File(source + "/" + fileArray[i]);

                        if (file.isDirectory()) {
                            // Reuse the existing target folder or create it
                            c.l.a.a targetDir = myDir.c(fileArray[i]);
                            if (targetDir == null) {
                                targetDir = myDir.a(fileArray[i]);
                            }
                            skinDownloadActivity.copyFolder(targetDir, source, fileArray[i]);
                        } else if (file.isFile()) {
                            try {
                                is = new FileInputStream(file);
                                c.l.a.a theFile = myDir.c(fileArray[i]);
                                if (theFile != null) { //delete the file so we can overwrite it
                                    c.l.a.b_2 treeFile = (c.l.a.b_2) theFile;
                                    try {
                                        DocumentsContract.deleteDocument(treeFile.a.getContentResolver(), treeFile.b);
                                    } catch (Exception ignored) {
                                    }
                                }
                                String[] bits = fileArray[i].split("\\.");
                                String name = bits[0];
                                String extension = bits[1];
                                c.l.a.a theNewFile = myDir.b("*/" + bits[1], fileArray[i]);
                                OutputStream os = skinDownloadActivity.getContentResolver().openOutputStream(((c.l.a.b_2) theNewFile).b);
                                // The copy runs in 1024-byte chunks until read returns -1 at end
                                // of file.
                                byte[] buffer = new byte[1024];
                                int length;

                                while ((length = is.read(buffer)) != -1) {
                                    os.write(buffer, 0, length);
                                }
                                // Close the streams
                                is.close();
                                os.flush();
                                os.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                    }
                }


            }


            // This is set after every SDK 30+ run, whether or not permission was held or anything
            // was copied.
            SkinDownloadActivity.status = 1;

            Log.d("countcheck", "count :" + SkinDownloadActivity.fileCount + "completed :" + SkinDownloadActivity.copiedFiles);
            Log.d("skindownloadactivity", "downloaded");


        }

    }



}

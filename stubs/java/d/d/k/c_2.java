// Replacement for PRDownloader's download task (not served): saves request.b as request.c/request.d_4 and reports on the main thread.
package d.d.k;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class c_2 implements Runnable {
    public final d.d.l.a request;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public c_2(d.d.l.a request) {
        this.request = request;
    }

    @Override
    public void run() {
        final d.d.l.a request = this.request;
        request.q = 2;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                request.n.onStartOrResume();
            }
        });
        File file = new File(request.c, request.d_4);
        // The bytes go to a side file first, so a broken download never leaves a half zip under the real name.
        File partFile = new File(request.c, request.d_4 + ".part");
        d.d.a_2 error = null;
        HttpURLConnection connection = null;
        try {
            connection = d.d.k.a.a.e.open(request.b);
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                error = new d.d.a_2("Download failed: HTTP " + code, code);
            } else {
                long total = connection.getContentLength();
                long done = 0;
                long reported = 0;
                new File(request.c).mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partFile)) {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                        done += count;
                        // at most one report per 64 KB, so the main thread is not flooded
                        if (done - reported >= 65536) {
                            reported = done;
                            postProgress(done, total);
                        }
                    }
                }
                postProgress(done, total);
                if (total > 0 && done != total) {
                    error = new d.d.a_2("Download failed: got " + done + " of " + total + " bytes", 0);
                } else if (!partFile.renameTo(file)) {
                    error = new d.d.a_2("Download failed: cannot write " + file.getPath(), 0);
                }
            }
        } catch (IOException e) {
            error = new d.d.a_2("Download failed: " + e, 0);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (error != null) {
            partFile.delete();
        }
        request.q = error == null ? 3 : 4;
        b_2 queue = b_2.a();
        // a later request with the same id may have taken this one's place
        if (queue.b.get(request.p) == request) {
            queue.b.remove(request.p);
        }
        final d.d.a_2 failure = error;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (failure == null) {
                    request.m.onDownloadComplete();
                } else {
                    request.m.onError(failure);
                }
            }
        });
    }

    private void postProgress(long done, long total) {
        final d.d.f_2 progress = new d.d.f_2(done, total);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                request.l.onProgress(progress);
            }
        });
    }
}

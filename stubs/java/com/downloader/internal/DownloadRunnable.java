// Replacement for PRDownloader's download task (not served): saves the request's url as dirPath/fileName and reports on the main thread.
package com.downloader.internal;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class DownloadRunnable implements Runnable {
    public final DownloadRequest request;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadRunnable(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        final DownloadRequest request = this.request;
        request.status = 2;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                request.onStartOrResumeListener.onStartOrResume();
            }
        });
        File file = new File(request.dirPath, request.fileName);
        // The bytes go to a side file first, so a broken download never leaves a half zip under the real name.
        File partFile = new File(request.dirPath, request.fileName + ".part");
        Error error = null;
        HttpURLConnection connection = null;
        try {
            connection = ComponentHolder.getInstance().httpClient.open(request.url);
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                error = new Error("Download failed: HTTP " + code, code);
            } else {
                long total = connection.getContentLength();
                long done = 0;
                long reported = 0;
                new File(request.dirPath).mkdirs();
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
                    error = new Error("Download failed: got " + done + " of " + total + " bytes", 0);
                } else if (!partFile.renameTo(file)) {
                    error = new Error("Download failed: cannot write " + file.getPath(), 0);
                }
            }
        } catch (IOException e) {
            error = new Error("Download failed: " + e, 0);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (error != null) {
            partFile.delete();
        }
        request.status = error == null ? 3 : 4;
        DownloadRequestQueue queue = DownloadRequestQueue.getInstance();
        // a later request with the same id may have taken this one's place
        if (queue.currentRequestMap.get(request.downloadId) == request) {
            queue.currentRequestMap.remove(request.downloadId);
        }
        final Error failure = error;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (failure == null) {
                    request.onDownloadListener.onDownloadComplete();
                } else {
                    request.onDownloadListener.onError(failure);
                }
            }
        });
    }

    private void postProgress(long done, long total) {
        final Progress progress = new Progress(done, total);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                request.onProgressListener.onProgress(progress);
            }
        });
    }
}

// Replacement for PRDownloader's download listener (not served): told when a download ends, on the main thread.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}

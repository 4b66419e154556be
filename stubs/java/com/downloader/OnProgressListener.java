// Replacement for PRDownloader's progress listener (not served): told the bytes downloaded so far, on the main thread.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}

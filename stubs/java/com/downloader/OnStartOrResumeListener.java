// Replacement for PRDownloader's start listener (not served): told when a download starts or resumes, on the main thread.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}

// Replacement for PRDownloader's pause listener (not served): told when a download is paused.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}

// Replacement for PRDownloader's download progress (not served): bytes downloaded so far and the full size.
package com.downloader;

public class Progress {
    public final long currentBytes;
    // -1 when the server did not send the size
    public final long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}

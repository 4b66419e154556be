// Replacement for PRDownloader's download error (not served): why a skin download failed.
package com.downloader;

public class Error {
    public final String message;
    // HTTP status of a refused download, 0 when no answer came (connection or file error)
    public final int responseCode;

    public Error(String message, int responseCode) {
        this.message = message;
        this.responseCode = responseCode;
    }

    public String getMessage() {
        return message;
    }
}

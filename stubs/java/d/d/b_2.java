// Replacement for PRDownloader's download listener (not served): told when a download ends, on the main thread.
package d.d;

public interface b_2 {
    void onDownloadComplete();

    void onError(a_2 error);
}

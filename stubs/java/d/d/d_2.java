// Replacement for PRDownloader's progress listener (not served): told the bytes downloaded so far, on the main thread.
package d.d;

public interface d_2 {
    void onProgress(f_2 progress);
}

// Replacement for PRDownloader's pause listener (not served): told when a download is paused.
package d.d;

public interface c_2 {
    void onPause();
}

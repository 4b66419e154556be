// Replacement for PRDownloader's start listener (not served): told when a download starts or resumes, on the main thread.
package d.d;

public interface e_2 {
    void onStartOrResume();
}

/*
 * Holds a process-wide initialization flag, volatile so other threads see its latest value, plus a
 * three-way dialog callback.
 */
package app.skin.core.util;

public class AppState {
    public static volatile boolean initialized = false;

    public interface DialogCallback {
        void onCancel();

        void onProceed();

        void onDismiss();
    }
}

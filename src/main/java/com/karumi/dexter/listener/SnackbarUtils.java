package com.karumi.dexter.listener;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

/**
 * Makes a Snackbar with the given text and duration, adds the optional action and callback, and
 * shows it.
 */
public class SnackbarUtils {

    /**
     * Make and show a {@link Snackbar}.
     *
     * @param view
     *            Parent view required for this class to find a suitable parent
     *            for displaying a {@link Snackbar}
     * @param text
     *            Text to be shown in the {@link Snackbar}
     * @param duration
     *            Duration of the {@link Snackbar}
     * @param actionText
     *            Text of the action button on the snackbar
     * @param listener
     *            Listener called when the action button on the snackbar is
     *            clicked.
     * @param addCallback
     *            Callback added to the snackbar
     */
    public static void show(View view, String text, int duration, String actionText,
                            final View.OnClickListener listener,
                            final BaseTransientBottomBar.BaseCallback<Snackbar> addCallback) {

        final Snackbar snackbar = Snackbar.make(view, text, duration);

        // The action is set only when both text and listener are non-null.
        if (actionText != null && listener != null) {
            snackbar.setAction(actionText, listener);
        }

        if (addCallback != null) {
            snackbar.addCallback(addCallback);
        }

        snackbar.show();
    }
}

package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.R;

import d.f.b.d.z.o;
import d.f.b.d.z.p;

import java.util.ArrayList;

/**
 * Builds a Snackbar by hand: the parent, layout, message, duration, action and callback are set
 * directly on its fields before it is handed to the manager.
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
     *            Duration set directly on the {@link Snackbar}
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
                            final BaseTransientBottomBar.f_2<Snackbar> addCallback) {

        int[] SNACKBAR_BUTTON_STYLE_ATTR = Snackbar.t;

        ViewGroup parent = null;

        // Find a suitable parent
        View currentView = view;
        // A CoordinatorLayout ends the walk at once. The content FrameLayout also ends it. Any
        // other FrameLayout is only kept as a fallback, and a higher one replaces it.
        do {
            if (currentView instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                parent = (ViewGroup) currentView;
                break;
            } else if (currentView instanceof FrameLayout) {
                if (currentView.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    parent = (ViewGroup) currentView;
                    break;
                }

                // It's not the content view but we'll use it as our fallback
                parent = (ViewGroup) currentView;
            }

            // If the given view is null, the loop ends on its first pass with no parent, and the
            // exception below is thrown.
            if (currentView != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent viewParent = currentView.getParent();
                // The root view's parent is not a View, so the walk stops there.
                currentView = viewParent instanceof View ? (View) viewParent : null;
            }
        } while (currentView != null);

        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        final Context context = parent.getContext();

        final LayoutInflater inflater = LayoutInflater.from(context);
        // Index 0 and 1 of the attribute array are read as background and text color. A value of
        // -1 means the theme leaves that attribute unset.
        final TypedArray ta = context.obtainStyledAttributes(SNACKBAR_BUTTON_STYLE_ATTR);
        final int background = ta.getResourceId(0, -1);
        final int textColor = ta.getResourceId(1, -1);
        ta.recycle();

        // The mtrl layout is used only when both attributes resolve. Otherwise the design layout
        // is used.
        final boolean hasThemeStyles = background != -1 && textColor != -1;

        // The view is not attached here. The parent only supplies layout params, and the Snackbar
        // adds the content itself.
        final SnackbarContentLayout content =
                (SnackbarContentLayout) inflater.inflate(
                        hasThemeStyles
                                ? R.layout.mtrl_layout_snackbar_include
                                : R.layout.design_layout_snackbar_include, parent, false);

        final Snackbar snackbar = new Snackbar(context, parent, content, content);

        final SnackbarContentLayout layout = (SnackbarContentLayout) snackbar.g.getChildAt(0);
        final TextView tv = layout.getMessageView();

        tv.setText(text);

        snackbar.i = duration;

        // The action view is changed only when both text and listener are non-null. Empty text
        // hides the button and clears its listener.
        if (actionText != null && listener != null) {
            final TextView mainTextView = ((SnackbarContentLayout) snackbar.g.getChildAt(0)).getActionView();
            if (TextUtils.isEmpty(actionText)) {
                mainTextView.setVisibility(View.GONE);
                mainTextView.setOnClickListener(null);
                snackbar.v = false;
            } else {
                snackbar.v = true;
                mainTextView.setVisibility(View.VISIBLE);
                mainTextView.setText(actionText);
                mainTextView.setOnClickListener(new o(snackbar, listener));
            }
        }

        if (addCallback != null) {
            // The callback list is created on first use.
            if (snackbar.q == null) {
                snackbar.q = new ArrayList<>();
            }
            snackbar.q.add(addCallback);
        }

        // Hand the snackbar and its duration to the manager
        final p manager = p.b();
        final int duration2 = snackbar.i();
        final p.b_2 managerCallback = snackbar.s;
        // All reads and writes of the manager's records happen under the lock on manager.b.
        synchronized (manager.b) {
            // If this snackbar's record is already d, its duration is updated, pending messages
            // for that record are removed, and the method returns here.
            if (manager.c(managerCallback)) {
                final p.c_2 record = manager.d;
                record.b = duration2;

                manager.c.removeCallbacksAndMessages(record);
                manager.g(manager.d);
                return;
            } else if (manager.d(managerCallback)) {
                manager.e.b = duration2;
            } else {
                manager.e = new p.c_2(duration2, managerCallback);
            }

            if (manager.d == null || !manager.a(manager.d, 4)) {
                manager.d = null;
                manager.h();
                return;
            }
        }
    }
}

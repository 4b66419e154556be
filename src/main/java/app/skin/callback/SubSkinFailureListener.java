package app.skin.callback;

import com.up.skin.Activity.SubSkinHorizontalActivity;

public final class SubSkinFailureListener implements d.f.b.e.a.h.a {
        /**
         * Shared instance with no state. The failure is ignored, and only the tag is read.
         */
        public static final SubSkinFailureListener INSTANCE = new SubSkinFailureListener();

        @Override
        public final void c(Exception exc) {
            String tag = SubSkinHorizontalActivity.TAG;
        }
    }

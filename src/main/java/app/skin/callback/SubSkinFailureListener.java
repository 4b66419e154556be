package app.skin.callback;

import com.google.android.play.core.tasks.OnFailureListener;
import com.up.skin.Activity.SubSkinHorizontalActivity;

public final class SubSkinFailureListener implements OnFailureListener {
        /**
         * Shared instance with no state. The failure is ignored, and only the tag is read.
         */
        public static final SubSkinFailureListener INSTANCE = new SubSkinFailureListener();

        @Override
        public final void onFailure(Exception exc) {
            String tag = SubSkinHorizontalActivity.TAG;
        }
    }

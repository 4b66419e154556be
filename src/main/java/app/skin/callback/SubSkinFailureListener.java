package app.skin.callback;

import android.util.Log;

import com.google.android.play.core.tasks.OnFailureListener;
import com.up.skin.Activity.SubSkinHorizontalActivity;

public final class SubSkinFailureListener implements OnFailureListener {
        /**
         * Shared instance with no state. The failed update check is only logged.
         */
        public static final SubSkinFailureListener INSTANCE = new SubSkinFailureListener();

        @Override
        public final void onFailure(Exception exc) {
            Log.d(SubSkinHorizontalActivity.TAG, "update check failed: " + exc.getMessage());
        }
    }

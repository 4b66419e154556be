/*
 * Completion handler for the Remote Config fetch: it builds an AppOpenManager from the app
 * instance and then marks the app initialized.
 */
package app.skin.core.util;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.up.skin.other.AppOpenManager;
import com.up.skin.other.MyApp;

public final class AppInitListener implements OnCompleteListener<Boolean> {
    public static final AppInitListener instance = new AppInitListener();

    @Override
    public final void onComplete(Task<Boolean> task) {
        Log.v("dsfsdf", "3");
        new AppOpenManager(MyApp.instance);
        // The flag is set last, after the manager exists, and is set whether the fetch succeeded
        // or failed.
        AppState.initialized = true;
    }
}

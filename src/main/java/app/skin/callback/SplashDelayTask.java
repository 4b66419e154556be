/*
 * Runnable that posts a SplashNavigationTask to run one second later.
 */
package app.skin.callback;

import android.os.Handler;

import com.up.skin.Activity.SplashActivity;

public final class SplashDelayTask implements Runnable {
    public final SplashActivity splashActivity;

    public SplashDelayTask(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void run() {
        // Navigate to the next screen after one second
        Handler handler = new Handler();
        // A Handler made with no Looper argument uses the current thread's looper, so run needs a
        // thread that has one.
        handler.postDelayed(new SplashNavigationTask(splashActivity), 1000L);
    }
}

/*
 * Runnable that spins until AppState.initialized is true, then posts a SplashDelayTask to the
 * given handler. The loop holds the thread it runs on until the flag is set.
 */
package app.skin.callback;

import android.os.Handler;

import com.up.skin.Activity.SplashActivity;

import app.skin.core.util.AppState;

public final class SplashWaitTask implements Runnable {
    public final SplashActivity splashActivity;
    public final Handler handler;

    public SplashWaitTask(SplashActivity splashActivity, Handler handler) {
        this.splashActivity = splashActivity;
        this.handler = handler;
    }

    @Override
    public final void run() {

        while (!AppState.initialized){ }  // Busy-wait until the app state is initialized
        handler.post(new SplashDelayTask(splashActivity));
    }
}

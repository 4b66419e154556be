/*
 * Dialog button listener that calls checkConnection on the splash activity again. It does not
 * check which button was pressed.
 */
package app.skin.callback;

import android.content.DialogInterface;

import com.up.skin.Activity.SplashActivity;

public final class SplashRetryClickListener implements DialogInterface.OnClickListener {
    public final SplashActivity splashActivity;

    public SplashRetryClickListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        splashActivity.checkConnection();
    }
}

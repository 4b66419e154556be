/*
 * Runnable that leaves the splash screen for SubSkinHorizontalActivity, with the extra show set to
 * notShow. If an app-open ad is showing at that moment, it does nothing.
 */
package app.skin.callback;

import android.app.Activity;
import android.content.Intent;

import com.up.skin.Activity.SplashActivity;
import com.up.skin.Activity.SubSkinHorizontalActivity;
import com.up.skin.other.AppOpenManager;

public class SplashNavigationTask implements Runnable
{

    public final SplashActivity splashActivity;

    public SplashNavigationTask(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {

        Activity activity = this.splashActivity;

        if (!AppOpenManager.isShowingAd) {
            Intent intent = new Intent(activity, SubSkinHorizontalActivity.class);
            intent.putExtra("show", "notShow");

            // With NEW_TASK and CLEAR_TOP, an instance already in the task is brought forward and
            // the activities above it are cleared.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            activity.startActivity(intent);
            activity.finish(); // Finish SplashActivity
        }
    }
}

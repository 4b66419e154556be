/*
 * Handles an image tap from OthersCardAdapter in one of three ways: an immediate launch of
 * Instruction0Activity, an immediate launch because the daily request limit is reached, or a
 * progress dialog followed by an ad task posted 1000 ms later. The tap count is kept in
 * preferences under no_of_click, the same key the ad callbacks zero on dismiss. Remote config
 * supplies the tap interval, the switch for the daily limit and the limit itself.
 */
package app.skin.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import app.skin.core.model.SkinPack;
import app.skin.core.util.PreferenceHelper;
import app.skin.core.util.RemoteConfigHelper;
import com.up.skin.Activity.Instruction0Activity;

/**
 * Opens Instruction0Activity for a skin image tap, adding an ad step on every Nth tap, where N
 * comes from remote config.
 */
public class OthersCardClickListener implements View.OnClickListener {
    public final SkinPack item;
    public final OthersCardAdapter adapter;
    
    public OthersCardClickListener(final OthersCardAdapter adapter, final SkinPack item) {
        this.adapter = adapter;
        this.item = item;
    }
    
    @Override
    public void onClick(View view) {
        // A new helper is created for each tap. It saves the count here and is passed on to the
        // posted task, so later steps can write the count too.
        PreferenceHelper adManager = new PreferenceHelper();
        // The counter is raised and saved before any branch, so every tap counts even when no ad
        // follows. A stored 2 gives clickCount 3.
        int clickCount = adapter.activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getInt("no_of_click", 0) + 1;
        adManager.saveIntPreference(adapter.activity, clickCount, "no_of_click");
        Intent intent;
        // getAllButtonClickCount must not be 0, or this modulo throws ArithmeticException. With 3,
        // taps 3, 6 and 9 take the ad path.
        if (clickCount % RemoteConfigHelper.getAllButtonClickCount() == 0) {
            ProgressDialog dialog;
            Handler handler;
            // A switch value of 1 turns on the daily limit test. Any other value goes straight to
            // the ad task with no limit test.
            if (RemoteConfigHelper.getIntBannerLimitOnOff() == 1) {
                // A limit of 0, or a daily count above the limit, skips the ad. With limit 5,
                // count 5 still shows it and count 6 goes straight through.
                if (RemoteConfigHelper.getIntRequestLimit() == 0 || RemoteConfigHelper.getIntRequestLimit() < PreferenceHelper.getDailyInterstitialCount(adapter.activity)) {
                    intent = new Intent(adapter.activity, Instruction0Activity.class);
                    intent.putExtra("skin_name", item.name);
                    intent.putExtra("img_url", item.imageUrl);
                    intent.putExtra("zip_url", item.zipUrl);
                    adapter.activity.startActivity(intent);
                    return;
                }

                // The dialog stays up during the 1000 ms delay and is passed to the posted task,
                // so a later step can close it.
                dialog = ProgressDialog.show(adapter.activity, "Ads Loading", "Please wait...", true);
                // The no-argument Handler binds to the looper of the thread running onClick, so
                // the posted task runs on that same thread.
                handler = new Handler();
                handler.postDelayed(new ShowInterstitialTask(this, dialog, item, adManager), 1000L);
            } else {
                // Same dialog and delay as the limited path, but the task is ShowAdTask, whose
                // constructor takes the skin before the dialog.
                dialog = ProgressDialog.show(adapter.activity, "Ads Loading", "Please wait...", true);
                handler = new Handler();
                handler.postDelayed(new ShowAdTask(this, item, dialog, adManager), 1000L);
            }
        } else {
            // A tap whose count is not a multiple of the interval opens the screen at once. The
            // raised count has already been saved.
            intent = new Intent(adapter.activity, Instruction0Activity.class);
            intent.putExtra("skin_name", item.name);
            intent.putExtra("img_url", item.imageUrl);
            intent.putExtra("zip_url", item.zipUrl);
            adapter.activity.startActivity(intent);
        }
        
    }
}

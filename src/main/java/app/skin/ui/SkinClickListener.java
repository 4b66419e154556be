/*
 * Click handler for a circular skin item that decides whether an interstitial comes before
 * Instruction0Activity. Each click adds one to "no_of_click" in "MySharedPref". When the new count
 * is a multiple of the remote config click count, a loading dialog appears and an ad task runs one
 * second later. That task is unlimited unless the limit switch is 1, in which case it runs only
 * while the daily interstitial count is within the request limit. Every other case opens the skin
 * at once with its name, image url and zip url.
 */
package app.skin.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.up.skin.Activity.Instruction0Activity;

import app.skin.core.model.SkinPack;
import app.skin.core.util.PreferenceHelper;
import app.skin.core.util.RemoteConfigHelper;

public class SkinClickListener implements View.OnClickListener {
    public final SkinListAdapter adapter;
    public final SkinPack pack;

    public SkinClickListener(SkinListAdapter adapter, SkinPack pack) {
        this.adapter = adapter;
        this.pack = pack;
    }

    @Override
    public void onClick(View v) {
        PreferenceHelper adCounter = new PreferenceHelper();
        // The count is read, incremented and written back. With a configured count of 3, clicks 1
        // and 2 open the skin directly and click 3 takes the ad branch.
        int clickCount = adapter.activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getInt("no_of_click", 0);
        clickCount += 1;
        adCounter.saveIntPreference(adapter.activity, clickCount, "no_of_click");

        // Every configured number of clicks an ad is shown before opening the skin
        if (clickCount % RemoteConfigHelper.getAllButtonClickCount() == 0) {
            if (RemoteConfigHelper.getIntBannerLimitOnOff() != 1) {
                ProgressDialog dialog = ProgressDialog.show(adapter.activity, "Ads Loading",
                        "Please wait...", true);

                Handler handler = new Handler();
                // Handler() binds to this thread's looper. The task runs after 1000 ms while the
                // indeterminate dialog stays up.
                handler.postDelayed(new SkinClickAdTask(this, pack, dialog, adCounter), 1000);

            } else if (RemoteConfigHelper.getIntRequestLimit() != 0
                    && RemoteConfigHelper.getIntRequestLimit() >= PreferenceHelper.getDailyInterstitialCount(adapter.activity)) {
                // This branch runs when the limit switch is 1. A limit of 0 skips the ad. With a
                // limit of 5 the ad is tried while the daily count is 5 or less, so 5 qualifies
                // and 6 falls to the direct open below.
                ProgressDialog dialog = ProgressDialog.show(adapter.activity, "Ads Loading",
                        "Please wait...", true);

                Handler handler = new Handler();
                handler.postDelayed(new SkinClickLimitedAdTask(this, dialog, pack, adCounter), 1000);

            } else {
                // Limit reached or disabled: the skin opens with no ad and no dialog, and the
                // counter keeps its value.
                Intent intent = new Intent(adapter.activity, Instruction0Activity.class);
                intent.putExtra("skin_name", pack.name);
                intent.putExtra("img_url", pack.imageUrl);
                intent.putExtra("zip_url", pack.zipUrl);
                adapter.activity.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(adapter.activity, Instruction0Activity.class);
            intent.putExtra("skin_name", pack.name);
            intent.putExtra("img_url", pack.imageUrl);
            intent.putExtra("zip_url", pack.zipUrl);
            adapter.activity.startActivity(intent);
        }

    }
}

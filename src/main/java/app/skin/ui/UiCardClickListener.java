/*
 * Decides, for a tap on a UiCardAdapter card image, whether to pass through an ad before opening
 * Instruction0Activity. The tap count under "no_of_click" is read, raised by one and saved. A
 * count that is a multiple of the remote click interval leads to an ad path, and any other count
 * launches the screen right away. On the ad path, a "Ads Loading" dialog appears first and a task
 * is posted to run after 1000 ms. The remote on/off flag chooses between AdLoadTask, which has no
 * cap, and PendingAdTask, which runs only within the daily interstitial limit.
 */
package app.skin.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import app.skin.core.model.SkinPack;
import app.skin.core.util.PreferenceHelper;
import app.skin.core.util.RemoteConfigHelper;

import com.up.skin.Activity.Instruction0Activity;

public class UiCardClickListener implements View.OnClickListener {

    public final UiCardAdapter adapter;
    public final SkinPack skinItem;

    public UiCardClickListener(UiCardAdapter adapter, SkinPack skinItem) {
        this.adapter = adapter;
        this.skinItem = skinItem;
    }

    @Override
    public void onClick(View v) {

        // Created per tap and handed to the posted task together with the dialog.
        PreferenceHelper clickCounter = new PreferenceHelper();

        SharedPreferences preferences =
                adapter.activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);

        // If the key has never been written, this reads 0 and the first tap stores 1.
        int currentCount = preferences.getInt("no_of_click", 0);
        int newCount = currentCount + 1;

        clickCounter.saveIntPreference(adapter.activity, newCount, "no_of_click");

        // For example, an interval of 4 sends counts 4, 8 and 12 down the ad path and opens the
        // skin directly for counts in between.
        if (newCount % RemoteConfigHelper.getAllButtonClickCount() == 0) {

            // Every flag value except 1 bypasses the daily request limit.
            if (RemoteConfigHelper.getIntBannerLimitOnOff() != 1) {

                ProgressDialog loadingDialog =
                        ProgressDialog.show(adapter.activity, "Ads Loading", "Please wait...", true);

                // With no looper given, the Handler uses the calling UI thread, so the task runs
                // on it after the dialog has been visible for a second.
                Handler handler = new Handler();
                // AdLoadTask takes the skin before the dialog, while PendingAdTask below takes the
                // dialog first.
                handler.postDelayed(new AdLoadTask(this,skinItem,loadingDialog,clickCounter), 1000);

            } else {

                if (RemoteConfigHelper.getIntRequestLimit() != 0 &&
                        RemoteConfigHelper.getIntRequestLimit() >= PreferenceHelper.getDailyInterstitialCount(adapter.activity)) {

                    // This needs a nonzero limit that is not below today's interstitial count.
                    // A limit of 5 allows counts 0 to 5.
                    ProgressDialog loadingDialog =
                            ProgressDialog.show(adapter.activity, "Ads Loading", "Please wait...", true);

                    Handler handler = new Handler();
                    handler.postDelayed(new PendingAdTask(this,loadingDialog,skinItem,clickCounter), 1000);

                } else {

                    // Limit off (0) or already passed today: the tap still counts but opens the
                    // skin with no ad and no dialog.
                    Intent intent = new Intent(adapter.activity, Instruction0Activity.class);
                    intent.putExtra("skin_name", skinItem.name);
                    intent.putExtra("img_url", skinItem.imageUrl);
                    intent.putExtra("zip_url", skinItem.zipUrl);
                    adapter.activity.startActivity(intent);
                }
            }

        } else {

            // This is the common case for every tap that is not a multiple of the interval.
            Intent intent = new Intent(adapter.activity, Instruction0Activity.class);
            intent.putExtra("skin_name", skinItem.name);
            intent.putExtra("img_url", skinItem.imageUrl);
            intent.putExtra("zip_url", skinItem.zipUrl);
            adapter.activity.startActivity(intent);
        }
    }
}

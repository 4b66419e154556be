/*
 * Click handler for a card skin item in SkinkofCardAdapter that chooses between an ad and opening
 * Instruction0Activity. Each click raises "no_of_click" by one. On every multiple of the
 * configured click count, a loading dialog shows and an ad task is posted one second later. That
 * task is unlimited when the limit switch is not 1, and otherwise bounded by the daily request
 * limit. All other clicks open the skin directly with its three extras.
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

public class SkinItemClickListener implements View.OnClickListener {
    public final SkinkofCardAdapter owner;
    public final SkinPack pack;

    public SkinItemClickListener(SkinkofCardAdapter owner, SkinPack pack) {
        this.owner = owner;
        this.pack = pack;
    }

    @Override
    public void onClick(View v) {
        PreferenceHelper adCounter = new PreferenceHelper();
        // With a configured count of 4, the stored count goes 1, 2, 3, 4 and only the fourth click
        // reaches the ad branch.
        int clickCount = owner.activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getInt("no_of_click", 0);
        clickCount += 1;
        adCounter.saveIntPreference(owner.activity, clickCount, "no_of_click");

        // Every configured number of clicks an ad is shown before opening the skin
        if (clickCount % RemoteConfigHelper.getAllButtonClickCount() == 0) {
            if (RemoteConfigHelper.getIntBannerLimitOnOff() != 1) {
                ProgressDialog dialog = ProgressDialog.show(owner.activity, "Ads Loading",
                        "Please wait...", true);

                Handler handler = new Handler();
                // SkinItemAdTask gets the dialog so the later ad outcome can close it. The 1000 ms
                // delay runs on this thread's looper.
                handler.postDelayed(new SkinItemAdTask(this, pack, dialog, adCounter), 1000);

            } else if (RemoteConfigHelper.getIntRequestLimit() != 0
                    && RemoteConfigHelper.getIntRequestLimit() >= PreferenceHelper.getDailyInterstitialCount(owner.activity)) {
                // Reached only with the limit switch at 1. For a limit of 3, daily counts 0 to 3
                // pass and 4 does not, while a limit of 0 always skips.
                ProgressDialog dialog = ProgressDialog.show(owner.activity, "Ads Loading",
                        "Please wait...", true);

                Handler handler = new Handler();
                handler.postDelayed(new SkinItemLimitedAdTask(this, dialog, pack, adCounter), 1000);

            } else {
                // No ad is allowed here, so the skin opens at once and the dialog is never
                // created.
                Intent intent = new Intent(owner.activity, Instruction0Activity.class);
                intent.putExtra("skin_name", pack.name);
                intent.putExtra("img_url", pack.imageUrl);
                intent.putExtra("zip_url", pack.zipUrl);
                owner.activity.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(owner.activity, Instruction0Activity.class);
            intent.putExtra("skin_name", pack.name);
            intent.putExtra("img_url", pack.imageUrl);
            intent.putExtra("zip_url", pack.zipUrl);
            owner.activity.startActivity(intent);
        }
    }
}

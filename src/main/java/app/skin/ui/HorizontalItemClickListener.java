/*
 * Opens the instruction screen for a tapped horizontal-row skin, with the same every-Nth-tap ad
 * step as CardItemClickListener but its own delayed tasks. Each tap raises a stored tap counter.
 * When the counter divides evenly by the remote-config click count, the banner-limit flag and the
 * request limit decide between opening the screen directly and showing an "Ads Loading" dialog for
 * one second before HorizontalItemLimitedAdTask or HorizontalItemAdTask runs.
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

public class HorizontalItemClickListener implements
        View.OnClickListener {
    
    /**
     * Adapter whose activity supplies the context for preferences, dialogs and the started screen.
     */
    public final HorizontalSkinAdapter host;
    public final SkinPack skin;

    public HorizontalItemClickListener(HorizontalSkinAdapter host, SkinPack skin) {
        this.host = host;
        this.skin = skin;
    }

    public void onClick(View v) {

        PreferenceHelper preferenceHelper = new PreferenceHelper();
        // Read from the same "MySharedPref" file and "no_of_click" key as CardItemClickListener.
        int count = host.activity
                .getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
                .getInt("no_of_click", 0);
        count++;

        preferenceHelper.saveIntPreference(host.activity, count, "no_of_click");

        // With a remote count of 2, tap 1 opens the screen and tap 2 gives 2 % 2 == 0, taking the
        // ad path; a count of 0 would make % throw ArithmeticException.
        if (count % RemoteConfigHelper.getAllButtonClickCount() == 0) {

            if (RemoteConfigHelper.getIntBannerLimitOnOff() == 1) {

                // an ad is shown only while a non-zero request limit is not exceeded
                if (RemoteConfigHelper.getIntRequestLimit() == 0 ||
                        RemoteConfigHelper.getIntRequestLimit() < PreferenceHelper.getDailyInterstitialCount(host.activity)) {
                    
                    // Puts the same three extras as every other path here that starts
                    // Instruction0Activity.
                    Intent intent = new Intent(host.activity, Instruction0Activity.class);
                    intent.putExtra("skin_name", skin.name);
                    intent.putExtra("img_url", skin.imageUrl);
                    intent.putExtra("zip_url", skin.zipUrl);
                    host.activity.startActivity(intent);
                }
                else {
                    // Reached only when the limit is non-zero and the daily count has not passed
                    // it. The indeterminate dialog stays up for the 1 s before HorizontalItemLimitedAdTask
                    // runs.
                    ProgressDialog progressDialog = ProgressDialog.show(host.activity,
                            "Ads Loading", "Please wait...", true);

                    // Handler() attaches to the click thread's Looper, so the task runs on the UI
                    // thread.
                    Handler handler = new Handler();

                    handler.postDelayed(new HorizontalItemLimitedAdTask(this, progressDialog, skin, preferenceHelper), 1000); // 1 sec delay
                }

            } else {

                // With the banner-limit flag off, the ad step runs whatever the request limit is.
                ProgressDialog progressDialog = ProgressDialog.show(host.activity,
                        "Ads Loading", "Please wait...", true);

                Handler handler = new Handler();

                handler.postDelayed(new HorizontalItemAdTask(this, skin, progressDialog, preferenceHelper), 1000); // 1 sec delay

            }

        }else {
            Intent intent = new Intent(host.activity, Instruction0Activity.class);
            intent.putExtra("skin_name", skin.name);
            intent.putExtra("img_url", skin.imageUrl);
            intent.putExtra("zip_url", skin.zipUrl);
            host.activity.startActivity(intent);
        }

    }
}

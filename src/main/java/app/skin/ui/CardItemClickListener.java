/*
 * Opens the instruction screen for a tapped card skin, with an ad step before it on every Nth tap.
 * Each tap raises a stored tap counter. When the counter divides evenly by the remote-config click
 * count, remote-config flags decide between opening the screen at once and showing an "Ads
 * Loading" dialog, after which a task posted one second later takes over.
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

public class CardItemClickListener implements View.OnClickListener {

    /**
     * Skin whose name, image URL and zip URL go into the intent extras.
     */
    public final SkinPack skin;
    public final CardSkinAdapter host;

    public CardItemClickListener(CardSkinAdapter host, SkinPack skin) {
        this.host = host;
        this.skin = skin;
    }

    @Override
    public void onClick(View v) {

        // Read from the same "MySharedPref" file and "no_of_click" key that
        // HorizontalItemClickListener reads.
        int count = host.activity
                .getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
                .getInt("no_of_click", 0);
        count++;

        PreferenceHelper preferenceHelper = new PreferenceHelper();
        preferenceHelper.saveIntPreference(host.activity, count, "no_of_click");

        // With a remote count of 3, taps 1 and 2 open the screen directly, and tap 3 gives 3 % 3
        // == 0 and takes the ad path; a remote count of 0 would make % throw ArithmeticException.
        if (count % RemoteConfigHelper.getAllButtonClickCount() == 0) {

            if (RemoteConfigHelper.getIntBannerLimitOnOff() == 1) {

                // an ad is shown only while a non-zero request limit is not exceeded
                if (RemoteConfigHelper.getIntRequestLimit() == 0 ||
                        RemoteConfigHelper.getIntRequestLimit() < PreferenceHelper.getDailyInterstitialCount(host.activity)) {



                    Intent intent = new Intent(host.activity, Instruction0Activity.class);
                    intent.putExtra("skin_name", skin.name);
                    intent.putExtra("img_url", skin.imageUrl);
                    intent.putExtra("zip_url", skin.zipUrl);
                    host.activity.startActivity(intent);
                }else{

                    ProgressDialog progressDialog = ProgressDialog.show(host.activity,
                            "Ads Loading", "Please wait...", true);

                    // Handler() binds to the Looper of the click thread, so the posted task runs
                    // on the UI thread after 1000 ms while the indeterminate dialog covers the
                    // wait.
                    Handler handler = new Handler();
                    handler.postDelayed(new ShowDialogAdTask(this,progressDialog,skin,preferenceHelper),1000);

                }

            }else {
                ProgressDialog progressDialog = ProgressDialog.show(host.activity,
                        "Ads Loading", "Please wait...", true);

                Handler handler = new Handler();
                handler.postDelayed(new AdShowTask(this,skin,progressDialog,preferenceHelper),1000);

            }

    }else{
            Intent intent = new Intent(host.activity, Instruction0Activity.class);
            intent.putExtra("skin_name", skin.name);
            intent.putExtra("img_url", skin.imageUrl);
            intent.putExtra("zip_url", skin.zipUrl);
            host.activity.startActivity(intent);
        }


}
}

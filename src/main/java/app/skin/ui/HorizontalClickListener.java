/*
 * Counts taps on a horizontal card and, on every Nth tap, shows a loading dialog and posts an ad
 * task one second later. Otherwise it opens Instruction0Activity straight away with the pack's
 * name, image URL and zip URL.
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

   public class HorizontalClickListener implements View.OnClickListener {
    public final HorizontalCardAdapter owner;
    public final SkinPack item;
    
    public HorizontalClickListener(final HorizontalCardAdapter owner, final SkinPack item) {
        this.owner = owner;
        this.item = item;
    }
    
    @Override
    public void onClick(final View v) {
        final PreferenceHelper adManager = new PreferenceHelper();
        // Reads the running tap count, 0 if unset, and saves it plus one before the ad decision.
        final int previousClicks = this.owner.activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getInt("no_of_click", 0);
        adManager.saveIntPreference(this.owner.activity, previousClicks + 1, "no_of_click");
        final int clickCount = previousClicks + 1;
        // The remote click count is the modulo divisor and must be nonzero; with 3, taps 3, 6 and
        // 9 take the ad branch.
        if (clickCount % RemoteConfigHelper.getAllButtonClickCount() == 0) {
            // Unless the remote limit switch equals 1, the ad path runs with no daily cap.
            if (RemoteConfigHelper.getIntBannerLimitOnOff() != 1) {
                final ProgressDialog dialog = ProgressDialog.show(this.owner.activity, "Ads Loading", "Please wait...", true);
                new Handler().postDelayed(new DelayedAdShowTask(this, this.item, dialog, adManager), 1000L);
                return;
            }
            // With the switch on, a remote limit of 0 skips the ad. Otherwise the ad runs while
            // the daily interstitial count is at most the limit; for example, a limit of 5 allows
            // counts 0 to 5.
            if (RemoteConfigHelper.getIntRequestLimit() != 0 && RemoteConfigHelper.getIntRequestLimit() >= PreferenceHelper.getDailyInterstitialCount(this.owner.activity)) {
                final ProgressDialog limitDialog = ProgressDialog.show(this.owner.activity, "Ads Loading", "Please wait...", true);
                new Handler().postDelayed(new DelayedInterstitialTask(this, limitDialog, this.item, adManager), 1000L);
                return;
            }
            Intent intent = new Intent(this.owner.activity, Instruction0Activity.class);
            intent.putExtra("skin_name", this.item.name);
            intent.putExtra("img_url", this.item.imageUrl);
            intent.putExtra("zip_url", this.item.zipUrl);
            this.owner.activity.startActivity(intent);    
            return;
        }
        Intent intent2 = new Intent(this.owner.activity, Instruction0Activity.class);
        intent2.putExtra("skin_name", this.item.name);
        intent2.putExtra("img_url", this.item.imageUrl);
        intent2.putExtra("zip_url", this.item.zipUrl);
        this.owner.activity.startActivity(intent2);
    }
}

/*
 * Handles taps on a featured-pack sub skin entry with the same tap-count and ad rules as the
 * horizontal card listener. It opens SubSkinActivity with a URL-ready title and the raw title.
 */
package app.skin.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import app.skin.core.model.SkinItem;
import app.skin.core.util.PreferenceHelper;
import app.skin.core.util.RemoteConfigHelper;
import com.up.skin.Activity.SubSkinActivity;

       public class SubSkinClickListener implements View.OnClickListener {
    public final FeaturedPackAdapter owner;
    public final SkinItem skinItem;
    
    public SubSkinClickListener(final FeaturedPackAdapter owner, final SkinItem skinItem) {
        this.owner = owner;
        this.skinItem = skinItem;
    }
    
    @Override
    public void onClick(final View v) {
        final PreferenceHelper adManager = new PreferenceHelper();
        // The tap count defaults to 0 when unset; the incremented value is stored before the ad
        // decision.
        final int previousClicks = this.owner.activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getInt("no_of_click", 0);
        adManager.saveIntPreference(this.owner.activity, previousClicks + 1, "no_of_click");
        // Only spaces are encoded: "Red Team" becomes "Red%20Team", and other characters pass
        // through unchanged.
        final String encodedTitle = this.skinItem.title.replace(" ", "%20");
        final int clickCount = previousClicks + 1;
        // The remote click count is the modulo divisor and must be nonzero; with 4, taps 4 and 8
        // go to the ad branch.
        if (clickCount % RemoteConfigHelper.getAllButtonClickCount() == 0) {
            if (RemoteConfigHelper.getIntBannerLimitOnOff() != 1) {
                final ProgressDialog dialog = ProgressDialog.show(this.owner.activity, "Ads Loading", "Please wait...", true);
                new Handler().postDelayed(new SubSkinAdTask(this, encodedTitle, this.skinItem, dialog, adManager), 1000L);
                return;
            }
            // A request limit of 0 disables the capped ad. Otherwise the ad runs while the daily
            // interstitial count is at or below the limit.
            if (RemoteConfigHelper.getIntRequestLimit() != 0 && RemoteConfigHelper.getIntRequestLimit() >= PreferenceHelper.getDailyInterstitialCount(this.owner.activity)) {
                final ProgressDialog limitDialog = ProgressDialog.show(this.owner.activity, "Ads Loading", "Please wait...", true);
                // SubSkinLimitedAdTask takes the dialog second, before the encoded title, unlike
                // SubSkinAdTask.
                new Handler().postDelayed(new SubSkinLimitedAdTask(this, limitDialog, encodedTitle, this.skinItem, adManager), 1000L);
                return;
            }
            Intent intent = new Intent(this.owner.activity, SubSkinActivity.class);
            intent.putExtra("urlextend", encodedTitle);
            intent.putExtra("skintype", this.skinItem.title);
            this.owner.activity.startActivity(intent);    
            return;
        }
        Intent intent2 = new Intent(this.owner.activity, SubSkinActivity.class);
        intent2.putExtra("urlextend", encodedTitle);
        intent2.putExtra("skintype", this.skinItem.title);
        this.owner.activity.startActivity(intent2);
    }
}

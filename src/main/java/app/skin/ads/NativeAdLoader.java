/*
 * Loads one native ad and shows it in a template view. On each call the ad unit id is read from
 * remote config key "ad_n". An AdLoader is then built with two listeners, one that styles and
 * fills the given TemplateView and one that only logs a failure, and a single request is sent.
 * Nothing is returned, because the view is filled asynchronously when the ad arrives.
 */
package app.skin.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.skin.core.util.RemoteConfigHelper;

public class NativeAdLoader {
    public void loadNativeAd(Activity activity, TemplateView templateView) {
        // Remote config must be initialized before remoteConfig is read. The id is logged here and
        // read again below for the loader.
        RemoteConfigHelper.ensureInitialized();
        Log.d("native101", "" + RemoteConfigHelper.remoteConfig.getString("ad_n"));

        RemoteConfigHelper.ensureInitialized();
        String ad_unit_id = RemoteConfigHelper.remoteConfig.getString("ad_n");

        NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                Log.d("adlog", "adloaded successfully");
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                templateView.setStyles(styles);
                // The default style is set before the ad is attached, so the template renders the
                // ad with that style.
                templateView.setNativeAd(unifiedNativeAd);
            }
        };

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load leaves the template view as it was, and no second request is made.
                Log.d("adlog", "error" + error);
            }
        };

        AdLoader adLoader = new AdLoader.Builder(activity, ad_unit_id)
                .forNativeAd(loadedListener)
                .withAdListener(adListener)
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }
}

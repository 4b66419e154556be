/*
 * Sets up Firebase Remote Config with local defaults and a zero fetch interval, starts a fetch
 * whose completion goes to AppInitListener, and exposes typed getters for ad IDs and limits.
 * initRemoteConfig is meant to run first. Each getter calls ensureInitialized, so it still gets an
 * instance if it runs earlier, but only initRemoteConfig registers the defaults. Integer settings
 * are read as strings and then parsed.
 */
package app.skin.core.util;

import android.annotation.SuppressLint;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigHelper {
    @SuppressLint("StaticFieldLeak")
    public static FirebaseRemoteConfig remoteConfig;

    public static void initRemoteConfig() {
        Log.v("dsfsdf", "1");
        Map<String, Object> firebaseDefaultMap = new HashMap<>();
        firebaseDefaultMap.put("ifdatanotfound_back_end", "");
        firebaseDefaultMap.put("sus_dialoge_app_link", "");
        firebaseDefaultMap.put("ad_b", "");
        firebaseDefaultMap.put("ad_i", "");
        firebaseDefaultMap.put("search_tags", "");
        firebaseDefaultMap.put("ad_n", "");
        firebaseDefaultMap.put("ad_r", "");
        firebaseDefaultMap.put("ad_ao", "");
        firebaseDefaultMap.put("mail_feedback", "");
        firebaseDefaultMap.put("onesignal", "YOUR_ONESIGNAL_APP_ID");
        // Numeric defaults are stored as their decimal text, so getString on int_request_limit
        // yields "500" and the getter parses it to 500.
        firebaseDefaultMap.put("startint", 1);
        firebaseDefaultMap.put("mv_all_int_cnt", 3);
        firebaseDefaultMap.put("slideshow_general_int_cnt", 5);
        firebaseDefaultMap.put("app_update", 0);
        firebaseDefaultMap.put("slideshow_screen_int_cnt", 0);
        firebaseDefaultMap.put("int_request_limit", 500);
        firebaseDefaultMap.put("banner_request_limit", 500);
        firebaseDefaultMap.put("int_bnr_limit_onoff", 0);
        firebaseDefaultMap.put("all_btn_clk", 5);
        firebaseDefaultMap.put("reward_on_off", 0);

        remoteConfig = FirebaseRemoteConfig.getInstance();
        long cacheExpiration = 0;
        // A zero minimum interval makes each fetchAndActivate go to the server instead of reusing
        // a cached result.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(cacheExpiration).build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(firebaseDefaultMap);
        // The shared listener runs on success or failure, so app setup goes ahead even when the
        // fetch fails.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(AppInitListener.instance);
    }

    public static String getBannerAdId() {
        ensureInitialized();
        return remoteConfig.getString("ad_b");
    }

    public static String getInterstitialAdId() {
        ensureInitialized();
        return remoteConfig.getString("ad_i");
    }

    public static int getAllButtonClickCount() {
        ensureInitialized();
        // Integer.parseInt throws NumberFormatException if the active value is not a plain
        // integer, for example "5.0".
        return Integer.parseInt(remoteConfig.getString("all_btn_clk"));
    }

    public static int getBannerRequestLimit() {
        ensureInitialized();
        return Integer.parseInt(remoteConfig.getString("banner_request_limit"));
    }

    public static int getAppUpdateFlag() {
        ensureInitialized();
        return Integer.parseInt(remoteConfig.getString("app_update"));
    }

    public static int getIntBannerLimitOnOff() {
        ensureInitialized();
        return Integer.parseInt(remoteConfig.getString("int_bnr_limit_onoff"));
    }

    public static int getIntRequestLimit() {
        ensureInitialized();
        return Integer.parseInt(remoteConfig.getString("int_request_limit"));
    }

    public static int getRewardOnOff() {
        ensureInitialized();
        return Integer.parseInt(remoteConfig.getString("reward_on_off"));
    }

    public static void ensureInitialized() {
        // This only obtains the instance; settings, defaults and the fetch are left to
        // initRemoteConfig.
        if (remoteConfig == null) {
            remoteConfig = FirebaseRemoteConfig.getInstance();
        }
    }
}

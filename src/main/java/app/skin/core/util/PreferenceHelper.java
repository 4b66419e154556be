/*
 * Reads and writes integers in the private MySharedPref preferences file, including a counter kept
 * per day for interstitial ads.
 */
package app.skin.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PreferenceHelper {
    public static int getDailyInterstitialCount(Activity activity) {
        int count;
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy");
        String pre = "interstial";
        // The key is the prefix followed by the current date as month/day/two-digit year, so each
        // calendar day starts a new counter.
        String key = pre + sdf.format(now);
        SharedPreferences pref = activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        // A day with no stored value reports 1, not 0.
        count = pref.getInt(key, 1);
        return count;
    }

    public void saveIntPreference(Context context, int value, String key) {
        SharedPreferences pref;
        SharedPreferences.Editor editor;
        pref = context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putInt(key, value);
        // apply commits in the background without blocking the caller.
        editor.apply();
    }

}

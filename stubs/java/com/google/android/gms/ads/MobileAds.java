// Stand-in for Google Mobile Ads' MobileAds: initialisation entry point; nothing to set up without the SDK.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}

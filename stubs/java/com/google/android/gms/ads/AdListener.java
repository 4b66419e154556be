// Stand-in for Google Mobile Ads' AdListener: load events of an AdLoader; override the ones wanted.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}

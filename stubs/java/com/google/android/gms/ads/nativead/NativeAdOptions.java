// Stand-in for Google Mobile Ads' NativeAdOptions: native ad options, here only the defaults.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    private NativeAdOptions() {
    }

    /**
     * Unlike the SDK's Builder, this one has no option setters.
     */
    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}

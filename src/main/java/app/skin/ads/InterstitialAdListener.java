package app.skin.ads;

import android.util.Log;

import d.f.b.c.a.l;
import app.helper.UiThreadHelper;

/**
 * Interstitial callback. Every outcome clears UiThreadHelper.interstitialAd, so one ad object is
 * never reused.
 */
public class InterstitialAdListener extends l {
    public final UiThreadHelper.DismissCallback callback;

    public InterstitialAdListener(UiThreadHelper.DismissCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a() {
        UiThreadHelper.interstitialAd = null;
        // Only dismissal continues to the caller's onDismiss. The error path and the shown path
        // just log.
        callback.listener.onDismiss();
        Log.d("MyActivity", "The ad was dismissed.");
    }

    @Override
    public void b(d.f.b.c.a.a error) {
        UiThreadHelper.interstitialAd = null;
        Log.d("MyActivity", "" + error.b);
    }

    @Override
    public void d() {
        UiThreadHelper.interstitialAd = null;
        Log.d("MyActivity", "The ad was shown.");
    }
}

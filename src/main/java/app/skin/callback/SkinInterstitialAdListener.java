package app.skin.callback;

import android.util.Log;

import com.up.skin.Activity.SkinDownloadActivity;

public class SkinInterstitialAdListener extends d.f.b.c.a.l
{
    public final SkinDownloadActivity skinDownloadActivity;


    public SkinInterstitialAdListener(SkinDownloadActivity skinDownloadActivity) {
        this.skinDownloadActivity = skinDownloadActivity;
    }

    @Override
    public void b(d.f.b.c.a.a adError) {
        Log.d("TAG", "Ad failed to show.");
    }

    @Override
    public void d() {
        Log.d("TAG", "Ad was shown.");
    }

    @Override
    public void a() {
        Log.d("TAG", "Ad was dismissed.");

         // The activity's rewardedAd reference is cleared only on dismissal. The failure and shown
         // events just log.
         skinDownloadActivity.rewardedAd = null;
       }

}

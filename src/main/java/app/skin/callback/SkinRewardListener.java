package app.skin.callback;

import android.util.Log;

import com.up.skin.Activity.SkinDownloadActivity;

import d.f.b.c.g.a.xc0;

public class SkinRewardListener implements d.f.b.c.a.p
{

        public final SkinDownloadActivity skinDownloadActivity;

        public SkinRewardListener(SkinDownloadActivity skinDownloadActivity) {
            this.skinDownloadActivity = skinDownloadActivity;
        }



        @Override
        public void c(d.f.b.c.a.d0.a rewardItem) {
            // User earned the reward.
            SkinDownloadActivity.downloadSkin(skinDownloadActivity);
            Log.d("TAG", "The user earned the reward.");
            // The cast assumes the reward item is an xc0. Any other type throws only after the
            // download has already started.
            xc0 reward = (xc0) rewardItem;
            reward.b();
            reward.a();
        }


}

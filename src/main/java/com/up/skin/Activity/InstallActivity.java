/*
 * Shows a skin's image and name and installs its archive, gating the install behind a rewarded ad
 * according to a remote-config switch. The install button opens watchAdDialog while
 * SkinDownloadActivity.status is 0; otherwise it only swaps in installNextButton, which opens
 * OpenMLActivity with the forwarded extras. InstallClickListener does one of three things: it
 * loads a rewarded ad through RewardedLoadCallback and showAd, hands off to RewardAdTask, or calls
 * startInstall directly. startInstall chooses by SDK level. From Android 11 it shows the transfer
 * dialog and leaves the work to DelayedInstallTask; below that it unpacks the downloaded zip
 * itself and then schedules ZipInstallTask.
 */
package com.up.skin.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.skintoolsml.skinpackml.R;

import app.helper.AdHelper;

import app.skin.core.callback.DelayedInstallTask;
import app.skin.core.callback.InstallRewardedAdListener;
import app.skin.core.callback.InstallRewardListener;
import app.skin.core.callback.RetryLoadTask;
import app.skin.core.callback.RewardAdTask;
import app.skin.core.callback.ZipInstallTask;
import app.skin.core.util.RemoteConfigHelper;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;
import java.util.Timer;

public class InstallActivity extends AppCompatActivity {
    public ImageView backImage,skinImage;
    /**
     * Static so the static startInstall can toggle them; each onCreate overwrites them, so they
     * hold the views of the most recently created instance.
     */
    public static Button installButton, installNextButton;
    public Dialog installDialog;
    public TextView skinNameText, fileTransferText, percentText, downloadingText;
    public Dialog fileTransferDialog;
    public RelativeLayout adContainer;
    /**
     * watchAdDialog stays cancelable, unlike the other three dialogs, and adsDialog covers the
     * wait while the rewarded ad loads.
     */
    public Dialog watchAdDialog,adsDialog;
    public Button watchAdButton;
    /**
     * Set by onAdLoaded and cleared by onAdFailedToLoad; showAd falls back to loadAd when it is
     * null.
     */
    public RewardedAd rewardedAd;
    /**
     * Set to 1 only in the branch where the remote switch skips ads and startInstall is called
     * directly.
     */
    public int installRequested = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar));
        }
        Window window = getWindow();
        int color = Color.parseColor("#8F0DD1");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(color);
        }
        adContainer=findViewById(R.id.adView_install);
        AdHelper.loadBanner(this, adContainer);
        watchAdDialog=new Dialog(this);
        adsDialog=new Dialog(this);
        watchAdDialog.setContentView(R.layout.watch_ad_dialog);
        adsDialog.setContentView(R.layout.ads_dialog);

        watchAdButton=watchAdDialog.findViewById(R.id.btn_watch_ad);
        percentText=watchAdDialog.findViewById(R.id.tv_text_per);
        // Replaces whatever text the watch-ad layout defines for this view.
        percentText.setText("To install the skin, click the below button and watch the ads");
        installDialog = new Dialog(this);
        installDialog.setContentView(R.layout.install_dialog);
        installDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        installDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        installDialog.setCancelable(false);
        installDialog.getWindow().getAttributes().windowAnimations = R.style.animation;

        fileTransferDialog = new Dialog(this);
        fileTransferDialog.setContentView(R.layout.file_transfer_dialog);
        fileTransferDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        fileTransferDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fileTransferDialog.setCancelable(false);
        fileTransferDialog.getWindow().getAttributes().windowAnimations = R.style.animation;
        adsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adsDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adsDialog.setCancelable(false);
        adsDialog.getWindow().getAttributes().windowAnimations = R.style.animation;
        watchAdDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        watchAdDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        watchAdDialog.getWindow().getAttributes().windowAnimations = R.style.animation;

        installButton = findViewById(R.id.btn_install_check);
        installNextButton = findViewById(R.id.btn_install_next);
        skinNameText = findViewById(R.id.tv_skinName_install);
        backImage = findViewById(R.id.im_back_install);
        skinImage = findViewById(R.id.img_skin_install);
        fileTransferText = fileTransferDialog.findViewById(R.id.tv_file_transfer);
        downloadingText = fileTransferDialog.findViewById(R.id.tv_downloading_1);

        Glide.with(this).load(getIntent().getStringExtra("img_url")).centerCrop().into(skinImage);

        // When status is already 1 on entry, the screen opens with the next button showing, so no
        // ad or install step is offered.
        if(SkinDownloadActivity.status ==1 ){
            installButton.setVisibility(View.GONE);
            installNextButton.setVisibility(View.VISIBLE);

        }


        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        skinNameText.setText(getIntent().getStringExtra("skin_name"));
        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Instruction0Activity sets status to 0 when its button is tapped, so a fresh run
                // goes through the watch-ad dialog; any other value just reveals the next button.
                if(SkinDownloadActivity.status == 0 ) {
                    watchAdDialog.show();
                }else {
                    installButton.setVisibility(View.GONE);
                    installNextButton.setVisibility(View.VISIBLE);
                }

            }
        });


        installNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InstallActivity.this, OpenMLActivity.class);
                intent.putExtra("skin_name", getIntent().getStringExtra("skin_name"));
                intent.putExtra("img_url", getIntent().getStringExtra("img_url"));
                intent.putExtra("zip_url", getIntent().getStringExtra("zip_url"));
                startActivity(intent);
            }
        });
        watchAdButton.setOnClickListener(new InstallClickListener());
    }

        // Named so RewardAdTask can reach the activity through it.
        public class InstallClickListener implements View.OnClickListener {
            public final InstallActivity activity = InstallActivity.this;

            @Override
            public void onClick(View v) {
                watchAdDialog.dismiss();

                // The switch is read up to twice: 1 loads a rewarded ad with adsDialog shown, 2
                // defers to RewardAdTask after 1 s, and any other value, 0 for example, installs
                // without an ad.
                if (RemoteConfigHelper.getRewardOnOff() == 1) {
                    adsDialog.show();
                    loadAd();
                } else if (RemoteConfigHelper.getRewardOnOff() == 2) {
                    final ProgressDialog pDialog = ProgressDialog.show(InstallActivity.this, "Ads Loading",
                            "Please wait...", true);
                    Handler handler = new Handler();
                    handler.postDelayed(new RewardAdTask(this, pDialog), 1000);
                } else {

                    installRequested=1;
                    startInstall(InstallActivity.this);
                }

            }

        }

    /**
     * Static and takes the activity explicitly. The button swap happens before either branch, so
     * the next button shows even when the unpacking below fails or is skipped.
     */
    public static void startInstall(InstallActivity installActivity) {
        installButton.setVisibility(View.GONE);
        installNextButton.setVisibility(View.VISIBLE);
        // API 30 and up: the 2-second delay runs on the Timer's own background thread, not on the
        // main thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            installActivity.fileTransferDialog.show();
            installActivity.downloadingText.setText("Installing " + installActivity.skinNameText.getText().toString());
            Timer timer = new Timer();
            timer.schedule(new DelayedInstallTask(installActivity), 2000);
        } else {
            installActivity.installDialog.show();
            String path = installActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
            path = path.split("com")[0];

            Log.d("zip", "" + installActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + installActivity.skinNameText.getText().toString() + ".zip");
            // The archive is expected directly in the Downloads dir, named after skinNameText's
            // current text plus ".zip".
            File image = new File(installActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath(), installActivity.skinNameText.getText().toString() + ".zip");
            // Clears a "files" folder inside the same Downloads dir first. The boolean result is
            // ignored, and a missing folder only makes the final delete return false.
            deleteRecursively(new File(installActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath(), "files"));
            ZipFile zip = new ZipFile(image);
            // With run-in-thread off, extractAll below blocks the calling thread, here the main
            // thread, until the whole archive is written.
            zip.setRunInThread(false);
            // The check uses a fresh instance rather than zip. If either check fails, or the
            // unpacking fails, installDialog is closed and no task is scheduled.
            if (image.exists() && new ZipFile(image).isValidZipFile()) {
                Log.d("zip", "file exists in download");
                try {
                    // The target is a fixed folder under Android/data on primary external storage
                    // that belongs to another package, not this app's own directory.
                    zip.extractAll(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.mobile.legends");
                    Timer timer = new Timer();
                    // ZipInstallTask runs 7 s after the call above has unpacked the archive.
                    timer.schedule(new ZipInstallTask(installActivity), 7000);
                } catch (ZipException e) {
                    e.printStackTrace();
                    installActivity.installDialog.dismiss();
                }
            } else {
                installActivity.installDialog.dismiss();
            }
        }
    }

    /**
     * Returns only whether path itself was deleted. Child results are ignored, so a child that
     * stays behind keeps the directory non-empty and the final delete returns false. A path that
     * doesn't exist also returns false.
     */
    public static boolean deleteRecursively(File path) {
        if (path.exists()) {
            File[] files = path.listFiles();
            for (int i = 0; i < files.length; ++i) {
                if (files[i].isDirectory()) {
                    deleteRecursively(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        return (path.delete());
    }


    /**
     * The request carries no extras. The ad unit id comes from the "ad_r" remote-config key, read
     * only after ensureInitialized has run, and the outcome arrives in RewardedLoadCallback.
     */
    public final void loadAd() {
        RewardedAdLoadCallback adLoadCallback = new RewardedLoadCallback();
        AdRequest adRequest = new AdRequest.Builder().build();

        RemoteConfigHelper.ensureInitialized();
        String adUnitId = RemoteConfigHelper.remoteConfig.getString("ad_r");
        RewardedAd.load(this, adUnitId, adRequest, adLoadCallback);
    }

        // Named so RetryLoadTask can reach the activity through it.
        public class RewardedLoadCallback extends RewardedAdLoadCallback {
            public final InstallActivity activity = InstallActivity.this;

            @Override
            public void onAdLoaded(RewardedAd loadedAd) {
                // Stored before showAd runs, because showAd reads the field rather than this
                // argument.
                rewardedAd = loadedAd;
                Log.d("TAG", "Ad was loaded.");
                adsDialog.dismiss();

                showAd();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // After a failure the ad is dropped, a progress dialog goes up, and 1 s later
                // RetryLoadTask takes over.
                Log.d("TAG", loadAdError.getMessage());
                rewardedAd = null;
                adsDialog.dismiss();
                final ProgressDialog pDialog = ProgressDialog.show(InstallActivity.this, "Ads Loading",
                        "Please wait...", true);
                Handler handler = new Handler();
                handler.postDelayed(new RetryLoadTask(this, pDialog), 1000);

            }
        }

    private void showAd() {
        if (rewardedAd != null) {
            // The full-screen callback is attached before show so it is in place for this display;
            // both listeners receive this activity.
            rewardedAd.setFullScreenContentCallback(new InstallRewardedAdListener(this));
            rewardedAd.show(this, new InstallRewardListener(this));
        } else {

            // A null ad starts a new load, whose success calls back into showAd.
            loadAd();
        }
    }

}

/*
 * Shows the second instruction step for a skin, with a banner ad and a back arrow that closes the
 * screen. The skin name, image URL and zip URL arrive as intent extras; only the name is shown,
 * and all three are passed on to the download screen. Taps on the next button bump a stored
 * counter, and on every Nth tap, with N coming from remote config, an ad task may run after a
 * one-second progress dialog instead of going straight on.
 */
package com.up.skin.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.skintoolsml.skinpackml.R;

import app.helper.AdHelper;
import app.skin.callback.Instruction2ShowTask;
import app.skin.callback.Instruction2ShowAdTask;
import app.skin.core.util.PreferenceHelper;
import app.skin.core.util.RemoteConfigHelper;

public class Instruction2Activity extends AppCompatActivity {
    public Button instructionButton;
    public TextView skinNameView;
    public ImageView backImage;
    public RelativeLayout adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction2);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar));
        }

        Window window = this.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // set the status bar color to purple
            window.setStatusBarColor(Color.parseColor("#8F0DD1"));
        }

        instructionButton = findViewById(R.id.btn_instruction_2);
        skinNameView = findViewById(R.id.tv_skinName_instruction2);
        backImage = findViewById(R.id.im_back_instr2);
        adView = findViewById(R.id.adView_instru2);

        AdHelper.loadBanner(this, adView);

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing extra yields null, which leaves the name view empty.
        skinNameView.setText(getIntent().getStringExtra("skin_name"));

        instructionButton.setOnClickListener(new NextClickListener());
    }

        // Named so the ad tasks can reach the activity through it.
        public class NextClickListener implements View.OnClickListener {
            /**
             * The listener itself is handed to the delayed tasks below, and this field gives any
             * holder of the listener a reference back to the enclosing activity.
             */
            public final Instruction2Activity activity = Instruction2Activity.this;

            @Override
            public void onClick(View v)
            {
                PreferenceHelper preferenceHelper = new PreferenceHelper();
                // Read from MySharedPref with a default of 0, so the first tap stores 1; the count
                // is saved before branching, so it grows even when no ad follows.
                int counter = getSharedPreferences("MySharedPref", MODE_PRIVATE).getInt("no_of_click", 0);
                counter++;
                preferenceHelper.saveIntPreference(Instruction2Activity.this, counter, "no_of_click");

                // every configured number of clicks an ad is shown before the download screen opens
                if(counter % RemoteConfigHelper.getAllButtonClickCount() == 0)
                {
                    // With a remote click count of 3, taps 3, 6 and 9 get here. If the
                    // banner-limit flag is 1, an ad runs only while the request limit is nonzero
                    // and at least the daily interstitial count: a limit of 5 with a count of 5
                    // still shows one, and a count of 6 goes straight on.
                    if(RemoteConfigHelper.getIntBannerLimitOnOff() != 1)
                    {
                        ProgressDialog progressDialog = ProgressDialog.show(Instruction2Activity.this, "Ads Loading", "Please wait...", true);
                        Handler handler = new Handler();
                        handler.postDelayed(new Instruction2ShowTask(this, progressDialog, preferenceHelper), 1000);
                    }
                    else if(RemoteConfigHelper.getIntRequestLimit() != 0 && RemoteConfigHelper.getIntRequestLimit() >= PreferenceHelper.getDailyInterstitialCount(Instruction2Activity.this))
                    {
                        ProgressDialog progressDialog = ProgressDialog.show(Instruction2Activity.this, "Ads Loading", "Please wait...", true);
                        Handler handler = new Handler();
                        handler.postDelayed(new Instruction2ShowAdTask(this, progressDialog, preferenceHelper), 1000);
                    }
                    else
                    {
                        openSkinDownload(Instruction2Activity.this);
                    }
                }
                else
                {
                    openSkinDownload(Instruction2Activity.this);
                }
            }
        }

    public static void openSkinDownload(Instruction2Activity activity)
    {
        // Forwards the same three extras this screen received.
        Intent intent = new Intent(activity, SkinDownloadActivity.class);
        intent.putExtra("skin_name", activity.getIntent().getStringExtra("skin_name"));
        intent.putExtra("img_url", activity.getIntent().getStringExtra("img_url"));
        intent.putExtra("zip_url", activity.getIntent().getStringExtra("zip_url"));
        activity.startActivity(intent);
        // The instruction screen closes only when Instruction0Activity.mlInstalled is 0 on API 30
        // or later; otherwise it stays on the back stack under the download screen.
        if(Instruction0Activity.mlInstalled == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            activity.finish();
    }
}

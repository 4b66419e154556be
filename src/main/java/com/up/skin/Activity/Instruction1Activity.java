/*
 * Second instruction screen: shows the skin name and, on its button, runs the same counted ad gate
 * as Instruction0Activity before opening Instruction2Activity. A tap raises the shared
 * "no_of_click" count. A multiple of the remote divisor hands off after 1 s to
 * Instruction1FirstAdTask or Instruction1ShowTask, and any other count calls navigateToNext
 * directly. Whether this screen finishes after navigating depends on
 * Instruction0Activity.mlInstalled.
 */
package com.up.skin.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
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
import app.skin.core.callback.Instruction1FirstAdTask;
import app.skin.callback.Instruction1ShowTask;
import app.skin.core.util.PreferenceHelper;
import app.skin.core.util.RemoteConfigHelper;

public class Instruction1Activity extends AppCompatActivity {
    public Button nextButton;
    public ImageView backImage;
    public TextView skinNameText;
    public RelativeLayout adContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar));
        }
        Window window = getWindow();
        int color = Color.parseColor("#8F0DD1"); //The color u want
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(color);
        }
        skinNameText = findViewById(R.id.tv_skinName_instruction1);
        backImage = findViewById(R.id.im_back_instr1);
        skinNameText.setText(getIntent().getStringExtra("skin_name"));
        nextButton = findViewById(R.id.btn_instruction_1);
        adContainer = findViewById(R.id.adView_instru1);
        AdHelper.loadBanner(this, adContainer);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        nextButton.setOnClickListener(new NextClickListener());
    }

        // Named so the ad tasks can reach the activity through it.
        public class NextClickListener implements View.OnClickListener {
            public final Instruction1Activity activity = Instruction1Activity.this;

            @Override
            public void onClick(View v) {
                // One helper per tap, shared by the save below and whichever ad task runs.
                final PreferenceHelper preferenceHelper = new PreferenceHelper();
                SharedPreferences mPrefs = getSharedPreferences("MySharedPref", MODE_PRIVATE);
                int clickCount = mPrefs.getInt("no_of_click", 0);
                clickCount += 1;
                // The stored count is shared with Instruction0Activity and CheckActivity, which
                // read the same file and key.
                preferenceHelper.saveIntPreference(Instruction1Activity.this, clickCount, "no_of_click");

                    // With a divisor of 2, the 10th tap overall enters the ad branch and the 11th
                    // does not; the divisor must be nonzero.
                    if (clickCount % RemoteConfigHelper.getAllButtonClickCount() == 0) {

                        // Any value but 1 takes the first ad task without checking the request
                        // limit.
                        if (RemoteConfigHelper.getIntBannerLimitOnOff() != 1) {

                            final ProgressDialog pDialog = ProgressDialog.show(Instruction1Activity.this, "Ads Loading",
                                    "Please wait...", true);
                            Handler handler = new Handler();
                            handler.postDelayed(new Instruction1FirstAdTask(this,pDialog,preferenceHelper), 1000);


                        } else if (RemoteConfigHelper.getIntRequestLimit() == 0 || RemoteConfigHelper.getIntRequestLimit() < PreferenceHelper.getDailyInterstitialCount(Instruction1Activity.this)) {
                            // Reached when the limit is 0 or below today's interstitial count, for
                            // example limit 3 with count 4.
                            navigateToNext(Instruction1Activity.this);

                        } else {
                            final ProgressDialog pDialog = ProgressDialog.show(Instruction1Activity.this, "Ads Loading",
                                    "Please wait...", true);
                            Handler handler = new Handler();
                            // Reached when the limit is nonzero and at least today's count, such
                            // as limit 3 with count 2.
                            handler.postDelayed(new Instruction1ShowTask(this,pDialog,preferenceHelper), 1000);


                        }

                    } else {

                        navigateToNext(Instruction1Activity.this);


                }


            }
        }

    /**
     * Extras are passed through unchanged. The finish happens only when Instruction0Activity found
     * no package (mlInstalled 0) and the device is API 30 or higher. Otherwise this screen stays
     * behind Instruction2Activity.
     */
    public static void navigateToNext(Instruction1Activity activity) {
        Intent intent = new Intent(activity, Instruction2Activity.class);
        intent.putExtra("skin_name", activity.getIntent().getStringExtra("skin_name"));
        intent.putExtra("img_url", activity.getIntent().getStringExtra("img_url"));
        intent.putExtra("zip_url", activity.getIntent().getStringExtra("zip_url"));
        activity.startActivity(intent);
        if(Instruction0Activity.mlInstalled==0) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                activity.finish();
            }
        }
    }
}

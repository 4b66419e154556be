/*
 * Shows the skin name and the app's external Downloads path, and on the instruction button runs a
 * delayed, counted step before InstallActivity opens. Each tap raises the stored "no_of_click"
 * count, shows checkDialog, and posts a Holder to the main looper, which starts a 3-second
 * DelayTask. When that timer ends, the dialog closes. The count and remote-config values then
 * choose between opening InstallActivity at once and handing off to CheckFirstAdTask or
 * CheckSecondAdTask after 1 s.
 */
package com.up.skin.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.skintoolsml.skinpackml.R;

import app.helper.AdHelper;

import app.skin.core.callback.CheckFirstAdTask;
import app.skin.core.callback.CheckSecondAdTask;
import app.skin.core.util.PreferenceHelper;
import app.skin.core.util.RemoteConfigHelper;

public class CheckActivity extends AppCompatActivity {
    public ImageView backImage;
    public TextView pathText;
    public Button instructionButton;
    /**
     * Built on this instance in onCreate; the timer callback reaches it through the activity.
     */
    public Dialog checkDialog;
    public RelativeLayout adContainer;
    public TextView skinNameText;
    /**
     * Set by CheckListener.onClick and read about 3 s later in DelayTask.onFinish, so it carries
     * the tap's count across the delay.
     */
    public int clickCount;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar));
        }
        Window window = getWindow();
        // On API 21 and up this color replaces the resource color set just above, since the later
        // setStatusBarColor call wins.
        int color = Color.parseColor("#8F0DD1"); //The color u want
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(color);
        }
        adContainer = findViewById(R.id.adView_check);
        AdHelper.loadBanner(this, adContainer);
        instructionButton = findViewById(R.id.btn_instruction_check);
        pathText = findViewById(R.id.tv_check_path);
        checkDialog = new Dialog(this);
        checkDialog.setContentView(R.layout.check_dialog);
        pathText.setText("" + getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath());

        checkDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        checkDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back presses and outside taps can't close it; DelayTask.onFinish is the only place that
        // dismisses it.
        checkDialog.setCancelable(false);
        checkDialog.getWindow().getAttributes().windowAnimations = R.style.animation;

        skinNameText = findViewById(R.id.tv_skinName_check);
        backImage = findViewById(R.id.im_back_check);

        skinNameText.setText(getIntent().getStringExtra("skin_name"));

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        instructionButton.setOnClickListener(new CheckListener());
    }

        // Named so the ad tasks reach the activity as DelayTask.holder.listener.activity.
        public class CheckListener implements View.OnClickListener {
            public final CheckActivity activity = CheckActivity.this;
            public PreferenceHelper preferenceHelper;

            @Override
            public void onClick(View v) {
                // Created per tap; the same instance goes to whichever ad task runs.
                preferenceHelper = new PreferenceHelper();

                SharedPreferences mPrefs = getSharedPreferences("MySharedPref", MODE_PRIVATE);
                // Reads "MySharedPref" with 0 as the default, so the very first tap stores 1; the
                // save below uses the same key through PreferenceHelper.
                clickCount = mPrefs.getInt("no_of_click", 0);
                clickCount += 1;
                preferenceHelper.saveIntPreference(CheckActivity.this, clickCount, "no_of_click");
                checkDialog.show();
                Handler handler = new Handler(Looper.getMainLooper());
                // Posting to the main looper creates DelayTask there, so its timer callbacks and
                // the Handlers made in onFinish use the main thread.
                handler.post(new Holder());
            }

                public class Holder implements Runnable {
                    public final CheckListener listener = CheckListener.this;

                    public void run() {
                        new DelayTask().start();
                    }

                        public class DelayTask extends CountDownTimer {
                            public final Holder holder = Holder.this;

                            public DelayTask() {
                                // 3000 ms in total with 1000 ms ticks; since onTick is empty, the
                                // only effect is the onFinish call after about 3 s.
                                super(3000, 1000);
                            }

                            public void onTick(long millisUntilFinished) {
                            }

                            public void onFinish() {
                                checkDialog.dismiss();
                                Intent intent ;
                                // With a divisor of 3, counts 3, 6 and 9 enter the ad branch,
                                // while 4 and 5 open InstallActivity directly; the divisor must be
                                // nonzero, as % by zero throws ArithmeticException.
                                if (clickCount % RemoteConfigHelper.getAllButtonClickCount() == 0) {
                                    // Any value other than 1 schedules CheckFirstAdTask without
                                    // consulting the request limit.
                                    if (RemoteConfigHelper.getIntBannerLimitOnOff() != 1) {
                                        final ProgressDialog pDialog = ProgressDialog.show(CheckActivity.this, "Ads Loading",
                                                "Please wait...", true);
                                        Handler handler = new Handler();
                                        handler.postDelayed(new CheckFirstAdTask(this,pDialog,preferenceHelper), 1000);

                                    } else if (RemoteConfigHelper.getIntRequestLimit() == 0 || RemoteConfigHelper.getIntRequestLimit() < PreferenceHelper.getDailyInterstitialCount(CheckActivity.this)) {
                                      // Reached when the flag is 1 and the request limit is 0 or
                                      // below today's interstitial count, for example limit 5 with
                                      // count 6, so no ad is scheduled.
                                      intent= new Intent(CheckActivity.this, InstallActivity.class);
                                        intent.putExtra("skin_name", getIntent().getStringExtra("skin_name"));
                                        intent.putExtra("img_url", getIntent().getStringExtra("img_url"));
                                        intent.putExtra("zip_url", getIntent().getStringExtra("zip_url"));
                                        startActivity(intent);
                                    } else {
                                        // Reached when the limit is nonzero and at least today's
                                        // count, for example limit 5 with count 3;
                                        // CheckSecondAdTask runs after the same 1-second wait.
                                        final ProgressDialog pDialog = ProgressDialog.show(CheckActivity.this, "Ads Loading",
                                                "Please wait...", true);
                                        Handler handler = new Handler();
                                        handler.postDelayed(new CheckSecondAdTask(this,pDialog,preferenceHelper), 1000);


                                    }

                                } else {
                                    // The three extras are forwarded as received; an absent one is
                                    // forwarded as null.
                                    intent= new Intent(CheckActivity.this, InstallActivity.class);
                                    intent.putExtra("skin_name", getIntent().getStringExtra("skin_name"));
                                    intent.putExtra("img_url", getIntent().getStringExtra("img_url"));
                                    intent.putExtra("zip_url", getIntent().getStringExtra("zip_url"));
                                    startActivity(intent);

                                }


                            }

                        }
                }
        }

}

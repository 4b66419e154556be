/*
 * First instruction screen of the skin flow: it warns that a game must already be installed,
 * checks for that game's package, and on its button runs the counted ad gate before opening
 * Instruction1Activity. The package check and the one-shot dialog flag live in static fields, so
 * their values outlive this instance, and Instruction1Activity reads mlInstalled too.
 * NextClickListener resets the shared SkinDownloadActivity state and bumps the stored click count.
 * It then either calls navigateToNext or hands off to one of two ad tasks after 1 s.
 */
package com.up.skin.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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
import app.skin.core.callback.Instruction0FirstAdTask;
import app.skin.core.callback.Instruction0SecondAdTask;
import app.skin.core.util.PreferenceHelper;
import app.skin.core.util.RemoteConfigHelper;

public class Instruction0Activity extends AppCompatActivity {
    public Button installButton;
    public ImageView backImage;
    public RelativeLayout adContainer;
    public Dialog mlDialog;
    /**
     * Set to 1 when the package lookup in onCreate succeeds; nothing in this file resets it to 0.
     */
    public static int mlInstalled = 0;
    /**
     * One-shot flag: when it is 1 at onCreate, mlDialog is shown and the flag goes back to 0, so
     * the next onCreate does not show the dialog again.
     */
    public static int showMlDialog = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction0);
        TextView skinNameText = findViewById(R.id.tv_skinName_instruction0);
        backImage = findViewById(R.id.im_back_instr0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar));
        }
        Window window = getWindow();
        int color = Color.parseColor("#8F0DD1"); //The color u want
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(color);
        }
        installButton = findViewById(R.id.btn_instruction_0);
        adContainer = findViewById(R.id.adView_instru0);
        AdHelper.loadBanner(this, adContainer);
        TextView textView=findViewById(R.id.textView9);

        String input="please make sure you already have Mobile Legend game Installed in your device";
        SpannableString spannable = new SpannableString(input);
        // Colors the 14 characters from index 34 up to, but not including, 48. Editing input means
        // recomputing both indexes, and an end past the string length throws
        // IndexOutOfBoundsException.
        spannable.setSpan(new ForegroundColorSpan(Color.RED), 34,48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);


        PackageManager pm=getPackageManager();
        boolean mlCheckInstall = false;
        try{
            // Throws NameNotFoundException when the package is absent, so mlCheckInstall becomes
            // true only if this call returns normally.
            pm.getPackageInfo("com.mobile.legends", PackageManager.GET_ACTIVITIES);
            mlCheckInstall=true;
        }
        catch (PackageManager.NameNotFoundException e) {
            mlCheckInstall=false;
        }
        if(mlCheckInstall){
            mlInstalled=1;
        }

        mlDialog = new Dialog(this);
        mlDialog.setContentView(R.layout.install_ml_first_dialog);
        mlDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mlDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mlDialog.setCancelable(false);
        mlDialog.getWindow().getAttributes().windowAnimations = R.style.animation;

        ImageView closeButton=mlDialog.findViewById(R.id.close_ml_install_dialog);
        if(showMlDialog == 1){
            mlDialog.show();
            showMlDialog=0;
        }



        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlDialog.dismiss();
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        installButton.setOnClickListener(new NextClickListener());
    }

        // Named so the ad tasks can reach the activity through it.
        public class NextClickListener implements View.OnClickListener {
            public final Instruction0Activity activity = Instruction0Activity.this;

            @Override
            public void onClick(View v) {
                // Runs on every tap. Status 0 is what later makes InstallActivity's install button
                // open its watch-ad dialog.
                SkinDownloadActivity.status =0;
                SkinDownloadActivity.fileCount=0;
                SkinDownloadActivity.copiedFiles =1;
                final PreferenceHelper preferenceHelper = new PreferenceHelper();

                SharedPreferences mPrefs = getSharedPreferences("MySharedPref", MODE_PRIVATE);
                // Same file and key as CheckActivity and Instruction1Activity read, so taps on all
                // three screens build one running count.
                int clickCount = mPrefs.getInt("no_of_click", 0);
                clickCount += 1;
                 preferenceHelper.saveIntPreference(Instruction0Activity.this, clickCount, "no_of_click");

                // With a divisor of 4, counts 4 and 8 enter the ad branch, while 5 to 7 go
                // straight on; a zero divisor would throw ArithmeticException.
                if (clickCount % RemoteConfigHelper.getAllButtonClickCount() == 0) {
                    if (RemoteConfigHelper.getIntBannerLimitOnOff() != 1) {
                        final ProgressDialog pDialog = ProgressDialog.show(Instruction0Activity.this, "Ads Loading",
                                "Please wait...", true);
                        Handler handler = new Handler();
                        handler.postDelayed(new Instruction0FirstAdTask(this,pDialog,preferenceHelper), 1000);

                    } else if (RemoteConfigHelper.getIntRequestLimit() == 0 || RemoteConfigHelper.getIntRequestLimit() < PreferenceHelper.getDailyInterstitialCount(Instruction0Activity.this)) {
                        // Reached when the flag is 1 and the request limit is 0 or below today's
                        // interstitial count, so no ad is scheduled.
                        navigateToNext(Instruction0Activity.this);
                    } else {

                        // Reached when the limit is nonzero and at least today's count, such as
                        // limit 2 with count 1; the second ad task runs after 1 s.
                        final ProgressDialog pDialog = ProgressDialog.show(Instruction0Activity.this, "Ads Loading",
                                "Please wait...", true);
                        Handler handler = new Handler();
                        handler.postDelayed(new Instruction0SecondAdTask(this,pDialog,preferenceHelper), 1000);



                    }

                } else {

                    navigateToNext(Instruction0Activity.this);
                }


            }
        }

    /**
     * The three extras are copied as received, null when absent. This activity finishes only when
     * mlInstalled is 0 and the device runs API 30 or higher. Otherwise it stays on the back stack
     * under Instruction1Activity.
     */
    public static void navigateToNext(Instruction0Activity activity) {
        Intent intent;
        intent = new Intent(activity, Instruction1Activity.class);
        intent.putExtra("skin_name", activity.getIntent().getStringExtra("skin_name"));
        intent.putExtra("img_url", activity.getIntent().getStringExtra("img_url"));
        intent.putExtra("zip_url", activity.getIntent().getStringExtra("zip_url"));
        activity.startActivity(intent);
        if(mlInstalled==0) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                activity.finish();
            }
        }
    }

}

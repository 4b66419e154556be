/*
 * Shows a skin's name and image from intent extras, along with the path where its zip is expected
 * in the app's own Downloads folder. A back arrow closes the screen. Tapping the game label tries
 * to open another installed app by package name and falls back to a toast.
 */
package com.up.skin.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.skintoolsml.skinpackml.R;

import com.bumptech.glide.Glide;

public class OpenMLActivity extends AppCompatActivity {

    public static final int NO_FLAG = 0;
    public TextView skinNameView;
    public ImageView skinImage;

    public ImageView backImage;
    public TextView pathView;
    public TextView mobileLegendView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_mlactivity);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar));
        }

        Window window = this.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // set the status bar color to purple
            window.setStatusBarColor(Color.parseColor("#8F0DD1"));
        }

        skinNameView = findViewById(R.id.tv_skinName_openml);
        skinImage = findViewById(R.id.img_skin_open);

        String mSkinName = getIntent().getStringExtra("skin_name");
        skinNameView.setText(mSkinName);

        String mImageUrl = getIntent().getStringExtra("img_url");

        backImage = findViewById(R.id.im_back_open);
        pathView = findViewById(R.id.path_open);
        mobileLegendView = findViewById(R.id.tv_open_mobileLegend);

        // The path is built from the name view's text, not the extra, so a missing name gives a
        // path ending in /.zip, while a name of Alpha gives the app's external files folder
        // followed by /Download/Alpha.zip.
        pathView.setText(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + "/" + skinNameView.getText().toString() + ".zip");

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mobileLegendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchAppFromPlayStore("com.mobile.legends");
            }
        });

        // Glide loads the image off the main thread, scales and crops it to fill the view, and
        // ties the request to this activity's lifecycle.
        Glide.with(OpenMLActivity.this).load(mImageUrl).centerCrop().into(skinImage);
    }

    public void launchAppFromPlayStore(String packageName) {

        // The android-app scheme names the target by package; if nothing can handle the resulting
        // VIEW intent, startActivity throws and the catch shows a short toast instead of crashing.
        String url = "android-app://" + packageName;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "install mobile legend first", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Displays the privacy policy by loading a fixed remote page into a WebView once the layout is
 * set; no other web settings or clients are configured here.
 */
package com.up.skin.Activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.skintoolsml.skinpackml.R;

public class PrivacyActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        webView = findViewById(R.id.webview);
        webView.loadUrl("https://privacy-policy.example/privacy.html");
    }
}

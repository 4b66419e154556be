/*
 * Shows the license screen, which is only the activity_license layout with no logic of its own.
 */
package com.up.skin.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.skintoolsml.skinpackml.R;

public class LicenseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license);
    }
}

package com.up.skin.Activity;

import android.os.Bundle;

import c.b.c.l;

import com.skintoolsml.skinpackml.R;

/**
 * Static license screen that reads nothing from the intent and keeps no state.
 */
public class LicenseActivity extends l {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license);
    }
}

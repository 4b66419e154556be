package com.up.skin.Activity;

import android.os.Bundle;

import c.b.c.l;

import com.skintoolsml.skinpackml.R;

/**
 * Static license text screen that takes no intent extras and keeps no state.
 */
public class LicenseDiscription extends l {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license_discription);
    }

}

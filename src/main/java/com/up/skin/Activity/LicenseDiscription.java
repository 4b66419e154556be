/*
 * Displays the license description layout as a static screen; it reads no extras and wires up no
 * listeners.
 */
package com.up.skin.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.skintoolsml.skinpackml.R;

public class LicenseDiscription extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license_discription);
    }

}

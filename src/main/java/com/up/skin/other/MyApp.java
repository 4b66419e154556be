/*
 * Application-wide setup: stores a static reference to itself, starts the Mobile Ads SDK,
 * initialises remote config, and enables vector drawables from resources before any activity runs.
 */
package com.up.skin.other;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;

import app.skin.core.util.RemoteConfigHelper;

public class MyApp extends MultiDexApplication {
  public static MyApp instance;

  @Override
  public void onCreate() {
    super.onCreate();
    // Assigned before the initialisers below run, so code they trigger can reach the application
    // through this field.
    instance = this;
    MobileAds.initialize(this);
    RemoteConfigHelper.initRemoteConfig();

    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }
}

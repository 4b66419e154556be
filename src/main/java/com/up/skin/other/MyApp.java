package com.up.skin.other;

import c.b.c.n;
import c.u.f_2;

import com.google.android.gms.ads.MobileAds;

import app.skin.core.util.RemoteConfigHelper;

public class MyApp extends f_2 {
  public static MyApp instance;

  @Override
  public void onCreate() {
    super.onCreate();
    // Assigned first, so static access works during the rest of startup.
    instance = this;
    MobileAds.initialize(this);
    RemoteConfigHelper.initRemoteConfig();

    n.v(true);
  }
}

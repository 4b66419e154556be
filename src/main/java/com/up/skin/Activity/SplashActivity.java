package com.up.skin.Activity;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;

import c.b.c.i;
import c.b.c.l;

import com.karumi.dexter.R;

import app.skin.callback.SplashRetryClickListener;
import app.skin.callback.SplashWaitTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Splash screen that holds the user until an active network is found.
 */
public class SplashActivity extends l {

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);


    //Set WHite

    setContentView(com.skintoolsml.skinpackml.R.layout.activity_splash);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().setStatusBarColor(c.i.c.a.b(this, com.skintoolsml.skinpackml.R.color.statusbar));}

    // This runs after the resource colour above, so the status bar ends up white on Lollipop and
    // later.
    Window window = getWindow();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      window.setStatusBarColor(Color.parseColor("#FFFFFF"));
    }
    }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onResume() {
    super.onResume();
    Log.v("dsfsdf","2");
    // The check sits in onResume, so it runs again each time the activity returns to the
    // foreground.
    checkConnection();}

  @Override
  public void onStop() {
    super.onStop();
  }


  /**
   * Only tests that some network is active, not that the internet can be reached through it.
   */
  public void checkConnection(){
    ConnectivityManager connMgr = (ConnectivityManager)
            getSystemService(Context.CONNECTIVITY_SERVICE);

    NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();


    // A null active network means no connection, so a retry dialog is shown instead of moving on.
    if (activeNetwork == null) {
      i.a builder = new i.a(this);
      builder.a.k = false;

      String applicationName = getResources().getString(R.string.app_name);
      builder.a.d = applicationName;
      builder.a.f = "Please Check your internet connection...";
      builder.a.g = "retry";
      builder.a.h = new SplashRetryClickListener(this);
      builder.a().show() ;




    }else {
      ExecutorService executor = Executors.newSingleThreadExecutor();
      // Bound to the main looper, so anything the wait task posts through it runs on the UI
      // thread.
      Handler handler = new Handler(Looper.getMainLooper());

      executor.execute(new SplashWaitTask(this,handler));


    }




  };}

/*
 * Entry screen that shows a splash layout and then gates progress on network availability. Each
 * time the activity resumes, checkConnection asks the ConnectivityManager for the active network.
 * With no network it shows a dialog that cannot be dismissed, whose retry button goes to
 * SplashRetryClickListener. With a network it runs SplashWaitTask on a one-thread executor and
 * passes it a Handler bound to the main looper.
 */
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.skintoolsml.skinpackml.R;

import app.skin.callback.SplashRetryClickListener;
import app.skin.callback.SplashWaitTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SplashActivity extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);


    //Set WHite

    setContentView(R.layout.activity_splash);
    // Sets the themed status bar colour first.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar));}

    Window window = getWindow();
    // This second call on the same window overrides the themed colour, so on these API levels the
    // status bar ends up white.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      window.setStatusBarColor(Color.parseColor("#FFFFFF"));
    }
    }

  @Override
  public void onStart() {
    super.onStart();
  }

  /**
   * The check lives in onResume rather than onCreate, so it repeats every time the user returns to
   * this screen.
   */
  @Override
  public void onResume() {
    super.onResume();
    Log.v("dsfsdf","2");
    checkConnection();}

  @Override
  public void onStop() {
    super.onStop();
  }


  public void checkConnection(){
    ConnectivityManager connMgr = (ConnectivityManager)
            getSystemService(Context.CONNECTIVITY_SERVICE);

    // getActiveNetworkInfo returns null when there is no active default network. That null is the
    // only offline signal this method tests.
    NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();


    if (activeNetwork == null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      // Without a cancellable dialog, the back button and outside taps cannot close it, so the
      // retry button is the only way out.
      builder.setCancelable(false);

      String applicationName = getResources().getString(R.string.app_name);
      builder.setTitle(applicationName);
      builder.setMessage("Please Check your internet connection...");
      builder.setPositiveButton("retry", new SplashRetryClickListener(this));
      builder.create().show() ;




    }else {
      ExecutorService executor = Executors.newSingleThreadExecutor();
      // The handler is bound to the main looper, so whatever the task posts through it runs on the
      // UI thread and not on the executor's worker thread.
      Handler handler = new Handler(Looper.getMainLooper());

      executor.execute(new SplashWaitTask(this,handler));
      // Its thread ends once the wait task is done.
      executor.shutdown();


    }




  };}

/*
 * Loads and shows app-open full-screen ads when the whole app returns to the foreground. The
 * constructor subscribes to activity lifecycle callbacks, used to remember the current activity as
 * the ad's host. It also subscribes to the process lifecycle, whose ON_START triggers onStart.
 * onStart shows a cached ad if one is fresh and none is showing; otherwise it calls loadAd. loadAd
 * stores the loaded ad and its load time, and the two shared fields appOpenAd and loadTime decide
 * freshness.
 */
package com.up.skin.other;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.skin.core.util.AppOpenAdCallback;
import app.skin.core.util.RemoteConfigHelper;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks
        , LifecycleObserver
{

  //AD VARIABLES
  public AppOpenAd appOpenAd = null;
  /**
   * Rebuilt on every load attempt. Its callbacks write appOpenAd and loadTime on this manager.
   */
  public AppOpenAd.AppOpenAdLoadCallback loadCallback;
  public final MyApp app;
  public Activity currentActivity;

  @SuppressWarnings("deprecation")
  public AppOpenManager(MyApp app) {
    this.app = app;
    this.app.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  /**
   * Epoch millis of the last successful load. The starting value of 0 makes the age enormous, so
   * no ad counts as fresh before the first load.
   */
  public long loadTime = 0;

  public void loadAd() {
    //if ad is available don't load again
    if (isAdAvailable()) {
      return;
    }

    loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

      /** Called when an app open ad has loaded. */
      @Override
      public void onAdLoaded(AppOpenAd ad) {
        appOpenAd = ad;
        loadTime = (new Date()).getTime();
      }

      /** Called when an app open ad has failed to load. */
      @Override
      public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.v("OpenAdsError", loadAdError.toString());

      }
    };
    AdRequest request = new AdRequest.Builder().build();
    // The ad unit id comes from remote config under the key "ad_ao". RemoteConfigHelper must
    // therefore be set up before the first load.
    String adUnitId = RemoteConfigHelper.remoteConfig.getString("ad_ao");
    AppOpenAd.load(app, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
  }

  /**
   * Returns whether an ad is loaded and was loaded less than five minutes ago.*/
  private boolean isAdAvailable() {
    // Both parts are required: a loaded ad older than five minutes is treated as unavailable, so
    // onStart loads a new one instead of showing it.
    return appOpenAd != null && wasLoadTimeLessThanFiveMinutesAgo();
  }

  public final boolean wasLoadTimeLessThanFiveMinutesAgo() {
    // Example: an ad loaded at t = 1,000,000 ms and checked at t = 1,200,000 ms gives a difference
    // of 200,000, which is below 300,000, so it counts as fresh.
    long dateDifference = (new Date()).getTime() - this.loadTime;
    //300 000 milliseconds in 5 minutes
    return (dateDifference < 300000L);
  }

  /**
   * Static guard read by onStart. Nothing in this file sets it, so its value depends on other code
   * such as the full-screen callback.
   */
  public static boolean isShowingAd = false;

  /**
   * Fires when the app as a whole comes to the foreground, not for each activity. That is why it
   * uses the process lifecycle observer.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    if (!isShowingAd && isAdAvailable()) {
      Log.d("AppOpenManager", "Will show ad.");

      AppOpenAdCallback callback = new AppOpenAdCallback(this);

      appOpenAd.setFullScreenContentCallback(callback);
      // The ad is shown on the activity most recently started or resumed, as tracked by the
      // lifecycle callbacks below.
      appOpenAd.show(currentActivity);
    } else {
      loadAd();
    }
  }

  /** ActivityLifecycleCallback methods. */
  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityDestroyed(Activity activity) {
    // Drops the stored reference when any activity is destroyed, so currentActivity can be null
    // until another activity starts.
    currentActivity = null;
  }

  @Override
  public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {

  }

}

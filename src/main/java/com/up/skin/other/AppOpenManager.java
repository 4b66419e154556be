package com.up.skin.other;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import c.s.g_2;
import c.s.j;
import c.s.s;
import c.s.t;

import com.google.android.gms.ads.AdRequest;

import d.f.b.c.a.m;
import d.f.b.c.a.u.a;
import d.f.b.c.d.m.r;
import d.f.b.c.g.a.aq;
import d.f.b.c.g.a.bq;
import d.f.b.c.g.a.br;
import d.f.b.c.g.a.dr;
import d.f.b.c.g.a.hq;
import d.f.b.c.g.a.kk;
import d.f.b.c.g.a.pt;
import d.f.b.c.g.a.qq;
import d.f.b.c.g.a.v50;
import d.f.b.c.g.a.yr;
import app.skin.core.util.AppOpenAdCallback;
import app.skin.core.util.RemoteConfigHelper;

import java.util.Date;

/**
 * Tracks the foreground activity through lifecycle callbacks. onStart shows a cached app-open ad
 * if it is still fresh, and loads one otherwise.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks
        , j
{

  //AD VARIABLES
  public a appOpenAd = null;
  public a.a_2 loadCallback;
  public final MyApp app;
  public Activity currentActivity;

  @SuppressWarnings("deprecation")
  public AppOpenManager(MyApp app) {
    this.app = app;
    // Activities started before this registration are seen only at their next start or resume.
    this.app.registerActivityLifecycleCallbacks(this);
    t.f.l.a(this);
  }

  /**
   * A value of 0 never marks an ad as fresh by itself, because isAdAvailable also requires
   * appOpenAd to be non-null.
   */
  public long loadTime = 0;

  public void loadAd() {
    //if ad is available don't load again
    if (isAdAvailable()) {
      return;
    }

    // A new callback is made for each load. A failure only logs, so any earlier ad stays in place.
    loadCallback = new a.a_2() {

      /** Called when an app open ad has loaded. */
      @Override
      public void b(Object ad) {
        appOpenAd = (a) ad;
        loadTime = (new Date()).getTime();
      }

      /** Called when an app open ad has failed to load. */
      @Override
      public void a(m loadAdError) {
        Log.v("OpenAdsError", loadAdError.d().toString());

      }
    };
    AdRequest.a builder = new AdRequest.a();
    AdRequest request = new AdRequest(builder);
    // The unit id is read on every load, so a changed config value takes effect on the next load.
    String adUnitId = RemoteConfigHelper.getString("ad_ao");
    r.j(app, "Context cannot be null.");
    r.j(adUnitId, "adUnitId cannot be null.");
    r.j(request, "AdRequest cannot be null.");
    pt requestData = request.a;
    v50 adapterCreator = new v50();
    aq requestConverter = aq.a;
    try {
      bq adSize = bq.d();
      br clientApi = dr.a.c;
      yr adLoader = (yr) new qq(clientApi, app, adSize, adUnitId, adapterCreator).d(app, false);
      // orientation 1: portrait
      hq orientation = new hq(1);
      // If no loader is returned, nothing is requested and neither callback runs.
      if (adLoader != null) {
        adLoader.C1(orientation);
        adLoader.b2(new kk(loadCallback, adUnitId));
        adLoader.g0(requestConverter.a(app, requestData));
      }
    } catch (RemoteException e) {
      d.f.b.c.c.a.k3("#007 Could not call remote method.", e);
    }
  }

  /**
   * Returns whether an ad is loaded and was loaded less than five minutes ago.*/
  private boolean isAdAvailable() {
    return appOpenAd != null && wasLoadTimeLessThanFiveMinutesAgo();
  }

  public final boolean wasLoadTimeLessThanFiveMinutesAgo() {
    // Loaded 299,999 ms ago counts as fresh, while 300,000 ms ago counts as stale.
    long dateDifference = (new Date()).getTime() - this.loadTime;
    //300 000 milliseconds in 5 minutes
    return (dateDifference < 300000L);
  }

  /**
   * Read in onStart but never set in this class.
   */
  public static boolean isShowingAd = false;

  @s(g_2.a.ON_START)
  public void onStart() {
    if (!isShowingAd && isAdAvailable()) {
      Log.d("AppOpenManager", "Will show ad.");

      AppOpenAdCallback callback = new AppOpenAdCallback(this);

      appOpenAd.a(callback);
      appOpenAd.b(currentActivity);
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
    // Cleared whichever activity is destroyed. The next start or resume sets it again.
    currentActivity = null;
  }

  @Override
  public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {

  }

}

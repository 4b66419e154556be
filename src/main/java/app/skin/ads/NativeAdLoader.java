package app.skin.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;

import d.f.b.c.a.f_2;
import d.f.b.c.a.m;
import d.f.b.c.d.m.r;
import d.f.b.c.g.a.aq;
import d.f.b.c.g.a.br;
import d.f.b.c.g.a.c90;
import d.f.b.c.g.a.dr;
import d.f.b.c.g.a.du;
import d.f.b.c.g.a.eu;
import d.f.b.c.g.a.rp;
import d.f.b.c.g.a.rx;
import d.f.b.c.g.a.uq;
import d.f.b.c.g.a.ur;
import d.f.b.c.g.a.v50;

import app.skin.core.util.RemoteConfigHelper;

/**
 * Loads one native ad for the unit id in remote config key "ad_n" and shows it in the given
 * template view.
 */
public class NativeAdLoader {
    public void loadNativeAd(Activity activity, TemplateView templateView) {
        // ensureInitialized runs before each remoteConfig read.
        RemoteConfigHelper.ensureInitialized();
        Log.d("native101", "" + RemoteConfigHelper.remoteConfig.b("ad_n"));

        RemoteConfigHelper.ensureInitialized();
        String ad_unit_id = RemoteConfigHelper.remoteConfig.b("ad_n");

        r.j(activity, "context cannot be null");
        br client = dr.a.c;
        v50 adapterCreator = new v50();
        ur adLoader = (ur) new uq(client, activity, ad_unit_id, adapterCreator).d(activity, false);

        d.f.b.c.a.b0.b_2.c_2 loadedListener = new d.f.b.c.a.b0.b_2.c_2() {
            @Override
            public void a(d.f.b.c.a.b0.b_2 unifiedNativeAd) {
                Log.d("adlog", "adloaded successfully");
                d.f.b.a.b.a styles = new d.f.b.a.b.a();
                // Styles are set on the view before the ad is attached.
                styles.a = null;
                templateView.setStyles(styles);
                templateView.setNativeAd(unifiedNativeAd);
            }
        };
        // Each RemoteException is logged and setup continues. A failed listener or option
        // registration therefore still lets the request go out.
        try {
            adLoader.y4(new c90(loadedListener));
        } catch (RemoteException e) {
            d.f.b.c.c.a.e3("Failed to add google native ad listener", e);
        }

        d.f.b.c.a.d_2 adListener = new d.f.b.c.a.d_2() {
            @Override
            public void c(m error) {
                // Load errors are only logged. The template view keeps whatever it showed before.
                Log.d("adlog", "error" + error);
            }
        };
        try {
            adLoader.t1(new rp(adListener));
        } catch (RemoteException e) {
            d.f.b.c.c.a.e3("Failed to set AdListener.", e);
        }

        try {
            adLoader.u1(new rx(4, false, -1, false, 1, null, false, 0));
        } catch (RemoteException e) {
            d.f.b.c.c.a.e3("Failed to specify native ad options", e);
        }

        f_2 adLoader1;
        try {
            // Every call builds a new loader and sends one request. No loader is kept between
            // calls.
            adLoader1 = new f_2(activity, adLoader.b(), aq.a);
        } catch (RemoteException e) {
            d.f.b.c.c.a.U2("Failed to build AdLoader.", e);
            // Fall back to a placeholder loader so the request call below still works
            eu placeholder = new eu();
            adLoader1 = new f_2(activity, new du(placeholder), aq.a);
        }

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        adLoader1.a(new AdRequest(requestBuilder));
    }
}

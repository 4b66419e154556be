/*
 * Handles taps on the home screen's drawer menu. Each known item id starts one activity, the rate
 * intent or a feedback email; an unknown id starts nothing. Whatever the item, the drawer on the
 * start side is then closed and the tap is reported as handled.
 */
package app.skin.callback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;
import com.skintoolsml.skinpackml.R;
import com.up.skin.Activity.LicenseActivity;
import com.up.skin.Activity.LicenseDiscription;
import com.up.skin.Activity.PrivacyActivity;
import com.up.skin.Activity.SkinPackActivity;
import com.up.skin.Activity.SubSkinHorizontalActivity;

import app.skin.core.util.RemoteConfigHelper;

/**
 * The drawer's items: each opens its screen, then the drawer closes.
 */
public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final SubSkinHorizontalActivity subSkinActivity;

    public NavigationItemListener(SubSkinHorizontalActivity subSkinActivity) {
        this.subSkinActivity = subSkinActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // One try covers every item, so when no app can handle any of them, including the mail
        // intent for feedback, the same market-app toast is shown.
        try {
            switch (item.getItemId()) {
                case R.id.nav_privacy:
                    subSkinActivity.startActivity(new Intent(subSkinActivity, PrivacyActivity.class));
                    break;
                case R.id.nav_license:
                    subSkinActivity.startActivity(new Intent(subSkinActivity, LicenseActivity.class));
                    break;
                case R.id.nav_license_description:
                    subSkinActivity.startActivity(new Intent(subSkinActivity, LicenseDiscription.class));
                    break;
                case R.id.nav_skin_pack:
                    subSkinActivity.startActivity(new Intent(subSkinActivity, SkinPackActivity.class));
                    break;
                case R.id.nav_rate:
                    // The rate intent is the same one UpdateClickListener opens from the update
                    // dialog.
                    subSkinActivity.startActivity(SubSkinHorizontalActivity.createRateIntent(subSkinActivity, "market://details"));
                    break;
                case R.id.nav_feedback:
                    // The address comes from remote config key "mail_feedback".
                    subSkinActivity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + RemoteConfigHelper.remoteConfig.getString("mail_feedback"))));
                    break;
            }
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(subSkinActivity, "unable to find market app", Toast.LENGTH_LONG).show();
        }
        // Runs after the switch and after any caught exception, so the drawer closes even when
        // nothing could be started.
        subSkinActivity.drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true marks the item as selected in the NavigationView.
        return true;
    }
}

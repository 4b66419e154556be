/*
 * Click listener that opens the link stored in remote config under sus_dialoge_app_link with a
 * view intent. If no installed app can handle the link, it shows a long toast instead.
 */
package app.skin.callback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.up.skin.Activity.SubSkinHorizontalActivity;

import app.skin.core.util.RemoteConfigHelper;

public final class SubSkinMarketClickListener implements View.OnClickListener {
    public final SubSkinHorizontalActivity subSkinActivity;

    public SubSkinMarketClickListener(SubSkinHorizontalActivity subSkinActivity) {
        this.subSkinActivity = subSkinActivity;
    }

    @Override
    public final void onClick(View view) {
        // Make sure the remote config is ready before reading values
        RemoteConfigHelper.ensureInitialized();

        // Open the configured app link
        Uri parse = Uri.parse(RemoteConfigHelper.remoteConfig.getString("sus_dialoge_app_link"));
        // The action string is the value of Intent.ACTION_VIEW.
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        // startActivity throws ActivityNotFoundException when no app handles the link, and the
        // catch below turns that into the toast.
        try {
            subSkinActivity.activity.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(subSkinActivity.activity, "unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}

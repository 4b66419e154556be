/*
 * Volley error callback for SubSkinActivity requests. It shows the error's message in a short
 * toast built on the application context and leaves the item list and adapter untouched.
 */
package app.skin.callback;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.up.skin.Activity.SubSkinActivity;

public class ToastErrorListener implements Response.ErrorListener {
    public final SubSkinActivity activity;

    public ToastErrorListener(SubSkinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

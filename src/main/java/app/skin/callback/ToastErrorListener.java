package app.skin.callback;

import android.widget.Toast;

import com.up.skin.Activity.SubSkinActivity;

/**
 * Error callback for the request.
 */
public class ToastErrorListener implements d.a.b.q.a {
    public final SubSkinActivity activity;

    public ToastErrorListener(SubSkinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.a.b.u error) {
        // Shows the error message as a short toast on the application context.
        Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

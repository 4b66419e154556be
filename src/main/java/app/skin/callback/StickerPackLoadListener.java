/*
 * Expects a response shaped {"data":[{"stickerPack":[...]}]} and reads only the first element of
 * data. Each pack object must have name, publisher and publisherWebsite strings. Packs are
 * appended to any existing items rather than replacing them, and the adapter is attached only
 * after the whole array has been read.
 */
package app.skin.callback;

import com.android.volley.Response;
import com.up.skin.Activity.SubSkinActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.skin.core.model.SkinPack;

/**
 * Success callback for the sticker pack request. It parses the response and appends one SkinPack
 * per pack to the activity's item list.
 */
public class StickerPackLoadListener implements Response.Listener<String> {
    public final SubSkinActivity activity;

    public StickerPackLoadListener(SubSkinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);

            JSONArray dataArray = object.getJSONArray("data");
            JSONObject dataObject = dataArray.getJSONObject(0);
            JSONArray stickerPackArray = dataObject.getJSONArray("stickerPack");

            for (int i = 0; i < stickerPackArray.length(); i += 1) {
                JSONObject stickerPackObject = stickerPackArray.getJSONObject(i);

                SkinPack stickerPack = new SkinPack(
                        stickerPackObject.getString("name"),
                        stickerPackObject.getString("publisher"),
                        stickerPackObject.getString("publisherWebsite"));

                // With three pack objects, three SkinPacks are added in array order after whatever
                // items already held.
                activity.items.add(stickerPack);
            }

            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException e) {
            // A missing key or wrong type throws JSONException and stops the loop. Packs added
            // before that stay in items, but setAdapter is never reached.
            e.printStackTrace();
        }
    }
}

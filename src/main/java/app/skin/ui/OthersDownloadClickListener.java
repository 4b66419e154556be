/*
 * Opens Instruction1Activity for the chosen skin when its download label is tapped. The skin's
 * name, image URL and zip URL are passed under the same three keys the image tap uses for
 * Instruction0Activity.
 */
package app.skin.ui;

import android.content.Intent;
import android.view.View;

import app.skin.core.model.SkinPack;
import com.up.skin.Activity.Instruction1Activity;

        /**
         * Download button handler. It always opens Instruction1Activity with no click counting and
         * no ad step, unlike the image tap through OthersCardClickListener.
         */
        public class OthersDownloadClickListener implements View.OnClickListener {
    public final SkinPack item;
    public final OthersCardAdapter adapter;

    public OthersDownloadClickListener(final OthersCardAdapter adapter, final SkinPack item) {
            this.adapter = adapter;
            this.item = item;
        }

        @Override
        public void onClick(final View v) {
            // The activity is read from the stored adapter at click time, so the launch uses
            // whichever activity the adapter holds at that moment.
            final Intent intent = new Intent(this.adapter.activity, Instruction1Activity.class);
            intent.putExtra("skin_name", this.item.name);
            intent.putExtra("img_url", this.item.imageUrl);
            intent.putExtra("zip_url", this.item.zipUrl);
            this.adapter.activity.startActivity(intent);
        }
    }

/*
 * Binds a list of SkinPack items to circular_item rows. Each row gets the pack name, with words
 * from the static SubSkinHorizontalActivity.searchText drawn bold red. It also gets an image
 * loaded by Glide and a SkinClickListener for the pack. The list is kept by reference and read on
 * every bind, so changes to it appear once the adapter is notified.
 */
package app.skin.ui;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.skintoolsml.skinpackml.R;
import com.up.skin.Activity.SubSkinHorizontalActivity;

import java.util.ArrayList;
import java.util.Locale;

import app.skin.core.model.SkinPack;

/**
 * Adapter that shows each SkinPack as a circular image with its name, highlighting the words of
 * the current search text.
 */
public class SkinListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<SkinPack> packs;
    public Activity activity;

    public SkinListAdapter(ArrayList<SkinPack> packs, Activity activity) {
        this.packs = packs;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SkinViewHolder holder = (SkinViewHolder) viewHolder;
        SkinPack pack = packs.get(position);

        // The search text is read at bind time, so rows bound before the text changed keep their
        // old highlighting until rebound.
        String searchString = SubSkinHorizontalActivity.searchText;

        String skinName = pack.name;

        if (searchString != null && !searchString.isEmpty()) {
            // Highlight every search word found in the skin name
            SpannableString spanString = new SpannableString(skinName);
            // Words are split on single spaces and matched ignoring case, and only the first
            // occurrence of each word is marked. For the name "Dark Blue" and search "blue", index
            // is 5 and endIndex is 9, which covers "Blue".
            String[] words = searchString.split(" ");

            for (String word : words) {
                // Locale.US keeps the lowercase folding independent of the device language.
                int index = skinName.toLowerCase(Locale.US).indexOf(word.toLowerCase(Locale.US));
                int endIndex = index + word.length();

                if (index != -1) {
                    // A single empty state set matches every view state, so the text is red in all
                    // states.
                    ColorStateList colorStateList = new ColorStateList(
                            new int[][] { new int[0] },
                            new int[] { Color.RED }
                    );

                    // A size of -1 leaves the text size unchanged, so only the bold style and
                    // color apply.
                    TextAppearanceSpan str = new TextAppearanceSpan(
                            null,
                            Typeface.BOLD,
                            -1,
                            colorStateList,
                            null
                    );

                    spanString.setSpan(str, index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            holder.nameView.setText(spanString);
        } else {
            holder.nameView.setText(skinName);
        }

        // thumbnail(0.05f) shows a 5% size preview while the full image loads, and the listener is
        // given this row's holder.
        Glide.with(activity)
                .load(pack.imageUrl)
                .thumbnail(0.05f)
                .listener(new SkinListImageListener(this, holder))
                .centerCrop()
                .into(holder.imageView);

        // The listener is set on every bind, so a recycled row always clicks through to the pack
        // now at this position.
        holder.imageView.setOnClickListener(new SkinClickListener(this, pack));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The view type is ignored and every row uses one layout, inflated without attaching so
        // RecyclerView adds it itself.
        View rowItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.circular_item, parent, false);
        return new SkinViewHolder(rowItem);
    }

    /**
     * The row's views are looked up once at creation, so each bind reuses them instead of
     * searching the view tree.
     */
    public class SkinViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public CircularImageView imageView;
        public LinearLayout container;
        public ProgressBar progressBar;

        public SkinViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_circular_name);
            imageView = itemView.findViewById(R.id.cir_imd_view);
            progressBar = itemView.findViewById(R.id.progress_bar);
            container = itemView.findViewById(R.id.cir_item_linear_lay);
        }
    }
}

/*
 * Supplies a card slider with skin packs. Each card shows the pack name, with words from
 * SubSkinHorizontalActivity's current search text drawn bold and red, and loads the pack image
 * through Glide. A tap on the image goes to HorizontalClickListener, which counts taps and decides
 * whether an ad runs before the instruction screen opens.
 */
package app.skin.ui;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.skin.core.model.SkinPack;
import com.bumptech.glide.Glide;
import com.github.islamkhsh.CardSliderAdapter;
import com.skintoolsml.skinpackml.R;
import com.up.skin.Activity.SubSkinHorizontalActivity;

import java.util.ArrayList;
import java.util.Locale;

public class HorizontalCardAdapter extends CardSliderAdapter<RecyclerView.ViewHolder> {
    /**
     * Backing list; positions index into it, so it must not change without the adapter being
     * notified.
     */
    public ArrayList<SkinPack> items;
    public Activity activity;
    
    public HorizontalCardAdapter(final ArrayList<SkinPack> items, final Activity activity) {
        this.items = items;
        this.activity = activity;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new HorizontalViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.horizontal_card_layout, viewGroup, false));
    }
    
    /**
     * bindVH fills one row. Unlike OthersCardAdapter, it does not hide the activity's progressBar2.
     */
    @Override
    public void bindVH(final RecyclerView.ViewHolder viewHolder, final int position) {
        final HorizontalViewHolder horizontalViewHolder = (HorizontalViewHolder)viewHolder;
        final SkinPack item = this.items.get(position);
        // searchText is a static field read at bind time, so rows bound after the search changes
        // get the new words, while rows already on screen keep their old highlight until rebound.
        final String searchText = SubSkinHorizontalActivity.searchText;
        final String title = item.name;
        if (searchText == null || searchText.isEmpty()) {
            horizontalViewHolder.title.setText(title);
        }
        else {
            // Highlight every search word found in the title
            final SpannableString text = new SpannableString(title);
            for (final String word : searchText.split(" ")) {
                // Matching is case-insensitive through US-locale lowercasing and finds only the
                // first occurrence of each word. A doubled space yields an empty word that matches
                // at 0 with a zero-length span.
                final int indexOf = title.toLowerCase(Locale.US).indexOf(word.toLowerCase(Locale.US));
                final int endIndex = indexOf + word.length();
                if (indexOf != -1) {
                    // Size -1 keeps the size, and the single empty state makes it red in all
                    // states. For "Blue Skin" and search "blue", the span covers 0 to 4.
                    text.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, -1, new ColorStateList(new int[][] { new int[0] }, new int[] { Color.RED }), null), indexOf, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            horizontalViewHolder.title.setText(text);
        }
        // thumbnail(0.05f) first shows a copy at 5% of the full size while the full image loads.
        Glide.with(this.activity).load(item.imageUrl).thumbnail(0.05f).listener(new HorizontalCardImageListener(this, horizontalViewHolder)).centerCrop().into(horizontalViewHolder.image);
        // Only the image is clickable, and each bind attaches a new listener holding this row's
        // pack.
        horizontalViewHolder.image.setOnClickListener(new HorizontalClickListener(this, item));
    }
    
    @Override
    public int getItemCount() {
        return this.items.size();
    }
    
    public class HorizontalViewHolder extends RecyclerView.ViewHolder
    {
        public TextView title;
        public ImageView image;
        public ProgressBar progressBar;
        
        public HorizontalViewHolder(final View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.idTVCourse);
            this.image = itemView.findViewById(R.id.idIVcourseIV);
            this.progressBar = itemView.findViewById(R.id.progress_bar);
        }
    }
}

/*
 * Binds SkinPack entries to card rows in a RecyclerView, showing each skin's name with search
 * words highlighted and its image loaded through Glide. Each bind attaches a CardImageLoadListener
 * to hide the row's spinner and a CardItemClickListener to handle taps. The query is read from the
 * static SubSkinActivity.searchQuery at bind time, so highlights change only when rows are
 * rebound.
 */
package app.skin.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.skin.core.model.SkinPack;

import com.bumptech.glide.Glide;
import com.skintoolsml.skinpackml.R;
import com.up.skin.Activity.SubSkinActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CardSkinAdapter extends RecyclerView.Adapter<CardSkinAdapter.CardSkinViewHolder> {

    /**
     * Positions in onBindViewHolder and getItemCount index this list; setFilter swaps it for a
     * copy.
     */
    public ArrayList<SkinPack> skins;
    /**
     * Glide's request owner, and the context the click listener uses for preferences, dialogs and
     * starting the instruction screen.
     */
    public Activity activity;

    public CardSkinAdapter(ArrayList<SkinPack> skins, Activity activity) {
        this.skins = skins;
        this.activity = activity;
    }

    /**
     * Shows the given filtered list. The caller calls notifyDataSetChanged afterwards.
     */
    public void setFilter(List<SkinPack> list) {
        // The copy keeps later changes to the caller's list from altering what the adapter shows.
        skins = new ArrayList<>(list);
    }

    @NonNull
    @Override
    public CardSkinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_layout, parent, false);
        return new CardSkinViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardSkinViewHolder holder, int position) {

        SkinPack item = skins.get(position);

        // Highlight search text
        String query = SubSkinActivity.searchQuery;
        String name = item.name;

        if (query != null && !query.isEmpty()) {
            android.text.SpannableString spannable = new android.text.SpannableString(name);
            // Each space-separated word is matched case-insensitively, and only its first
            // occurrence is styled. For example, the name "Dark Knight" with the query "kni da"
            // styles "Kni" at 5..8 and "Da" at 0..2.
            String[] words = query.split(" ");
            for (String word : words) {
                int startIndex = name.toLowerCase(Locale.US).indexOf(word.toLowerCase(Locale.US));
                int endIndex = startIndex + word.length();
                if (startIndex != -1) {
                    // A single empty state set matches every view state, so the color list always
                    // yields red.
                    int[][] states = new int[][]{new int[]{}};
                    int[] colors = new int[]{Color.RED};  // highlight color
                    android.content.res.ColorStateList colorStateList = new android.content.res.ColorStateList(states, colors);

                    spannable.setSpan(
                            new TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null),
                            startIndex,
                            endIndex,
                            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );

                }
            }
            holder.titleView.setText(spannable);
        } else {
            holder.titleView.setText(name);
        }

        // A 5%-size thumbnail shows first, and the full image is then center-cropped into the row.
        Glide.with(activity)
                .load(item.imageUrl)
                .thumbnail(0.05f)
                .listener(new CardImageLoadListener(this,holder))
                .centerCrop()
                .into(holder.imageView);

        // Set on every bind because recycled holders move between positions; the listener captures
        // this position's item.
        holder.imageView.setOnClickListener(new CardItemClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return skins.size();
    }

    public class CardSkinViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView imageView;
        public ProgressBar progressBar;

        public CardSkinViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.idTVCourse);
            imageView = itemView.findViewById(R.id.idIVcourseIV);
            progressBar = itemView.findViewById(R.id.progress_bar);
        }
    }
}

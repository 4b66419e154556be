/*
 * Binds SkinPack entries to horizontal rows in a RecyclerView, showing each name with search words
 * highlighted and its image loaded through Glide. Binding also hides a screen-level spinner held
 * by SubSkinHorizontalActivity. Each row gets an ImageLoadListener for its image request and a
 * HorizontalItemClickListener for taps. The search text is read from a static field at bind time,
 * so highlights follow a new query only after rows are rebound.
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
import com.up.skin.Activity.SubSkinHorizontalActivity;

import java.util.ArrayList;
import java.util.Locale;

public class HorizontalSkinAdapter extends RecyclerView.Adapter<HorizontalSkinAdapter.HorizontalSkinViewHolder> {

    /**
     * Indexed by position in onBindViewHolder; its size is the item count.
     */
    public ArrayList<SkinPack> skins;
    /**
     * Glide's request owner, and the context the click listener uses.
     */
    public Activity activity;

    public HorizontalSkinAdapter(ArrayList<SkinPack> skins, Activity activity) {

        this.skins = skins;
        this.activity = activity;
    }

    @NonNull
    @Override
    public HorizontalSkinAdapter.HorizontalSkinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.horizontal_collector_layout, parent, false);
        return new HorizontalSkinAdapter.HorizontalSkinViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HorizontalSkinViewHolder holder, int position) {

        // Runs on every bind, so the static spinner disappears as soon as the first row is bound.
        // The field must be set before any row binds, since a null here throws
        // NullPointerException.
        SubSkinHorizontalActivity.progressBar3.setVisibility(View.GONE);

        SkinPack item = skins.get(position);

        // Highlight search text
        String query = SubSkinHorizontalActivity.searchText;
        String name = item.name;

        if (query != null && !query.isEmpty()) {
            android.text.SpannableString spannable = new android.text.SpannableString(name);
            // Words split on single spaces are found case-insensitively, and only the first
            // occurrence of each is styled. For example, the name "Red Ninja" with the query "nin
            // re" styles "Nin" at 4..7 and "Re" at 0..2.
            String[] words = query.split(" ");
            for (String word : words) {
                int startIndex = name.toLowerCase(Locale.US).indexOf(word.toLowerCase(Locale.US));
                int endIndex = startIndex + word.length();
                if (startIndex != -1) {
                    // One empty state set matches all view states, giving a constant red.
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

        // A 5%-size thumbnail loads first, and the full image is then center-cropped into the row.
        Glide.with(activity)
                .load(item.imageUrl)
                .thumbnail(0.05f)
                .listener(new ImageLoadListener(this,holder))
                .centerCrop()
                .into(holder.imageView);

        // Replaced on every bind because recycled holders change position.
        holder.imageView.setOnClickListener(new HorizontalItemClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return skins.size();
    }

    public class HorizontalSkinViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView imageView;
        public ProgressBar progressBar;

        public HorizontalSkinViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.idTVCourse);
            imageView = itemView.findViewById(R.id.idIVcourseIV);
            progressBar = itemView.findViewById(R.id.progress_bar);
        }
    }
}

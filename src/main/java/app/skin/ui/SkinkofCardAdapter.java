/*
 * Binds SkinPack entries to skinkof card rows in a RecyclerView, with the same name highlighting
 * and Glide loading as the other skin adapters. It reads its search text from
 * SubSkinHorizontalActivity.searchText, the same static field HorizontalSkinAdapter uses. It
 * attaches a GlideImageListener and a SkinItemClickListener to each row, and unlike
 * HorizontalSkinAdapter it touches no activity spinner.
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

public class SkinkofCardAdapter extends RecyclerView.Adapter<SkinkofCardAdapter.SkinkofCardViewHolder> {

    /**
     * Positions passed to onBindViewHolder index this list, and getItemCount returns its size.
     */
    public ArrayList<SkinPack> skins;
    /**
     * Glide's request owner; the row listeners reach it through this adapter.
     */
    public Activity activity;

    public SkinkofCardAdapter(ArrayList<SkinPack> skins, Activity activity) {
        this.skins = skins;
        this.activity = activity;
    }

    @NonNull
    @Override
    public SkinkofCardAdapter.SkinkofCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.skinkof_card_layout, parent, false);
        return new SkinkofCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SkinkofCardViewHolder holder, int position) {
        SkinPack item = skins.get(position);


        // Highlight search text
        String query = SubSkinHorizontalActivity.searchText;
        String name = item.name;

        if (query != null && !query.isEmpty()) {
            android.text.SpannableString spannable = new android.text.SpannableString(name);
            // Each word is located case-insensitively, and only its first match is styled. For
            // example, the name "Blue Storm" with the query "st bl" styles "St" at 5..7 and "Bl"
            // at 0..2.
            String[] words = query.split(" ");
            for (String word : words) {
                int startIndex = name.toLowerCase(Locale.US).indexOf(word.toLowerCase(Locale.US));
                // The end index is computed before the -1 check but used only once a match is
                // found.
                int endIndex = startIndex + word.length();
                if (startIndex != -1) {
                    // One empty state set matches every state, so the text is always red.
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

        // thumbnail(0.05f) shows a 5%-size image while the full one loads, and centerCrop fills
        // the row.
        Glide.with(activity)
                .load(item.imageUrl)
                .thumbnail(0.05f)
                .listener(new GlideImageListener(this,holder))
                .centerCrop()
                .into(holder.imageView);

        // A new listener on each bind, because recycled holders show different items.
        holder.imageView.setOnClickListener(new SkinItemClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return skins.size();
    }

    public class SkinkofCardViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder, so binds avoid repeated findViewById calls.
         */
        public TextView titleView;
        public ImageView imageView;
        public ProgressBar progressBar;

        public SkinkofCardViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.idTVCourse);
            imageView = itemView.findViewById(R.id.idIVcourseIV);
            progressBar = itemView.findViewById(R.id.progress_bar);
        }
    }
}

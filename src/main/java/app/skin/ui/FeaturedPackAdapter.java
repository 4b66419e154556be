/*
 * Shows a RecyclerView list of SkinItem cards. Each bind sets the title, with matching search
 * words drawn bold and red, loads the image through Glide and attaches a click listener for that
 * row's skin. The search words are read from SubSkinHorizontalActivity.searchText at bind time, so
 * the adapter keeps no search state of its own. The activity passed in is used for Glide.with, and
 * the image and click listeners receive the adapter itself.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.skintoolsml.skinpackml.R;
import com.up.skin.Activity.SubSkinHorizontalActivity;

import app.skin.core.model.SkinItem;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Binds SkinItem rows to skin_card_layout cards and highlights the current search words in each
 * title. The list is held by reference, so callers must notify the adapter after changing it.
 */
public class FeaturedPackAdapter extends RecyclerView.Adapter<FeaturedPackAdapter.ViewHolder> {

    public ArrayList<SkinItem> skins;
    public Activity activity;

    public FeaturedPackAdapter(ArrayList<SkinItem> skins, Activity activity) {

        this.skins = skins;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.skin_card_layout, parent, false);
        return new ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount, so this index stays within the
        // list it last counted.
        SkinItem skin = skins.get(position);

        // Read from a static field on every bind, so a new search only shows on rows that are
        // bound again.
        String searchText = SubSkinHorizontalActivity.searchText;

        String title = skin.title;

        // A null or empty search shows the plain title with no spans.
        if (searchText != null && !searchText.isEmpty()) {
            SpannableString spannableString = new SpannableString(title);
            // Consecutive spaces produce empty words. An empty word matches at index 0 and gives a
            // zero-length span, which draws nothing.
            final String[] words = searchText.split(" ");

            // Words are split on single spaces. Each word marks only its first case-insensitive
            // match, so a word repeated in the title is highlighted once.
            for (String w : words) {
                // Both strings are lower-cased with Locale.US, so matching ignores case in the
                // same way on every device locale. The indexes found are then applied to the
                // original title.
                String lowercaseText = title.toLowerCase(Locale.US);
                String lowercaseWord = w.toLowerCase(Locale.US);

                int start = lowercaseText.indexOf(lowercaseWord);
                // Example: title "Red Ninja", search "nin" gives start 4 and end 7, so "Nin" is
                // styled.
                int end = start + w.length();

                // When a word is absent, start is -1 and end has no meaning, so no span is added.
                // Spans from earlier words stay in place, and spans from different words may
                // overlap.
                if (start != -1) {
                    // One empty state set matches every view state, so the red applies whether the
                    // view is pressed, focused or idle.
                    TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1,
                            new ColorStateList(
                                    new int[][]{new int[]{}},
                                    new int[]{Color.RED}
                            ), null);

                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the style from spreading to text inserted at
                    // either edge of the marked range.
                    spannableString.setSpan(textAppearanceSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            holder.titleView.setText(spannableString);
        } else {
            // Setting a plain String replaces any spans that a recycled holder still showed from
            // an earlier search.
            holder.titleView.setText(title);
        }

        // thumbnail(0.05F) shows a 5% size copy first. The listener hides this card's spinner when
        // the load ends.
        Glide.with(activity).load(skin.imageUrl).thumbnail(0.05F).listener(new CardImageListener(this, holder)).centerCrop().into(holder.thumbView);
        
        // Set on every bind so a recycled holder opens the skin it now shows, not the one it
        // showed before.
        holder.thumbView.setOnClickListener(new SubSkinClickListener(this, skin));
    }
    @Override
    public int getItemCount() {
        return skins.size();
    }
    /**
     * Caches the card's views so each bind skips findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView thumbView;
        public ProgressBar progressBar;
        /**
         * All three ids must exist in skin_card_layout. If one is missing, findViewById returns
         * null and the first bind that uses that view fails.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.idTVCourse);
            thumbView = itemView.findViewById(R.id.idIVcourseIV);
            progressBar = itemView.findViewById(R.id.progress_bar);
        }
    }
}

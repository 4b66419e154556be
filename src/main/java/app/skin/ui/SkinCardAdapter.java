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

/**
 * RecyclerView adapter of SkinPack cards inflated from map_card_layout. Titles highlight the
 * current search words, and tapping a card image runs SkinCardClickListener.
 */
public class SkinCardAdapter extends RecyclerView.Adapter<SkinCardAdapter.CardViewHolder> {

    // items shown in the list.
    public ArrayList<SkinPack> items;

    // activity hosting the list.
    public Activity activity;

    // constructor
    public SkinCardAdapter(ArrayList<SkinPack> items, Activity activity) {
        // The list is kept by reference, so changes made elsewhere show only after the adapter is
        // notified.
        this.items = items;
        this.activity = activity;
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        // on below line we are having variables.
        public TextView titleView;

        public ImageView imageView;

        public ProgressBar progressBar;



        /**
         * Views are looked up once per holder and reused on every rebind.
         */
        public CardViewHolder(@NonNull View itemView) {
            super(itemView);

            // on below line we are initializing our variables.
            titleView = itemView.findViewById(R.id.idTVCourse);
            imageView = itemView.findViewById(R.id.idIVcourseIV);
            progressBar = itemView.findViewById(R.id.progress_bar);
        }
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // this method is use to inflate the layout file
        // which we have created for our recycler view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.map_card_layout, parent, false);
        CardViewHolder viewHolder = new CardViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int i) {
        // this method is use to set data to our layout file on below line we are getting our data.
        SkinPack skinItem = items.get(i);
        // The search text is read from a static field at bind time, so highlighting changes only
        // when rows are rebound.
        String searchTerm = SubSkinHorizontalActivity.searchText;
        String originalText = skinItem.name;
        // on below line we are setting our data to our views.
        if (searchTerm != null && !searchTerm.isEmpty()) {
            SpannableString spannableString = new SpannableString(originalText);

            // Ignore case while searching
            String[] words = searchTerm.split(" ");
            // Words come from splitting on single spaces, and each word marks only its first
            // case-insensitive match. For the title "Dark Skin" and the search "skin", the span
            // covers 5 to 9.
            for (String word : words) {
                // Lowercasing both sides with Locale.US keeps matching independent of the device
                // language.
                int startIndex = originalText.toLowerCase(Locale.US).indexOf(word.toLowerCase(Locale.US));
                int endIndex = startIndex + word.length();

                if (startIndex != -1) {
                    // One empty state set applies red in every state. The span also makes the text
                    // bold, and size -1 keeps the text size.
                    ColorStateList colorStateList = new ColorStateList(
                            new int[][]{new int[]{}}, new int[]{Color.RED});
                    TextAppearanceSpan highlightSpan = new TextAppearanceSpan(
                            null, Typeface.BOLD, -1, colorStateList, null);
                    spannableString.setSpan(highlightSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            holder.titleView.setText(spannableString);
        } else {
            holder.titleView.setText(originalText);
        }

        // A thumbnail at 5% of full resolution is shown while the full image loads.
        // SubSkinImageLoadListener gets the result.
        Glide.with(activity)
                .load((skinItem.imageUrl))
                .thumbnail(0.05f)
                .listener(new SubSkinImageLoadListener(this,holder))
                .centerCrop().into(holder.imageView);


        // A new listener on each bind ties the click to the item now in this row, not a recycled
        // one.
        holder.imageView.setOnClickListener(new SkinCardClickListener(this,skinItem));
    }

    @Override
    public int getItemCount() {
        // in this method we are returning
        // the size of our list
        return items.size();
    }
}

/*
 * Fills slide_card rows with SkinPack data: a title that is bold and red where it contains current
 * search words, the same image URL loaded into two ImageViews, and two click targets. The image
 * goes to OthersCardClickListener, which counts taps in preferences and may show an ad first. The
 * download label goes to OthersDownloadClickListener. The search text is read from a static field
 * of SubSkinHorizontalActivity on each bind. Because the adapter uses the raw RecyclerView.Adapter
 * type, each bind casts its holder to CardViewHolder.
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
import com.skintoolsml.skinpackml.R;
import com.up.skin.Activity.SubSkinHorizontalActivity;

import java.util.ArrayList;
import java.util.Locale;

public class OthersCardAdapter extends RecyclerView.Adapter {
  /**
   * Shared with the caller. The row count and every bind read this list directly.
   */
  public ArrayList<SkinPack> items;
  public Activity activity;

  public OthersCardAdapter(ArrayList<SkinPack> items, Activity activity){
    this.items = items;
    this.activity = activity;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
    // attachToRoot is false because RecyclerView attaches the row to its parent itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slide_card, parent, false);

    return new CardViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // The cast always holds, because onCreateViewHolder only ever returns a CardViewHolder.
    CardViewHolder holder = (CardViewHolder) viewHolder;
    // Hides the activity's static progressBar2 on every bind, so that field must already be set
    // before the first row binds.
    SubSkinHorizontalActivity.progressBar2.setVisibility(View.GONE);
    final SkinPack item = items.get(position);
    String searchText = SubSkinHorizontalActivity.searchText;
    // The SkinPack name is both the displayed title and the skin_name extra that both click
    // listeners send.
    String title = item.name;

    // Highlight every search word found in the title
    if (searchText != null && !searchText.isEmpty()) {
      SpannableString spannableString = new SpannableString(title);
      // Splits on single spaces. Repeated spaces give empty words, which match at index 0 and add
      // a zero-length span.
      String[] words = searchText.split(" ");

      for (final String word : words) {
        // Only the first occurrence of each word is marked. Both sides are lower-cased with
        // Locale.US, so matching ignores case whatever the device locale.
        int startIndex = title.toLowerCase(Locale.US).indexOf(word.toLowerCase(Locale.US));
        // This is computed even when the word is absent. In that case the value has no meaning,
        // and the check below keeps it from being used.
        int endIndex = startIndex + word.length();

        if (startIndex != -1) {
          // A single empty state set matches every view state, so the marked text is red in all
          // states.
          final int[][] states = new int[][]{new int[0]};
          final int[] colors = new int[]{Color.RED};
          final ColorStateList colorStateList = new ColorStateList(states, colors);
          // Size -1 keeps the current size. For title "Red Skin" and search "skin", the span
          // covers 4 to 8.
          spannableString.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
      }

      holder.title.setText(spannableString);
    } else {
      // A plain String clears any spans left on a recycled holder from an earlier search.
      holder.title.setText(title);
    }

    // The first request shows a 5% thumbnail first and hides this card's spinner through its
    // listener. The second request loads the same URL into the other ImageView with its own
    // listener and no thumbnail step.
    Glide.with(activity).load(item.imageUrl).thumbnail(0.05F).listener(new ImageLoadHideListener(this, holder)).centerCrop().into(holder.image);
    Glide.with(activity).load(item.imageUrl).listener(new NoOpImageListener(this)).centerCrop().into(holder.thumbnail);

    // The image tap goes through the click counter and the ad logic. The download button below
    // skips both.
    holder.image.setOnClickListener(new OthersCardClickListener(this, item));

    holder.downloadButton.setOnClickListener(new OthersDownloadClickListener(this, item));
  }

  @Override
  public int getItemCount(){
    return items.size();
  }

  public class CardViewHolder extends RecyclerView.ViewHolder {

    public TextView title;
    public ImageView image, thumbnail;
    public TextView downloadButton;
    public ProgressBar progressBar;

    /**
     * All five ids must exist in slide_card. A missing one leaves its field null.
     */
    public CardViewHolder(View itemView){
      super(itemView);

      title = itemView.findViewById(R.id.tv_card_title);
      image = itemView.findViewById(R.id.img_card1);
      thumbnail = itemView.findViewById(R.id.img_card2);
      progressBar = itemView.findViewById(R.id.progress_bar);
      downloadButton = itemView.findViewById(R.id.tv_card_download);
    }
  }
}

/*
 * Lists the card packs for one skin category and lets the user filter them by name. onCreate reads
 * the category id and title from the launching intent, builds the endpoint URL from the id, and
 * sends a Volley GET whose text reply goes to StickerPackLoadListener, with failures going to
 * ToastErrorListener. A search box swaps with the header: typing runs a case-insensitive filter
 * over items and hands the result to the CardSkinAdapter. Clearing the text returns the header
 * view.
 */
package com.up.skin.Activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.skintoolsml.skinpackml.R;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import app.skin.callback.StickerPackLoadListener;
import app.skin.callback.ToastErrorListener;
import app.skin.ui.CardSkinAdapter;
import app.skin.core.model.SkinPack;

import java.util.ArrayList;
import java.util.List;

public class SubSkinActivity extends AppCompatActivity {
    public EditText searchEditText;
    public ImageView clearButton;
    public ImageView searchButton;
    public TextView headerText;
    public ImageView backButton;
    public TextView skinTypeText;


    public ArrayList<SkinPack> items;
    /**
     * Per-instance base for the request URL. onCreate appends the category id and a ".php" suffix
     * to it.
     */
    public String baseUrl = "http://api.example/api/";
    public CardSkinAdapter adapter;

    public RecyclerView recyclerView;
    /**
     * Static, so the last typed query is shared by every instance and outlives this screen.
     */
    public static String searchQuery="";


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_sub_skin);
        //Statusbar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar));}


        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.parseColor("#8F0DD1"));
        }
        skinTypeText = findViewById(R.id.tv_skintype);
        searchEditText = findViewById(R.id.edt_search_text);
        clearButton = findViewById(R.id.iv_clear_text);
        searchButton = findViewById(R.id.iv_search_text);
        headerText = findViewById(R.id.tv_header);
        backButton = findViewById(R.id.im_back);
        backButton.setVisibility(View.VISIBLE);
        // For an extra of "hero", the request URL becomes the base followed by "hero.php". If the
        // extra is absent, string concatenation turns the null into "null.php".
        String id = getIntent().getStringExtra("urlextend");
        skinTypeText.setText(getIntent().getStringExtra("skintype"));
        baseUrl = baseUrl+id+".php";

        StringRequest objectRequest = new StringRequest(
                Request.Method.GET,
                baseUrl,
                new StickerPackLoadListener(this),
                new ToastErrorListener(this)
        );

        // Volley delivers the response on the main thread, and onCreate is still running on that
        // thread. So the listener runs after this method returns, by which time items and adapter,
        // assigned below, are already set.
        Volley.newRequestQueue(this).add(objectRequest);
        recyclerView = findViewById(R.id.idCourseRV);
        items=new ArrayList<>() ;
        adapter = new CardSkinAdapter(items, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this,2);


        recyclerView.setLayoutManager(layoutManager);



        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Consume the search action
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // Returning true consumes the keyboard's search key. Filtering already happens
                    // on every keystroke, so no further action is needed.
                    return true;
                }
                // Let framework handle all other actions as normal
                return false;
            }
        });



        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reveals the input in place of the header. The clear button stays hidden
                // until text is typed.
                searchEditText.setVisibility(View.VISIBLE);
                headerText.setVisibility(View.GONE);
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearButton.setVisibility(View.GONE);
                searchButton.setVisibility(View.VISIBLE);
                // Setting empty text fires the text watcher, whose empty branch hides the input
                // and restores the header.
                searchEditText.setText("");
            }
        });




        TextWatcher filterTextWatcher = new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The filter sees the raw text, while the visibility choice below uses the trimmed
                // text. A query of only spaces therefore still filters on those spaces but shows
                // the header layout.
                searchQuery = s.toString();
                final List<SkinPack> filteredList = filter(items, s.toString());

                // The filtered list replaces what the adapter shows. items itself is never
                // modified, so deleting characters widens the results again.
                adapter.setFilter(filteredList);
                adapter.notifyDataSetChanged();

                // The empty or blank case returns the bar to its resting state. Any other text
                // keeps the input and clear button visible.
                if(s.toString().trim().length()==0) {
                    clearButton.setVisibility(View.GONE);
                    searchEditText.setVisibility(View.GONE);
                    searchButton.setVisibility(View.VISIBLE);
                    headerText.setVisibility(View.VISIBLE);
                }else {

                    searchEditText.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.VISIBLE);
                    searchButton.setVisibility(View.GONE);
                    headerText.setVisibility(View.GONE);
                }

            }

        };

        searchEditText.addTextChangedListener(filterTextWatcher);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();


            }
        });

    }

    /**
     * Case-insensitive substring match that keeps the input order in a new list. An empty query
     * matches every pack, because contains("") is true. Example: the query "Ven" becomes "ven" and
     * matches a pack named "Skin Venom".
     */
    private List<SkinPack> filter(List<SkinPack> items, String query) {
        query = query.toLowerCase();
        final List<SkinPack> filteredModeList = new ArrayList<>();
        for (SkinPack model : items) {
            final String text = model.name.toLowerCase();
            if (text.toLowerCase().contains(query)) {
                filteredModeList.add(model);
            }
        }
        return filteredModeList;
    }



    }

/*
 * Shows a catalog screen of skin packs. Seven categories come from remote JSON endpoints, and each
 * one appears in its own horizontal list or slider. Below them sits a fixed three-column grid of
 * featured packs. onCreate reads remote config to decide whether to show a start interstitial or
 * run an update check, then wires the drawer, the search box and the "view all" links. It then
 * starts seven fetchSkinPacks requests and only afterwards creates the empty lists and adapters
 * that those responses fill. Each response appends its parsed packs to the list that matches its
 * URL and rebinds every adapter. Typing in the search box filters every section by a
 * case-insensitive substring, and the "view all" links pass through openCategory, which counts
 * clicks before opening SubSkinActivity.
 */
package com.up.skin.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.github.islamkhsh.CardSliderViewPager;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.navigation.NavigationView;
import com.skintoolsml.skinpackml.R;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.onesignal.OneSignal;
import app.skin.callback.NavigationItemListener;
import app.skin.callback.AdLoadListener;
import app.skin.callback.SubSkinCheckTask;
import app.skin.callback.SubSkinDismissTask;
import app.skin.callback.SubSkinDialogTask;
import app.skin.callback.SubSkinUpdateListener;
import app.skin.callback.SubSkinFailureListener;
import app.skin.callback.SubSkinMarketClickListener;
import app.skin.callback.SubSkinForceUpdateListener;
import app.skin.ads.NativeAdLoader;
import app.skin.ui.SkinListAdapter;
import app.skin.ui.SkinkofCardAdapter;
import app.skin.ui.HorizontalSkinAdapter;
import app.skin.ui.SkinCardAdapter;
import app.skin.ui.UiCardAdapter;
import app.skin.ui.OthersCardAdapter;
import app.skin.ui.HorizontalCardAdapter;
import app.skin.ui.FeaturedPackAdapter;
import app.skin.core.model.SkinItem;
import app.skin.core.model.SkinPack;
import app.skin.core.util.RemoteConfigHelper;
import app.skin.core.util.PreferenceHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubSkinHorizontalActivity extends AppCompatActivity {

    public static final String TAG = "SubSkinHorizontalActivity";

    /**
     * Assigned only by loadInterstitialAd and dismissed in onStop; the progress dialogs that
     * openCategory shows are local variables handed to its delayed tasks, so onStop does not reach
     * them.
     */
    public ProgressDialog progressDialog;
    public TextView headerText,allSkinText;
    public RecyclerView collectorRecycler, verticalRecycler, othersCardRecycler, circularRecycler, uiRecycler, mapRecycler, skinKofRecycler;
    public EditText searchEdit;
    /**
     * These are static, so they point at the views of whichever instance of this activity ran
     * onCreate most recently.
     */
    public static ProgressBar progressBar1, progressBar2, progressBar3, progressBar4, progressBar5, progressBar6;
    /**
     * These are the unfiltered source lists that fetchSkinPacks fills; search never changes them,
     * it only gives adapters filtered copies, and the others endpoint feeds both allOthers and
     * othersSkins.
     */
    public ArrayList<SkinPack> starlightSkins, collectorSkins, zodiacSkins, othersSkins, uiSkins, mapSkins, skinKofSkins, allOthers;
    public SkinListAdapter starlightAdapter;
    public OthersCardAdapter othersAdapter;
    public HorizontalCardAdapter zodiacAdapter;
    public HorizontalSkinAdapter collectorAdapter;
    public CardSliderViewPager sliderViewPager;
    public ArrayList<SkinItem> featuredPacks;
    public FeaturedPackAdapter featuredAdapter;
    public UiCardAdapter uiAdapter;
    public SkinCardAdapter mapAdapter;
    public SkinkofCardAdapter skinKofAdapter;
    public ImageView menuButton, searchButton, backButton, clearButton;
    public RelativeLayout starlightLayout, collectorLayout, zodiacLayout, otherLayout, uiLayout, mapLayout, skinKofLayout;
    public Activity activity;
    /**
     * These URLs also act as routing keys: fetchSkinPacks compares the request URL against each
     * with equals to pick the destination list, so each must stay distinct, and editing one
     * changes both what is fetched and where its packs land.
     */
    public String starlightUrl = "http://catalog.example/api/Skin%20Starlight.php";
    public String collectorUrl = "http://catalog.example/api/Skin%20Collector.php";
    public String zodiacUrl = "http://catalog.example/api/Skin%20Zodiac.php";
    public String othersUrl = "http://catalog.example/api/Others.php";
    public String uiPackUrl = "https://catalog.example/api/UI%20Pack.php";
    public String mapPackUrl = "https://catalog.example/api/Map%20Pack.php";
    public String skinKofUrl = "https://catalog.example/api/SkinKOF.php";
    public LinearLayoutManager skinKofLayoutManager,circularLayoutManager,collectorLayoutManager,uiLayoutManager,mapLayoutManager,othersLayoutManager;
    public TemplateView adTemplate1, adTemplate2;
    public TextView viewAllText, viewAllStarlight, viewAllCollector, viewAllZodiac, viewAllUi, viewAllMap, viewAllSkinKof;
    /**
     * Static, so the last typed query survives across instances while the class stays loaded; the
     * text watcher overwrites it on every change.
     */
    public static String searchText = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_skin_horizontal);

        OneSignal.initWithContext(SubSkinHorizontalActivity.this);

        // Remote config must be initialised before its "onesignal" string is read to set the push
        // app id.
        RemoteConfigHelper.ensureInitialized();
        OneSignal.setAppId(RemoteConfigHelper.remoteConfig.getString("onesignal"));
        activity = SubSkinHorizontalActivity.this;

        // Update flag 0 only may show the start interstitial, 1 adds an update check with success
        // and failure listeners, 2 runs the check with only the force-update listener, and 3
        // shows a blocking update dialog. Any other value skips all of these.
        if (RemoteConfigHelper.getAppUpdateFlag() == 0) {
            RemoteConfigHelper.ensureInitialized();
            // Integer.parseInt throws NumberFormatException if the "startint" string is not
            // numeric, so that key must hold an integer; only the value 1 loads the ad.
            if (Integer.parseInt(RemoteConfigHelper.remoteConfig.getString("startint")) == 1) {
                loadInterstitialAd();
            }
        } else if (RemoteConfigHelper.getAppUpdateFlag() == 1) {
            RemoteConfigHelper.ensureInitialized();
            if (Integer.parseInt(RemoteConfigHelper.remoteConfig.getString("startint")) == 1) {
                loadInterstitialAd();
            }
            // The update info arrives asynchronously, so these listeners run after onCreate has
            // returned and the rest of the screen is already set up.
            Task<AppUpdateInfo> appUpdateInfoTask = AppUpdateManagerFactory.create(activity).getAppUpdateInfo();
            appUpdateInfoTask.addOnFailureListener(SubSkinFailureListener.INSTANCE);
            appUpdateInfoTask.addOnSuccessListener(new SubSkinUpdateListener(this));
        } else if (RemoteConfigHelper.getAppUpdateFlag() == 2) {
            // Only success is handled in this branch; no failure listener is attached here, unlike
            // flag 1.
            AppUpdateManagerFactory.create(activity).getAppUpdateInfo().addOnSuccessListener(new SubSkinForceUpdateListener(this));
        } else if (RemoteConfigHelper.getAppUpdateFlag() == 3) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SubSkinHorizontalActivity.this);
            View dialogView = SubSkinHorizontalActivity.this.getLayoutInflater().inflate(R.layout.app_update, null);
            builder.setView(dialogView);
            dialogView.findViewById(R.id.update).setOnClickListener(new SubSkinMarketClickListener(SubSkinHorizontalActivity.this));
            Dialog dialog = builder.create();
            // A non-cancelable dialog ignores the back key and outside taps, so the update
            // button's listener is the only way forward from it.
            dialog.setCancelable(false);
            // Showing a dialog on an activity that is already finishing can fail with a bad window
            // token, so the dialog is shown only while the activity is alive.
            if (!SubSkinHorizontalActivity.this.isFinishing()) {
                dialog.show();
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar));
        }
        Window window = getWindow();
        // This runs after the resource colour set just above, so on Lollipop and later this fixed
        // colour is the one that stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.parseColor("#8F0DD1"));
        }
        // The drawer, toolbar and toggle fields are declared at the end of the class and are set
        // only here.
        navigationView = findViewById(R.id.nav_view);
        drawerLayout = findViewById(R.id.lay);
        toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Skin Tool ML");
        // The toggle links the toolbar's home button to the drawer; syncState must come after the
        // listener is added so the indicator matches the drawer's current open or closed state.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));

        TextView skintypeText = findViewById(R.id.tv_skintype);
        viewAllText = findViewById(R.id.tv_viewAll);
        searchEdit = findViewById(R.id.edt_search_text);
        clearButton = findViewById(R.id.iv_clear_text);
        searchButton = findViewById(R.id.iv_search_text);
        headerText = findViewById(R.id.tv_header);
        backButton = findViewById(R.id.im_back);
        circularRecycler = findViewById(R.id.recylcer_circular);
        collectorRecycler = findViewById(R.id.recycler_collector);
        othersCardRecycler = findViewById(R.id.recycler_others_card);
        uiRecycler = findViewById(R.id.recycler_UI);
        mapRecycler = findViewById(R.id.recycler_map);
        skinKofRecycler = findViewById(R.id.recycler_skinkof);
        viewAllStarlight = findViewById(R.id.tv_viewAll_starlight);
        viewAllCollector = findViewById(R.id.tv_viewAll_collector);
        viewAllZodiac = findViewById(R.id.tv_viewAll_zodiac);
        viewAllUi = findViewById(R.id.tv_viewAll_UI);
        viewAllMap = findViewById(R.id.tv_viewAll_map);
        viewAllSkinKof = findViewById(R.id.tv_viewAll_skinkof);
        menuButton = findViewById(R.id.img_menu);
        adTemplate1 = findViewById(R.id.my_template);
        adTemplate2 = findViewById(R.id.my_template1);
        progressBar1 = findViewById(R.id.progress_bar1);
        progressBar2 = findViewById(R.id.progress_bar2);
        progressBar3 = findViewById(R.id.progress_bar3);
        progressBar4 = findViewById(R.id.progress_bar4);
        progressBar5 = findViewById(R.id.progress_bar5);
        progressBar6 = findViewById(R.id.progress_bar6);
        starlightLayout = findViewById(R.id.starlight_lay);
        otherLayout = findViewById(R.id.other_lay);
        uiLayout = findViewById(R.id.ui_lay);
        mapLayout = findViewById(R.id.map_lay);
        skinKofLayout = findViewById(R.id.skinkof_lay);
        collectorLayout = findViewById(R.id.collector_lay);
        zodiacLayout = findViewById(R.id.zodiac_lay);
        allSkinText=findViewById(R.id.tv_allskin);

        // One loader instance fills both native ad templates with separate load calls.
        NativeAdLoader nativeAdLoader=new NativeAdLoader();
        nativeAdLoader.loadNativeAd(this,adTemplate1);
        nativeAdLoader.loadNativeAd(this,adTemplate2);

            // Each "view all" link passes a URL-encoded path segment, such as "Skin%20Starlight",
            // plus a display name; openCategory forwards both unchanged as intent extras.
            viewAllStarlight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCategory(SubSkinHorizontalActivity.this,"Skin%20Starlight", "Skin Starlight");
                }
            });

        viewAllZodiac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(SubSkinHorizontalActivity.this,"Skin%20Zodiac", "Skin Zodiac");
            }
        });

        viewAllCollector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(SubSkinHorizontalActivity.this,"Skin%20Collector", "Skin Collector");
            }
        });

        viewAllUi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(SubSkinHorizontalActivity.this,"UI%20Pack", "UI Pack");
            }
        });

        viewAllMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(SubSkinHorizontalActivity.this,"Map%20Pack", "Map Pack");
            }
        });

        viewAllSkinKof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(SubSkinHorizontalActivity.this,"SkinKOF", "SkinKOF");
            }
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gravity.START opens the drawer from the layout's start edge, which matches the
                // drawer the toggle controls.
                drawerLayout.openDrawer(Gravity.START);
            }
        });

        viewAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(SubSkinHorizontalActivity.this,"Others", "Others");
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish closes this screen and returns to whatever activity started it.
                finish();
            }
        });

        // The requests start before the lists and adapters below exist; this works because Volley
        // delivers responses on the main thread only after onCreate returns, and the seven
        // responses can arrive in any order.
        fetchSkinPacks(othersUrl);
        fetchSkinPacks(starlightUrl);
        fetchSkinPacks(collectorUrl);
        fetchSkinPacks(zodiacUrl);
        fetchSkinPacks(uiPackUrl);
        fetchSkinPacks(mapPackUrl);
        fetchSkinPacks(skinKofUrl);

        allOthers = new ArrayList<>();
        starlightSkins = new ArrayList<>();
        collectorSkins = new ArrayList<>();
        othersSkins = new ArrayList<>();
        zodiacSkins = new ArrayList<>();
        uiSkins = new ArrayList<>();
        mapSkins = new ArrayList<>();
        skinKofSkins = new ArrayList<>();


        // Each adapter is built over its list while the list is still empty; fetchSkinPacks later
        // appends to these same list objects and then sets the adapters on their views.
        starlightAdapter = new SkinListAdapter(starlightSkins, this);
        zodiacAdapter = new HorizontalCardAdapter(zodiacSkins, this);
        collectorAdapter = new HorizontalSkinAdapter(collectorSkins, this);
        othersAdapter = new OthersCardAdapter(othersSkins, this);
        uiAdapter = new UiCardAdapter(uiSkins, this);
        mapAdapter = new SkinCardAdapter(mapSkins, this);
        skinKofAdapter = new SkinkofCardAdapter(skinKofSkins, this);
        // The slider is the only section that is not a RecyclerView; fetchSkinPacks gives it the
        // zodiac adapter.
        sliderViewPager = findViewById(R.id.viewPager);

        // Every RecyclerView section except the featured grid scrolls horizontally, each with its
        // own layout manager, since a manager can belong to only one RecyclerView.
        circularLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        circularRecycler.setLayoutManager(circularLayoutManager);

        collectorLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        collectorRecycler.setLayoutManager(collectorLayoutManager);

        othersLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        othersCardRecycler.setLayoutManager(othersLayoutManager);

        uiLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        uiRecycler.setLayoutManager(uiLayoutManager);

        mapLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mapRecycler.setLayoutManager(mapLayoutManager);

        skinKofLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        skinKofRecycler.setLayoutManager(skinKofLayoutManager);

        // Returning true marks the keyboard's search key as handled and does nothing else;
        // filtering already happens in the text watcher as each character changes.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        return true;
                }
                return false;
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search icon only reveals the input field and hides the header; no filtering
                // happens until text is typed.
                searchEdit.setVisibility(View.VISIBLE);
                headerText.setVisibility(View.GONE);
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearButton.setVisibility(View.GONE);
                searchButton.setVisibility(View.VISIBLE);
                // setText(null) empties the field, which fires onTextChanged with an empty string;
                // that restores every section and resets the buttons, so the visibility set here
                // is overridden at once.
                searchEdit.setText(null);
                searchEdit.setVisibility(View.VISIBLE);
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same query string drives all eight filters below, so every section shows
                // matches for identical text.
                SubSkinHorizontalActivity.searchText = s.toString();
                // Filtering builds a new list each time, and contains("") is true for every name,
                // so empty text brings back the full list; for example "sa" keeps "Skin Saber"
                // because "skin saber" contains "sa".
                ArrayList<SkinPack> filteredOthers = filterSkinPacks(othersSkins, s.toString());
                if (filteredOthers.size() > 0) {
                    otherLayout.setVisibility(View.VISIBLE);
                } else {
                    otherLayout.setVisibility(View.GONE);
                }
                // Only the adapter's list reference is swapped to the filtered copy; othersSkins
                // stays complete, so each new query filters the full set rather than the previous
                // result.
                othersAdapter.items = filteredOthers;
                othersAdapter.notifyDataSetChanged();

                // The featured list is never fetched, so it always filters the same fixed entries;
                // zero matches hides the allSkinText heading and leaves the grid empty.
                ArrayList<SkinItem> filteredFeatured = filterFeaturedPacks(featuredPacks, s.toString());
                if (filteredFeatured.size() > 0) {
                    allSkinText.setVisibility(View.VISIBLE);
                } else {
                    allSkinText.setVisibility(View.GONE);
                }
                featuredAdapter.skins = filteredFeatured;
                featuredAdapter.notifyDataSetChanged();

                ArrayList<SkinPack> filteredStarlight = filterSkinPacks(starlightSkins, s.toString());
                if (filteredStarlight.size() > 0) {
                    starlightLayout.setVisibility(View.VISIBLE);
                } else {
                    starlightLayout.setVisibility(View.GONE);
                }
                starlightAdapter.packs = filteredStarlight;
                starlightAdapter.notifyDataSetChanged();

                ArrayList<SkinPack> filteredCollector = filterSkinPacks(collectorSkins, s.toString());
                if (filteredCollector.size() > 0) {
                    collectorLayout.setVisibility(View.VISIBLE);
                } else {
                    collectorLayout.setVisibility(View.GONE);
                }
                collectorAdapter.skins = filteredCollector;
                collectorAdapter.notifyDataSetChanged();

                ArrayList<SkinPack> filteredZodiac = filterSkinPacks(zodiacSkins, s.toString());
                if (filteredZodiac.size() > 0) {
                    zodiacLayout.setVisibility(View.VISIBLE);
                } else {
                    zodiacLayout.setVisibility(View.GONE);
                }
                zodiacAdapter.items = filteredZodiac;
                zodiacAdapter.notifyDataSetChanged();

                ArrayList<SkinPack> filteredUi = filterSkinPacks(uiSkins, s.toString());
                if (filteredUi.size() > 0) {
                    uiLayout.setVisibility(View.VISIBLE);
                } else {
                    uiLayout.setVisibility(View.GONE);
                }
                uiAdapter.items = filteredUi;
                uiAdapter.notifyDataSetChanged();

                ArrayList<SkinPack> filteredMap = filterSkinPacks(mapSkins, s.toString());
                if (filteredMap.size() > 0) {
                    mapLayout.setVisibility(View.VISIBLE);
                } else {
                    mapLayout.setVisibility(View.GONE);
                }
                mapAdapter.items = filteredMap;
                mapAdapter.notifyDataSetChanged();

                ArrayList<SkinPack> filteredSkinKof = filterSkinPacks(skinKofSkins, s.toString());
                if (filteredSkinKof.size() > 0) {
                    skinKofLayout.setVisibility(View.VISIBLE);
                } else {
                    skinKofLayout.setVisibility(View.GONE);
                }
                skinKofAdapter.skins = filteredSkinKof;
                skinKofAdapter.notifyDataSetChanged();

                // The buttons use the trimmed text, but filtering uses the raw text: typing two
                // spaces shows the search icon again, yet only names containing two spaces remain
                // visible.
                if (s.toString().trim().length() == 0) {
                    clearButton.setVisibility(View.GONE);
                    searchButton.setVisibility(View.VISIBLE);
                } else {
                    searchEdit.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.VISIBLE);
                    searchButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        //Featured Skin Pack
        verticalRecycler = findViewById(R.id.idCourseRV_vertical);
        // The featured packs are a fixed local list of title and thumbnail pairs; search filters
        // them too, but no endpoint adds to it.
        featuredPacks = new ArrayList<>();

        featuredPacks.add(new SkinItem("Anime Pack", "http://images.example//upload//thumbnail211.png"));
        featuredPacks.add(new SkinItem("Skin Blazing West", "http://images.example//upload//20210311103856_thumbnail0.png"));
        featuredPacks.add(new SkinItem("Skin Custom Pack", "http://images.example//upload//thumbnail520.png"));
        featuredPacks.add(new SkinItem("Skin Dragon Tamer", "http://images.example//upload//thumbnail32.png"));
        featuredPacks.add(new SkinItem("Skin Hero", "http://images.example//upload//20210322080116_thumbnail55.png"));
        featuredPacks.add(new SkinItem("Skin Legend", "http://images.example//upload//thumbnail416.png"));
        featuredPacks.add(new SkinItem("Skin Lightborn", "http://images.example//upload//20210311115337_thumbnail3.png"));
        featuredPacks.add(new SkinItem("Skin Saber", "http://images.example//upload//thumbnail174.png"));
        featuredPacks.add(new SkinItem("Skin Stun", "http://images.example//upload//thumbnail94.png"));
        featuredPacks.add(new SkinItem("Starwar Pack", "http://images.example//upload//thumbnail191.png"));
        featuredPacks.add(new SkinItem("Skin Transformer", "http://images.example//upload//thumbnail346.png"));
        featuredPacks.add(new SkinItem("Skin Venom", "http://images.example//upload//20210323103206_thumbnail57.png"));
        featuredPacks.add(new SkinItem("Border Pack", "http://images.example//upload//border2.png"));
        featuredPacks.add(new SkinItem("Elimination Pack", "http://images.example//upload//eliminasi_ori.png"));
        featuredPacks.add(new SkinItem("Emote Pack", "http://images.example//upload//emote11.png"));
        featuredPacks.add(new SkinItem("Notification Text", "http://images.example//upload//thumbnail302.png"));
        featuredPacks.add(new SkinItem("Recall", "http://images.example//upload//Recall4.png"));
        featuredPacks.add(new SkinItem("Respawn Pack", "https://images.example//upload//respawn_bren.png"));
        featuredPacks.add(new SkinItem("Analog Pack", "http://images.example//upload//Analog_Franco.png"));
        featuredPacks.add(new SkinItem("Backsound Pack", "http://images.example//upload//thumbnail296.png"));
        featuredPacks.add(new SkinItem("Config Lag Pack", "https://images.example//upload//logoconfig.png"));
        featuredPacks.add(new SkinItem("Intro Pack", "https://images.example//upload//Intro%20Cars%20V3.png"));
        featuredPacks.add(new SkinItem("Magic Chess Pack", "http://images.example//upload//mc3.png"));
        featuredPacks.add(new SkinItem("Skin Search", "https://images.example//upload//cheesboard0.png"));
        featuredPacks.add(new SkinItem("Notification Effect", "http://images.example//upload//notif_crystal.png"));

        featuredAdapter = new FeaturedPackAdapter(featuredPacks, this);

        // With three columns, the 25 featured entries lay out as eight full rows plus a last row
        // holding one item.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        verticalRecycler.setLayoutManager(manager);
        verticalRecycler.setAdapter(featuredAdapter);

    }

    /**
     * Counts every "view all" click and decides whether to open SubSkinActivity at once or first
     * show an "Ads Loading" dialog and post a delayed task that is given the same path and name;
     * it is static and reads everything through the activity passed in.
     */
    public static void openCategory(SubSkinHorizontalActivity subSkinHorizontalActivity, String urlPath,String cateName){

        PreferenceHelper clickCounter=new PreferenceHelper();
        // The stored count defaults to 0 on first use; it is incremented here and then passed to
        // saveIntPreference under the same "no_of_click" key before the check below.
        int counter=subSkinHorizontalActivity.activity.getSharedPreferences("MySharedPref", MODE_PRIVATE).getInt("no_of_click",0);
        counter++;
        clickCounter.saveIntPreference(subSkinHorizontalActivity.activity,counter,"no_of_click");
        // The remote click count is a divisor, so it must not be zero or the modulo throws
        // ArithmeticException; with a value of 3, clicks 3, 6, 9 and so on take the ad branches,
        // and the others open the category directly.
        if (counter%RemoteConfigHelper.getAllButtonClickCount() == 0) {

            // Unless the banner limit flag equals 1, every counted click shows the dialog and runs
            // SubSkinDialogTask one second later with the dialog, path, name and preference
            // helper.
            if(RemoteConfigHelper.getIntBannerLimitOnOff()!=1){
                ProgressDialog progressDialog = ProgressDialog.show(subSkinHorizontalActivity.activity, "Ads Loading", "Please wait...", true);
                Handler handler = new Handler();
                SubSkinDialogTask task=new SubSkinDialogTask(subSkinHorizontalActivity,progressDialog,urlPath,cateName,clickCounter);
                handler.postDelayed(task, 1000);
            }else if(RemoteConfigHelper.getIntRequestLimit()!=0 && RemoteConfigHelper.getIntRequestLimit()>=PreferenceHelper.getDailyInterstitialCount(subSkinHorizontalActivity.activity)){
                ProgressDialog progressDialog = ProgressDialog.show(subSkinHorizontalActivity.activity, "Ads Loading", "Please wait...", true);
                Handler handler = new Handler();
                SubSkinCheckTask task=new SubSkinCheckTask(subSkinHorizontalActivity,urlPath,cateName,progressDialog,clickCounter);
                handler.postDelayed(task, 1000);
            }else {
                // This direct path uses the same "urlextend" and "skintype" extras as the branch
                // for clicks that are not a multiple of the count.
                Intent intent = new Intent(subSkinHorizontalActivity.activity, SubSkinActivity.class);

                intent.putExtra("urlextend", urlPath);
                intent.putExtra("skintype", cateName);
                subSkinHorizontalActivity.startActivity(intent);
            }
        }else{
            Intent intent = new Intent(subSkinHorizontalActivity.activity, SubSkinActivity.class);

            intent.putExtra("urlextend", urlPath);
            intent.putExtra("skintype", cateName);
            subSkinHorizontalActivity.startActivity(intent);
        }
    }

    /**
     * Lowercases the query once and each name per item, and keeps the items whose name contains
     * the query in their original order; it always returns a new list, possibly empty, and leaves
     * the input list untouched.
     */
    static private ArrayList<SkinPack> filterSkinPacks(ArrayList<SkinPack> items, String query) {
        // creating a new array list to filter our data.
        query = query.toLowerCase();
        ArrayList<SkinPack> filteredList = new ArrayList<>();
        // running a for loop to compare elements.
        for (SkinPack item : items) {
            if (item.name.toLowerCase().contains(query)) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }

    /**
     * Same matching as filterSkinPacks, but on SkinItem.title.
     */
    static private ArrayList<SkinItem> filterFeaturedPacks(ArrayList<SkinItem> items, String query) {
        // creating a new array list to filter our data.
        query = query.toLowerCase();
        ArrayList<SkinItem> filteredList = new ArrayList<>();
        // running a for loop to compare elements.
        for (SkinItem item : items) {
            // A SkinItem with a null title would throw NullPointerException here, so every
            // featured entry needs a title.
            if (item.title.toLowerCase().contains(query)) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }

    public static Intent createRateIntent(SubSkinHorizontalActivity subSkinHorizontalActivity, String baseUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", baseUri, subSkinHorizontalActivity.getPackageName())));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }

    /**
     * Shows a progress dialog, starts loading an interstitial, and one second later runs
     * SubSkinDismissTask; the dialog is stored in the field so onStop can dismiss it if the screen
     * leaves first.
     */
    public final void loadInterstitialAd() {

        progressDialog = ProgressDialog.show(activity, "Ads Loading", "Please wait...", true);

        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from remote config, and AdLoadListener receives both this activity
        // and the activity field, which onCreate sets before any call here.
        InterstitialAd.load(activity, RemoteConfigHelper.getInterstitialAdId(), adRequest, new AdLoadListener(this,activity));
        // The dismiss task is posted on a fixed one-second delay, whether or not the ad has
        // finished loading by then.
        new Handler().postDelayed(new SubSkinDismissTask(this), 1000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home item and returns true, so the superclass never sees it.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Downloads one category endpoint and turns its JSON into SkinPack objects for the list chosen
     * by the URL; onCreate calls it once for each of the seven URL fields.
     */
    public final void fetchSkinPacks(String url) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The expected shape is an object with a "data" array whose first
                            // element holds a "stickerPack" array of pack objects; a missing key
                            // or an empty "data" array throws JSONException.
                            JSONObject obj = new JSONObject(response);
                            JSONArray objArrayData = obj.getJSONArray("data");
                            // Only index 0 of "data" is read; any further elements are ignored.
                            JSONObject data = objArrayData.getJSONObject(0);
                            JSONArray objArrayPackets = data.getJSONArray("stickerPack");
                            for (int i = 0; i < objArrayPackets.length(); i++) {
                                JSONObject objectPackets = objArrayPackets.getJSONObject(i);
                                //Now get all JSON key for storing it's values in data model
                                String packName = objectPackets.getString("name");
                                // The pack's image URL is read from the "publisher" key and its
                                // zip URL from "publisherWebsite", so the server must fill those
                                // keys with those values.
                                String imageUrl = objectPackets.getString("publisher");
                                String zipUrl = objectPackets.getString("publisherWebsite");

                                SkinPack skinPack = new SkinPack(packName, imageUrl, zipUrl);
                                // A URL that matches none of the seven fields still parses, but
                                // its packs are added to no list and never shown.
                                if (url.equals(othersUrl)) {
                                    allOthers.add(skinPack);
                                    othersSkins.add(skinPack);
                                } else if (url.equals(starlightUrl)) {
                                    starlightSkins.add(skinPack);
                                } else if (url.equals(collectorUrl)) {
                                    collectorSkins.add(skinPack);
                                } else if (url.equals(zodiacUrl)) {
                                    zodiacSkins.add(skinPack);
                                } else if (url.equals(uiPackUrl)) {
                                    uiSkins.add(skinPack);
                                } else if (url.equals(mapPackUrl)) {
                                    mapSkins.add(skinPack);
                                } else if (url.equals(skinKofUrl)) {
                                    skinKofSkins.add(skinPack);
                                }
                            }

                            // Every response rebinds all seven adapters, not only its own, so
                            // whichever response arrives last leaves every section bound to its
                            // current list contents.
                            circularRecycler.setAdapter(starlightAdapter);
                            sliderViewPager.setAdapter(zodiacAdapter);
                            collectorRecycler.setAdapter(collectorAdapter);
                            othersCardRecycler.setAdapter(othersAdapter);
                            uiRecycler.setAdapter(uiAdapter);
                            mapRecycler.setAdapter(mapAdapter);
                            skinKofRecycler.setAdapter(skinKofAdapter);


                        } catch (JSONException e) {
                            // A parse error only prints the stack trace; packs appended before the
                            // failing entry stay in their list, and the adapters are not rebound
                            // for this response.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley calls this on the main thread, so the toast can be shown
                        // directly; it shows the error's message text.
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
        // add it to the RequestQueue
        Volley.newRequestQueue(this).add(stringRequest);
    }

    @Override
    public void onStop() {
        // Dismissing here stops the loading dialog staying attached to a window that is no longer
        // in the foreground; only the dialog held in the field is covered.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onStop();
    }

    //********************** Navigation Drawer Code Started**********************
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public Toolbar toolbar;
    public ActionBarDrawerToggle drawerToggle;
    //********************** Navigation Drawer Code Ended**********************
}

/*
 * Shows a fixed catalogue of skin pack tiles in a three-column grid. Everything happens in
 * onCreate: it styles the window, builds a list of SkinItem entries (each a display title and a
 * thumbnail image address), and hands that list to a FeaturedPackAdapter bound to the
 * RecyclerView. The list is built in code with no network call, so the screen looks the same on
 * every launch.
 */
package com.up.skin.Activity;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.skintoolsml.skinpackml.R;

import app.skin.core.model.SkinItem;
import app.skin.ui.FeaturedPackAdapter;

import java.util.ArrayList;

public class SkinPackActivity extends AppCompatActivity {

    /**
     * Grid that displays the pack tiles; it is looked up from the layout in onCreate, so it is
     * null before setContentView has run.
     */
    public RecyclerView recyclerView;

    /**
     * Backing list for the adapter. Tiles appear in the order entries are added below, so the
     * order of the add calls sets the order on screen.
     */
    public ArrayList<SkinItem> skinPacks;


    /**
     * The order matters: setContentView must run before findViewById, and the list must be filled
     * before the adapter is built from it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin_pack);
        // Hides the compat action bar so the layout's own header is the only title area.
        getSupportActionBar().hide();
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar));
        recyclerView = findViewById(R.id.recyler_skinpack);
        // Each entry pairs a visible title with its thumbnail address. There are 32 entries in
        // all, the last one added after a blank line.
        skinPacks = new ArrayList<>();
        skinPacks.add(new SkinItem("Anime Pack","http://images.example//upload//thumbnail211.png"));
        skinPacks.add(new SkinItem("Skin Blazing West","http://images.example//upload//20210311103856_thumbnail0.png"));
        skinPacks.add(new SkinItem("Skin Collector","http://images.example//upload//thumbnail409.png"));
        skinPacks.add(new SkinItem("Skin Custom Pack","http://images.example//upload//thumbnail520.png"));
        skinPacks.add(new SkinItem("Skin Dragon Tamer","http://images.example//upload//thumbnail32.png"));
        skinPacks.add(new SkinItem("Skin Hero","http://images.example//upload//20210322080116_thumbnail55.png"));
        skinPacks.add(new SkinItem("SkinKOF","http://images.example//upload//20210311124555_thumbnail19.png"));
        skinPacks.add(new SkinItem("Skin Legend","http://images.example//upload//thumbnail416.png"));
        skinPacks.add(new SkinItem("Skin Lightborn","http://images.example//upload//20210311115337_thumbnail3.png"));
        skinPacks.add(new SkinItem("Skin Saber","http://images.example//upload//thumbnail174.png"));
        skinPacks.add(new SkinItem("Skin Stun","http://images.example//upload//thumbnail94.png"));
        skinPacks.add(new SkinItem("Skin Starlight","http://images.example//upload//thumbnail350.png"));
        skinPacks.add(new SkinItem("Starwar Pack","http://images.example//upload//thumbnail191.png"));
        skinPacks.add(new SkinItem("Skin Transformer","http://images.example//upload//thumbnail346.png"));
        skinPacks.add(new SkinItem("Skin Venom","http://images.example//upload//20210323103206_thumbnail57.png"));
        skinPacks.add(new SkinItem("Skin Zodiac","http://images.example//upload//thumbnail230.png"));
        skinPacks.add(new SkinItem("Others","http://images.example//upload//thumbnail465.png"));
        skinPacks.add(new SkinItem("Border Pack","http://images.example//upload//border2.png"));
        skinPacks.add(new SkinItem("Elimination Pack","http://images.example//upload//eliminasi_ori.png"));
        skinPacks.add(new SkinItem("Emote Pack","http://images.example//upload//emote11.png"));
        skinPacks.add(new SkinItem("Notification Text","http://images.example//upload//thumbnail302.png"));
        skinPacks.add(new SkinItem("Recall","http://images.example//upload//Recall4.png"));
        skinPacks.add(new SkinItem("Respawn Pack","https://images.example//upload//respawn_bren.png"));
        skinPacks.add(new SkinItem("Analog Pack","http://images.example//upload//Analog_Franco.png"));
        skinPacks.add(new SkinItem("Backsound Pack","http://images.example//upload//thumbnail296.png"));
        skinPacks.add(new SkinItem("UI Pack","http://images.example//upload//ui13.png"));
        skinPacks.add(new SkinItem("Config Lag Pack","https://images.example//upload//logoconfig.png"));
        skinPacks.add(new SkinItem("Intro Pack","https://images.example//upload//Intro%20Cars%20V3.png"));
        skinPacks.add(new SkinItem("Magic Chess Pack","http://images.example//upload//mc3.png"));
        skinPacks.add(new SkinItem("Map Pack","http://images.example//upload//mappasir.png"));
        skinPacks.add(new SkinItem("Skin Search","https://images.example//upload//cheesboard0.png"));

        skinPacks.add(new SkinItem("Notification Effect","http://images.example//upload//notif_crystal.png"));

        // The adapter receives this activity as its second argument along with the list it
        // renders.
        FeaturedPackAdapter adapter=new FeaturedPackAdapter(skinPacks, this);
        // Three columns per row: 32 entries give 10 full rows of 3 and a last row holding 2 (10 ×
        // 3 + 2 = 32).
        GridLayoutManager layoutManager=new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);





        }



        ;}

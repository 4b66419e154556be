/*
 * Robolectric tests for the single-category screen SubSkinActivity, run against the backend that
 * Device.setUp starts. They also check that the skin-pack grid and every home-screen row open the
 * right next screen. A category is opened with the urlextend and skintype extras: its skins appear
 * in a two-column grid, a failed request shows a toast, and the search box narrows and restores
 * the list. tapEveryWay is the shared driver: it resets the no_of_click counter in shared
 * preferences, sets remote-config values through config, taps a view and passes each started
 * intent to a per-test check. heroes and open build category screens, and shown reads the titles
 * that are currently laid out.
 */
package com.up.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.skintoolsml.skinpackml.R;
import com.up.skin.Activity.Instruction0Activity;
import com.up.skin.Activity.SkinPackActivity;
import com.up.skin.Activity.SubSkinActivity;
import com.up.skin.Activity.SubSkinHorizontalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import app.skin.core.model.SkinPack;

/** A category's skins, its search, the skin-pack screen and a skin tap from every row. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Before
    public void setUp() throws Exception {
        // Every screen needs the backend, the storage and the grants. The two search strings are
        // static fields, so they are cleared here so that each screen starts unfiltered.
        Device.setUp();
        SubSkinActivity.searchQuery = "";
        SubSkinHorizontalActivity.searchText = "";
    }

    @Test
    public void categoryShowsItsSkinsInTwoColumns() {
        SubSkinActivity category = heroes();
        assertEquals("Skin Hero", category.skinTypeText.getText().toString());
        assertSame(category.adapter, category.recyclerView.getAdapter());
        assertEquals(2, ((GridLayoutManager) category.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(List.of("Hero Valor", "Hero Guardian"), shown(category.recyclerView));
        // The title and the grid are set as soon as the rows exist, but the thumbnail's drawable
        // comes later, so the test polls for up to ten seconds.
        ImageView thumbnail = category.recyclerView.getChildAt(0).findViewById(R.id.idIVcourseIV);
        assertTrue(Device.idleUntil(10, () -> thumbnail.getDrawable() != null));
    }

    @Test
    public void failedCategoryRequestShowsToast() {
        // The test expects this category's request to end in only a toast and an empty adapter,
        // with no rows.
        SubSkinActivity category = open("Skin%20Nowhere", "Skin Nowhere");
        assertTrue(Device.idleUntil(10, () -> ShadowToast.getLatestToast() != null));
        assertEquals(0, category.adapter.getItemCount());
    }

    @Test
    public void searchFiltersTheFullListByTitle() {
        SubSkinActivity category = heroes();
        category.searchButton.performClick();
        assertEquals(View.VISIBLE, category.searchEditText.getVisibility());
        assertEquals(View.GONE, category.headerText.getVisibility());
        // Appending goes through the edit text's listeners. "HERO V" keeps only "Hero Valor", so
        // matching ignores case.
        category.searchEditText.append("HERO V");
        assertEquals(List.of("Hero Valor"), shown(category.recyclerView));
        // Deleting index 5 drops the "V" and leaves "HERO ", which both titles contain. Both rows
        // come back, so each change filters the full list again, not the list that was already
        // narrowed.
        category.searchEditText.getText().delete(5, 6);
        assertEquals(List.of("Hero Valor", "Hero Guardian"), shown(category.recyclerView));
        // "HERO x" matches no title, so the grid is empty but the search stays open.
        category.searchEditText.append("x");
        assertEquals(List.of(), shown(category.recyclerView));
        // Clearing must undo the whole search state: edit text hidden, header and search button
        // shown, both skins listed.
        category.clearButton.performClick();
        assertEquals(View.GONE, category.searchEditText.getVisibility());
        assertEquals(View.VISIBLE, category.headerText.getVisibility());
        assertEquals(View.VISIBLE, category.searchButton.getVisibility());
        assertEquals(List.of("Hero Valor", "Hero Guardian"), shown(category.recyclerView));
    }

    @Test
    public void skinPackTileOpensItsCategory() throws Exception {
        SkinPackActivity packs = Robolectric.buildActivity(SkinPackActivity.class).setup().get();
        RecyclerView grid = packs.recyclerView;
        // The skin-pack screen fills its grid during setup, with no polling: 32 tiles in three
        // columns.
        assertEquals(32, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        Intent[] last = new Intent[1];
        // The tile at child 5 is the Skin Hero pack. Its intent must carry the name with %20 for
        // the space in urlextend and the plain name in skintype.
        tapEveryWay(packs, () -> grid.getChildAt(5).findViewById(R.id.idIVcourseIV), next -> {
            assertEquals(SubSkinActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("Skin%20Hero", next.getStringExtra("urlextend"));
            assertEquals("Skin Hero", next.getStringExtra("skintype"));
            // Only the last intent is kept, so the pack can be opened for real below.
            last[0] = next;
        });
        SubSkinActivity category = (SubSkinActivity) Device.launch(last[0]);
        // Launching that intent must load the same two skins that heroes waits for.
        assertTrue(Device.idleUntil(10, () -> category.adapter.getItemCount() == 2));
    }

    @Test
    public void skinTapInEveryRowOpensItsInstallSteps() {
        SubSkinHorizontalActivity home = Robolectric.buildActivity(SubSkinHorizontalActivity.class).setup().get();
        // Each row pairs a list view, the id of the tappable image inside its items, and the list
        // that backs it. The first item's fields can then be compared with the intent's extras.
        Object[][] rows = {
                {home.circularRecycler, R.id.cir_imd_view, home.starlightSkins},
                {home.collectorRecycler, R.id.idIVcourseIV, home.collectorSkins},
                {home.sliderViewPager, R.id.idIVcourseIV, home.zodiacSkins},
                {home.othersCardRecycler, R.id.img_card1, home.othersSkins},
                {home.uiRecycler, R.id.idIVcourseIV, home.uiSkins},
                {home.mapRecycler, R.id.idIVcourseIV, home.mapSkins},
                {home.skinKofRecycler, R.id.idIVcourseIV, home.skinKofSkins},
        };
        // The rows fill from separate requests, so the test waits up to twenty seconds until every
        // row has laid out at least one child.
        assertTrue(Device.idleUntil(20, () -> {
            for (Object[] row : rows) {
                if (((RecyclerView) row[0]).getChildCount() == 0) {
                    return false;
                }
            }
            return true;
        }));
        for (Object[] row : rows) {
            RecyclerView list = (RecyclerView) row[0];
            SkinPack skin = ((List<SkinPack>) row[2]).get(0);
            // Child 0 is taken to show item 0 of the backing list, which holds while no row has
            // been scrolled.
            tapEveryWay(home, () -> list.getChildAt(0).findViewById((int) row[1]), opensInstallSteps(skin));
        }
        SubSkinActivity category = heroes();
        SkinPack skin = category.items.get(0);
        // Checking zipUrl first makes sure the zip_url comparison is between real values, not two
        // nulls.
        assertEquals("http://catalog.example/zips/aurora.zip", skin.zipUrl);
        tapEveryWay(category, () -> category.recyclerView.getChildAt(0).findViewById(R.id.idIVcourseIV),
                opensInstallSteps(skin));
    }

    /**
     * The returned check requires Instruction0Activity, with skin_name, img_url and zip_url equal
     * to the skin's name, imageUrl and zipUrl.
     */
    private static Consumer<Intent> opensInstallSteps(SkinPack skin) {
        return next -> {
            assertEquals(Instruction0Activity.class.getName(), next.getComponent().getClassName());
            assertEquals(skin.name, next.getStringExtra("skin_name"));
            assertEquals(skin.imageUrl, next.getStringExtra("img_url"));
            assertEquals(skin.zipUrl, next.getStringExtra("zip_url"));
        };
    }

    /**
     * Taps once as the first tap, then as the fifth with the limit switch off and on (under the
     * limit), each with an ad that shows and closes and with none; every tap must open the screen.
     */
    private static void tapEveryWay(Activity activity, Supplier<View> target, Consumer<Intent> opened) {
        SharedPreferences prefs = activity.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        // Empties the started-activity queue, so the first intent read after a tap is the one that
        // tap produced.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // what the screen started on its own
        }
        // With the counter at 0 and an empty ad unit, the first tap must open the screen within
        // five seconds and raise the counter to 1.
        prefs.edit().putInt("no_of_click", 0).commit();
        config("", 0);
        target.get().performClick();
        opened.accept(Device.nextStarted(activity, 5));
        assertEquals(1, prefs.getInt("no_of_click", -1));
        // Four cases: limit switch 0 and 1, each with the ad unit "ad-unit" and with an empty one.
        for (int limitSwitch = 0; limitSwitch <= 1; limitSwitch++) {
            for (String adUnit : new String[] {"ad-unit", ""}) {
                // A counter of 4 with all_btn_clk at 5 makes this tap the fifth, which takes the
                // ad step.
                prefs.edit().putInt("no_of_click", 4).commit();
                config(adUnit, limitSwitch);
                target.get().performClick();
                // The ad step holds the next screen back, so nothing may start during the click
                // itself. It only starts after the main looper moves a second forward.
                assertNull(shadowOf(activity).getNextStartedActivity());
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                opened.accept(Device.nextStarted(activity, 5));
                // Worked: with an ad unit the ad shows and closes, and the counter starts over at
                // 0. With an empty unit no ad shows and the counter keeps counting, 4 + 1 = 5.
                assertEquals(adUnit.isEmpty() ? 5 : 0, prefs.getInt("no_of_click", -1));
            }
        }
    }

    /**
     * Sets the remote defaults the tap handler reads. An int_request_limit of 500 keeps the
     * limit-switch-on cases under the daily limit, and all_btn_clk 5 sends every fifth tap through
     * the ad step.
     */
    private static void config(String adUnit, int limitSwitch) {
        Map<String, Object> values = new HashMap<>();
        values.put("ad_i", adUnit);
        values.put("int_bnr_limit_onoff", limitSwitch);
        values.put("int_request_limit", 500);
        values.put("all_btn_clk", 5);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
    }

    /**
     * setup runs the activity through create, start and resume, so the category request has
     * already been made when this returns.
     */
    private static SubSkinActivity open(String urlextend, String skintype) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubSkinActivity.class)
                .putExtra("urlextend", urlextend).putExtra("skintype", skintype);
        return Robolectric.buildActivity(SubSkinActivity.class, intent).setup().get();
    }

    private static SubSkinActivity heroes() {
        SubSkinActivity category = open("Skin%20Hero", "Skin Hero");
        // Waits for both Skin Hero rows to be laid out, so callers can read child 0 and child 1 at
        // once.
        assertTrue(Device.idleUntil(10, () -> category.recyclerView.getChildCount() == 2));
        return category;
    }

    private static List<String> shown(RecyclerView list) {
        // Idling first lets list updates posted by a text change be laid out. Only laid-out
        // children are read, not the whole adapter.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.idTVCourse)).getText().toString());
        }
        return titles;
    }
}

/*
 * Robolectric tests for the home screen SubSkinHorizontalActivity. It has seven horizontal rows,
 * each filled from its own request through its own adapter, plus a featured grid. The tests cover
 * a search that filters and marks matches in every list, the navigation drawer, the update prompts
 * chosen by the app_update remote value, and view-all links that pass through the every-nth-tap ad
 * step. Each test sets remote values first, then builds the screen through home, whose hook can
 * change activity fields before onCreate runs. loaded polls until the wanted rows show an image.
 * rows, NAMES, ADAPTERS and CATEGORIES are parallel arrays, so index r means the same row in each.
 */
package com.up.skin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.skintoolsml.skinpackml.R;
import com.up.skin.Activity.LicenseActivity;
import com.up.skin.Activity.LicenseDiscription;
import com.up.skin.Activity.PrivacyActivity;
import com.up.skin.Activity.SkinPackActivity;
import com.up.skin.Activity.SubSkinActivity;
import com.up.skin.Activity.SubSkinHorizontalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import app.skin.callback.SubSkinForceUpdateListener;
import app.skin.callback.SubSkinUpdateListener;
import app.skin.core.model.SkinPack;
import app.skin.ui.HorizontalCardAdapter;
import app.skin.ui.HorizontalSkinAdapter;
import app.skin.ui.SkinCardAdapter;
import app.skin.ui.OthersCardAdapter;
import app.skin.ui.FeaturedPackAdapter;
import app.skin.ui.SkinListAdapter;
import app.skin.ui.SkinkofCardAdapter;
import app.skin.ui.UiCardAdapter;

@RunWith(RobolectricTestRunner.class)
// tall enough that every row and the whole featured grid are laid out
@Config(qualifiers = "w411dp-h3000dp")
public class HomeScreenTest {
    /** The rows top to bottom: Others, Starlight, Collector, Zodiac, UI Pack, Map Pack, SkinKOF. */
    private static final String[][] NAMES = {
            {"Others Maple", "Others Tide"}, {"Starlight Aurora", "Starlight Nova", "Starlight Comet"},
            {"Collector Ember", "Collector Frost"}, {"Zodiac Leo", "Zodiac Pisces", "Zodiac Taurus"},
            {"UI Neon", "UI Classic"}, {"Map Desert", "Map Snowfield"}, {"KOF Blaze", "KOF Thunder"}};
    /**
     * The adapter class each row must use, in the order of NAMES.
     */
    private static final Class<?>[] ADAPTERS = {OthersCardAdapter.class, SkinListAdapter.class,
            HorizontalSkinAdapter.class, HorizontalCardAdapter.class, UiCardAdapter.class, SkinCardAdapter.class,
            SkinkofCardAdapter.class};
    /**
     * The skintype each view-all link passes, in the order of the links. urlextend is the same
     * text with each space as %20.
     */
    private static final String[] CATEGORIES = {"Others", "Skin Starlight", "Skin Collector", "Skin Zodiac", "UI Pack",
            "Map Pack", "SkinKOF"};

    private Application app;
    /**
     * Kept so a test can drive the lifecycle of the screen last built; each call to home replaces
     * it.
     */
    private ActivityController<SubSkinHorizontalActivity> controller;

    @Before
    public void setUp() throws Exception {
        app = Device.setUp();
        SubSkinHorizontalActivity.searchText = "";
    }

    /**
     * Arguments alternate key, value, so an odd count ends in an ArrayIndexOutOfBoundsException.
     */
    private static void remote(Object... pairs) {
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put((String) pairs[i], pairs[i + 1]);
        }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
    }

    private SubSkinHorizontalActivity home() {
        return home(x -> { });
    }

    /**
     * The hook runs on the activity after it is constructed but before create. Fields it changes,
     * such as feed URLs, are the ones onCreate uses; setup then creates, starts and resumes it.
     */
    private SubSkinHorizontalActivity home(Consumer<SubSkinHorizontalActivity> beforeCreate) {
        controller = Robolectric.buildActivity(SubSkinHorizontalActivity.class, new Intent(app, SubSkinHorizontalActivity.class));
        beforeCreate.accept(controller.get());
        return controller.setup().get();
    }

    /** The home screen once the given number of rows show their first skin with its image loaded. */
    private SubSkinHorizontalActivity loaded(Consumer<SubSkinHorizontalActivity> beforeCreate, int filledRows) {
        var a = home(beforeCreate);
        // A row counts as filled once it has a child whose progress_bar is gone, meaning its image
        // has arrived. The count must equal filledRows exactly, within fifteen seconds.
        assertTrue(Device.idleUntil(15, () -> Arrays.stream(rows(a)).filter(row -> row.getChildCount() > 0
                && row.getChildAt(0).findViewById(R.id.progress_bar).getVisibility() == View.GONE).count() == filledRows));
        return a;
    }

    private static RecyclerView[] rows(SubSkinHorizontalActivity a) {
        return new RecyclerView[]{a.othersCardRecycler, a.circularRecycler, a.collectorRecycler, a.sliderViewPager,
                a.uiRecycler, a.mapRecycler, a.skinKofRecycler};
    }

    /** This host draws no frames, and a frame's draw is where the drawer steps its slide: the test steps it. */
    private static boolean drawerSettles(SubSkinHorizontalActivity a, boolean open) {
        return Device.idleUntil(3, () -> {
            // computeScroll moves the drawer's slide one step. Open state and visibility can
            // differ while the slide is in progress, so both must match before it counts as
            // settled.
            a.drawerLayout.computeScroll();
            return a.drawerLayout.isDrawerOpen(GravityCompat.START) == open && a.drawerLayout.isDrawerVisible(GravityCompat.START) == open;
        });
    }

    private static CharSequence name(RecyclerView row, int position) {
        // The position must be laid out, or no view holder is found. Adapters use different title
        // ids, so each known id is tried and null is returned if none fits.
        View item = row.findViewHolderForAdapterPosition(position).itemView;
        for (int id : new int[]{R.id.tv_circular_name, R.id.tv_card_title, R.id.idTVCourse}) {
            if (item.findViewById(id) != null) {
                return ((TextView) item.findViewById(id)).getText();
            }
        }
        return null;
    }

    private static void assertMarked(CharSequence name, String word) {
        Spanned text = (Spanned) name;
        // Only the first case-insensitive occurrence counts. Example: "Zodiac Leo" with "LEO"
        // gives start 7, so a span from 7 to 10 is needed. A missing word gives -1, which no span
        // matches.
        int start = name.toString().toLowerCase().indexOf(word.toLowerCase());
        for (TextAppearanceSpan span : text.getSpans(0, text.length(), TextAppearanceSpan.class)) {
            // The span must cover exactly the word and be both bold and red.
            if (text.getSpanStart(span) == start && text.getSpanEnd(span) == start + word.length()
                    && span.getTextStyle() == Typeface.BOLD && span.getTextColor().getDefaultColor() == Color.RED) {
                return;
            }
        }
        throw new AssertionError(name + " does not mark " + word);
    }

    private static void assertCategory(Intent intent, String urlextend, String skintype) {
        assertEquals(SubSkinActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(urlextend, intent.getStringExtra("urlextend"));
        assertEquals(skintype, intent.getStringExtra("skintype"));
    }

    private static int clicks(SubSkinHorizontalActivity a) {
        // -1 means the counter has never been written.
        return a.getSharedPreferences("MySharedPref", 0).getInt("no_of_click", -1);
    }

    @Test
    public void everyRowShowsItsFeedThroughItsOwnAdapter() {
        var a = loaded(x -> { }, NAMES.length);
        RecyclerView[] rows = rows(a);
        List<List<SkinPack>> lists = Arrays.asList(a.othersSkins, a.starlightSkins, a.collectorSkins, a.zodiacSkins,
                a.uiSkins, a.mapSkins, a.skinKofSkins);
        for (int r = 0; r < rows.length; r++) {
            assertTrue(ADAPTERS[r].isInstance(rows[r].getAdapter()));
            assertEquals(NAMES[r].length, rows[r].getAdapter().getItemCount());
            for (int i = 0; i < NAMES[r].length; i++) {
                assertEquals(NAMES[r][i], lists.get(r).get(i).name);
            }
            assertEquals(NAMES[r][0], name(rows[r], 0).toString());
            // The image id depends on the row: Others uses img_card1, Starlight uses cir_imd_view,
            // and the rest use idIVcourseIV.
            int image = r == 0 ? R.id.img_card1 : r == 1 ? R.id.cir_imd_view : R.id.idIVcourseIV;
            assertNotNull(((ImageView) rows[r].getChildAt(0).findViewById(image)).getDrawable());
        }
        // Six static progress bars must all be hidden once every row has loaded.
        for (View bar : new View[]{SubSkinHorizontalActivity.progressBar1, SubSkinHorizontalActivity.progressBar2,
                SubSkinHorizontalActivity.progressBar3, SubSkinHorizontalActivity.progressBar4,
                SubSkinHorizontalActivity.progressBar5, SubSkinHorizontalActivity.progressBar6}) {
            assertEquals(View.GONE, bar.getVisibility());
        }
    }

    @Test
    public void failedFeedToastsAndMalformedFeedLeavesOtherRows() {
        var a = loaded(x -> {
            // The Others feed is pointed at an endpoint the backend lacks and the Zodiac feed at a
            // page that is not a feed. loaded waits for the other five rows.
            x.othersUrl = "http://catalog.example/api/Missing.php";
            x.zodiacUrl = "https://privacy-policy.example/privacy.html";
        }, 5);
        // Exactly one toast is expected across the two broken feeds, and both of their lists stay
        // empty.
        assertTrue(Device.idleUntil(5, () -> ShadowToast.shownToastCount() == 1));
        assertTrue(a.othersSkins.isEmpty());
        assertTrue(a.zodiacSkins.isEmpty());
    }

    @Test
    public void featuredTileOpensItsPack() {
        var a = home();
        // The featured grid is ready straight after setup, with no polling: 25 tiles in three
        // columns.
        assertEquals(25, a.verticalRecycler.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) a.verticalRecycler.getLayoutManager()).getSpanCount());
        assertEquals("Skin Blazing West", name(a.verticalRecycler, 1).toString());
        ((FeaturedPackAdapter.ViewHolder) a.verticalRecycler.findViewHolderForAdapterPosition(1)).thumbView.performClick();
        // Spaces in the pack name reach urlextend as %20 and skintype unchanged.
        assertCategory(shadowOf(a).getNextStartedActivity(), "Skin%20Blazing%20West", "Skin Blazing West");
    }

    @Test
    public void searchFiltersAndMarksEveryListAndClearRestoresThem() {
        var a = loaded(x -> { }, NAMES.length);
        a.searchButton.performClick();
        assertEquals(View.VISIBLE, a.searchEdit.getVisibility());
        assertEquals(View.GONE, a.headerText.getVisibility());

        // every row holds an "o", upper or lower case
        a.searchEdit.setText("O");
        // A condition that is never true makes idleUntil just run the looper for one second, so
        // the filtering work can finish.
        Device.idleUntil(1, () -> false);
        assertEquals(View.VISIBLE, a.clearButton.getVisibility());
        assertEquals(View.GONE, a.searchButton.getVisibility());
        for (RecyclerView row : rows(a)) {
            assertMarked(name(row, 0), "o");
        }
        assertMarked(name(a.verticalRecycler, 0), "o");

        // Only the one Zodiac item may remain. Both words are marked on their own,
        // case-insensitively, while every other section, the all-skins label and the featured grid
        // are emptied or hidden.
        a.searchEdit.setText("zodiac LEO");
        Device.idleUntil(1, () -> false);
        assertEquals(1, a.sliderViewPager.getAdapter().getItemCount());
        assertMarked(name(a.sliderViewPager, 0), "zodiac");
        assertMarked(name(a.sliderViewPager, 0), "LEO");
        for (View gone : new View[]{a.otherLayout, a.starlightLayout, a.collectorLayout, a.uiLayout, a.mapLayout,
                a.skinKofLayout, a.allSkinText}) {
            assertEquals(View.GONE, gone.getVisibility());
        }
        assertEquals(0, a.verticalRecycler.getAdapter().getItemCount());

        // Clearing must empty the static searchText, restore every row's full count and give plain
        // titles with no span left from marking.
        a.clearButton.performClick();
        Device.idleUntil(1, () -> false);
        assertEquals("", SubSkinHorizontalActivity.searchText);
        assertEquals(View.GONE, a.clearButton.getVisibility());
        assertEquals(View.VISIBLE, a.searchButton.getVisibility());
        assertEquals(25, a.verticalRecycler.getAdapter().getItemCount());
        RecyclerView[] rows = rows(a);
        for (int r = 0; r < rows.length; r++) {
            assertEquals(NAMES[r].length, rows[r].getAdapter().getItemCount());
            assertFalse(name(rows[r], 0) instanceof Spanned);
        }

        // The keyboard's search action is handled; other actions, such as done, are left to the
        // framework.
        TextView.OnEditorActionListener keyboard = shadowOf(a.searchEdit).getOnEditorActionListener();
        assertTrue(keyboard.onEditorAction(a.searchEdit, EditorInfo.IME_ACTION_SEARCH, null));
        assertFalse(keyboard.onEditorAction(a.searchEdit, EditorInfo.IME_ACTION_DONE, null));
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() throws Exception {
        // The feedback item must send mail to this remote address.
        remote("mail_feedback", "help@skins.example");
        var a = home();
        int[] items = {R.id.nav_privacy, R.id.nav_license, R.id.nav_license_description, R.id.nav_skin_pack,
                R.id.nav_rate, R.id.nav_feedback};
        Intent[] started = new Intent[items.length];
        for (int i = 0; i < items.length; i++) {
            // Each item is chosen with the drawer fully open, and the drawer must fully close
            // afterwards.
            a.menuButton.performClick();
            assertTrue(drawerSettles(a, true));
            a.navigationView.getMenu().performIdentifierAction(items[i], 0);
            started[i] = shadowOf(a).getNextStartedActivity();
            assertTrue(drawerSettles(a, false));
        }
        // The first four items open screens in the app. Rate gives a market view of this package,
        // and feedback gives a mailto send.
        Class<?>[] screens = {PrivacyActivity.class, LicenseActivity.class, LicenseDiscription.class, SkinPackActivity.class};
        for (int i = 0; i < screens.length; i++) {
            assertEquals(screens[i].getName(), started[i].getComponent().getClassName());
        }
        assertEquals(Intent.ACTION_VIEW, started[4].getAction());
        assertEquals("market://details?id=" + a.getPackageName(), started[4].getDataString());
        assertEquals(Intent.ACTION_SENDTO, started[5].getAction());
        assertEquals("mailto:help@skins.example", started[5].getDataString());
        // Launching the privacy intent must load the policy page in its web view.
        PrivacyActivity privacy = (PrivacyActivity) Device.launch(started[0]);
        assertEquals("https://privacy-policy.example/privacy.html", shadowOf(privacy.webView).getLastLoadedUrl());

        // the toolbar's toggle opens and closes the drawer as well
        assertTrue(a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(drawerSettles(a, true));
        a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(drawerSettles(a, false));
    }

    @Test
    public void updatePromptsFollowAppUpdate() {
        // 0, with startint 1: "Ads Loading" while the start interstitial loads, closed after a second
        var a = home();
        // With default remote values the start screen shows this dialog while the start ad loads.
        assertEquals("Ads Loading", shadowOf(a.progressDialog).getTitle());
        assertTrue(Device.idleUntil(3, () -> !a.progressDialog.isShowing()));

        // 1 too, and onStop closes it before its second is up; Play Core answers -9 (no Play Store): no dialog
        remote("app_update", 1);
        var checked = home();
        // Shows the same dialog; stopping this screen through controller, which now points at it,
        // must close the dialog before its second is up.
        assertTrue(checked.progressDialog.isShowing());
        controller.pause().stop();
        assertFalse(checked.progressDialog.isShowing());

        // 2 asks Play Core alone, and 0 with startint 0 shows nothing
        for (int flag : new int[]{2, 0}) {
            remote("app_update", flag, "startint", 0);
            // No progress dialog is created for flags 2 or 0 once startint is 0.
            assertNull(home().progressDialog);
        }
        // Gives Play Core's replies time to arrive.
        Device.idleUntil(2, () -> false);
        // No dialog newer than the flag-1 screen's progress dialog appeared, so no check produced
        // an update prompt.
        assertSame(checked.progressDialog, ShadowDialog.getLatestDialog());
        // Two -9 errors, one for each screen that queried Play Core: flags 1 and 2.
        assertEquals(2, ShadowLog.getLogsForTag("PlayCore").stream().filter(l -> l.msg.contains("onError(-9)")).count());
        // only flag 1 has a failure listener, and it logs the failed check
        assertEquals(1, ShadowLog.getLogsForTag(SubSkinHorizontalActivity.TAG).stream().filter(l -> l.msg.startsWith("update check failed")).count());

        // 3: an update dialog that cannot be cancelled, whose button opens the market link
        remote("app_update", 3, "sus_dialoge_app_link", "market://details?id=com.skins.next");
        var forced = home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // The forced dialog replaces the start loading dialog.
        assertNull(forced.progressDialog);
        dialog.findViewById(R.id.update).performClick();
        Intent market = shadowOf(forced).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.skins.next", market.getDataString());
    }

    @Test
    public void updateDialogButtonsDoWhatTheySay() {
        remote("app_update", 4);
        var a = home();
        FakeAppUpdateManager playStore = new FakeAppUpdateManager(a);
        // A fake store reporting an update with version code 2. Its result is fed to each listener
        // directly, so both prompts are tested no matter what flag 4 does.
        playStore.setUpdateAvailable(2);
        String rate = "market://details?id=" + a.getPackageName();

        playStore.getAppUpdateInfo().addOnSuccessListener(new SubSkinUpdateListener(a));
        Device.idleUntil(2, () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog optional = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button opens this app's own market page.
        optional.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(rate, Device.nextStarted(a, 1).getDataString());
        // Shown again so the negative button can be tested: it starts nothing and dismisses.
        optional.show();
        optional.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNull(Device.nextStarted(a, 1));
        assertFalse(optional.isShowing());

        playStore.getAppUpdateInfo().addOnSuccessListener(new SubSkinForceUpdateListener(a));
        // Waits for a dialog other than the optional one.
        Device.idleUntil(2, () -> ShadowDialog.getLatestDialog() != optional);
        AlertDialog force = (AlertDialog) ShadowDialog.getLatestDialog();
        // The forced prompt hides its negative button, leaving only the update action.
        assertEquals(View.GONE, force.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        force.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(rate, Device.nextStarted(a, 1).getDataString());
    }

    @Test
    public void viewAllOpensEachCategoryEveryFifthTapThroughTheAdStep() {
        // startint 0 skips the start ad, so taps are counted from the first link.
        remote("startint", 0);
        var a = home();
        View[] links = {a.viewAllText, a.viewAllStarlight, a.viewAllCollector, a.viewAllZodiac, a.viewAllUi,
                a.viewAllMap, a.viewAllSkinKof};
        for (int i = 0; i < links.length; i++) {
            links[i].performClick();
            // all_btn_clk is 5; the ad step finds no ad unit id and goes on after a second
            assertEquals(i + 1 == 5, shadowOf(a).peekNextStartedActivity() == null);
            // Worked: at i = 4 the count reaches 5, the intent is delayed, and nextStarted waits
            // up to three seconds for it.
            assertCategory(Device.nextStarted(a, 3), CATEGORIES[i].replace(" ", "%20"), CATEGORIES[i]);
        }
        // No ad was shown, so the counter was never reset and seven taps leave 7.
        assertEquals(7, clicks(a));
    }

    @Test
    public void limitSwitchOnShowsAnAdUnderTheDailyLimitAndNoneOverIt() {
        // all_btn_clk 1 sends every tap through the ad step. With the limit switch on, an
        // int_request_limit of 1 allows one ad request for the day.
        remote("startint", 0, "all_btn_clk", 1, "int_bnr_limit_onoff", 1, "int_request_limit", 1, "ad_i", "home-interstitial");
        var a = home();
        // under the limit: the ad loads, shows and is closed, then the counter starts over
        a.viewAllZodiac.performClick();
        assertNull(shadowOf(a).peekNextStartedActivity());
        assertCategory(Device.nextStarted(a, 3), "Skin%20Zodiac", "Skin Zodiac");
        // The ad has shown and been closed by the time the category opens, and the counter starts
        // over at 0.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, clicks(a));

        // that ad used up today's limit: straight on
        a.viewAllMap.performClick();
        // The limit is used up, so the category starts at once, with no wait, and the counter is
        // not reset.
        assertCategory(shadowOf(a).getNextStartedActivity(), "Map%20Pack", "Map Pack");
        assertEquals(1, clicks(a));
    }
}

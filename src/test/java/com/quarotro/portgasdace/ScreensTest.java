/*
 * Walks each screen after a default launch. It checks that promo images have drawables, that grids
 * have the expected column and tile counts, and that promo taps open the R.string.customAds URL.
 * It also checks which screen each main button or back press starts. The grid and
 * assertShowsImages helpers do the layout checks, and the Harness's startedBy and screenOpenedBy
 * run the looper until an intent appears.
 */
package com.quarotro.portgasdace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.portgasdace.AdsController.Data;
import com.quarotro.portgasdace.AdsController.QurekaHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ScreensTest extends Harness {

    /**
     * Each id must name an ImageView whose drawable is set. Any other view type fails with a
     * ClassCastException.
     */
    private static void assertShowsImages(Activity screen, int... ids) {
        for (int id : ids) {
            assertNotNull(((ImageView) screen.findViewById(id)).getDrawable());
        }
    }

    /**
     * Columns come from the GridLayoutManager span count. Tiles come from the adapter count, not
     * from laid-out children.
     */
    private static RecyclerView grid(Activity screen, int id, int columns, int tiles) {
        RecyclerView grid = screen.findViewById(id);
        assertEquals(columns, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(tiles, grid.getAdapter().getItemCount());
        return grid;
    }

    @Test
    public void superActivityShowsTwoGridsOfSixTilesThatOpenTheTabAndNextGoesOn() throws Exception {
        launch();
        open(MenuActivity.class);
        // back from the Menu, as with each back press
        SuperActivity screen = open(SuperActivity.class);
        grid(screen, R.id.idCourseRD, 3, 6);
        RecyclerView tiles = grid(screen, R.id.idCourseRV, 3, 6);
        TextView title = tiles.getChildAt(0).findViewById(R.id.idTVCourse);
        assertEquals(screen.getString(R.string.qureka), title.getText().toString());
        // Child 5 is the last of the six tiles; reaching it needs all six laid out as children.
        assertOpensCustomAdsTab(tiles.getChildAt(5));
        assertOpensCustomAdsTab(screen.findViewById(R.id.customAds));
        assertEquals(FirstActivity.class.getName(), screenOpenedBy(screen.findViewById(R.id.next)::performClick));
        // On the default configuration, Next is expected to leave Data.count at 1.
        assertEquals(1, Data.count);
    }

    @Test
    public void firstActivityShowsThreePromoImagesThatOpenTheTabAndStartGoesOn() throws Exception {
        launch();
        FirstActivity screen = open(FirstActivity.class);
        assertShowsImages(screen, R.id.customAds, R.id.customAds2, R.id.customAds3);
        for (int id : new int[]{R.id.customAds, R.id.customAds2, R.id.customAds3}) {
            assertOpensCustomAdsTab(screen.findViewById(id));
        }
        assertEquals(SecondActivity.class.getName(), screenOpenedBy(screen.findViewById(R.id.start)::performClick));
    }

    @Test
    public void secondActivitySharesTheStoreLinkAndStartGoesOn() throws Exception {
        launch();
        SecondActivity screen = open(SecondActivity.class);
        assertShowsImages(screen, R.id.customAds, R.id.customAds2);
        Intent chooser = startedBy(screen.findViewById(R.id.share)::performClick);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(screen.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text must carry the store page link for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.quarotro.portgasdace"));
        assertOpensCustomAdsTab(screen.findViewById(R.id.customAds));
        assertEquals(OpenActivity.class.getName(), screenOpenedBy(screen.findViewById(R.id.start)::performClick));
    }

    @Test
    public void openActivityShowsCoverAndBannerImagesAndUnlockGoesToTheMenu() throws Exception {
        launch();
        OpenActivity screen = open(OpenActivity.class);
        assertShowsImages(screen, R.id.customAds, R.id.customAds2);
        assertOpensCustomAdsTab(screen.findViewById(R.id.customAds2));
        assertEquals(MenuActivity.class.getName(), screenOpenedBy(screen.findViewById(R.id.unlockBtn)::performClick));
    }

    @Test
    public void everyRandomPromoImageExists() {
        // GenerateRandom is called on an instance that was never launched, so it must not need any
        // activity state.
        SplashActivity splash = new SplashActivity();
        String[] names = {"cover", "ic_", "banner"};
        // Paired with names: cover1..cover54, ic_1..ic_19 and banner1..banner7 must all exist as
        // drawables. The 500 draws per prefix also check that both bounds are inclusive.
        int[] counts = {54, 19, 7};
        for (int i = 0; i < names.length; i++) {
            for (int draw = 0; draw < 500; draw++) {
                int n = splash.GenerateRandom(1, counts[i]);
                assertTrue(n >= 1 && n <= counts[i]);
                // getIdentifier returns 0 when no drawable has that name.
                assertTrue(names[i] + n, RuntimeEnvironment.getApplication().getResources()
                        .getIdentifier(names[i] + n, "drawable", "com.quarotro.portgasdace") != 0);
            }
        }
    }

    @Test
    public void menuTitlesAndScreenTilesSetThePositionAndOpenQurekaHelper() throws Exception {
        launch();
        MenuActivity screen = open(MenuActivity.class);
        int[] titles = {R.id.btn_title_1, R.id.btn_title_2, R.id.btn_title_3, R.id.btn_title_4, R.id.btn_title_5, R.id.btn_title_6};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(QurekaHelper.class.getName(), screenOpenedBy(screen.findViewById(titles[i])::performClick));
            // The title at index i (counting from 0) is expected to set position i+1.
            assertEquals(i + 1, MenuActivity.position);
        }
        RecyclerView tiles = grid(screen, R.id.idCourseRV, 2, 3);
        // Zeroing position first ensures the range check below sees a value set by the tile tap.
        MenuActivity.position = 0;
        assertEquals(QurekaHelper.class.getName(), screenOpenedBy(tiles.getChildAt(2)::performClick));
        assertTrue(MenuActivity.position >= 1 && MenuActivity.position <= 6);
        assertOpensCustomAdsTab(screen.findViewById(R.id.customAds));
        assertOpensCustomAdsTab(screen.findViewById(R.id.customAds2));
        assertShowsImages(screen, R.id.customAds, R.id.customAds2, R.id.customAds3, R.id.customAds4, R.id.customAds5,
                R.id.customAds6, R.id.customAds7, R.id.customAds8, R.id.customAds9, R.id.customAds10);
    }

    @Test
    public void qurekaHelperLoopsSixSlidesOpensTheTabAndClosesToTheNextScreen() throws Exception {
        launch();
        open(MenuActivity.class);
        QurekaHelper screen = open(QurekaHelper.class);
        // The slides are the view's background drawable: six frames, looping and already running.
        AnimationDrawable slides = (AnimationDrawable) screen.findViewById(R.id.customAds).getBackground();
        assertEquals(6, slides.getNumberOfFrames());
        assertFalse(slides.isOneShot());
        assertTrue(slides.isRunning());
        assertOpensCustomAdsTab(screen.findViewById(R.id.customAds));
        assertEquals(TextActivity.class.getName(), screenOpenedBy(screen.findViewById(R.id.close)::performClick));
    }

    @Test
    public void textActivityShowsTheDescriptionOfThePositionWithLinks() throws Exception {
        launch();
        for (int position = 1; position <= 6; position++) {
            MenuActivity.position = position;
            TextActivity screen = open(TextActivity.class);
            TextView text = screen.findViewById(R.id.text_content);
            // Resolves desc_1 to desc_6 by name, so each position needs its own string.
            int desc = screen.getResources().getIdentifier("desc_" + position, "string", screen.getPackageName());
            // Compares plain text after HTML parsing, since the view holds spans rather than
            // markup.
            assertEquals(HtmlCompat.fromHtml(screen.getString(desc), HtmlCompat.FROM_HTML_MODE_LEGACY).toString(), text.getText().toString());
            // There must be exactly one link span, and a LinkMovementMethod so that the link
            // responds to taps.
            assertEquals(1, ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class).length);
            assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
            assertShowsImages(screen, R.id.customAds, R.id.customAds2);
        }
    }

    @Test
    public void customAdsTabOpensTheUrlInChromeInTheAppColoursAndNothingWhenEmpty() throws Exception {
        launch();
        TextActivity screen = open(TextActivity.class);
        Intent tab = startedBy(screen.findViewById(R.id.customAds)::performClick);
        // The intent must name the com.android.chrome package and use the purple_500 colour for
        // the light scheme's toolbar.
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals(screen.getString(R.string.customAds), tab.getDataString());
        assertEquals(ContextCompat.getColor(screen, R.color.purple_500), CustomTabsIntent.getColorSchemeParams(tab,
                CustomTabsIntent.COLOR_SCHEME_LIGHT).toolbarColor.intValue());

        // With an empty URL the tap must start nothing. lastStarted is read at once, since
        // startedBy would wait its full ten seconds.
        Data.customAdsUrl = "";
        screen.findViewById(R.id.customAds2).performClick();
        assertNull(lastStarted());
    }

    @Test
    public void backGoesToThePreviousScreen() {
        // Each pair is a screen and the screen back must start; TextActivity and QurekaHelper both
        // return to MenuActivity.
        Class<?>[][] backs = {{SuperActivity.class, SplashActivity.class}, {FirstActivity.class, SuperActivity.class},
                {SecondActivity.class, FirstActivity.class}, {OpenActivity.class, SecondActivity.class},
                {MenuActivity.class, OpenActivity.class}, {TextActivity.class, MenuActivity.class},
                {QurekaHelper.class, MenuActivity.class}};
        for (Class<?>[] back : backs) {
            Activity screen = open(back[0].asSubclass(Activity.class));
            // Drops the intents left over from open, so only the back press's intent is read.
            lastStarted();
            screen.onBackPressed();
            assertEquals(back[0].getSimpleName(), back[1].getName(), lastStarted().getComponent().getClassName());
        }
    }
}

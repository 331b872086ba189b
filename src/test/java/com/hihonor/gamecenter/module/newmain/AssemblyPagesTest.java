/*
 * Opens assembly pages through the router the way the main screen's cards do and checks what they
 * show. Server-backed tests start a LocalServer with a named fixture, open the page through
 * openLinkedPage and wait for texts with ServedScreens. They stop the server in a finally block,
 * so a failed wait does not leave it running. Scrolling is done in steps on the page's card list,
 * and wholeOnWindow decides when a view is fully on screen.
 */
package com.hihonor.gamecenter.module.newmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrarix.router.model.Card;
import com.hihonor.gamecenter.R;
import com.hihonor.gamecenter.boot.export.BootController;
import com.hihonor.gamecenter.bu_gamedetailpage.NewAppDetailActivity;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.com_eventbus.XEventBus;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The assembly pages the main screen's cards open, and a page link (a card to another page) with the server's page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class AssemblyPagesTest {

    @Test
    public void moreRouteOpensTheLabelListUnderTheAssemblyName() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Card card = GoRouterHelper.INSTANCE.build("/gameCenter/AssemblyLabelListActivity");
        // putInt takes the value first and the key second, the reverse of putString below.
        card.putInt(12, "key_ass_id");
        card.putInt(1, "key_page_id");
        card.putString("key_ass_name", "Hot games");
        card.navigation(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(AssemblyLabelListActivity.class.getName(), intent.getComponent().getClassName());

        AssemblyLabelListActivity page = Robolectric.buildActivity(AssemblyLabelListActivity.class, intent).setup().get();

        assertFalse(page.isFinishing());
        // The title comes from the name put under key_ass_name.
        assertEquals("Hot games", page.getActivityTitle());
    }

    /**
     * The fixed screen size keeps the same cards on screen, the same reach for each scroll step
     * and the same whole-view results on every run.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void pageLinkShowsTheLinkedPagesGames() throws Exception {
        LocalServer server = ServedScreens.startServer("start");
        try {
            CommAssemblyListActivity page = openLinkedPage("New", "102");
            ServedScreens.awaitTexts(page.getWindow().getDecorView(), "Top picks", "Moon Miners", "Star Harbor");
            ServedScreens.tap(page.getWindow().getDecorView(), "Moon Miners"); // the card's first game opens its detail page
            Intent detail = shadowOf(page).getNextStartedActivity();
            assertEquals(NewAppDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("com.example.moonminers", detail.getStringExtra("packageName"));

            View window = page.getWindow().getDecorView();
            ServedScreens.awaitTexts(window, "Made with care", "Sky Racer"); // a picture card: its title row, then its tiles
            ArrayList<View> title = new ArrayList<>();
            window.findViewsWithText(title, "Made with care", View.FIND_VIEWS_WITH_TEXT);
            View pictures = title.get(0);
            // Walks up from the title until an ancestor contains the tile list; that ancestor is
            // the picture card.
            while (pictures.findViewById(R.id.recycler_view_child) == null) {
                pictures = (View) pictures.getParent();
            }
            RecyclerView tiles = pictures.findViewById(R.id.recycler_view_child);
            // liesBelow takes the lower view first, so this checks that the first tile sits under
            // the title.
            assertTrue("the title above the first tile", ServedScreens.liesBelow(tiles.getChildAt(0), title.get(0)));

            // The picture card's parent is the page's list of cards, which the loop below scrolls.
            RecyclerView cards = (RecyclerView) pictures.getParent();
            String[][] titleThenTile = {{"Small picture", "Fox Run"}, {"Coming soon", "Jan 1"}, // picture, launch dates
                {"Flash sale", "Mall benefits enter now"}, {"Download gift", "Kite Hill"}}; // mall offers, first-download gift
            for (String[] shown : titleThenTile) {
                // Polls until both texts of the pair are shown, scrolling 150 pixels per miss; the
                // second lambda builds the failure message from what was on screen.
                ServedScreens.await(() -> {
                    if (ServedScreens.shownTexts(window).containsAll(Arrays.asList(shown))) {
                        return true;
                    }
                    cards.scrollBy(0, 150); // as a user scrolls down to the card
                    return false;
                }, () -> "shown " + ServedScreens.shownTexts(window) + ", missing " + Arrays.asList(shown));
                ArrayList<View> cardTitle = new ArrayList<>();
                ArrayList<View> tile = new ArrayList<>();
                window.findViewsWithText(cardTitle, shown[0], View.FIND_VIEWS_WITH_TEXT);
                window.findViewsWithText(tile, shown[1], View.FIND_VIEWS_WITH_TEXT);
                // The first match of each text is taken, so each title and tile text must be
                // unique on the window.
                assertTrue(shown[0] + " above " + shown[1], ServedScreens.liesBelow(tile.get(0), cardTitle.get(0)));
            }
            cards.scrollToPosition(0); // back up to the small picture: a tap on it opens its game's detail page
            // The cover must be whole on the window before the tap so that the tap lands on it.
            ServedScreens.tap(window, scrollToWhole(window, cards, R.id.iv_image_cover));
            assertEquals("com.example.foxrun", shadowOf(page).getNextStartedActivity().getStringExtra("packageName"));
            scrollToWhole(window, cards, R.id.view_pager2_child); // the launch dates side by side above their games
            ArrayList<View> secondDate = new ArrayList<>();
            window.findViewsWithText(secondDate, "Jan 2", View.FIND_VIEWS_WITH_TEXT);
            // The tap below is aimed at the drawn date, so the date must be fully visible first.
            assertTrue("the second date whole on the window", wholeOnWindow(secondDate.get(0)));
            ServedScreens.tapDrawn(window, secondDate.get(0));
            ServedScreens.awaitTexts(window, "Cave Song"); // its game instead of the first date's
            // The first date's game being gone shows the tap switched dates rather than adding
            // games to those shown.
            assertFalse(ServedScreens.shownTexts(window).contains("Bay Bridge"));
        } finally {
            server.stop();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void gamesWithoutRatingOrCategoryShowNoNull() throws Exception {
        LocalServer server = ServedScreens.startServer("score_tip"); // tiles with the score as their tip, a quick game's card
        try {
            View window = openLinkedPage("Rated", "101").getWindow().getDecorView();
            ServedScreens.awaitTexts(window, "Top rated", "Moon Miners", "4.5", "Pixel Farm", "Sky Racer"); // Pixel Farm has no rating, Sky Racer no category
            // A missing rating or category printed as text would show up as the word null among
            // the shown texts.
            assertFalse(ServedScreens.shownTexts(window).contains("null"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aNewGamesRowWhosePictureHasNoGamesLeavesThePageShowingItsOtherCards() throws Exception {
        // The fixture gives a picture card with no games; the wait passes only if the page's other
        // cards still render.
        LocalServer server = ServedScreens.startServer("page-empty-picture");
        try {
            ServedScreens.awaitTexts(openLinkedPage("New", "102").getWindow().getDecorView(), "Top picks", "Moon Miners");
        } finally {
            server.stop();
        }
    }

    @Test
    public void aReservationCountReachesTheMallCardsAfterOneThatAlreadyShowsIt() throws Exception {
        LocalServer server = ServedScreens.startServer("page-mall-counts");
        try {
            View window = openLinkedPage("New", "102").getWindow().getDecorView();
            // Both counts are on screen before the event, so the later mall card is known to show
            // its own count first.
            ServedScreens.awaitTexts(window, "Number of reservations: 5", "Number of reservations: 3");
            XEventBus.INSTANCE.post("refresh_mall_reservation_count", 5); // as a reservation made elsewhere tells it
            // Waits until no card still shows 3, which means the posted count reached the card
            // after the one that already showed 5.
            ServedScreens.await(() -> !ServedScreens.shownTexts(window).contains("Number of reservations: 3"),
                () -> "shown " + ServedScreens.shownTexts(window));
        } finally {
            server.stop();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void rowsWithoutALimitLeaveTheNextCardHeldToItsLimit() throws Exception {
        LocalServer server = ServedScreens.startServer("page-row-limits"); // a row with no limit, then a card of two rows limited to one
        try {
            View window = openLinkedPage("New", "102").getWindow().getDecorView();
            ServedScreens.awaitTexts(window, "Star Harbor", "River Kart");
            // Tile Town would appear only if the second card showed both of its rows instead of
            // the one it is limited to.
            assertFalse(ServedScreens.shownTexts(window).contains("Tile Town"));
        } finally {
            server.stop();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void aReserveTimeCardAfterAnotherCardShowsItsGamesAsRows() throws Exception {
        LocalServer server = ServedScreens.startServer("page-reserve-rows"); // a card, then one reserve-time card of two games
        try {
            View window = openLinkedPage("New", "102").getWindow().getDecorView();
            // All three games appear only if the reserve-time card shows both of its games after
            // the earlier card.
            ServedScreens.awaitTexts(window, "Star Harbor", "River Kart", "Tile Town");
        } finally {
            server.stop();
        }
    }

    /** Opens a page as a card linking to it does, with the program started and running. */
    private static CommAssemblyListActivity openLinkedPage(String name, String id) throws InterruptedException {
        // Terms are agreed and the boot state is checked before the route is built; unlike the
        // label-list route, key_page_id goes in here as a string.
        ServedScreens.agreeToTerms();
        BootController.INSTANCE.checkBootStartupState();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Card card = GoRouterHelper.INSTANCE.build("/gameCenter/PageAssemblyActivity");
        card.putString("key_page_name", name);
        card.putString("key_page_id", id);
        // putInt again takes the value before the key.
        card.putInt(5, "key_page_type");
        card.navigation(host);
        return ServedScreens.open(shadowOf(host).getNextStartedActivity(), CommAssemblyListActivity.class);
    }

    /** Scrolls the page's cards down, as a user does, until the window shows the whole view with the id. */
    private static View scrollToWhole(View window, RecyclerView cards, int id) throws InterruptedException {
        // The view is looked up again on every poll, since a scroll can bind a different view
        // under the id; each miss scrolls the cards 150 pixels.
        ServedScreens.await(() -> {
            if (wholeOnWindow(window.findViewById(id))) {
                return true;
            }
            cards.scrollBy(0, 150);
            return false;
        }, () -> window.getResources().getResourceEntryName(id) + " not whole on the window");
        return window.findViewById(id);
    }

    private static boolean wholeOnWindow(View view) {
        Rect shown = new Rect();
        // getLocalVisibleRect is false when no part of the view is visible. Comparing the visible
        // size with the view's own size rejects views that are only partly shown, and the null
        // check covers an id not yet in the window.
        return view != null && view.getLocalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }
}

/*
 * Checks that three routes of the detail page module reach their activities and that each page
 * starts without closing itself. Each test builds a Card for a route path and fills in the extras.
 * It then passes the card through go, which routes it and returns the Intent the application was
 * asked to start. The test checks that Intent's target class and creates the activity from it with
 * Robolectric. The image viewer test also starts a local server from the game_detail resources
 * before routing. It waits for a picture to load, checks the layout against the window and taps
 * close, stopping the server in finally.
 */
package com.hihonor.gamecenter.bu_gamedetailpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import com.dalrarix.router.model.Card;
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper;
import com.hihonor.gamecenter.bu_gamedetailpage.view.SecondTagListActivity;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The pages the detail page opens through its routes: the event nodes, a tag's game list and the long-image viewer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class DetailSubPagesTest {

    /**
     * Routes the card with the default request code and null for every other argument, then pops
     * the next activity start recorded on the application's shadow; if the route started nothing
     * this is null and the caller's getComponent() throws.
     */
    private static Intent go(Card card) {
        GoRouterHelper.INSTANCE.safeGoCard(card, null, GoRouterHelper.DEFAULT_REQUEST_CODE, null, null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eventNodeRouteOpensTheGamesEventList() {
        Card card = GoRouterHelper.INSTANCE.build("/bu_gamedetailpage/EventNodeActivity");
        card.putString("packageName", "com.example.game");
        // putInt and putLong take the value first and the key second, the reverse of putString.
        card.putInt(7, "appId");
        Intent started = go(card);
        assertEquals(EventNodeActivity.class.getName(), started.getComponent().getClassName());

        // setup() runs the activity through create, start and resume, so isFinishing() being false
        // shows the page did not finish itself while starting with these extras.
        Activity page = Robolectric.buildActivity(EventNodeActivity.class, started).setup().get();
        assertFalse(page.isFinishing());
        assertNotNull(page.findViewById(R.id.node_recycler_view));
    }

    @Test
    public void secondTagRouteOpensTheTagsGameList() {
        Card card = GoRouterHelper.INSTANCE.build("/bu_gamedetailpage/SecondTagListActivity");
        card.putLong(12L, "KEY_LABEL_ID");
        card.putString("KEY_LABEL_NAME", "Puzzle");
        card.putString("packageName", "com.example.game");
        Intent started = go(card);
        assertEquals(SecondTagListActivity.class.getName(), started.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(SecondTagListActivity.class, started).setup().get();
        assertFalse(page.isFinishing());
        assertNotNull(page.findViewById(R.id.recycler_view));
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void imageDetailRouteShowsTheImagesFullScreenAndCloses() throws Exception {
        LocalServer server = ServedScreens.startServer("game_detail");
        try {
            String picture = "http://127.0.0.1:8080/icon/permission.png";
            Card card = GoRouterHelper.INSTANCE.build("/bu_gamedetailpage/ImageDetailActivity");
            // The two entries are the same URL; current_index 1 selects the second, and the wait
            // below looks for the view tagged "1" inside the pager and requires its image to hold
            // a drawable.
            card.putSerializable("image_urls", new ArrayList<>(Arrays.asList(picture, picture)));
            card.putInt(1, "current_index");
            ImageDetailActivity page = ServedScreens.open(go(card), ImageDetailActivity.class);
            View window = page.getWindow().getDecorView();
            // the shown page's picture comes from the server
            ServedScreens.await(() -> page.findViewById(R.id.item_gallery_inner_vp) != null
                    && ((ImageView) page.findViewById(R.id.item_gallery_inner_vp).findViewWithTag("1")
                    .findViewById(R.id.item_gallery_siv)).getDrawable() != null, () -> "no pictures");

            // the pictures fill the page, their dots at the bottom, and close is on the window
            View pager = page.findViewById(R.id.item_gallery_inner_vp);
            View dots = page.findViewById(R.id.gallery_indicator);
            // Under the w360dp-h760dp qualifier the pager must match the decor view exactly in
            // both width and height.
            assertEquals(window.getWidth(), pager.getWidth());
            assertEquals(window.getHeight(), pager.getHeight());
            Rect dotsShown = new Rect();
            assertTrue(dots.getGlobalVisibleRect(dotsShown));
            // The dots must be visible with non-zero height and end in the lowest quarter of the
            // window: for a window 760 px tall the integer threshold is 760 * 3 / 4 = 570, so a
            // bottom edge of 570 or less fails, and the Rect's text becomes the failure message.
            assertTrue(dotsShown.toString(), dotsShown.height() > 0 && dotsShown.bottom > window.getHeight() * 3 / 4);
            ServedScreens.tap(window, page.findViewById(R.id.iv_close));
            assertTrue(page.isFinishing());
        } finally {
            // Stopping in finally keeps a failed assertion from leaving the server running into
            // the next test.
            server.stop();
        }
    }
}

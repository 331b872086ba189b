/*
 * Opens the wish list from a plain host activity, as the mine page does, with two server data
 * sets. With the wishes data, both names and the add button show, and tapping add starts the entry
 * screen. With the empty data, the empty-list words and the add button show. Each test starts and
 * stops its own server because the two tests need different data.
 */
package com.hihonor.gamecenter.bu_mine.wishlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The mine page's wish-list entry (goToWishList), with the server's two wishes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class MyWishListActivityTest {

    @Test
    public void rowsShowTheWishesAndTheAddButtonOpensTheWishForm() throws Exception {
        LocalServer server = ServedScreens.startServer("manifest-permissions");
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            // The list is started from a host activity, so its intent is taken from that host's
            // shadow and opened.
            from.startActivity(new Intent(from, MyWishListActivity.class));
            MyWishListActivity screen = ServedScreens.open(shadowOf(from).getNextStartedActivity(), MyWishListActivity.class);
            View window = screen.getWindow().getDecorView();
            ServedScreens.awaitTexts(window, "Example Game", "Other Game", "Add wish");

            ServedScreens.tap(window, "Add wish");
            // Only the started intent's class is checked; the entry screen itself is not opened.
            assertEquals(AddMyWishListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void anEmptyListShowsItsPictureAndWords() throws Exception {
        // This data set serves no wishes, which gives the empty-list state.
        LocalServer server = ServedScreens.startServer("mine_welfare/wish_empty");
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            from.startActivity(new Intent(from, MyWishListActivity.class));
            MyWishListActivity screen = ServedScreens.open(shadowOf(from).getNextStartedActivity(), MyWishListActivity.class);
            ServedScreens.awaitTexts(screen.getWindow().getDecorView(), "No wishes yet", "Add wish");
        } finally {
            server.stop();
        }
    }
}

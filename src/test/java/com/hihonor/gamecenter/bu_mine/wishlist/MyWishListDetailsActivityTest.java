/*
 * Reaches a wish's detail screen by tapping its row in the wish list, then waits for the detail
 * labels and values. It checks that the install button is laid out with a visible height on the
 * window and sits directly in the download area. It also checks that the download area shows at
 * least one text.
 */
package com.hihonor.gamecenter.bu_mine.wishlist;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A wish's details, opened by a tap on its row in the wish list with the server's wishes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class MyWishListDetailsActivityTest {

    @Test
    public void theWishShowsItsNameDateCountAndAutoInstallAboveItsInstallButtonOnTheWindow() throws Exception {
        LocalServer server = ServedScreens.startServer("manifest-permissions");
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            from.startActivity(new Intent(from, MyWishListActivity.class));
            MyWishListActivity list = ServedScreens.open(shadowOf(from).getNextStartedActivity(), MyWishListActivity.class);
            ServedScreens.awaitTexts(list.getWindow().getDecorView(), "Example Game", "Other Game");
            // Tapping the second wish's name opens its details, which are then taken from the
            // list's shadow.
            ServedScreens.tap(list.getWindow().getDecorView(), "Other Game");

            MyWishListDetailsActivity screen = ServedScreens.open(shadowOf(list).getNextStartedActivity(), MyWishListDetailsActivity.class);
            View window = screen.getWindow().getDecorView();
            // "3" and "No" are the count and auto-install values this wish must show.
            ServedScreens.awaitTexts(window, "Wished game", "Other Game", "Add wish date", "People who wished for it", "3",
                "Install automatically when found", "No");
            View install = screen.getBinding().dpbAppDownloadBtn;
            Rect shown = new Rect();
            // getGlobalVisibleRect returns false when no part of the view is visible; the height
            // check rules out a zero-height button.
            assertTrue("the install button on the window", install.getGlobalVisibleRect(shown) && shown.height() > 0);
            View downloadArea = screen.findViewById(R.id.download_layout);
            // The parent is compared by identity, so the button must be a direct child of the
            // download area.
            assertTrue("the install button in its area", install.getParent() == downloadArea);
            // The message prints the area's texts when the check fails.
            assertTrue(ServedScreens.shownTexts(downloadArea).toString(), !ServedScreens.shownTexts(downloadArea).isEmpty());
        } finally {
            server.stop();
        }
    }
}

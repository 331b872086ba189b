/*
 * Opens the wish entry screen by its route with the local server, types a game name, taps the
 * title bar's right icon and waits until the server has received the wish-add request.
 */
package com.hihonor.gamecenter.bu_mine.wishlist;

import android.widget.EditText;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The wish-list entry screen, opened through its route "/bu_mine/AddMyWishListActivity": a typed wish is sent by the title bar's submit icon. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class AddMyWishListActivityTest {

    @Test
    public void theSubmitIconSendsTheTypedWish() throws Exception {
        LocalServer server = ServedScreens.startServer("manifest-permissions");
        try {
            AddMyWishListActivity screen = ServedScreens.openRoute("/bu_mine/AddMyWishListActivity", AddMyWishListActivity.class);
            ((EditText) screen.findViewById(R.id.et_input_wish)).setText("Star Raid");

            // The icon is tapped through the window with ServedScreens.tap rather than
            // performClick.
            ServedScreens.tap(screen.getWindow().getDecorView(), screen.findViewById(R.id.ivRight));
            // On failure the message lists every path the server was asked for.
            ServedScreens.await(() -> server.paths.contains("game/wish/v1/add"), () -> "requests " + server.paths);
            // Runs before finally stops the server, so the add request's answer can still be taken
            // in.
            ServedScreens.awaitAnswers(screen);
        } finally {
            server.stop();
        }
    }
}

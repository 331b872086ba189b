/*
 * Checks a game's gift list. Before each test the local server starts and the user is saved as
 * signed in. The game is registered with the shadow package manager, and the screen is opened
 * through WelfareNavHelper from a host activity. Setup waits until a gift name is shown. One test
 * checks that both gifts offer receive. The other receives one gift and checks that only that row
 * then shows its code and a copy button. The server stops after each test.
 */
package com.hihonor.gamecenter.bu_welfare.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.gamecenter.boot.account.core.AccountInfoSPHelper;
import com.hihonor.gamecenter.bu_base.router.nav.WelfareNavHelper;
import com.hihonor.gamecenter.bu_welfare.R;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A game's gifts, opened as WelfareNavHelper opens them for an installed game, with the server's two
 * gifts; the user is signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class AppWelfareDetailActivityTest {
    private LocalServer server;
    private AppWelfareDetailActivity screen;
    private RecyclerView gifts;

    @Before
    public void openWithGifts() throws Exception {
        server = ServedScreens.startServer("mine_welfare/welfare");
        AccountInfoSPHelper.INSTANCE.saveLoginState(AccountInfoSPHelper.STATE_LOGIN_IN_1);
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.starraid";
        // The package must exist in the shadow package manager before the screen opens, so the
        // game is present on the device.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WelfareNavHelper.INSTANCE.toAppWelfareDetailActivity("com.example.starraid", "Star Raid", "", from, "F01", 0, 0, 3, 0);
        // The intent WelfareNavHelper started is taken from the host's shadow, and the screen is
        // opened from it.
        screen = ServedScreens.open(shadowOf(from).getNextStartedActivity(), AppWelfareDetailActivity.class);
        gifts = screen.findViewById(R.id.rv_app_welfare_list);
        // Tests run only after a gift name appears, so the rows are bound before they are read.
        ServedScreens.await(() -> ServedScreens.shownTexts(gifts).contains("Weekly chest"), () -> "the gifts");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Finds the row showing the gift's name and returns its receive button. Tests read the
     * button's label, which changes once the gift is received.
     */
    private TextView receiveButton(String gift) {
        return ServedScreens.rowShowing(gifts, gift).findViewById(R.id.tv_receive_btn);
    }

    @Test
    public void rowsShowEachGiftWithItsReceiveButton() throws Exception {
        // The gift list request must be among the paths requested.
        assertTrue(server.paths.contains("game/gift/v1/game-gift/list"));
        assertEquals(screen.getString(R.string.app_welfare_gift_receive), receiveButton("Starter pack").getText().toString());
        assertEquals(screen.getString(R.string.app_welfare_gift_receive), receiveButton("Weekly chest").getText().toString());
    }

    @Test
    public void receivingAGiftShowsItsCode() throws Exception {
        receiveButton("Weekly chest").performClick();
        // Waits until the redemption code text, filled with the served code, appears in the list.
        ServedScreens.await(() -> ServedScreens.shownTexts(gifts).contains(
                screen.getString(R.string.app_welfare_gift_redemption_code, "WEEK-2026")), () -> "the received gift");

        // Receiving sends the acquire request.
        assertTrue(server.paths.contains("game/giftapi/v1/download/acquire"));
        // Only the received gift's button turns to copy. The other gift's button still reads
        // receive.
        assertEquals(screen.getString(R.string.app_welfare_gift_copy), receiveButton("Weekly chest").getText().toString());
        assertEquals(screen.getString(R.string.app_welfare_gift_receive), receiveButton("Starter pack").getText().toString());
    }
}

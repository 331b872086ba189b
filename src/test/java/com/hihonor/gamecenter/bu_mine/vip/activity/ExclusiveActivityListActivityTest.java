/*
 * Signs in, opens the exclusive activities list by route against the "mine_welfare/exclusive"
 * fixture, and waits for both activities' titles and descriptions. A tap on the second title must
 * start a web page activity whose "key_web_url" is that activity's served address. The server is
 * stopped in finally.
 */
package com.hihonor.gamecenter.bu_mine.vip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.hihonor.gamecenter.boot.account.core.AccountInfoSPHelper;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The vip exclusive activities screen, opened through its route "/bu_mine/ExclusiveActivityListActivity" (signed in), with the server's two activities. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class ExclusiveActivityListActivityTest {

    @Test
    public void rowsShowTheActivitiesAndATapOpensItsPage() throws Exception {
        LocalServer server = ServedScreens.startServer("mine_welfare/exclusive");
        try {
            // Saved before the route opens, so the screen starts with a signed-in user.
            AccountInfoSPHelper.INSTANCE.saveLoginState(AccountInfoSPHelper.STATE_LOGIN_IN_1);
            ExclusiveActivityListActivity screen = ServedScreens.openRoute("/bu_mine/ExclusiveActivityListActivity", ExclusiveActivityListActivity.class);
            View window = screen.getWindow().getDecorView();
            ServedScreens.awaitTexts(window, "Summer raid week", "Double rewards in Star Raid", "Farm festival", "Seeds for every member");

            ServedScreens.tap(window, "Farm festival");
            // The tap starts the page through the application, so the intent is read from the
            // application's shadow.
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Only the end of the class name is checked, so the page's package doesn't matter
            // here.
            assertTrue(page.getComponent().getClassName().endsWith("WebViewCommonActivity"));
            assertEquals("http://127.0.0.1:8080/activity/a2", page.getStringExtra("key_web_url"));
        } finally {
            server.stop();
        }
    }
}

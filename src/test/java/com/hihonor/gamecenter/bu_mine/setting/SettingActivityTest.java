package com.hihonor.gamecenter.bu_mine.setting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Checkable;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The settings screen, opened through its route "/bu_mine/setting/SettingActivity", with the server's message and email switches on:
 * its rows start under the title bar, and the title bar's back arrow leaves it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h1000dp")
public class SettingActivityTest {

    @Test
    public void rowsShowTheirTitlesAndOpenTheirPages() throws Exception {
        LocalServer server = ServedScreens.startServer("mine_welfare/setting");
        try {
            SettingActivity screen = ServedScreens.openRoute("/bu_mine/setting/SettingActivity", SettingActivity.class);
            View window = screen.getWindow().getDecorView();
            ServedScreens.await(() -> ((Checkable) screen.findViewById(R.id.sw_setting_message_switch)).isChecked()
                && ((Checkable) screen.findViewById(R.id.sw_setting_email_switch)).isChecked(), () -> "the served switches");
            String[][] rows = {{"App receive notification", "SettingMsgNotifyActivity"}, {"Setting intelligent recommend", "IntelligentRecommendActivity"},
                {"Ex service", "GcFloatActivity"}, {"Content limit", "ContentLimitActivity"}, {"Game service control", "GameServiceControlActivity"},
                {"About title", "AboutActivity"}};
            assertTrue("the first row under the title bar", ServedScreens.liesBelow(screen.findViewById(R.id.setting_notification_item),
                screen.findViewById(R.id.rl_toolbar)));
            for (String[] row : rows) {
                ServedScreens.awaitTexts(window, row[0], "Setting message", "Setting email");
                ServedScreens.tap(window, row[0]);
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                assertTrue(row[0] + " opened " + next, next != null && next.getComponent().getClassName().endsWith(row[1]));
            }
            ServedScreens.tap(window, screen.findViewById(R.id.ivLeft));
            assertTrue("back leaves the screen", screen.isFinishing());
        } finally {
            server.stop();
        }
    }
}

/*
 * Each test opens a fresh settings screen against a local server, and setup waits until both
 * served switches are on. One test checks that the first row lies under the title bar, that each
 * row opens its page and that back finishes the screen. Another checks the update reminder's row
 * layout and that tapping auto-update turns the stored setting off. A third picks a mobile data
 * limit in its dialog and checks the stored limit and the text shown. Teardown waits for pending
 * answers before stopping the server.
 */
package com.hihonor.gamecenter.bu_mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Checkable;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.hihonor.gamecenter.bu_base.uitls.DataFlowInstallHelper;
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.After;
import org.junit.Before;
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
    /**
     * Set in setup and read in teardown; JUnit builds a new instance for each test, so nothing
     * carries over between tests.
     */
    private LocalServer server;
    private SettingActivity screen;
    private View window;

    @Before
    public void openWithTheServedSwitches() throws Exception {
        server = ServedScreens.startServer("mine_welfare/setting");
        screen = ServedScreens.openRoute("/bu_mine/setting/SettingActivity", SettingActivity.class);
        window = screen.getWindow().getDecorView();
        // Both switches checked means the server's answer has been applied, so tests start from
        // served state.
        ServedScreens.await(() -> ((Checkable) screen.findViewById(R.id.sw_setting_message_switch)).isChecked()
            && ((Checkable) screen.findViewById(R.id.sw_setting_email_switch)).isChecked(), () -> "the served switches");
    }

    /**
     * Teardown waits for pending answers first, so no request is left without a server.
     */
    @After
    public void stopServer() throws InterruptedException {
        ServedScreens.awaitAnswers(screen); // a switch's update answered before the server stops
        server.stop();
    }

    @Test
    public void rowsShowTheirTitlesAndOpenTheirPages() throws Exception {
        // Each pair is a row's text and the class name the started intent must end with.
        String[][] rows = {{"App receive notification", "SettingMsgNotifyActivity"}, {"Setting intelligent recommend", "IntelligentRecommendActivity"},
            {"Ex service", "GcFloatActivity"}, {"Content limit", "ContentLimitActivity"}, {"Game service control", "GameServiceControlActivity"},
            {"About title", "AboutActivity"}};
        assertTrue("the first row under the title bar", ServedScreens.liesBelow(screen.findViewById(R.id.setting_notification_item),
            screen.findViewById(R.id.rl_toolbar)));
        // getNextStartedActivity consumes each intent, so every loop sees only the intent its own
        // tap started.
        for (String[] row : rows) {
            ServedScreens.awaitTexts(window, row[0], "Setting message", "Setting email");
            ServedScreens.tap(window, row[0]);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The message includes the intent so a wrong or null target is visible; the null check
            // avoids a NullPointerException on a row that started nothing.
            assertTrue(row[0] + " opened " + next, next != null && next.getComponent().getClassName().endsWith(row[1]));
        }
        // The title bar's back arrow is tapped by view, since it has no text to match.
        ServedScreens.tap(window, screen.findViewById(R.id.ivLeft));
        assertTrue("back leaves the screen", screen.isFinishing());
    }

    @Test
    public void theUpdateReminderAndAutoUpdateSwitchesSitInTheirTitledRows() throws Exception {
        ServedScreens.awaitTexts(window, "App update inform", "Show update inform", "Auto-update apps", "Mobile data on");
        View reminder = screen.findViewById(R.id.setting_ad_notification_switch);
        View reminderRow = (View) reminder.getParent();
        // With a row 360 pixels wide, the switch's right edge must be past 270, and the row must
        // be taller than the switch.
        assertTrue("the reminder's switch at its row's end", reminder.getRight() > reminderRow.getWidth() * 3 / 4 && reminderRow.getHeight() > reminder.getHeight());
        ServedScreens.tap(window, screen.findViewById(R.id.setting_auto_update_switch));
        // The tap turns the stored auto-update setting off, so it started on.
        assertFalse(GcSPHelper.INSTANCE.getAutoWlanUpdateAppSetting());
    }

    @Test
    public void theMobileDataLimitIsPickedInItsDialogAndConfirmed() throws Exception {
        ServedScreens.tap(window, "Setting mobile install title");
        // The limit dialog is registered under the activity's name, and its views are read from
        // the dialog's window.
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("SettingActivity");
        View dialogWindow = dialog.getDialog().getWindow().getDecorView();
        ServedScreens.awaitTexts(dialogWindow, "Cancel", "Confirm");
        ((NumberPicker) dialogWindow.findViewById(R.id.number_picker)).setValue(3); // the user turns the wheel to the fourth limit
        ServedScreens.tap(dialogWindow, "Confirm");

        // The stored limit must be the helper's value for index 3, the position the picker was set
        // to.
        assertEquals(DataFlowInstallHelper.INSTANCE.getLimitByValueIndex(3), GcSPHelper.INSTANCE.getDownloadInMobileDataLimit());
        // After the confirm, the settings screen shows the helper's short text for the new limit.
        ServedScreens.awaitTexts(window, DataFlowInstallHelper.INSTANCE.getSimpleDisplayStr());
    }
}

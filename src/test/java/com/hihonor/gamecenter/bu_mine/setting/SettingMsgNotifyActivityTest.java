/*
 * Runs the notice settings screen in Robolectric against a local server started from the
 * "mine_welfare/notify" fixture. The test opens the settings page by route and taps its
 * receive-notification entry, then builds the notify screen from the intent that tap started. It
 * waits for the served switch states and the five row labels, then turns the system switch off and
 * checks both the widget and the stored preference. The server is stopped in finally, so a failed
 * assertion doesn't leave it running.
 */
package com.hihonor.gamecenter.bu_mine.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Checkable;

import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The notification settings, opened from the settings page's entry, with the server's five notice switches. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class SettingMsgNotifyActivityTest {

    @Test
    public void eachSwitchSitsInItsNamedRowAsTheServerSetItAndTurnsOff() throws Exception {
        LocalServer server = ServedScreens.startServer("mine_welfare/notify");
        try {
            SettingActivity settings = ServedScreens.openRoute("/bu_mine/setting/SettingActivity", SettingActivity.class);
            // The started intent is read from the application's shadow, and ServedScreens.open
            // builds the notify screen from it.
            ServedScreens.tap(settings.getWindow().getDecorView(), "App receive notification");
            SettingMsgNotifyActivity screen = ServedScreens.open(
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), SettingMsgNotifyActivity.class);
            View window = screen.getWindow().getDecorView();
            // Waiting for the wish switch to read off, and not only for the system switch to read
            // on, shows that the served states were applied and not just the screen's starting
            // ones.
            ServedScreens.await(() -> !checked(screen, R.id.setting_reserve_wish_list_notification_switch)
                && checked(screen, R.id.setting_system_notification_switch), () -> "the served switches"); // the wish notices start on here
            ServedScreens.awaitTexts(window, "Receive notifications", "Update complete notifications", "Setting active notification name",
                "System notifications", "Reservation and wish list notifications");
            assertTrue(checked(screen, R.id.setting_receive_notification_switch) && checked(screen, R.id.setting_update_complete_notify_switch));
            assertFalse(checked(screen, R.id.setting_active_notification_switch));

            // The switch is tapped directly, found by id. The checks below cover both the widget
            // and the value GcSPHelper holds, so a toggle that only changes the view fails.
            ServedScreens.tap(window, screen.findViewById(R.id.setting_system_notification_switch));
            assertFalse(checked(screen, R.id.setting_system_notification_switch));
            assertFalse(GcSPHelper.INSTANCE.getSettingSystemNotificationSwitch());
            ServedScreens.awaitAnswers(settings, screen); // the switch update's answer, before the server stops
        } finally {
            server.stop();
        }
    }

    /**
     * Casts to Checkable, so the id must name a checkable view. An id missing from the layout
     * makes the isChecked call throw a NullPointerException.
     */
    private static boolean checked(SettingMsgNotifyActivity screen, int id) {
        return ((Checkable) screen.findViewById(id)).isChecked();
    }
}

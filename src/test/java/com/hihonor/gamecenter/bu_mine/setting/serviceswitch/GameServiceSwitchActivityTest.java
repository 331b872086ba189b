/*
 * Walks from the settings page, opened by route, through the game service control page to the
 * service mode page. It runs against the "mine_welfare/service_control" fixture with a zh-rCN
 * qualifier and a fixed window size. Each hop reads the intent the tap started from the
 * application's shadow and builds the next screen from it. On the mode page it waits for both
 * option labels and expects the full option to be checked first, then taps the basic label and
 * checks that the two radios swap. The server is stopped in finally whatever the outcome.
 */
package com.hihonor.gamecenter.bu_mine.setting.serviceswitch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Checkable;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.setting.GameServiceControlActivity;
import com.hihonor.gamecenter.bu_mine.setting.SettingActivity;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** In China, the service mode page, opened from the game service control's mode row (the server's switches served). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "zh-rCN-w360dp-h760dp")
public class GameServiceSwitchActivityTest {

    @Test
    public void aTapOnTheBasicRowChecksItsRadioAlone() throws Exception {
        LocalServer server = ServedScreens.startServer("mine_welfare/service_control");
        try {
            SettingActivity settings = ServedScreens.openRoute("/bu_mine/setting/SettingActivity", SettingActivity.class);
            ServedScreens.tap(settings.getWindow().getDecorView(), "Game service control");
            GameServiceControlActivity control = ServedScreens.open(
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), GameServiceControlActivity.class);
            // The tap below looks the row up by this same text, so the wait comes first.
            ServedScreens.awaitTexts(control.getWindow().getDecorView(), "Game service switch option text");
            ServedScreens.tap(control.getWindow().getDecorView(), "Game service switch option text");
            GameServiceSwitchActivity screen = ServedScreens.open(
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), GameServiceSwitchActivity.class);
            View window = screen.getWindow().getDecorView();
            ServedScreens.awaitTexts(window, "Full service", "Basic service");
            // Full is the starting choice. The checks after the tap read both radios, so a tap
            // that also left full checked would fail.
            assertTrue(checked(screen, R.id.setting_game_service_mode_full_radio_button));

            // The tap lands on the row's label text, not on the radio itself, so this also covers
            // the row passing the tap to its radio.
            ServedScreens.tap(window, "Basic service");
            assertTrue(checked(screen, R.id.setting_game_service_mode_basic_radio_button));
            assertFalse(checked(screen, R.id.setting_game_service_mode_full_radio_button));
        } finally {
            server.stop();
        }
    }

    /**
     * Reads a radio by id through Checkable. An id that isn't in the layout makes isChecked throw
     * a NullPointerException.
     */
    private static boolean checked(GameServiceSwitchActivity screen, int id) {
        return ((Checkable) screen.findViewById(id)).isChecked();
    }
}

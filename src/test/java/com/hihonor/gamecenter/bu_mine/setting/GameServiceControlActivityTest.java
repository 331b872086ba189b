/*
 * Both tests open the service control page as the settings page does, through openFromSettings,
 * with a local server running. The first checks the row texts, the improvement switch off, and the
 * stop row below the mode row. It then checks that ten taps on the service title send a whitelist
 * check request to the server, and that the mode row opens the service switch page. The second
 * opens the stop dialog, cancels it, and checks that the screen stays and no stop request was
 * sent. Each test starts its own server before opening and stops it in finally.
 */
package com.hihonor.gamecenter.bu_mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Checkable;

import androidx.fragment.app.DialogFragment;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.bu_mine.setting.serviceswitch.GameServiceSwitchActivity;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** In China, the game service control, opened from the settings page's entry, with the server's recommendation and improvement switches. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "zh-rCN-w360dp-h760dp")
public class GameServiceControlActivityTest {

    /** Opens the page the way the settings page does, once the server's switches are shown. */
    static GameServiceControlActivity openFromSettings() throws Exception {
        // The caller must have started the server; the settings page reads from it when opened.
        SettingActivity settings = ServedScreens.openRoute("/bu_mine/setting/SettingActivity", SettingActivity.class);
        ServedScreens.tap(settings.getWindow().getDecorView(), "Game service control");
        GameServiceControlActivity screen = ServedScreens.open(
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), GameServiceControlActivity.class);
        // The wait needs the improvement switch off as well as the recommend switch on; since both
        // start on, only the served answer turns the improvement switch off, so the state the
        // tests read is the served one.
        ServedScreens.await(() -> ((Checkable) screen.findViewById(R.id.ly_personalise_recommend).findViewById(R.id.hwlistpattern_switch)).isChecked()
            && !((Checkable) screen.findViewById(R.id.ly_service_improve_project).findViewById(R.id.hwlistpattern_switch)).isChecked(),
            () -> "the served switches"); // both are on until the server's list comes
        return screen;
    }

    @Test
    public void rowsStandInOrderWithTheirWordsAndTheModeRowOpensTheModePage() throws Exception {
        LocalServer server = ServedScreens.startServer("mine_welfare/service_control");
        try {
            GameServiceControlActivity screen = openFromSettings();
            View window = screen.getWindow().getDecorView();
            ServedScreens.awaitTexts(window, "Game recommend manage", "Game personalise recommend", "Game service",
                "Game service switch option text", "Game stop service");
            assertFalse(((Checkable) screen.findViewById(R.id.ly_service_improve_project).findViewById(R.id.hwlistpattern_switch)).isChecked());
            // getLocationInWindow fills index 0 with x and index 1 with y, the top edge within the
            // window.
            int[] mode = new int[2];
            int[] stop = new int[2];
            screen.findViewById(R.id.ly_game_service_mode_switch).getLocationInWindow(mode);
            screen.findViewById(R.id.ly_stop_service).getLocationInWindow(stop);
            // A larger top y means lower on screen, so the stop row must be drawn below the mode
            // row.
            assertTrue("the stop row under the mode row", stop[1] > mode[1]);

            // Ten taps on the row title are expected to send the whitelist check; the wait below
            // fails if that path never reaches the server's log.
            for (int tap = 0; tap < 10; tap++) {
                ServedScreens.tap(window, "Game service");
            }
            ServedScreens.await(() -> server.paths.contains("game/systemconfigapi/v1/operationList/check"), () -> "the whitelist check");
            // Lets the check's answer arrive before the next tap, so it cannot land on a page that
            // has moved on.
            ServedScreens.awaitAnswers(screen);

            ServedScreens.tap(window, "Game service switch option text");
            assertEquals(GameServiceSwitchActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theStopDialogsCancelClosesItAndStopsNothing() throws Exception {
        LocalServer server = ServedScreens.startServer("mine_welfare/service_control");
        try {
            GameServiceControlActivity screen = openFromSettings();
            ServedScreens.tap(screen.getWindow().getDecorView(), "Game stop service");
            // The stop dialog is registered under the activity's simple name.
            DialogFragment stop = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("GameServiceControlActivity");
            View dialog = stop.getDialog().getWindow().getDecorView();
            // Texts come from resources, so they match whatever strings the zh-rCN qualifier
            // selects.
            String cancel = screen.getString(R.string.zy_cancel);
            ServedScreens.awaitTexts(dialog, screen.getString(R.string.stop_service),
                screen.getString(R.string.game_service_switch_stop_and_clear_cloud_data), cancel);

            ServedScreens.tap(dialog, cancel);
            // isAdded turns false once the dialog fragment is dismissed and removed.
            assertFalse("the dialog closed", stop.isAdded());
            assertFalse(screen.isFinishing());
            // The failure message prints every logged path, to show what was sent instead.
            assertFalse(server.paths.toString(), server.paths.contains("game/userapi/v1/service/stop"));
        } finally {
            server.stop();
        }
    }
}

/*
 * Walks the content limit from the settings page on a device that reports no way to authenticate.
 * With the limit on and level 3 stored, the screen lists all six levels with 3 marked. A tap on 12
 * raises a tips dialog, and its not-set-yet button is pressed. Afterwards the stored level must be
 * 12 and the mark must have moved. A helper polls the fragment manager for a dialog fragment whose
 * dialog exists and returns that dialog's window.
 */
package com.hihonor.gamecenter.bu_mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.biometrics.BiometricManager;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.gamecenter.testserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

/** The content limit, opened from the settings page's entry (the server's message and email switches served), with the limit on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp")
public class ContentLimitActivityTest {

    @Test
    public void onADeviceWithNoScreenLockAnAgeLevelIsPickedByTappingItsRow() throws Exception {
        LocalServer server = ServedScreens.startServer("mine_welfare/setting");
        try {
            ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(false); // no fingerprint, no screen lock
            // Both values are stored before the screen opens so it reads them when built; level 3
            // is why the three-years row starts enabled.
            MinorsModeSetting.INSTANCE.setContentLimit(true);
            MinorsModeSetting.INSTANCE.setAgeLevel(3);
            SettingActivity settings = ServedScreens.openRoute("/bu_mine/setting/SettingActivity", SettingActivity.class);
            ServedScreens.awaitTexts(settings.getWindow().getDecorView(), "Setting message", "Setting email");
            ServedScreens.tap(settings.getWindow().getDecorView(), "Content limit");
            ContentLimitActivity screen = ServedScreens.open(
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), ContentLimitActivity.class);
            View window = screen.getWindow().getDecorView();
            ServedScreens.awaitTexts(window, "Content limit", "3 years or older", "8 years or older", "12 years or older",
                "16 years or older", "18 years or older", "All ages");
            // The picked level is marked by the row's enabled state, not by a checked state.
            assertTrue(screen.findViewById(R.id.radio_setting_three_years_or_older).isEnabled());

            ServedScreens.tap(window, "12 years or older");
            View tips = awaitDialogWindow(screen);
            // The button is matched in upper case, as it is shown, with toUpperCase using the
            // default locale.
            ServedScreens.tap(tips, screen.getString(R.string.not_set_yet).toUpperCase());

            // The mark moves only after the dialog closes, so it is awaited; then the old row must
            // be disabled and the stored level 12.
            ServedScreens.await(() -> screen.findViewById(R.id.radio_setting_twelve_years_or_older).isEnabled(), () -> "the picked level");
            assertFalse(screen.findViewById(R.id.radio_setting_three_years_or_older).isEnabled());
            assertEquals(12, MinorsModeSetting.INSTANCE.getAgeLevel());
        } finally {
            server.stop();
        }
    }

    /**
     * Returns the window of whichever dialog fragment currently has a live dialog, waiting until
     * one does.
     */
    private static View awaitDialogWindow(ContentLimitActivity screen) throws InterruptedException {
        // A one-slot array lets the lambda, which can only capture effectively final locals, hand
        // back the fragment it found.
        DialogFragment[] shown = new DialogFragment[1];
        ServedScreens.await(() -> {
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                // getDialog is null until the fragment has created its dialog; if several match,
                // the last one in the list wins.
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                    shown[0] = (DialogFragment) fragment;
                }
            }
            return shown[0] != null;
        }, () -> "a dialog");
        return shown[0].getDialog().getWindow().getDecorView();
    }
}

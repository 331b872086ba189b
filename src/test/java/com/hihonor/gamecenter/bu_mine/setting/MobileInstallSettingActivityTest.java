/*
 * Stores the wifi-only choice, then builds the screen directly without an intent. The off option
 * must be marked and the on option unmarked. A click on the on option's container must then mark
 * the on option and store the unlimited choice.
 */
package com.hihonor.gamecenter.bu_mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hihonor.gamecenter.bu_base.uitls.DataFlowInstallConfig;
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper;
import com.hihonor.gamecenter.bu_mine.R;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The mobile-data install setting (its manifest entry; nothing in the app starts it): shows and saves the choice. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class MobileInstallSettingActivityTest {

    @Test
    public void showsTheStoredOptionAndSavesAnotherOne() {
        // Stored before the screen is built, so the screen reads it at creation.
        GcSPHelper.INSTANCE.setSettingDataFlowInstall(DataFlowInstallConfig.FLOW_INSTALL_WIFI.value);

        MobileInstallSettingActivity screen = Robolectric.buildActivity(MobileInstallSettingActivity.class).setup().get();

        assertFalse(screen.isFinishing());
        // Here a selected option is shown by its enabled state, so off is enabled and on is not.
        assertTrue(screen.findViewById(R.id.mobile_install_off).isEnabled());
        assertFalse(screen.findViewById(R.id.mobile_install_on).isEnabled());

        // The click goes to the row's container, not the option view, as a tap on the row would.
        screen.findViewById(R.id.mobile_install_on_container).performClick();

        assertTrue(screen.findViewById(R.id.mobile_install_on).isEnabled());
        assertEquals(DataFlowInstallConfig.FLOW_INSTALL_UNLIMITED.value, GcSPHelper.INSTANCE.getSettingDataFlowInstall());
    }
}

/*
 * Feeds a Wi-Fi state broadcast straight to the receiver and checks the two places where it
 * records the start-up scene.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.receiver;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import androidx.test.core.app.ApplicationProvider;

import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper;
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WifiStateChangeReceiverTest {

    /** A Wi-Fi change that finds no screen open records the process start as a Wi-Fi start for reports. */
    @Test
    public void wifiChangeWithNoScreenMarksWifiStart() {
        Context context = ApplicationProvider.getApplicationContext();
        // Set before the broadcast so the check reads what the receiver wrote rather than a value
        // left from elsewhere.
        ProcessHelper.setProcessStartUpType("");
        // onReceive is called directly, so no registration or broadcast dispatch is involved.
        new WifiStateChangeReceiver().onReceive(context, new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        assertEquals(ProcessHelper.ProcessStartUpScene.WIFI.scene, ProcessHelper.getProcessStartUpType());
        assertEquals("wifi", ReportArgsHelper.INSTANCE.getLaunch_package());
    }
}

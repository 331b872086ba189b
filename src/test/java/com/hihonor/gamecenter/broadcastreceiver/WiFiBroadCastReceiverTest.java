package com.hihonor.gamecenter.broadcastreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor;
import com.hihonor.gamecenter.module.newmain.XMainActivity;
import com.hihonor.gamecenter.testing.ServedScreens;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The Wi-Fi receiver that the application registers at start: with the main screen open in the
 * background, the UDID terms agreed and the device on Wi-Fi, a "Wi-Fi on" broadcast tells the app's
 * Wi-Fi state watchers and schedules the off-screen Wi-Fi download job.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class WiFiBroadCastReceiverTest {

    @Test
    public void wifiOnReachesTheWatchersAndSchedulesTheDownloadJob() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ServedScreens.agreeToTerms();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                        0, true, NetworkInfo.State.CONNECTED));
        Robolectric.buildActivity(XMainActivity.class).setup().pause().stop(); // the user leaves the app
        shadowOf(Looper.getMainLooper()).idle();
        // the application registers its receivers on a background thread
        for (int i = 0; i < 100 && shadowOf(app).getRegisteredReceivers().stream()
                .noneMatch(r -> r.getBroadcastReceiver() instanceof WiFiBroadCastReceiver); i++) {
            Thread.sleep(50);
        }

        List<Boolean> wifiStates = new ArrayList<>();
        BaseConfigMonitor.INSTANCE.getWifiStateLiveData().observeForever(wifiStates::add);
        wifiStates.clear(); // what it held before

        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        for (int i = 0; i < 100 && wifiStates.isEmpty(); i++) { // the receiver goes on in the background
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals(Collections.singletonList(true), wifiStates);
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(123);
        assertNotNull(job);
        assertEquals(3, job.getExtras().getInt("limitType"));
        assertTrue(job.getExtras().getBoolean("hn_only_screen_off_run"));
    }
}

/*
 * Sends an RSSI_CHANGED broadcast carrying -55 and checks the strength and level that NetworkUtil
 * stores in its cache.
 */
package com.hihonor.appmarket.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * NetworkUtil's WifiRSSIChangeReceiver (registered by registerNetworkCallback): the system's RSSI_CHANGED
 * broadcast stores the new signal strength and its level in NetworkUtil's cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class NetworkUtilWifiRssiTest {

    @Test
    public void rssiChangedBroadcastUpdatesTheCachedSignal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The receiver is unregistered again at the end of the test.
        NetworkUtil.registerNetworkCallback(app);

        app.sendBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NEW_RSSI, -55));
        // Robolectric queues the broadcast on the paused main looper, and idle() delivers it to
        // the receiver.
        shadowOf(Looper.getMainLooper()).idle();
        CountDownLatch stored = new CountDownLatch(1); // the store runs on ThreadManager's single worker
        // A marker task queued after the store can finish only after it, so waiting up to 10
        // seconds for it makes the stored values visible before the asserts.
        ThreadManager.excuteTask(stored::countDown);
        assertTrue(stored.await(10, TimeUnit.SECONDS));

        // Both values are read back from the cache: the raw RSSI and the level derived from it.
        assertEquals(-55, NetworkUtil.getWifiRSSI(app));
        assertEquals(4, NetworkUtil.getWifiSignalLevel());
        NetworkUtil.unregisterNetworkCallback(app);
    }
}

/*
 * Seeds the stored last full-report time two hours in the past, makes a connected Wi-Fi network
 * the active one, starts the monitor and broadcasts a connectivity change. It then polls the
 * stored time and passes only once that time has moved forward.
 */
package com.hihonor.hianalytics.event.tasks;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.hihonor.hianalytics.util.SpUtils;
import com.hihonor.hianalytics.util.SystemUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The analytics monitor, once started, answers a change to a Wi-Fi connection with the full report that has come due. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HaInnerStateMonitorTest {

    @Test
    public void connectivityChangeStartsTheDueFullReport() throws Exception {
        // SystemUtils.getContext on the next line reads back the application set here.
        SystemUtils.setContext(RuntimeEnvironment.getApplication());
        Context context = SystemUtils.getContext();
        // 2 × 3600 × 1000 = 7,200,000 ms, which is two hours before now.
        long twoHoursAgo = System.currentTimeMillis() - 2 * 3600 * 1000L;
        // This is the baseline, and the assertion needs the saved value to end up later than it.
        SpUtils.putLong("sign_v2_1", "lastReportAllTime", twoHoursAgo);

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The arguments give a network of type TYPE_WIFI that is available and in the CONNECTED
        // state.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        // start() comes before the broadcast so the monitor is running when the change arrives.
        new HaInnerStateMonitor().start();
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the queued broadcast.
        shadowOf(Looper.getMainLooper()).idle();
        long saved = twoHoursAgo;
        // The loop ends as soon as the value changes, or after 250 checks 20 ms apart, which is
        // about five seconds.
        for (int i = 0; i < 250 && saved == twoHoursAgo; i++) {
            Thread.sleep(20);
            saved = SpUtils.getLong("sign_v2_1", "lastReportAllTime", 0);
        }
        // Still equal means nothing rewrote the time within the wait.
        assertTrue(saved > twoHoursAgo);
    }
}

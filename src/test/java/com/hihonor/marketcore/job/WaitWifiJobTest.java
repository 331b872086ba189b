/*
 * Checks WaitWifiJob against the JobScheduler's own pending-job list, so the assertions see
 * exactly what register handed to the scheduler and what unRegister took away.
 */
package com.hihonor.marketcore.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;

import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The wait-for-Wi-Fi job: a download held back for Wi-Fi schedules it (delayed, Wi-Fi only) and unregistering drops it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class WaitWifiJobTest {

    @Test
    public void registerSchedulesTheWifiJobAndUnregisterCancelsIt() {
        Application app = RuntimeEnvironment.getApplication();
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);

        // The test expects register to report success when called with its second argument set to
        // true.
        assertTrue(WaitWifiJob.register(app, true));
        // 2005 is the job id register schedules under; unRegister has to cancel that same id for
        // the final check to pass.
        JobInfo job = scheduler.getPendingJob(2005);
        assertEquals(WaitWifiJob.class.getName(), job.getService().getClassName());
        assertEquals(JobInfo.NETWORK_TYPE_UNMETERED, job.getNetworkType());
        // The minimum latency is 600000 ms, ten minutes after registering, and
        // NETWORK_TYPE_UNMETERED holds the job until an unmetered network is up.
        assertEquals(600000L, job.getMinLatencyMillis());

        WaitWifiJob.unRegister(app);
        assertNull(scheduler.getPendingJob(2005));
    }
}

/*
 * Checks the keep-alive work path from scheduling to cancellation. WorkScheduler.INSTANCE
 * schedules a high-priority "download_keep_alive" work. The test then reads the pending
 * JobScheduler job with id 2003 and checks that it targets KeepAliveJobService. A real service
 * instance is started with parameters built from that job's id and extras. Cancelling the same
 * work must make the running job report itself finished. The cancel arrives asynchronously, so the
 * test polls the service's shadow instead of checking once.
 */
package com.hihonor.cloudservice.distribute.powerkit.compat.alive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ClipData;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;

import com.hihonor.cloudservice.distribute.powerkit.compat.work.IWorker;
import com.hihonor.cloudservice.distribute.powerkit.compat.work.WorkParameters;
import com.hihonor.cloudservice.distribute.powerkit.compat.work.WorkScheduler;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The keep-alive job: a high-priority keep-alive work schedules it, the system starts it with the scheduled
 * extras, and cancelling the work finishes the running job.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class KeepAliveJobServiceTest {

    @Test
    public void scheduledWorkRunsTheJobAndCancelFinishesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A worker that returns true whatever it is given; the same instance is passed again to
        // the cancel below.
        IWorker worker = stop -> true;
        assertTrue(WorkScheduler.INSTANCE.schedule(new WorkParameters("download_keep_alive", true, worker)));
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(2003);
        assertEquals(KeepAliveJobService.class.getName(), job.getService().getClassName());

        KeepAliveJobService service = Robolectric.buildService(KeepAliveJobService.class).create().get();
        // A true return from onStartJob means the job stays running after the call, which is the
        // state the later cancel has to end.
        assertTrue(service.onStartJob(systemParameters(job.getId(), job.getExtras())));

        WorkScheduler.INSTANCE.cancel(new WorkParameters("download_keep_alive", true, worker));
        // Waits up to 100 × 50 ms, about 5 seconds, for the shadow to record jobFinished.
        for (int i = 0; i < 100 && !shadowOf(service).getIsJobFinished(); i++) {
            Thread.sleep(50); // the cancel reaches the job from the IO dispatcher
        }
        assertTrue(shadowOf(service).getIsJobFinished());
    }

    /** The parameters JobScheduler hands a started job (hidden constructor). */
    private static JobParameters systemParameters(int jobId, PersistableBundle extras) {
        // JobParameters has no public constructor, so the hidden one is called by reflection. The
        // parameter types must match that constructor exactly and in this order, or the lookup
        // fails on the SDK Robolectric runs. Only the job id and the extras carry test data; the
        // other arguments are null, empty or fixed flags.
        return ReflectionHelpers.callConstructor(JobParameters.class,
                ClassParameter.from(IBinder.class, null), ClassParameter.from(String.class, null),
                ClassParameter.from(int.class, jobId), ClassParameter.from(PersistableBundle.class, extras),
                ClassParameter.from(Bundle.class, Bundle.EMPTY), ClassParameter.from(ClipData.class, null),
                ClassParameter.from(int.class, 0), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, true), ClassParameter.from(boolean.class, false),
                ClassParameter.from(Uri[].class, null), ClassParameter.from(String[].class, null),
                ClassParameter.from(Network.class, null));
    }
}

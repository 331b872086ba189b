package com.hihonor.gamecenter.bu_base.job;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ClipData;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.PersistableBundle;

import com.hihonor.gamecenter.boot.export.BootController;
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
 * The download job runs only once the user agreed to the UDID terms: that agreement comes from the game
 * assistant app (a binder to another app) or from the agreement page's network sign, neither of which a test
 * host has. What runs before it: a push's Wi-Fi download asks for the job and the system starts it with the
 * extras the program schedules; without the agreement neither is scheduled nor does any work.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class DownloadJobServiceTest {

    @Test
    public void withoutTheUdidAgreementTheJobIsNeitherScheduledNorRun() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(BootController.INSTANCE.getAmsServiceContext().isUdidAgreed());

        DownloadJobService.Companion.scheduleDownloadJob(JobServiceReporter.CALL_FROM_PUSH,
                DownloadJobService.Companion.getLIMIT_TYPE_WIFI());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(app.getSystemService(JobScheduler.class).getPendingJob(123));

        PersistableBundle extras = new PersistableBundle();
        extras.putString(JobServiceReporter.TRACE_ID_KEY, "trace");
        extras.putBoolean("hn_business", true);
        extras.putInt("limitType", DownloadJobService.Companion.getLIMIT_TYPE_WIFI());
        DownloadJobService service = Robolectric.buildService(DownloadJobService.class).create().get();
        assertFalse(service.onStartJob(systemParameters(123, extras)));
    }

    /** The parameters JobScheduler hands a started job (hidden constructor). */
    private static JobParameters systemParameters(int jobId, PersistableBundle extras) {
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

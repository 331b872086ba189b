/*
 * Binds AgentService with the download manager action and calls handDownload through the
 * IDesktopAppsService AIDL interface. It checks that ReportArgsHelper's launch type changes from
 * DEFAULT to LAUNCHER_PLACEHOLDER_PAUSE.
 */
package com.hihonor.gamecenter.router.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.IBinder;

import com.hihonor.gamecenter.IDesktopAppsService;
import com.hihonor.gamecenter.base_report.constant.ReportLaunchType;
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class AgentServiceTest {

    /** The launcher binds with the download manager action and pauses an icon's download: the start is reported as a placeholder pause. */
    @Test
    public void launcherPauseThroughTheBinderIsReportedAsPlaceholderPause() throws Exception {
        Intent bind = new Intent("com.hihonor.gamecenter.intent.action.downloadmanager");
        AgentService service = Robolectric.buildService(AgentService.class, bind).create().get();
        // onBind is called directly. Within one process, asInterface below returns the local stub,
        // so handDownload runs synchronously on this thread.
        IBinder binder = service.onBind(bind);
        assertNotNull(binder);
        // Setting the launch type to DEFAULT first means the final assertion can only pass if
        // handDownload changed it.
        ReportArgsHelper.INSTANCE.setLaunch_type(ReportLaunchType.DEFAULT.getCode());

        IDesktopAppsService.Stub.asInterface(binder).handDownload("com.hihonor.gamecenter.intent.action.downloadmanager", "com.example.game", 1);

        assertEquals(ReportLaunchType.LAUNCHER_PLACEHOLDER_PAUSE.getCode(), ReportArgsHelper.INSTANCE.getLaunch_type());
    }
}

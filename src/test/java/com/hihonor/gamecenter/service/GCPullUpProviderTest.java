/*
 * Calls GCPullUpProvider's pullUp method with no activity open. It checks that the call returns
 * null and records the game assistant both as the start-up scene and as the launch package.
 */
package com.hihonor.gamecenter.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assume.assumeTrue;

import android.app.Application;
import android.net.Uri;

import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper;
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper;
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // GameCenterApplication is not built yet
public class GCPullUpProviderTest {

    @Test
    public void assistantPullUpWithNoScreenOpenRecordsTheAssistantAsLauncher() {
        // assumeTrue skips the test rather than failing it when an activity is already counted,
        // since the expected scene applies only with no screen open.
        assumeTrue(ActivityManagerHelper.INSTANCE.activityNumber() == 0);
        String authority = "com.hihonor.gamecenter.GCPullUpProvider";
        Robolectric.setupContentProvider(GCPullUpProvider.class, authority);
        Application app = RuntimeEnvironment.getApplication();

        // pullUp returns no bundle, so its effect shows only in the state checked below.
        assertNull(app.getContentResolver().call(Uri.parse("content://" + authority), "pullUp", null, null));

        assertEquals(ProcessHelper.ProcessStartUpScene.GAME_ASSISTANT.scene, ProcessHelper.getProcessStartUpType());
        assertEquals("com.hihonor.gameassistant", ReportArgsHelper.INSTANCE.getLaunch_package());
    }
}

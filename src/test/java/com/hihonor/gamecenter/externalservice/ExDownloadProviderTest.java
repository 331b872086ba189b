package com.hihonor.gamecenter.externalservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;

import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper;
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ExDownloadProviderTest {

    /** The game assistant asks the provider for the download service binder; with no screen open it is recorded as the starter. */
    @Test
    public void assistantGetsTheDownloadServiceBinder() {
        ActivityManagerHelper.INSTANCE.getActivities().clear(); // no screen open
        String authority = "com.hihonor.gamecenter.ExDownloadProvider";
        Robolectric.setupContentProvider(ExDownloadProvider.class, authority);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setPackagesForUid(Binder.getCallingUid(), "com.hihonor.gameassistant");

        Bundle reply = app.getContentResolver().call(Uri.parse("content://" + authority),
                "get_gcdownloadinstallservice_binder", null, null);

        assertNotNull(reply.getBinder("gcdownloadinstallservice_binder"));
        assertEquals(ProcessHelper.ProcessStartUpScene.GAME_ASSISTANT.scene, ProcessHelper.getProcessStartUpType());
    }
}

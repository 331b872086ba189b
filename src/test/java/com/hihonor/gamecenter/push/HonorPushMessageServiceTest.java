/*
 * Checks that the messaging-event action resolves to HonorPushMessageService within this app's
 * package. It also checks that a token passed to onNewToken later shows up in the IPushService
 * that Koin provides. The token reaches the push service asynchronously, so the test polls for up
 * to five seconds before its final assertion.
 */
package com.hihonor.gamecenter.push;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.hihonor.gamecenter.push.export.IPushService;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class HonorPushMessageServiceTest {

    /** The push channel finds the message service by its action and hands it a new token, which the push service keeps. */
    @Test
    public void newTokenReachesThePushService() throws InterruptedException {
        Intent event = new Intent("com.hihonor.push.action.MESSAGING_EVENT")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(event, 0);
        assertEquals(HonorPushMessageService.class.getName(), info.serviceInfo.name);
        HonorPushMessageService service = Robolectric.buildService(HonorPushMessageService.class, event).create().get();

        service.onNewToken("token-1");

        IPushService push = KoinJavaComponent.get(IPushService.class);
        // Polls every 10 ms until the token appears or 5000 ms pass. The assertion after the loop
        // then fails with the last value seen instead of hanging.
        long deadline = System.currentTimeMillis() + 5000;
        while (!"token-1".equals(push.getPushToken()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertEquals("token-1", push.getPushToken());
    }
}

package com.hihonor.phoenix.share.wx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.hihonor.gamecenter.bu_base.share.factory.ShareChannelFactory;
import com.hihonor.gamecenter.testing.ShadowMMKV;
import com.hihonor.phoenix.share.ShareProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * WeChat's refresh broadcast makes the share channel's receiver register the app with WeChat again. WeChat is not
 * installed here, so the SDK's registration stops at its check of WeChat's signature, which it logs each time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class WeChatReceiverTest {
    private static final String SDK_TAG = "MicroMsg.SDK.WXApiImplV10";

    private static long registerAttempts() {
        return ShadowLog.getLogsForTag(SDK_TAG).stream()
                .filter(log -> log.msg.startsWith("register app failed")).count();
    }

    @Test
    public void refreshBroadcastRegistersWithWeChatAgain() {
        Application app = RuntimeEnvironment.getApplication();
        ShareProvider.register(app, ShareChannelFactory.INSTANCE.getChannel("0"));
        assertTrue(WeChatUtils.isRegistered());
        long before = registerAttempts();

        String permission = app.getPackageName() + ".permission.wx.share";
        shadowOf(app).grantPermissions(permission);
        app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), permission);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, registerAttempts());
    }
}

/*
 * Calls ServiceStub.send directly, in the same process, with a Message of a given type and an
 * in-process callback, then blocks until the callback answers. One test expects the version
 * handler to answer with a parcelled version bean. The other uses a type with no handler and
 * expects a refusal code.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.hihonor.gamecenter.gamesdk.common.framework.ConnectionCallback;
import com.hihonor.gamecenter.gamesdk.common.framework.aidl.Callback2;
import com.hihonor.gamecenter.gamesdk.common.framework.aidl.Message;
import com.hihonor.gamecenter.gamesdk.common.framework.data.ApiException;
import com.hihonor.gamecenter.gamesdk.common.framework.data.GetSdkVersionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * The game service calls back into the proxy through the binder the proxy hands over at connect:
 * each message runs through the client dispatcher's interceptors to its handler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServiceStubTest {
    /**
     * Counted down once by onResult; send() waits on it because the answer may come on another
     * thread.
     */
    private final CountDownLatch answered = new CountDownLatch(1);
    private ApiException result;
    private Bundle resultBundle;

    private final Callback2 callback = new Callback2.Base() {
        @Override
        public void onResult(ApiException apiException, Bundle bundle) {
            // Both fields are written before countDown, so once await returns the test thread sees
            // them.
            result = apiException;
            resultBundle = bundle;
            answered.countDown();
        }
    };

    private void send(String messageType) throws Exception {
        // The connection callbacks are no-ops; only the stub's answer through Callback2 is
        // checked.
        ClientConnection connection = new ClientConnection("com.example.game", new ConnectionCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onConnectionFailed(ApiException apiException) {
            }
        }, () -> Unit.INSTANCE);
        new ServiceStub(connection).send(new Message(messageType, new Bundle(), new Bundle()), callback);
        // Fails after five seconds instead of hanging when nothing answers.
        assertTrue(answered.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void versionRequestIsAnsweredWithTheProxyVersion() throws Exception {
        send("client_get_version");

        assertEquals(0, result.getErrorCode());
        // The bundle needs the bean's class loader set before getParcelable can rebuild the bean;
        // the version literals below fail the test for any other reported version.
        resultBundle.setClassLoader(GetSdkVersionBean.class.getClassLoader());
        GetSdkVersionBean bean = resultBundle.getParcelable("msg_body_data");
        assertEquals(80021302, bean.getVersionCode());
        assertEquals("8.0.21.302", bean.getVersionName());
    }

    @Test
    public void messageWithoutHandlerIsRefused() throws Exception {
        send("client_put_sp");

        assertEquals(ApiException.SERVICE_ERROR_SERVICE_DISABLED, result.getErrorCode());
    }
}

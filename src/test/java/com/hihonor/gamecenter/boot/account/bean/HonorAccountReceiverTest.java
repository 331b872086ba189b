/*
 * Checks under Robolectric that an account-removal broadcast ends a logged-in session. The test
 * stores a logged-in state and has the boot use case register its receiver. It then listens on the
 * event bus for the logout event, sends the broadcast, and pumps the main looper until the event
 * arrives or the wait runs out.
 */
package com.hihonor.gamecenter.boot.account.bean;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.hihonor.gamecenter.boot.account.core.AccountInfoSPHelper;
import com.hihonor.gamecenter.boot.export.event.AccountLogoutEvent;
import com.hihonor.gamecenter.boot.usercase.RegisterAccountReceiverUseCase;
import com.hihonor.gamecenter.com_eventbus.XEventBus;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;

/** The account app's removal broadcast, heard by the receiver the boot registers, logs the user out. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class HonorAccountReceiverTest {

    @Test
    public void accountRemovalLogsOut() throws Exception {
        // The saved state must read as logged in first, or the final isLogin check could pass
        // without the receiver doing anything.
        AccountInfoSPHelper.INSTANCE.saveLoginState(AccountInfoSPHelper.STATE_LOGIN_IN_1);
        ((RegisterAccountReceiverUseCase) KoinJavaComponent.get(RegisterAccountReceiverUseCase.class)).execute();
        AtomicBoolean loggedOut = new AtomicBoolean();
        // The observer is registered before the broadcast is sent so the event cannot be missed.
        // The AtomicBoolean gives the lambda a mutable flag that the polling loop can read.
        XEventBus.INSTANCE.observeForever(AccountLogoutEvent.EVENT_NAME, false, event -> loggedOut.set(true));

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.hihonor.id.ACTION_REMOVE_ACCOUNT"));
        // The loop runs up to 250 rounds of idle plus a 20 ms sleep, about 5 seconds, and stops
        // early once the flag is set. Idling runs main-thread work the receiver queued, and the
        // sleep gives other threads time to run.
        for (int i = 0; i < 250 && !loggedOut.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(loggedOut.get());
        // Both checks are needed: the event shows the logout was announced, and isLogin shows the
        // stored state changed as well.
        assertFalse(AccountInfoSPHelper.INSTANCE.isLogin());
    }
}

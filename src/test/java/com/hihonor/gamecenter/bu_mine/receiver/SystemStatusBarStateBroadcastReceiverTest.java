/*
 * Unit test of a receiver that passes the status bar's visible extra on to a callback. It starts
 * the receiver, sends broadcasts through the application context and collects each reported state
 * in a list. If the receiver were registered twice, one broadcast would add two entries. If it
 * still listened after stop, the second broadcast would add one more.
 */
package com.hihonor.gamecenter.bu_mine.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.hihonor.gamecenter.com_utils.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // GameCenterApplication is not built yet
public class SystemStatusBarStateBroadcastReceiverTest {

    /**
     * Broadcasts are delivered on the main looper, so idling it makes delivery finish before the
     * caller's next step. Without this the list would still be empty at the assertion.
     */
    private static void sendVisible(Context context, String visible) {
        Intent intent = new Intent(SystemStatusBarStateBroadcastReceiver.SYSTEM_STATUS_BAR_CHANGE_ACTION);
        intent.putExtra(SystemStatusBarStateBroadcastReceiver.EXTRA_VISIBLE, visible);
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Started as the notification toolbar starts it, it hands each state on until stopped. */
    @Test
    public void reportsStatusBarStateWhileStarted() {
        Context context = ApplicationProvider.getApplicationContext();
        // start and stop take no context, so the test application is placed in AppContext before
        // the receiver is started.
        AppContext.INSTANCE.setAppContext(context);
        List<String> states = new ArrayList<>();
        SystemStatusBarStateBroadcastReceiver receiver =
                new SystemStatusBarStateBroadcastReceiver(state -> {
                    states.add(state);
                    return Unit.INSTANCE;
                });
        receiver.start();
        receiver.start(); // a second start must not register it twice
        sendVisible(context, "false");
        receiver.stop();
        receiver.stop(); // stopping twice must not throw
        sendVisible(context, "true");
        // Exactly one "false" is expected: two starts still deliver once, and the "true" sent
        // after stop is not reported.
        assertEquals(List.of("false"), states);
    }
}

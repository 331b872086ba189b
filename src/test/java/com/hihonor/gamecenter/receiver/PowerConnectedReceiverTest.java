/*
 * Drives PowerConnectedReceiver directly with power-connected and power-disconnected intents. It
 * checks the companion's IS_POWER_CONNECTED flag and the process start-up type recorded by
 * ProcessHelper.
 */
package com.hihonor.gamecenter.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper;
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class PowerConnectedReceiverTest {

    /** Plugging in with no screen open records a power start; unplugging clears the connected state. */
    @Test
    public void powerConnectMarksPowerStartAndDisconnectClearsIt() {
        Context context = ApplicationProvider.getApplicationContext();
        ActivityManagerHelper.INSTANCE.getActivities().clear(); // no screen open
        // Clears the start-up type first, so the POWER scene asserted below can only come from
        // this receive and not from an earlier setting.
        ProcessHelper.setProcessStartUpType("");
        PowerConnectedReceiver receiver = new PowerConnectedReceiver();

        // With the activity list emptied above, the connect broadcast is handled as a start with
        // no screen open.
        receiver.onReceive(context, new Intent(Intent.ACTION_POWER_CONNECTED));
        assertTrue(PowerConnectedReceiver.Companion.getIS_POWER_CONNECTED());
        assertEquals(ProcessHelper.ProcessStartUpScene.POWER.scene, ProcessHelper.getProcessStartUpType());

        // After disconnect only the flag is checked, and the recorded start-up type is left as it
        // was.
        receiver.onReceive(context, new Intent(Intent.ACTION_POWER_DISCONNECTED));
        assertFalse(PowerConnectedReceiver.Companion.getIS_POWER_CONNECTED());
    }
}

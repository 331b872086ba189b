/*
 * Registers GCJointProvider and calls it through the content resolver. The
 * get_GCJointService_binder method returns a bundle holding a binder under GCJointService_binder,
 * and an unknown method name returns null. The binder is then used through IGCJointInterface. The
 * call also records GAME_JOINT as the process start-up scene when no activity is open.
 */
package com.hihonor.gamecenter.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper;
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper;
import com.hihonor.gamecenter.gcjointoperationsdk.IGCJointInterface;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class GCJointProviderTest {

    /** A game's joint SDK asks the provider for the joint service binder; with no screen open the start counts as a joint start. */
    @Test
    public void jointSdkGetsTheServiceBinder() throws Exception {
        // Emptying the activity list sets up the no-screen case in which the call records
        // GAME_JOINT.
        ActivityManagerHelper.INSTANCE.getActivities().clear(); // no screen open
        String authority = "com.hihonor.gamecenter.GCJointProvider";
        Robolectric.setupContentProvider(GCJointProvider.class, authority);
        Application app = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("content://" + authority);

        // The resolver runs the provider's call method synchronously here, with no argument and no
        // extras.
        Bundle reply = app.getContentResolver().call(uri, "get_GCJointService_binder", null, null);

        IBinder binder = reply.getBinder("GCJointService_binder");
        assertNotNull(binder);
        assertEquals(ProcessHelper.ProcessStartUpScene.GAME_JOINT.scene, ProcessHelper.getProcessStartUpType());
        // The interface answers this call with an empty string, which shows the returned binder is
        // live and callable in-process.
        assertEquals("", IGCJointInterface.Stub.asInterface(binder).isAllowJointObjectShow("9"));
        // Any method name other than the binder request yields no bundle.
        assertNull(app.getContentResolver().call(uri, "other", null, null));
    }
}

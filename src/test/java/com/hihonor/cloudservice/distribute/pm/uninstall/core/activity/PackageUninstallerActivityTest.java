/*
 * Drives an uninstall request from start to finish under Robolectric.
 * PackageInstallerManager.uninstall is called with a listener that appends each reported state to
 * a shared list. The helper waits for the resulting activity start, and each test builds
 * PackageUninstallerActivity from that intent. One test answers the screen's ACTION_DELETE request
 * and expects 10 as the last state. The other makes activity resolution strict so the delete start
 * fails, and expects 9 as the last state. In both tests the screen must be finishing at the end.
 */
package com.hihonor.cloudservice.distribute.pm.uninstall.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.hihonor.cloudservice.distribute.pm.PackageInstallerManager;
import com.hihonor.cloudservice.distribute.pm.uninstall.bean.UninstallRequest;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An uninstall request (as the install handler makes one for an update signed differently) opens the uninstall
 * screen, which asks the system uninstaller and reports its result to the request's listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class PackageUninstallerActivityTest {

    @Test
    public void uninstallRequestGoesThroughTheSystemUninstallerAndReportsSuccess() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The listener may add states from a thread other than the test's, so a copy-on-write list
        // lets the test read it without a data race.
        List<Integer> states = new CopyOnWriteArrayList<>();
        Intent started = requestUninstall(app, states);
        // The request must open the uninstall screen first, not the system uninstaller directly.
        assertEquals(PackageUninstallerActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<PackageUninstallerActivity> screen =
                Robolectric.buildActivity(PackageUninstallerActivity.class, started).setup();
        // setup() takes the activity through create, start and resume, where it starts the delete
        // request for a result; the shadow records that start so the test can answer it.
        Intent delete = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.game", delete.getDataString());

        // Answers the recorded delete request with RESULT_OK and an install-result extra of 1;
        // idling the main looper afterwards lets any posted work reach the listener before the
        // checks.
        shadowOf(screen.get()).receiveResult(delete, Activity.RESULT_OK,
                new Intent().putExtra("android.intent.extra.INSTALL_RESULT", 1));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.get().isFinishing());
        // Only the last state is compared, so any states reported earlier in the flow do not
        // affect the result.
        assertEquals(Integer.valueOf(10), states.get(states.size() - 1));
    }

    @Test
    public void uninstallScreenClosesWhenNoSystemUninstallerHandlesTheRequest() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        List<Integer> states = new CopyOnWriteArrayList<>();
        Intent started = requestUninstall(app, states);

        // No activity on this device answers ACTION_DELETE, so starting it throws.
        shadowOf(app).checkActivities(true);
        // setup() returns here even though the delete start fails, so that failure is handled
        // inside the activity's own lifecycle.
        ActivityController<PackageUninstallerActivity> screen =
                Robolectric.buildActivity(PackageUninstallerActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.get().isFinishing());
        assertEquals(Integer.valueOf(9), states.get(states.size() - 1));
    }

    /** Asks for an uninstall as the install handler does; returns the uninstall screen's intent. */
    private static Intent requestUninstall(Application app, List<Integer> states) throws InterruptedException {
        UninstallRequest request = new UninstallRequest.Builder()
                .setPackageName("com.example.game").setTaskId("com.example.game").setFlag(1).setAllUser(true).build();

        // The screen's start is not seen right after this call, which is why the loop below polls
        // for it.
        PackageInstallerManager.uninstall(app, request, (task, type) -> states.add(type));
        Intent started = null;
        // Tries up to 50 times, idling the main looper each time and sleeping 100 ms when nothing
        // was started, so it waits about 5 seconds before the assertion fails.
        for (int i = 0; i < 50 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
            if (started == null) {
                Thread.sleep(100);
            }
        }
        assertNotNull(started);
        return started;
    }
}

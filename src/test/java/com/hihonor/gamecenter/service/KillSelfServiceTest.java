package com.hihonor.gamecenter.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Process;

import com.hihonor.gamecenter.testing.ShadowMMKV;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class KillSelfServiceTest {

    /**
     * A rebirth hands the main process's id to the service, which runs in a process of its own (as the manifest
     * declares it): there it kills the main process and starts the launcher screen again, marked as a restart.
     */
    @Test
    public void rebirthKillsTheMainProcessFromTheServiceProcessAndStartsTheLauncherScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceInfo info = app.getPackageManager().getServiceInfo(new ComponentName(app, KillSelfService.class), 0);
        assertNotEquals(app.getApplicationInfo().processName, info.processName);
        int mainPid = Process.myPid();

        shadowOf(app).clearStartedServices(); // those the application's start began
        KillSelfService.Companion.triggerRebirth(app);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(KillSelfService.class.getName(), service.getComponent().getClassName());
        shadowOf(app).clearNextStartedActivities();

        ShadowProcess.setPid(mainPid + 1); // the system starts the service in its process
        ShadowProcess.setProcessName(info.processName);
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() { // the service then ends its own process: not this JVM
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            Robolectric.buildService(KillSelfService.class, service).create().startCommand(0, 1);
        } finally {
            System.setSecurityManager(before);
        }

        assertTrue(ShadowProcess.wasKilled(mainPid));
        assertFalse(ShadowProcess.wasKilled(mainPid + 1));
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals("com.hihonor.gamecenter.bu_games_display.splash.SplashActivity",
                restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("key_phoenix_is_restart", false));
        int taskFlags = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        assertEquals(taskFlags, restart.getFlags() & taskFlags);
    }
}

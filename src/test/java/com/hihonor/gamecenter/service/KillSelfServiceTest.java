package com.hihonor.gamecenter.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Process;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // GameCenterApplication is not built yet
public class KillSelfServiceTest {

    @Test
    public void rebirthHandsTheLauncherScreenAndThisProcessToTheService() {
        Application app = RuntimeEnvironment.getApplication();

        KillSelfService.Companion.triggerRebirth(app);

        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(KillSelfService.class.getName(), service.getComponent().getClassName());
        assertEquals(Process.myPid(), service.getIntExtra("phoenix_main_process_pid", -1));
        ArrayList<Intent> restart = service.getParcelableArrayListExtra("phoenix_restart_intents");
        assertEquals(1, restart.size());
        assertEquals("com.hihonor.gamecenter.bu_games_display.splash.SplashActivity",
                restart.get(0).getComponent().getClassName());
        int taskFlags = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        assertTrue((restart.get(0).getFlags() & taskFlags) == taskFlags);
    }
}

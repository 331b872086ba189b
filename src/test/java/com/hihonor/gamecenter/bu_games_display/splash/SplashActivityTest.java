package com.hihonor.gamecenter.bu_games_display.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.hihonor.gamecenter.app.GameCenterApplication;
import com.hihonor.gamecenter.module.newmain.XMainActivity;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The program's start: the manifest's application, then the launcher's splash hands off to the main screen, which opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SplashActivityTest {

    @Test
    public void launchStartsTheApplicationAndOpensTheMainScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameCenterApplication);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(XMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        XMainActivity main = Robolectric.buildActivity(XMainActivity.class, next).setup().get();
        assertFalse(main.isFinishing());
    }
}

/*
 * Checks the help entry from launch to hand-off. The SDK manager is first set up with a request
 * aimed at a local address, and launchSdk must then start GameSupportStartActivity. Once that
 * screen is built it shows its start page while its preload thread runs. It then starts the
 * support SDK's HomeActivity and finishes itself.
 */
package com.hihonor.gamecenter.utils.supportsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.hihonor.android.support.R;
import com.hihonor.android.support.SupportReq;
import com.hihonor.android.support.ui.HomeActivity;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The help and feedback entry: the support SDK's start screen loads its config, then opens the help home. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class GameSupportStartActivityTest {

    @Test
    public void launchLoadsConfigThenOpensHelpHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GameSupportSdkManager.INSTANCE.init(app, new SupportReq.Builder()
                .setAppCode(app.getPackageName()).setAppKey("key").setCountryCode("CN")
                .setLanguageCode("zh").setSupportServerUrl("http://127.0.0.1/").build());
        GameSupportSdkManager.INSTANCE.launchSdk(false, false, null);
        Intent next = shadowOf(app).getNextStartedActivity();
        // The started intent is the only way the test reaches the start screen, so it must name
        // that class before it is built from it.
        assertEquals(GameSupportStartActivity.class.getName(), next.getComponent().getClassName());

        GameSupportStartActivity activity = Robolectric.buildActivity(GameSupportStartActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start_page).getVisibility());
        // The config loads on the activity's preload thread. Joining it for up to five seconds and
        // then idling the main looper lets the posted hand-off run before it is checked.
        activity.getPreloadThread().join(5000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After the help home starts, the start screen closes itself.
        assertTrue(activity.isFinishing());
    }
}

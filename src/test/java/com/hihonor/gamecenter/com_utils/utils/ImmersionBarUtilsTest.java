package com.hihonor.gamecenter.com_utils.utils;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowViewConfiguration;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImmersionBarUtilsTest {

    /** A device of another make without a hardware menu key has an on-screen navigation bar. */
    @Test
    public void aDeviceWithoutAMenuKeyHasANavigationBar() {
        ShadowViewConfiguration.setHasPermanentMenuKey(false);
        assertTrue(ImmersionBarUtils.INSTANCE.hasNavigationBar(ApplicationProvider.getApplicationContext()));
    }

    /** Asking the five-argument setStatusBar to fit the system windows makes the window fit them. */
    @Test
    public void fitsSystemWindowsIsSetWhenAskedFor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.getWindow().setDecorFitsSystemWindows(false);

        ImmersionBarUtils.INSTANCE.setStatusBar(activity, false, true, android.R.color.white, false);

        assertTrue(activity.getWindow().decorFitsSystemWindows());
    }
}

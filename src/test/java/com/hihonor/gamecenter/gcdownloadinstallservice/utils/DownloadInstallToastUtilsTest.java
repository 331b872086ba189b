/*
 * Asks the toast helper for an install-error tip and reads back the text of the latest toast.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.hihonor.gamecenter.com_utils.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadInstallToastUtilsTest {

    /** A silent install whose file check fails tells the user so, with the app's name, a percent sign and all. */
    @Test
    public void failedFileCheckToastNamesAnAppWithAPercentSign() {
        AppContext.INSTANCE.setAppContext(ApplicationProvider.getApplicationContext());
        // The name carries a percent sign, so the assertion shows it is shown as given rather than
        // read as part of a format.
        DownloadInstallToastUtils.INSTANCE.showInstallErrorTip(-7, null, "100% Racing");
        // Runs the main looper so the toast is shown before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("File check failed, please download again 100% Racing", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Writes a three-byte file to serve as the apk and installs it twice with ComInstaller. The first
 * install, where an activity can take the file, gives error code 1. The second runs with strict
 * activity checks, nothing resolves the install intent, and it gives 19.
 */
package com.hihonor.gamecenter.base_installer.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.hihonor.gamecenter.base_installer.bean.InstallInfo;
import com.hihonor.gamecenter.testing.FileProviderRoots;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // GameCenterApplication is not built yet
public class ComInstallerTest {

    @Rule
    public final FileProviderRoots fileProviderRoots = new FileProviderRoots();

    /** The installer screen's start gives 1; with no activity to take the apk it gives a failure. */
    @Test
    public void installerThatCannotStartIsReportedAsFailure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getCacheDir(), "game.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            // The bytes are not a real package; the installer only needs an existing file here.
            out.write(new byte[] {1, 2, 3});
        }
        InstallInfo info = new InstallInfo();
        info.setApkFile(apk);

        assertEquals(1, new ComInstaller().install(app, info).getErrorCode());
        // From here on, starting an activity that nothing resolves throws, which the second
        // install must report as a failure code.
        shadowOf(app).checkActivities(true);
        assertEquals(19, new ComInstaller().install(app, info).getErrorCode());
    }
}

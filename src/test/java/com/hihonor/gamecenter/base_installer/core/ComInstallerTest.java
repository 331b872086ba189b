package com.hihonor.gamecenter.base_installer.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.hihonor.gamecenter.base_installer.bean.InstallInfo;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // GameCenterApplication is not built yet
public class ComInstallerTest {

    private final HashMap<Object, Object> cachedRoots = new HashMap<>();

    // FileProvider keeps each authority's folders for the whole JVM; this test's data folders are
    // new, so it reads them afresh and gives the other tests theirs back afterwards.
    @Before
    public void setUp() {
        cachedRoots.putAll(roots());
        roots().clear();
    }

    @After
    public void tearDown() {
        roots().clear();
        roots().putAll(cachedRoots);
    }

    private static HashMap<Object, Object> roots() {
        return ReflectionHelpers.getStaticField(FileProvider.class, "sCache");
    }

    /** The installer screen's start gives 1; with no activity to take the apk it gives a failure. */
    @Test
    public void installerThatCannotStartIsReportedAsFailure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getCacheDir(), "game.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[] {1, 2, 3});
        }
        InstallInfo info = new InstallInfo();
        info.setApkFile(apk);

        assertEquals(1, new ComInstaller().install(app, info).getErrorCode());
        shadowOf(app).checkActivities(true);
        assertEquals(19, new ComInstaller().install(app, info).getErrorCode());
    }
}

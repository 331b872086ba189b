package com.hihonor.gamecenter.broadcastreceiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Looper;

import com.hihonor.gamecenter.download.db.DownloadDatabase;
import com.hihonor.gamecenter.download.db.DownloadInfoDao;
import com.hihonor.gamecenter.download.db.DownloadInfoEntity;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SilenceInstallResultReceiverTest {

    /**
     * A failed silent install, as the install session's status broadcast reports it (sent through the app's own
     * PendingIntent to the receiver the application registers with the app's broadcast permission), marks the
     * game's download record install-failed with its code.
     */
    @Test
    public void failedSilentInstallMarksTheDownloadInstallFailed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the application registers its receivers on a background thread
        for (int i = 0; i < 100 && shadowOf(app).getRegisteredReceivers().stream()
                .noneMatch(r -> r.getBroadcastReceiver() instanceof SilenceInstallResultReceiver); i++) {
            Thread.sleep(50);
        }
        DownloadInfoDao dao = DownloadDatabase.Companion.get().downloadInfoDao();
        DownloadInfoEntity entity = new DownloadInfoEntity();
        entity.setPkgName("com.example.game");
        entity.setVersionCode(2);
        entity.setPkgVerName("com.example.game_2");
        entity.setState(300); // installing
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.insert(entity, cont));
        Intent result = new Intent("com.hihonor.gamecenter.install.action.PACKAGE_INSTALLER_COMPLETE")
                .setPackage(app.getPackageName())
                .putExtra("installing_pkg_name", "com.example.game")
                .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
                .putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, "INSTALL_FAILED_INVALID_APK")
                .putExtra(SilenceInstallResultReceiver.EXTRA_LEGACY_STATUS, -2);

        app.sendBroadcast(result);
        shadowOf(Looper.getMainLooper()).idle();

        DownloadInfoEntity stored = dao.findByPkgVerName("com.example.game_2");
        for (int i = 0; i < 50 && stored.getState() != 302; i++) { // the record is written on the IO dispatcher
            Thread.sleep(100);
            stored = dao.findByPkgVerName("com.example.game_2");
        }
        assertEquals(302, stored.getState());
        assertEquals("-2", stored.getErrorCode());
    }
}

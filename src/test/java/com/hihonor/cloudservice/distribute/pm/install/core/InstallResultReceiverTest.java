/*
 * Checks that the silent installer's result receiver turns a success broadcast into an INSTALLED
 * state and cleans up. init registers the receiver for ACTION and PERMISSION. The test makes an
 * apk file, a request whose task id keys a dispatcher listener, and a processing task. The
 * broadcast carries that task id, package name, and success status. The main looper is idled so
 * the receiver runs, and a latch posted to ThreadUtil's thread is awaited before the checks. Then
 * the state list, the processing task, and the file are inspected.
 */
package com.hihonor.cloudservice.distribute.pm.install.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Looper;

import com.hihonor.cloudservice.distribute.pm.dispatcher.PackageMessageDispatcher;
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallApk;
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallRequest;
import com.hihonor.cloudservice.distribute.pm.install.core.process.SilentInstallerProcess;
import com.hihonor.cloudservice.distribute.pm.manager.PackageTaskManager;
import com.hihonor.cloudservice.distribute.pm.thread.ThreadUtil;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The silent installer's result receiver (registered by init with the action and permission XInstallManagerService
 * gives): the session's result broadcast for an install in progress reports it installed to the request's
 * listener and deletes the installed apk.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class InstallResultReceiverTest {

    /**
     * The broadcast below uses this action and the init call registers for it, so the two must
     * stay equal.
     */
    private static final String ACTION = "com.hihonor.gamecenter.install.marketLib.action.PACKAGE_INSTALLER_COMPLETE";
    private static final String PERMISSION = "com.hihonor.gamecenter.common.broadcast.permission";

    @Test
    public void successResultReportsInstalledAndDeletesTheApk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new SilentInstallerProcess().init(app, ACTION, PERMISSION);
        File apk = new File(app.getFilesDir(), "game.apk");
        // Creating the file proves it did not exist before, so its absence at the end comes from
        // the receiver.
        assertTrue(apk.createNewFile());
        InstallApk installApk = new InstallApk();
        installApk.file = apk.getPath();
        InstallRequest request = new InstallRequest.Builder().setPackageName("com.example.game").setAppVersion(3)
                .setApkInfos(Collections.singletonList(installApk)).setTaskId("com.example.game_3").build();
        // The listener may be called off the test thread, so the list tolerates concurrent adds.
        List<Integer> states = new CopyOnWriteArrayList<>();
        // The listener is keyed by task id, so it only hears states for this request.
        PackageMessageDispatcher.getInstance().setInstallListener(request.taskId, (task, state) -> states.add(state));
        // The receiver looks the task up among processing tasks by the id in the broadcast.
        PackageTaskManager.getInstance().moveTaskToProcessing(request);

        // setPackage keeps the broadcast inside the app, and both extras must match the request's
        // task id and package name.
        app.sendBroadcast(new Intent(ACTION).setPackage(app.getPackageName())
                .putExtra("package_task_result_receiver_taskid", "com.example.game_3")
                .putExtra("package_task_result_receiver_packagename", "com.example.game")
                .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS));
        // Registered receivers run on the main looper, which Robolectric holds paused until it is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        CountDownLatch handled = new CountDownLatch(1); // the result is handled on the installer thread
        // The latch counts down once ThreadUtil's thread reaches this posted task.
        ThreadUtil.get().post(handled::countDown);
        assertTrue(handled.await(10, TimeUnit.SECONDS));

        assertEquals(List.of(5), states); // MsgType.INSTALLED
        // A handled result removes the task from processing.
        assertNull(PackageTaskManager.getInstance().queryProcessingTask("com.example.game_3"));
        assertFalse(apk.exists());
    }
}

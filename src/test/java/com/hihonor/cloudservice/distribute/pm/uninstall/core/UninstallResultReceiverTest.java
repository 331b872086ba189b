/*
 * Checks that the silent uninstaller reports success or failure from the package installer's
 * answer. uninstallAnswered fakes an installed package and grants the delete permission. It
 * registers a task with a dispatcher listener and starts the uninstall. It then pulls the result
 * PendingIntent out of the last broadcast sent, sends it with the chosen status, and idles the
 * main looper. It returns the states the listener saw. Both tests share the singletons, and each
 * registers its listener under the same task id.
 */
package com.hihonor.cloudservice.distribute.pm.uninstall.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.os.Looper;

import com.hihonor.cloudservice.distribute.pm.constant.ProcessType;
import com.hihonor.cloudservice.distribute.pm.dispatcher.PackageMessageDispatcher;
import com.hihonor.cloudservice.distribute.pm.manager.PackageTaskManager;
import com.hihonor.cloudservice.distribute.pm.uninstall.bean.UninstallRequest;
import com.hihonor.cloudservice.distribute.pm.uninstall.core.process.SilentUninstallerProcess;
import com.hihonor.gamecenter.testing.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The silent uninstaller's result receiver (registered by init with the action XInstallManagerService gives): the
 * package installer answers the silent uninstall request through its result PendingIntent, and the receiver
 * reports the uninstall done to the request's listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class UninstallResultReceiverTest {

    @Test
    public void installerResultReportsUninstalled() throws Exception {
        // Success yields only UNINSTALLED, and the task no longer counts as processing.
        assertEquals(List.of(10), uninstallAnswered(PackageInstaller.STATUS_SUCCESS)); // MsgType.UNINSTALLED
        assertNull(PackageTaskManager.getInstance().queryProcessingTask("com.example.game_u"));
    }

    @Test
    public void installerFailureReportsUninstallFailed() throws Exception {
        // STATUS_FAILURE is 1, the task's own success code
        assertEquals(List.of(9), uninstallAnswered(PackageInstaller.STATUS_FAILURE)); // MsgType.UNINSTALL_FAILED
    }

    /** Starts a silent uninstall, answers it with the given installer status and gives the states the listener saw. */
    private List<Integer> uninstallAnswered(int status) throws Exception {
        // Returns after the main looper is idled, so any state the receiver reports on that looper
        // is in the list.
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        // The shadow package manager must list the package, or there is nothing to uninstall.
        shadowOf(app.getPackageManager()).installPackage(game);
        // The uninstall request broadcast needs this permission granted to the app.
        shadowOf(app).grantPermissions("com.android.packageinstaller.permission.REQUEST_DELETE_PACKAGES");
        UninstallRequest request = new UninstallRequest.Builder()
                .setPackageName("com.example.game").setTaskId("com.example.game_u").build();
        request.processType = ProcessType.UNINSTALL; // as PackageInstallerImpl.uninstall marks it
        List<Integer> states = new CopyOnWriteArrayList<>();
        // States are collected under the request's task id, which the receiver matches against.
        PackageMessageDispatcher.getInstance().setUninstallListener(request.taskId, (task, state) -> states.add(state));
        // The receiver finds the request among processing tasks, so the task must be moved there
        // before the answer arrives.
        PackageTaskManager.getInstance().moveTaskToProcessing(request);

        SilentUninstallerProcess process = new SilentUninstallerProcess();
        // init registers the receiver under this action, which the result PendingIntent later
        // delivers to.
        process.init(app, "com.hihonor.appmarket.ACTION_GET_UNINSTALL_RESULT");
        process.startUninstall(app, request);
        // startUninstall asks for the uninstall by broadcast, so the last intent sent carries the
        // PendingIntent to answer with.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        PendingIntent result = sent.get(sent.size() - 1)
                .getParcelableExtra("com.android.packageinstaller.extra.EXTRA_REQUEST_UNINSTALL_PENDINGTENT");
        // Sending the PendingIntent with status extras stands in for the package installer's
        // reply, and only the status chooses the outcome.
        result.send(app, 0, new Intent().putExtra(PackageInstaller.EXTRA_STATUS, status)
                .putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, "ok"));
        // Idling the main looper delivers the result broadcast to the registered receiver.
        shadowOf(Looper.getMainLooper()).idle();
        return states;
    }
}

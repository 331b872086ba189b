/*
 * Holds the process-wide installer. The first init call picks SilentInstallerProcess when silent
 * install is possible, otherwise CommonInstallerProcess, wraps it in InstallerProcessProxy and
 * keeps it in a static field. The other static methods forward to that instance, so init must run
 * before setInstallerErrorListener, startInstall or removeTimeoutEvent. Before init, the listener
 * is dropped, removal is skipped, and startInstall returns NO_SUPPORT.
 */
package com.hihonor.cloudservice.distribute.pm.install.core.process;

import android.content.Context;

import com.hihonor.cloudservice.distribute.pm.install.InstallCapabilityDetector;
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallRequest;
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallResult;
import com.hihonor.cloudservice.distribute.pm.install.core.IInstallerErrorListener;
import com.hihonor.cloudservice.distribute.pm.log.InstallLog;

/**
 * begin install
 *
 */
public class InstallerProcessFactory {
    private static final String TAG = "InstallerProcessFactory";

    /**
     * Created only once, so the silent-or-common choice made at the first init stays fixed even if
     * install capability changes later.
     */
    private static IInstallerProcess sInstallerProcess;

    private static IInstallerProcess getInstallerProcess(Context context) {
        if (InstallCapabilityDetector.isCanSilentInstall(context)) {
            return new SilentInstallerProcess();
        } else {
            return new CommonInstallerProcess();
        }
    }

    public static void init(Context context, String appId, String signSha) {
        // Later init calls reuse the existing instance and only re-run its init with the new
        // arguments.
        if (sInstallerProcess == null) {
            sInstallerProcess = new InstallerProcessProxy(getInstallerProcess(context));
        }
        sInstallerProcess.init(context, appId, signSha);
    }

    public static void setInstallerErrorListener(IInstallerErrorListener listener) {
        if (sInstallerProcess != null) {
            sInstallerProcess.setInstallerErrorListener(listener);
        } else {
            InstallLog.w(TAG, "setInstallerErrorListener: sInstallerProcess is null");
        }
    }

    public static InstallResult startInstall(Context context, InstallRequest task) {
        if (sInstallerProcess != null) {
            return sInstallerProcess.startInstall(context, task);
        } else {
            return new InstallResult(IInstallerProcess.NO_SUPPORT, "[factory]installer process is null");
        }
    }

    /**
     * remove the installation timeout task
     *
     * @param packageName
     */
    public static void removeTimeoutEvent(String packageName) {
        if (sInstallerProcess != null) {
            sInstallerProcess.removeTimeoutEvent(packageName);
        } else {
            InstallLog.w(TAG, "removeTimeoutEvent: sInstallerProcess is null");
        }
    }
}

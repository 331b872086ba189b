/*
 * Chooses which uninstall strategy runs. init builds the proxy once, around the silent process
 * when the device supports silent uninstall and otherwise around the shared visible one, and
 * passes each init call on to it. startUninstall goes to that proxy, except that a task with flag
 * 1 on a silent-capable device uses the visible process. init must run before startUninstall or
 * removeTimeoutEvent, since both use the proxy field.
 */
package com.hihonor.cloudservice.distribute.pm.uninstall.core.process;

import android.content.Context;

import com.hihonor.cloudservice.distribute.pm.uninstall.UninstallCapabilityDetector;
import com.hihonor.cloudservice.distribute.pm.uninstall.bean.UninstallRequest;

/**
 * UninstallerProcessFactory
 *
 */
public class UninstallerProcessFactory {
    private static IUninstallerProcess sUninstallerProcess;
    private static IUninstallerProcess sCommonUninstallerProcess;

    /**
     * Lazily created single visible process, shared by the proxy and the flag 1 path.
     */
    private static IUninstallerProcess getCommonUninstallerProcess() {
        if (sCommonUninstallerProcess == null) {
            sCommonUninstallerProcess = new CommonUninstallerProcess();
        }
        return sCommonUninstallerProcess;
    }

    private static IUninstallerProcess getInstallerProcess(Context context) {
        IUninstallerProcess uninstallerProcess;
        // Capability is checked on each call and a new silent process is made each time, but init
        // calls this only while the proxy is unset.
        if (UninstallCapabilityDetector.isCanSilentUninstall(context)) {
            uninstallerProcess = new SilentUninstallerProcess();
        } else {
            uninstallerProcess = getCommonUninstallerProcess();
        }
        return uninstallerProcess;
    }

    /**
     * init
     *
     * @param context Context
     * @param action action
     */
    public static void init(Context context, String action) {
        if (sUninstallerProcess == null) {
            sUninstallerProcess = new UninstallerProcessProxy(getInstallerProcess(context));
        }
        // Runs on every init call, not only the first, so the wrapped process sees each action
        // passed in.
        sUninstallerProcess.init(context, action);
    }

    public static void removeTimeoutEvent(String action) {
        sUninstallerProcess.removeTimeoutEvent(action);
    }

    /**
     * 开始卸载
     *
     * @param context Context
     * @param task UninstallRequest
     */
    public static void startUninstall(Context context, UninstallRequest task) {
        if (task.getFlag() == 1) {
            if (UninstallCapabilityDetector.isCanSilentUninstall(context)) {
                getCommonUninstallerProcess().startUninstall(context, task);
            } else {
                sUninstallerProcess.startUninstall(context, task);
            }
        } else {
            sUninstallerProcess.startUninstall(context, task);
        }
    }
}

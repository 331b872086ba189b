/*
 * Wraps one uninstall process and forwards each call to it unchanged. When it is built with null,
 * every call does nothing, so callers need no null checks. The factory creates it once in init.
 */
package com.hihonor.cloudservice.distribute.pm.uninstall.core.process;

import android.content.Context;

import com.hihonor.cloudservice.distribute.pm.uninstall.bean.UninstallRequest;

public class UninstallerProcessProxy implements IUninstallerProcess {
    /**
     * Set once in the constructor; may be null, which turns every method into a no-op.
     */
    private final IUninstallerProcess mUninstallerProcess;

    public UninstallerProcessProxy(IUninstallerProcess uninstallerProcess) {
        this.mUninstallerProcess = uninstallerProcess;
    }

    @Override
    public void init(Context context, String action) {
        if (this.mUninstallerProcess != null) {
            this.mUninstallerProcess.init(context, action);
        }
    }

    @Override
    public void removeTimeoutEvent(String action) {
        if (this.mUninstallerProcess != null) {
            this.mUninstallerProcess.removeTimeoutEvent(action);
        }
    }

    @Override
    public void startUninstall(Context context, UninstallRequest task) {
        if (this.mUninstallerProcess != null) {
            this.mUninstallerProcess.startUninstall(context, task);
        }
    }
}

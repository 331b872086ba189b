/*
 * Forwards each IInstallerProcess call to the wrapped process and skips the call when that process
 * is null. The factory places it around the chosen silent or common process, so callers reach the
 * real installer only through it.
 */
package com.hihonor.cloudservice.distribute.pm.install.core.process;

import android.content.Context;

import com.hihonor.cloudservice.distribute.pm.install.bean.InstallRequest;
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallResult;
import com.hihonor.cloudservice.distribute.pm.install.core.IInstallerErrorListener;

/**
 * the proxy class of CommonInstallerProcess or SilentInstallerProcess.
 *
 */
public class InstallerProcessProxy implements IInstallerProcess {
    private final IInstallerProcess mInstallerProcess;

    /**
     * A null process is accepted; every method then does nothing, except startInstall, which
     * reports NO_SUPPORT.
     */
    public InstallerProcessProxy(IInstallerProcess process) {
        mInstallerProcess = process;
    }

    @Override
    public void init(Context context, String appId, String signSha) {
        if (mInstallerProcess != null) {
            mInstallerProcess.init(context, appId, signSha);
        }
    }

    @Override
    public void setInstallerErrorListener(IInstallerErrorListener listener) {
        if (mInstallerProcess != null) {
            mInstallerProcess.setInstallerErrorListener(listener);
        }
    }

    @Override
    public InstallResult startInstall(Context context, InstallRequest task) {
        if (mInstallerProcess != null) {
            return mInstallerProcess.startInstall(context, task);
        } else {
            // The [proxy] prefix tells this null case apart from the factory's [factory] message,
            // which carries the same NO_SUPPORT code (-1).
            return new InstallResult(IInstallerProcess.NO_SUPPORT, "[proxy]installer process is null");
        }
    }

    @Override
    public void removeTimeoutEvent(String packageName) {
        if (mInstallerProcess != null) {
            mInstallerProcess.removeTimeoutEvent(packageName);
        }
    }
}

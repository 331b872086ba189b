package com.hihonor.cloudservice.distribute.pm.install.core.process;

import android.content.Context;

import com.hihonor.cloudservice.distribute.pm.install.bean.InstallRequest;
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallResult;
import com.hihonor.cloudservice.distribute.pm.install.core.IInstallerErrorListener;

/**
 * Implemented by a silent and a non-silent installer; the factory picks one by silent install
 * capability.
 */
public interface IInstallerProcess {
    /**
     * NO_SUPPORT is the code the factory and proxy put in an InstallResult when no installer
     * process exists.
     */
    int NO_SUPPORT = -1;
    int SUPPORT = 1;

    /**
     * init the installer process
     *
     * @param context
     * @param appId
     * @param signSha
     */
    void init(Context context, String appId, String signSha);

    /**
     * set install error listener
     *
     * @param listener listener
     */
    void setInstallerErrorListener(IInstallerErrorListener listener);

    /**
     * start install of the installation package
     */
    InstallResult startInstall(Context context, InstallRequest task);

    /**
     * remove the installation timeout task
     *
     * @param packageName
     */
    void removeTimeoutEvent(String packageName);
}

/*
 * Contract shared by the silent and visible uninstall strategies and the proxy: init prepares
 * result delivery for an action, startUninstall begins one uninstall, removeTimeoutEvent cancels
 * the pending timeout.
 */
package com.hihonor.cloudservice.distribute.pm.uninstall.core.process;

import android.content.Context;

import com.hihonor.cloudservice.distribute.pm.uninstall.bean.UninstallRequest;

public interface IUninstallerProcess {

    String ACTION_UNINSTALL_PACKAGE_RESULT =
            "com.hihonor.appmarket.ACTION_GET_UNINSTALL_RESULT";

    int SUPPORT = 1;

    int NO_SUPPORT = -1;

    void init(Context context, String action);

    void removeTimeoutEvent(String action);

    void startUninstall(Context context, UninstallRequest task);

}

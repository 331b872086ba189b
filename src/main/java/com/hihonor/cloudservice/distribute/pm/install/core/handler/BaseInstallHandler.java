/*
 * Runs the actual install through InstallerProcessFactory.startInstall and reports its outcome. It
 * ends the chain, since chain.proceed is never called here.
 */
package com.hihonor.cloudservice.distribute.pm.install.core.handler;

import android.content.Context;

import com.hihonor.cloudservice.distribute.pm.constant.ProcessType;
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallRequest;
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallResult;
import com.hihonor.cloudservice.distribute.pm.install.core.FilterChain;
import com.hihonor.cloudservice.distribute.pm.install.core.call.BaseChainCall;
import com.hihonor.cloudservice.distribute.pm.install.core.process.InstallerProcessFactory;
import com.hihonor.cloudservice.distribute.pm.log.InstallLog;

/**
 * Base handler to do install.
 */
public class BaseInstallHandler extends BaseChainCall.NoCancelFilter<InstallRequest> {
    private static final String TAG = "BaseInstallHandler";

    public BaseInstallHandler(Context context) {
        super(context);
    }

    @Override
    public void filter(FilterChain<InstallRequest> chain) {
        InstallRequest installReq = chain.getInput();
        InstallLog.i(TAG, "start silent install, request is " + installReq);

        String packageName = installReq.packageName;
        InstallResult installResult = InstallerProcessFactory.startInstall(mContext, installReq);
        // A result code of 1 is treated as success, and any other code is reported with the
        // installer's own code, message and second code. On success, only an INSTALL_EXISTING_PKG
        // request sends a state message here, with code 0. Other successful installs send nothing
        // from this handler.
        if (installResult.code != 1) {
            sendStateMessage(installReq, installResult.code, installResult.message, installResult.secondCode);
        } else if (installReq.processType == ProcessType.INSTALL_EXISTING_PKG) {
            sendStateMessage(installReq, 0,
                installResult.message, installResult.secondCode);
        }
        InstallLog.i(TAG, "end silent install packageName is " + packageName
                + ",code is " + installResult.code + ",message is " + installResult.message);
    }

}

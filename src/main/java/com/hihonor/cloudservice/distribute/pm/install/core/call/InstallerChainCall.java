/*
 * Chooses the filters for an install call. For an existing-package install only BaseInstallHandler
 * is added. Any other process type first runs CheckLocalAppHandler, AppPatchHandler,
 * InstallObbHandler and CheckEnvHandler, in that order. Filters given through addFilter still run
 * before all of these.
 */
package com.hihonor.cloudservice.distribute.pm.install.core.call;

import android.content.Context;

import com.hihonor.cloudservice.distribute.pm.constant.ProcessType;
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallRequest;
import com.hihonor.cloudservice.distribute.pm.install.core.FilterChain;
import com.hihonor.cloudservice.distribute.pm.install.core.handler.AppPatchHandler;
import com.hihonor.cloudservice.distribute.pm.install.core.handler.BaseInstallHandler;
import com.hihonor.cloudservice.distribute.pm.install.core.handler.CheckEnvHandler;
import com.hihonor.cloudservice.distribute.pm.install.core.handler.CheckLocalAppHandler;
import com.hihonor.cloudservice.distribute.pm.install.core.handler.InstallObbHandler;

/**
 * 安装器的Chain调用类
 *
 */
public class InstallerChainCall extends BaseChainCall {

    public InstallerChainCall(Context context, InstallRequest req) {
        super(context, req);
    }

    @Override
    protected void onInitFilterChain(FilterChain<InstallRequest> chain) {
        if (chain == null) {
            return;
        }

        // getInput still returns the request the chain was built with, because proceed has not run
        // yet.
        if (chain.getInput().processType != ProcessType.INSTALL_EXISTING_PKG) {
            chain.addFilter(new CheckLocalAppHandler(mContext));
            chain.addFilter(new AppPatchHandler(mContext));
            chain.addFilter(new InstallObbHandler(mContext));
            chain.addFilter(new CheckEnvHandler(mContext));
        }

        // BaseInstallHandler is added last in both cases, so it runs after every check.
        chain.addFilter(new BaseInstallHandler(mContext));
    }
}

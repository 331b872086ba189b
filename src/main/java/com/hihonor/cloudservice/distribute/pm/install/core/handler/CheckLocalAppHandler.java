/*
 * Rejects an install whose version is not newer than the installed one, when the request asks for
 * that check. It reports 1004 for an empty package name and 3006 for a version that is not newer,
 * stopping without chain.proceed. Otherwise the request goes on unchanged.
 */
package com.hihonor.cloudservice.distribute.pm.install.core.handler;

import android.content.Context;
import android.text.TextUtils;

import com.hihonor.cloudservice.distribute.pm.install.bean.InstallRequest;
import com.hihonor.cloudservice.distribute.pm.install.core.FilterChain;
import com.hihonor.cloudservice.distribute.pm.install.core.call.BaseChainCall;
import com.hihonor.cloudservice.distribute.pm.install.util.AppInstallerUtil;
import com.hihonor.cloudservice.distribute.pm.log.InstallLog;

/**
 * Check Local App Handler
 */
public class CheckLocalAppHandler extends BaseChainCall.NoCancelFilter<InstallRequest> {
    private static final String TAG = "CheckLocalAppHandler";

    public CheckLocalAppHandler(Context context) {
        super(context);
    }

    @Override
    public void filter(FilterChain<InstallRequest> chain) {
        InstallRequest installReq = chain.getInput();
        InstallLog.i(TAG, "start check local app, request is " + installReq);
        String packageName = installReq.packageName;
        if (TextUtils.isEmpty(packageName)) {
            InstallLog.e(TAG, "check local app: packageName is null");
            sendStateMessage(installReq, 1004, "local app:packageName is null");
            return;
        }
        
        // Skipped entirely unless isCheckAppVersion is set, so such requests are never compared by
        // version.
        if (installReq.isCheckAppVersion()) {
            int localVersion = AppInstallerUtil.getInstalledAppVersion(mContext, packageName);
            InstallLog.i(TAG, "check local app: localVersion is " + localVersion);
            // Equal versions count as already latest: installed 120 with a request for 120 is
            // rejected with "LATEST_VERSION:120", while a request for 121 proceeds.
            if (localVersion >= installReq.versionCode) {
                InstallLog.e(TAG, "check local app: LATEST_VERSION, packageName is " + packageName);
                sendStateMessage(installReq, 3006, "LATEST_VERSION:" + localVersion);
                return;
            }
        }
        InstallLog.i(TAG, "end check  local app, success, packageName is " + packageName);
        chain.proceed(installReq);
    }
}

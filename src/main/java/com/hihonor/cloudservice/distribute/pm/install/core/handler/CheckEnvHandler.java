/*
 * Validates an install request before its files are used. The package name must be non-empty, the
 * APK list must be non-null and non-empty, and every entry's path must be non-empty and exist on
 * disk. The first failed check sends 1004, 1010 or 1011 and returns without calling chain.proceed.
 * If all checks pass, the unchanged request is handed on.
 */
package com.hihonor.cloudservice.distribute.pm.install.core.handler;

import android.content.Context;
import android.text.TextUtils;

import com.hihonor.cloudservice.distribute.pm.install.bean.InstallApk;
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallRequest;
import com.hihonor.cloudservice.distribute.pm.install.core.FilterChain;
import com.hihonor.cloudservice.distribute.pm.install.core.call.BaseChainCall;
import com.hihonor.cloudservice.distribute.pm.log.InstallLog;

import java.io.File;
import java.util.List;

/**
 * check env
 */
public class CheckEnvHandler extends BaseChainCall.NoCancelFilter<InstallRequest> {
    private static final String TAG = "CheckEnvHandler";

    public CheckEnvHandler(Context context) {
        super(context);
    }

    @Override
    public void filter(FilterChain<InstallRequest> chain) {
        InstallRequest installReq = chain.getInput();
        InstallLog.i(TAG, "start check Env, request is " + installReq);
        String packageName = installReq.packageName;
        if (TextUtils.isEmpty(packageName)) {
            InstallLog.e(TAG, "checkEnv packageName is null");
            sendStateMessage(installReq, 1004, "packageName is null");            
            return;
        }
        List<InstallApk> appInfo = installReq.getAppInfos();
        if (appInfo == null || appInfo.size() == 0) {
            InstallLog.e(TAG, "checkEnv apk source path is empty, packageName is " + packageName);
            sendStateMessage(installReq, 1010, "file array is null");            
            return;
        }
        // Entries are checked in order and the method returns at the first bad one, so later
        // entries are not examined.
        for (InstallApk apkFile : appInfo) {
            if (TextUtils.isEmpty(apkFile.file)) {
                InstallLog.e(TAG, "checkEnv filePath is null");
                sendStateMessage(installReq, 1010, "file is null");    
                return;
            }
            File file = new File(apkFile.file);
            if (!file.exists()) {
                InstallLog.e(TAG, "checkEnv file not exist");
                // Only the file name is appended after a '|' separator, e.g. a missing
                // "/data/tmp/base.apk" gives "file not exist|base.apk".
                sendStateMessage(installReq, 1011,
                    "file not exist" + '|' + file.getName());                
                return;
            }
        }
        InstallLog.i(TAG, "end check Env,success, packageName is " + packageName); 
        chain.proceed(installReq);
    }
}

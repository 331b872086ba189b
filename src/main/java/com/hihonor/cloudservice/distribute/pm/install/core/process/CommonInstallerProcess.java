/*
 * Falls back to the system package-installer screen when silent install is unavailable.
 * startInstall passes the request's APK list to startCommonInstall, which launches an ACTION_VIEW
 * activity on a FileProvider content URI, and then returns a fixed 1001 result straight away. Any
 * failure before or during the launch goes to the listener stored by setInstallerErrorListener, so
 * that listener must be set before startInstall or the error is only logged. init only logs, and
 * removeTimeoutEvent does nothing because no timeout is scheduled here.
 */
package com.hihonor.cloudservice.distribute.pm.install.core.process;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.hihonor.cloudservice.distribute.pm.install.bean.InstallApk;
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallRequest;
import com.hihonor.cloudservice.distribute.pm.install.bean.InstallResult;
import com.hihonor.cloudservice.distribute.pm.install.core.IInstallerErrorListener;
import com.hihonor.cloudservice.distribute.pm.log.InstallLog;

import java.io.File;
import java.util.List;

/**
 * not has silent permission, use common install
 *
 */
public class CommonInstallerProcess implements IInstallerProcess {
    private static final String TAG = "CommonInstallerProcess";

    private IInstallerErrorListener mInstallerErrorListener;

    @Override
    public void init(Context context, String appId, String packageName) {
        InstallLog.i(TAG, "init: no silent permission");
    }

    @Override
    public void setInstallerErrorListener(IInstallerErrorListener listener) {
        mInstallerErrorListener = listener;
    }

    /**
     * Sends a failure to the listener if one is set; with no listener the error is dropped after a
     * warning.
     */
    private void onError(String taskId, int installType, int errorCode, String errorMsg) {
        if (mInstallerErrorListener != null) {
            mInstallerErrorListener.onError(taskId, installType, errorCode, errorMsg);
        } else {
            InstallLog.w(TAG, "onError: mInstallerErrorListener is null");
        }
    }

    @Override
    public InstallResult startInstall(Context context, InstallRequest task) {
        startCommonInstall(context, task.getAppInfos(), task.packageName, task.versionCode);
        // The result is 1001 whether or not the launch succeeded, because launch failures arrive
        // only through onError, never through this return value.
        return new InstallResult(1001, "no silent permission");
    }

    @Override
    public void removeTimeoutEvent(String taskId) {

    }

    private void startCommonInstall(Context context, List<InstallApk> apks, String packageName, int
            versionCode) {
        try {
            // Only the first APK in the list is installed: an empty or null list reports code -1,
            // and a missing path or a directory reports -2.
            if (apks == null || apks.size() == 0) {
                InstallLog.w(TAG, "startCommonInstall: apks is null");
                onError(packageName, versionCode, -1, "apks is null");
                return;
            }
            InstallApk installApk = apks.get(0);
            File installApkFile = new File(installApk.file);
            if (!installApkFile.exists() || !installApkFile.isFile()) {
                InstallLog.w(TAG, "startCommonInstall: apk file is not exist");
                onError(packageName, versionCode, -2, "apk file is not exist");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is required so that startActivity works from a non-Activity context such as
            // the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority must match a FileProvider registered under this name, and
            // getUriForFile throws if the file lies outside that provider's configured paths,
            // which ends in the -3 branch below.
            String authority = context.getPackageName() + ".fileprovider";
            Uri uri = FileProvider.getUriForFile(context, authority, installApkFile);
            // Gives the receiving installer activity read access to the content URI; without it
            // the installer cannot open the APK.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            InstallLog.e(TAG, "startCommonInstall: Exception " + e.getMessage());
            // -3 covers any exception from building the URI or starting the activity, for example
            // when no activity handles the intent.
            onError(packageName, versionCode, -3, "startActivity: e is " + e.getMessage());
        }
    }
}

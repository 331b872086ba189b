/*
 * Shows the system uninstall screen for one package and reports how it ended. onCreate reads the
 * package name, all-users flag and task id from the launching intent and starts ACTION_DELETE for
 * a result. onActivityResult, userCancel or a failed launch then pass a result code for the stored
 * task id to DealUninstallResult, and the activity finishes.
 */
package com.hihonor.cloudservice.distribute.pm.uninstall.core.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.hihonor.cloudservice.distribute.pm.activity.PackageBaseActivity;
import com.hihonor.cloudservice.distribute.pm.log.InstallLog;
import com.hihonor.cloudservice.distribute.pm.uninstall.core.DealUninstallResult;
import com.hihonor.cloudservice.distribute.pm.uninstall.core.process.UninstallerProcessFactory;

/**
 * 描述卸载界面
 *
 */
public class PackageUninstallerActivity extends PackageBaseActivity {
    public static final String UNINSTALL_PACKAGENAME = "uninstall_packagename";
    public static final String UNINSTALL_FOR_ALL_USER = "uninstall_for_all_user";
    public static final String UNINSTALL_TASKID = "uninstall_taskId";
    private static final String EXTRA_INSTALL_RESULT = "android.intent.extra.INSTALL_RESULT";
    /**
     * Request code used to match the system screen's result and to close that screen in onDestroy.
     */
    private static final int REQUEST_UNINSTALL_CODE = 101;

    private String mTaskId;

    /**
     * onActivityResult 处理卸载结果
     *
     * @param requestCode     请求码
     * @param resultCode      结果码
     * @param intent 意图
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        InstallLog.i("PackageBaseActivityTAG", "onActivityResult: packageName is " + packageName
                + ",requestCode is " + requestCode + ",resultCode is " + resultCode);
        // isRequestReturn is set for every result with this request code, canceled or not; results
        // with other request codes are not reported, but finish still runs.
        if (REQUEST_UNINSTALL_CODE == requestCode) {
            isRequestReturn = true;
            if (resultCode == RESULT_CANCELED) {
                userCancel();
            } else {
                // -5 is the fallback when the intent or the INSTALL_RESULT extra is missing or
                // reading it throws; only a result of 1 counts as success in DealUninstallResult,
                // so each of these cases reports failure.
                int result = -5;
                try {
                    if (intent != null) {
                        result = intent.getIntExtra(EXTRA_INSTALL_RESULT, -5);
                    }
                } catch (Exception e) {
                    InstallLog.e("PackageBaseActivityTAG", "onActivityResult" + " e is " + e.getMessage());
                }
                InstallLog.i("PackageBaseActivityTAG",
                        "onActivityResult: packageName is " + packageName + ",result is " + result);
                DealUninstallResult.dealUninstallResult(
                    getApplicationContext(), mTaskId, result, "system uninstall", "PackageBaseActivityTAG");
            }
        }
        finish();
    }

    /**
     * onCreate 处理界面弹出
     *
     * @param savedInstanceState Save InstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // With no launching intent the activity closes without reporting, so the task gets no
        // result from here.
        if (intent == null) {
            finish();
            InstallLog.e("PackageBaseActivityTAG", "error intent");
            return;
        }
        packageName = intent.getStringExtra(UNINSTALL_PACKAGENAME);
        // The pending timeout for the package is removed before the system screen is shown.
        UninstallerProcessFactory.removeTimeoutEvent(packageName);
        boolean forAllUser = intent.getBooleanExtra(UNINSTALL_FOR_ALL_USER, false);
        mTaskId = intent.getStringExtra(UNINSTALL_TASKID);
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        // EXTRA_RETURN_RESULT asks the system screen to return its outcome to onActivityResult.
        uninstallIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        uninstallIntent.putExtra("android.intent.extra.UNINSTALL_ALL_USERS", forAllUser);
        InstallLog.i("PackageBaseActivityTAG", "onCreate mTaskId:" + mTaskId);

        try {
            startActivityForResult(uninstallIntent, REQUEST_UNINSTALL_CODE);
        } catch (ActivityNotFoundException e) {
            InstallLog.e("PackageBaseActivityTAG", "onCreate e is " + e.getMessage());
            // If no activity handles ACTION_DELETE, the task is reported with code 101, which
            // counts as failure (status 9).
            DealUninstallResult.dealUninstallResult(
                    getApplicationContext(), mTaskId,
                    101,
                    "activity no found",
                    "PackageBaseActivityTAG");
            finish();
        }
    }

    /**
     * onDestroy 清除对应 Activity
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the system uninstall screen started with REQUEST_UNINSTALL_CODE if it is still
        // open when this activity is destroyed.
        finishActivity(REQUEST_UNINSTALL_CODE);
    }

    /**
     * userCancel 卸载时用户取消
     */
    @Override
    protected void userCancel() {
        super.userCancel();
        InstallLog.i("PackageBaseActivityTAG", "userCancel: packageName is " + packageName);
        // A user cancel is reported as code 103 with message userCancel, which DealUninstallResult
        // maps to failure status 9.
        DealUninstallResult.dealUninstallResult(
                getApplicationContext(), mTaskId,
                103, "userCancel", "PackageBaseActivityTAG");
    }
}

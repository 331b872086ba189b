/*
 * Turns one download status change into Android broadcasts that only receivers holding the
 * downloadmanager permission get. sendBroadcastToLauncher first sends a separate status report
 * through sendStatusReport for the pause, exception and delete codes. It then picks an action from
 * the incoming code, maps that code to an outgoing status number, and sends one main broadcast.
 * That broadcast carries the app's details both as flat extras and inside a nested Bundle. Both
 * methods go through BaseApplication.mApplicationContext, so it must be set before any call.
 */
package com.hihonor.marketcore.desktop;

import android.content.Intent;
import android.os.Bundle;

import com.hihonor.appmarket.base.BaseApplication;
import com.hihonor.appmarket.download.bean.DownloadEventInfo;

public class BroadcastRouter {
    public static void sendBroadcastToLauncher(DownloadEventInfo downloadEventInfo, int status) {
        if (downloadEventInfo == null) {
            return;
        }
        // Fallback value: a code with no mapping below keeps the task's own current state, for
        // example a waiting task not limited to Wi-Fi.
        int iStatus = downloadEventInfo.getCurrState();
        // The report goes out before the main broadcast: pause and exception report 6, and delete
        // reports LAUNCHER_ERRORSTATUS (-100).
        if (status == HonorDesktopModel.HIHONOR_DOWNLOADPAUSE || status == HonorDesktopModel.HIHONOR_DOWNLOADEXCEPTION) {
            sendStatusReport(downloadEventInfo, 6);
        } else if (status == HonorDesktopModel.HIHONOR_DOWNLOADDELETE) {
            sendStatusReport(downloadEventInfo, HonorDesktopModel.LAUNCHER_ERRORSTATUS);
        }
        // Running, finish and any unlisted code use the progress action, installing uses the
        // install action, and wait, pause, exception and delete use the status action.
        String sendAction = HonorDesktopModel.DOWNLOAD_APPMARKET_PROGRESS_ACTION;
        if (status != HonorDesktopModel.HIHONOR_DOWNLOADRUNNING) {
            if (status != HonorDesktopModel.HIHONOR_INSTALLING) {
                if (status == HonorDesktopModel.HIHONOR_DOWNLOADWAIT || status == HonorDesktopModel.HIHONOR_DOWNLOADPAUSE || status == HonorDesktopModel.HIHONOR_DOWNLOADEXCEPTION || status == HonorDesktopModel.HIHONOR_DOWNLOADDELETE) {
                    sendAction = HonorDesktopModel.DOWNLOAD_APPMARKET_STATUS_ACTION;
                }
            } else {
                sendAction = HonorDesktopModel.DOWNLOAD_APPMARKET_INSTALL_ACTION;
            }
        }
        // Pause, exception and a wait on a Wi-Fi-only task all become 6. For example, status 3
        // sends 6 here and 6 in the report above.
        if (status != HonorDesktopModel.HIHONOR_DOWNLOADPAUSE && status != HonorDesktopModel.HIHONOR_DOWNLOADEXCEPTION && (status != HonorDesktopModel.HIHONOR_DOWNLOADWAIT || !downloadEventInfo.isOnlyDownInWifi())) {
            if (status == HonorDesktopModel.HIHONOR_DOWNLOADRUNNING) {
                iStatus = HonorDesktopModel.LAUNCHER_DOWNLOADRUNNING;
            } else if (status == HonorDesktopModel.HIHONOR_INSTALLING) {
                iStatus = 1;
            } else if (status == HonorDesktopModel.HIHONOR_DOWNLOAD_FINISH) {
                iStatus = 4;
            } else if (status == HonorDesktopModel.HIHONOR_DOWNLOADDELETE) {
                iStatus = 3;
            }
        } else {
            iStatus = 6;
        }
        // The nested bundle repeats status, package, name, icon and progress, but not file size or
        // id, which go only in the flat extras.
        Bundle bundle1 = new Bundle();
        bundle1.putInt(HonorDesktopModel.BUNDLE_KEY_STATUS, iStatus);
        bundle1.putString(HonorDesktopModel.BUNDLE_KEY_PACKAGENAME, downloadEventInfo.getPkgName());
        bundle1.putString(HonorDesktopModel.BUNDLE_KEY_NAME, downloadEventInfo.getAppName());
        bundle1.putString(HonorDesktopModel.BUNDLE_KEY_ICONURL, downloadEventInfo.getImgUrl());
        bundle1.putInt(HonorDesktopModel.BUNDLE_KEY_PROGRESS, downloadEventInfo.getProgressPercent());
        Intent intent = new Intent();
        intent.setAction(sendAction);
        intent.putExtra(HonorDesktopModel.BUNDLE_KEY_NAME, downloadEventInfo.getAppName());
        intent.putExtra(HonorDesktopModel.BUNDLE_KEY_ICONURL, downloadEventInfo.getImgUrl());
        intent.putExtra(HonorDesktopModel.BUNDLE_KEY_FILESIZE, downloadEventInfo.getTotalSize());
        intent.putExtra(HonorDesktopModel.BUNDLE_KEY_PROGRESS, downloadEventInfo.getProgressPercent());
        intent.putExtra(HonorDesktopModel.BUNDLE_KEY_PACKAGENAME, downloadEventInfo.getPkgName());
        intent.putExtra(HonorDesktopModel.BUNDLE_KEY_ID, downloadEventInfo.getAppId());
        // The same iStatus is sent under three keys: this literal key, KEY_STATUS, and inside the
        // bundle.
        intent.putExtra("downloadtask.status", iStatus);
        intent.putExtra("downloadtask.all", bundle1);
        intent.putExtra(HonorDesktopModel.KEY_PACKAGE_NAME, downloadEventInfo.getPkgName());
        intent.putExtra(HonorDesktopModel.KEY_STATUS, iStatus);
        BaseApplication.mApplicationContext.getApplicationContext().sendBroadcast(intent,
                "com.hihonor.appmarket.permission.downloadmanager");
    }

    /**
     * Always sends return code 0 with the given status and the package name.
     */
    private static void sendStatusReport(DownloadEventInfo downloadEventInfo, int currStatus) {
        Intent mIntent = new Intent();
        mIntent.setAction(HonorDesktopModel.DOWNLOAD_APPMARKET_STATUS_REPORT);
        mIntent.putExtra(HonorDesktopModel.KEY_RETURN_CODE, 0);
        mIntent.putExtra(HonorDesktopModel.KEY_STATUS, currStatus);
        mIntent.putExtra(HonorDesktopModel.KEY_PACKAGE_NAME, downloadEventInfo.getPkgName());

        BaseApplication.mApplicationContext.getApplicationContext().sendBroadcast(mIntent,
                "com.hihonor.appmarket.permission.downloadmanager");
    }

}

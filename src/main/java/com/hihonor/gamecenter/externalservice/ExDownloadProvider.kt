/*
 * Exposes a download-service binder to other apps through ContentProvider.call. A caller invoking
 * the get-binder method receives a Bundle holding the binder, while query, insert, update, delete
 * and getType do nothing. The binder is built from the application context on first use and cached
 * in mBinder. Every call that returns a Bundle first records the caller's package in
 * ExDownloadStub.externalId.
 */
package com.hihonor.gamecenter.externalservice

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Binder
import android.os.Bundle

import androidx.core.app.BundleCompat

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.GcDownloadInstallConstant

class ExDownloadProvider : ContentProvider() {
    private var mBinder:IDownloadService.Stub? = null

    override fun onCreate(): Boolean {
        return true
    }

    /**
     * Returns null for any other method name, for a caller whose uid maps to no package, and when
     * anything inside throws, since every Throwable is caught and logged.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        try {
            if (METHOD_GET_GC_SERVICE == method) {
                val app = context?.applicationContext as Application?
                val callingUid = Binder.getCallingUid()

                // The caller is identified by the uid of the binder transaction; when several
                // packages share that uid, only the first one listed is used.
                val callerPackageName = context?.packageManager?.getPackagesForUid(callingUid)?.let {
                    if (it.isNotEmpty()) {
                        it[0]
                    } else null
                }
                GCLog.i(TAG, "call callerPackageName:$callerPackageName")
                if (!callerPackageName.isNullOrEmpty()) {
                    //进程还不活跃时设置启动类型
                    if (ActivityManagerHelper.activityNumber() == 0) {
                        // The startup scene is set only when activityNumber() is zero. The
                        // game-assistant package gets its own scene, and any other caller gets the
                        // third-party scene.
                        ProcessHelper.setProcessStartUpType(
                            if ("com.hihonor.gameassistant" == callerPackageName)
                            //设置启动类型为游戏助手
                                ProcessHelper.ProcessStartUpScene.GAME_ASSISTANT.scene
                            else
                                ProcessHelper.ProcessStartUpScene.THIRD_CALL.scene
                        )
                    }
                    // This is set on every call, so externalId holds the most recent caller, not
                    // the one that created the binder.
                    ExDownloadStub.externalId = callerPackageName
                    // The binder and the remote-process parameter are set up only while no binder
                    // is cached. If the application context is unavailable, mBinder stays null and
                    // creation is tried again on the next call.
                    if (mBinder == null) {
                        mBinder = app?.let {
                            GCLog.d(TAG, "call")
                            ExDownloadStub.create(it)
                        }
                        GcDownloadInstallConstant.setRemoteProcessExternalParam("3")
                    }
                    val bundle = Bundle()
                    BundleCompat.putBinder(bundle, KEY_GC_BINDER, mBinder)
                    return bundle
                } else {
                    GCLog.e(TAG, "call externalId isEmpty return")
                }
            }
        } catch (e: Throwable) {
            GCLog.e(TAG, "call error: $e")
        }
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<String?>?,
        selection: String?,
        selectionArgs: Array<String?>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String?>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String?>?
    ): Int {
        return 0
    }

    companion object {
        private const val TAG = "ExDownloadProvider"
        private const val EXTERNAL_ID = "externalId"
        private const val KEY_GC_BINDER = "gcdownloadinstallservice_binder"
        private const val METHOD_GET_GC_SERVICE = "get_gcdownloadinstallservice_binder"
    }
}

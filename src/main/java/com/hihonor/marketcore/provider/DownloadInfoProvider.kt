/*
 * Exposes download status to a fixed set of calling packages through ContentProvider.call; query,
 * insert, delete and update all throw. Each call first records launch data if none exists and
 * reports a start-up event. It then checks the caller against the whitelist before dispatching on
 * the method name. The queryCheck method looks the package up in DataHolder and returns its
 * version code and download state in a Bundle, or an error code with errorMsg, and every outcome
 * is also sent as an event through report.
 */
package com.hihonor.marketcore.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.marketcore.cache.DataHolder
import com.hihonor.marketcore.core.getDlReportManage
import com.hihonor.marketcore.dlEventReport
import com.hihonor.marketcore.statistic.DlReportConstants
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation

@NBSInstrumented
class DownloadInfoProvider: ContentProvider() {

    /**
     * Assigned only inside the queryCheck branch of call, and only once the package-name argument
     * has passed its check.
     */
    private lateinit var mDataHolder: DataHolder

    /**
     * String form of the outcome for the reported code field: "1" only for ReturnCode.SUCCESS and
     * "0" for any other code.
     */
    object ResultCode {
        val success = "1"
        val failure = "0"
    }

    companion object {
        const val TAG = "DownloadInfoProvider"
        const val APPLICATION_ID = "com.hihonor.appmarket"
        const val DOWNLOAD_INFO_AUTHORITY = "com.hihonor.appmarket.DownloadInfoProvider"
        const val PERMISSION_GET_DOWNLOAD_INFO = "com.hihonor.appmarket.permission.GET_DOWNLOAD_INFO"
        const val RETURN_CODE = "returnCode"
        const val ERROR_MSG = "errorMsg"
        const val APP_VERSION_CODE = "appVersionCode"
        const val APP_DOWNLOAD_STATE = "downloadState"
        const val METHOD_QUERY_CHECK = "queryCheck"
        // Callers allowed to query download info
        val DOWNLOAD_INFO_GET_PKG_WHITELIST  = arrayListOf(
            "com.hihonor.gameassistant", "com.hihonor.gamecenter", "com.hihonor.systemappsupdater",
            "com.android.packageinstaller")
    }

    /**
     * Values placed under returnCode; call produces SUCCESS, AUTH_FAILED, INTERNAL_ERROR,
     * WRONG_METHOD and WRONG_ARG.
     */
    object ReturnCode {
        const val SUCCESS = 0
        const val AUTH_FAILED = 1
        const val OTHER = 2
        const val INTERNAL_ERROR = 3
        const val WRONG_METHOD = 4
        const val WRONG_ARG = 5
        const val PERMISSION_DENIED = -1
    }

    object ReturnMsg {
        const val AUTH_FAILED = "client is not in whiteList!"
        const val PERMISSION_DENIED = "client do not have permission!"
        const val NOT_EXIST = "query packageName is not in downloadList!"
        const val WRONG_ARG = "query packageName is null or empty!"
        const val WRONG_METHOD = "the method is not exist!"
        const val OTHER = "other error!"
    }

    override fun onCreate(): Boolean {
        MarketLog.i(TAG, "DownloadInfoProvider onCreate")
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        throw UnsupportedOperationException("Query operation is not supported.")
    }


    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException("Insert operation is not supported.")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException("Delete operation is not supported.")

    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?,
                        selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException("Update operation is not supported.")

    }

    /**
     * Builds and sends one report event. The defaults act as "not set" markers: returnCode -2,
     * queryVersionCode -1 and blank strings leave their keys out. For example, an auth failure
     * adds code "0", error_code "1" and error_msg but no app fields. The default eventMap is a new
     * map on each call, while the launch report reuses the map built in call.
     */
    private fun report(isLaunch: Boolean = false, returnCode: Int = -2,
                       returnMsg: String = "", queryVersionCode: Int = -1, queryAppName: String = "",
                       queryPkg: String = "", eventMap: LinkedHashMap<String, String> = LinkedHashMap()) {
        // callingPackage throws SecurityException when the caller's package does not match its
        // uid, and then caller_package is left out of the event; a null caller is recorded as the
        // market's own package.
        try {
            callingPackage?.let {
                eventMap["caller_package"] = it
            } ?: run {
                eventMap["caller_package"] = "com.hihonor.appmarket"
            }
        } catch (e: SecurityException) {
            MarketLog.e(TAG, e)
        }
        // A launch report sends only the caller entry and ignores every other argument.
        if (isLaunch) {
            dlEventReport.reportStartUp(eventMap, "1")
        } else {
            // Any code above -2 is recorded, so PERMISSION_DENIED (-1) would also be reported,
            // with code "0".
            if(returnCode > -2) {
                eventMap["code"] = if (returnCode == ReturnCode.SUCCESS) ResultCode.success else ResultCode.failure
                eventMap["error_code"] = returnCode.toString()
            }
            if(returnMsg.isNotBlank()) {
                eventMap["error_msg"] = returnMsg
            }
            if(queryPkg.isNotBlank()) {
                eventMap["app_package"] = queryPkg
            }
            // Version 0 is kept; only the -1 default is skipped.
            if(queryVersionCode > -1) {
                eventMap["app_version"] = queryVersionCode.toString()
            }
            if(queryAppName.isNotBlank()) {
                eventMap["app_name"] = queryAppName
            }

            MarketLog.i(TAG, "report Event,map=$eventMap")
            dlEventReport.reportEvent("88110000253", eventMap)
        }
    }

    /**
     * True when no usable launch type is recorded, either blank or START_TYPE_UNKNOWN, which tells
     * call to record this provider as the launch source.
     */
    private fun isLaunchTypeNoExist() : Boolean{
        if (dlEventReport.getLaunchType().isBlank()) {
            MarketLog.i(TAG, "isLaunchTypeExist launchType is null")
            return true
        }

        if (dlEventReport.getLaunchType() == DlReportConstants.START_TYPE_UNKNOWN) {
            MarketLog.i(TAG, "isLaunchTypeExist launchType = -1")
            return true
        }
        return false
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        // Paired with sufRunMethod before every return below.
        NBSRunnableInstrumentation.preRunMethod(this)
        MarketLog.i(TAG, "call")
        val eventMap = LinkedHashMap<String, String>()
        // Only fills launch data when nothing has set a launch type; a null caller is recorded
        // under APPLICATION_ID.
        if (isLaunchTypeNoExist()){
            getDlReportManage().setLaunchData(null, null,
                callingPackage ?: APPLICATION_ID, DlReportConstants.START_TYPE_OTHER_PROVIDER)
        }
        // The start-up event is sent on every call, including calls rejected just after.
        report(isLaunch = true, eventMap = eventMap)
        val bundle = Bundle()
        MarketLog.i(TAG, "pkgName Check,callingPackage:$callingPackage,queryPkgName:$arg")
        // A null callingPackage is never in the list, so it fails here as well. Because the caller
        // is checked before the method name, an unlisted caller gets AUTH_FAILED even for an
        // unknown method.
        if (!DOWNLOAD_INFO_GET_PKG_WHITELIST.contains(callingPackage)) {
            bundle.putInt(RETURN_CODE, ReturnCode.AUTH_FAILED)
            bundle.putString(ERROR_MSG, ReturnMsg.AUTH_FAILED)
            report(returnCode = ReturnCode.AUTH_FAILED, returnMsg = ReturnMsg.AUTH_FAILED)
            NBSRunnableInstrumentation.sufRunMethod(this)
            return bundle
        }
        when (method) {
            METHOD_QUERY_CHECK -> {
                val packageName = arg
                // A missing or empty package name returns WRONG_ARG (5) before DataHolder is
                // touched.
                if (packageName.isNullOrEmpty()) {
                    MarketLog.e(TAG, "packageName from arg is null or empty")
                    bundle.putInt(RETURN_CODE, ReturnCode.WRONG_ARG)
                    bundle.putString(ERROR_MSG, ReturnMsg.WRONG_ARG)
                    report(returnCode = ReturnCode.WRONG_ARG, returnMsg = ReturnMsg.WRONG_ARG)
                    NBSRunnableInstrumentation.sufRunMethod(this)
                    return bundle
                }
                mDataHolder = DataHolder.getHolder()
                val eventInfo = mDataHolder.getEventInfoByPackageName(packageName)
                MarketLog.i(TAG, "eventInfo : $eventInfo")
                // A success carries no errorMsg; a package that is not in the download list is
                // reported as INTERNAL_ERROR (3) with the NOT_EXIST message.
                if (eventInfo != null) {
                    bundle.putInt(RETURN_CODE, ReturnCode.SUCCESS)
                    bundle.putInt(APP_VERSION_CODE, eventInfo.versionCode)
                    bundle.putInt(APP_DOWNLOAD_STATE, eventInfo.currState)
                    report(returnCode = ReturnCode.SUCCESS, queryVersionCode = eventInfo.versionCode,
                        queryAppName = eventInfo.appName, queryPkg = packageName)
                } else {
                    bundle.putInt(RETURN_CODE, ReturnCode.INTERNAL_ERROR)
                    bundle.putString(ERROR_MSG, ReturnMsg.NOT_EXIST)
                    report(returnCode = ReturnCode.INTERNAL_ERROR, returnMsg = ReturnMsg.NOT_EXIST)

                }
            }
            else -> {
                // Any method name other than queryCheck from a whitelisted caller returns
                // WRONG_METHOD (4).
                MarketLog.e(TAG, "method not exist")
                bundle.putInt(RETURN_CODE, ReturnCode.WRONG_METHOD)
                bundle.putString(ERROR_MSG, ReturnMsg.WRONG_METHOD)
                report(returnCode = ReturnCode.WRONG_METHOD, returnMsg = ReturnMsg.WRONG_METHOD)
            }
        }
        NBSRunnableInstrumentation.sufRunMethod(this)
        return bundle
    }

}

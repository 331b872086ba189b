/*
 * Keeps two lists of AppManagerBean items stored as JSON in GcSPHelper: apps waiting for an update
 * and apps whose update was ignored. From these lists it sets the desktop badge and the update
 * notification. dealUpdateData is the main entry point. It clears the stored update list, converts
 * the server's app list with getUpdateManageList in an IO coroutine, removes ignored entries with
 * dealWaitUpdateData, saves the result and passes it to sendUpdateAppInitFinishBroadcast.
 * removeWaitAppNotification later removes one package from both stored lists. An in-memory map
 * holds recommendation responses per scene id, and uninstallApk opens the system uninstall screen.
 */
package com.hihonor.gamecenter.bu_mine.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseDownloadInfo
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.response.CommonRecommendResp
import com.hihonor.gamecenter.base_net.response.GameUpdateResp
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.isStarted
import com.hihonor.gamecenter.bu_base.notification.AppUpdateNotificationManager
import com.hihonor.gamecenter.bu_base.notification.LocalFunctionNotificationManager
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.desktop.BadgeNumHelper
import com.hihonor.gamecenter.bu_mine.listener.getMineProvider
import com.hihonor.gamecenter.bu_mine.manager.bean.AppManagerBean
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.com_utils.utils.ThreadHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LogRegistryHelper
import unnamed.MiscHelperUtils

object MineUtils {
    private val TAG = "MineUtils"

    /**
     * uninstallApk passes this request code to startActivityForResult, so the calling Activity can
     * match the uninstall result against it.
     */
    const val UNINSTALL_APK_REQUEST_CODE = 100
    /**
     * This map is kept only in memory and is never written to GcSPHelper. Saving again for the
     * same scene id replaces the earlier response.
     */
    private var recommendAppDataCacheMap: HashMap<Int, CommonRecommendResp> = HashMap()

    /**
     * The download/install helper merges the server bean into appInfo, together with the request
     * id and the local id. Every bean built here gets view type 3004, while getIgnoreUpdateList
     * sets entries to 3005.
     */
    suspend fun dealAppInfoBean(appInfoBean: AppInfoBean, reqId: String? = null, assId:String? = null): AppManagerBean {
        val appManagerBean = AppManagerBean()
        val converter = DownloadInstallDataConvertHelper.syncItemAppInfo(appInfoBean, reqId = reqId, localAssId = assId)
        appManagerBean.apply {
            this.appInfo = converter
            itemViewType = 3004
        }
        return appManagerBean
    }

    fun dealUpdateData(gameUpdateResp: GameUpdateResp?) {
        val spHelper = GcSPHelper
        // The old JSON is cleared at once, so updateListJson stays empty until the coroutine below
        // writes the new list. updateMillis is set right away, before the list is rebuilt.
        if (!TextUtils.isEmpty(spHelper.updateListJson)) {
            spHelper.updateListJson = ""
        }
        spHelper.updateMillis = System.currentTimeMillis()
        // Inside the coroutine, the full list is saved before it is filtered against the ignore
        // list. So updateListJson still holds ignored apps, but waitUpdateJson does not.
        appScope.launch(Dispatchers.IO) {
            val list = getUpdateManageList(gameUpdateResp?.appList, gameUpdateResp?.reqId)
            spHelper.updateListJson = GsonUtil.toJson(list)
            val ignoreUpdateList = getIgnoreUpdateList()
            val resultList = dealWaitUpdateData(list, ignoreUpdateList)
            spHelper.waitUpdateJson = GsonUtil.toJson(resultList)
            sendUpdateAppInitFinishBroadcast(resultList)
        }
    }

    /**
     * Both lists are changed in place, and the same updateList object is returned. Example: the
     * ignore list holds pkg A at v5. An update for A at v5 is removed from updateList because it
     * is still ignored. An update for A at v6 instead removes the ignore entry, because a
     * different version is now offered, and the update stays in the list.
     */
    fun dealWaitUpdateData(
        updateList: MutableList<AppManagerBean>,
        ignoreUpdateList: MutableList<AppManagerBean>
    ): MutableList<AppManagerBean> {
        GCLog.i(TAG, "dealWaitUpdateData ignoreUpdateList-->" + ignoreUpdateList.size)
        // With nothing ignored, the input list is returned unchanged, without being scanned.
        if (ignoreUpdateList.isEmpty()) {
            return updateList
        }
        GCLog.i(TAG, "dealWaitUpdateData waitUpdateList-->" + updateList.size)
        // Matches are collected first and removed after both loops end, so neither list is changed
        // while it is being iterated.
        val allRemoveIgnoreUpdate: MutableList<AppManagerBean> = ArrayList()
        val allRemoveWaitUpdate: MutableList<AppManagerBean> = ArrayList()
        for (ignoreAppInfo in ignoreUpdateList) {
            for (updateAppInfo in updateList) {
                // Kotlin's String?.equals counts two null package names as equal, so two entries
                // that both lack a package name match here.
                if (updateAppInfo.appInfo?.packageName.equals(ignoreAppInfo.appInfo?.packageName)) {
                    if (updateAppInfo.appInfo?.versionCode == ignoreAppInfo.appInfo?.versionCode) {
                        allRemoveWaitUpdate.add(updateAppInfo)
                    } else {
                        allRemoveIgnoreUpdate.add(ignoreAppInfo)
                    }
                }
            }
        }
        if (allRemoveIgnoreUpdate.isNotEmpty()) {
            ignoreUpdateList.removeAll(allRemoveIgnoreUpdate)
            MiscHelperUtils.logDebugInt("dealWaitUpdateData allRemoveIgnoreUpdate-->", allRemoveIgnoreUpdate.size, TAG)
        }
        if (allRemoveWaitUpdate.isNotEmpty()) {
            updateList.removeAll(allRemoveWaitUpdate)
            MiscHelperUtils.logDebugInt("dealWaitUpdateData allRemoveWaitUpdate-->", allRemoveWaitUpdate.size, TAG)
        }
        return updateList
    }

    /**
     * Returns null when saveCommonRecommendAppList has not stored anything for sceneId.
     */
    fun getCommonRecommendDataCache(sceneId: Int): CommonRecommendResp? {
        return recommendAppDataCacheMap[sceneId]
    }

    fun getIgnoreUpdateList(): MutableList<AppManagerBean> {
        val spHelper = GcSPHelper
        var resultList: MutableList<AppManagerBean> = ArrayList()
        // If nothing is stored, a new empty list is returned.
        if (TextUtils.isEmpty(spHelper.ignoreUpdateJson)) {
            GCLog.i(TAG, "ignoreUpdateJson is empty")
        } else {
            resultList =
                GsonUtil.jsonToArrayList(spHelper.ignoreUpdateJson, AppManagerBean::class.java).filterNotNullTo(ArrayList())
            for (appBean in resultList) {
                // If appInfo is null, it is filled from appInfoBean, so callers can use appInfo
                // whichever of the two fields was stored.
                if (appBean.appInfo == null && appBean.appInfoBean != null) {
                    appBean.appInfo = appBean.appInfoBean
                }
                // Every returned entry gets view type 3005, whatever type was stored.
                if (appBean.itemViewType != 3005) {
                    appBean.itemViewType = 3005
                }
            }
        }
        return resultList
    }

    /**
     * A null input gives an empty list. Entries with a null appInfo, or with updateLabel not true,
     * are left out.
     */
    fun getShowWaitUpdateList(waitUpdateList: List<AppManagerBean>?): List<AppManagerBean> {
        val resultList: MutableList<AppManagerBean> = ArrayList()
        if (waitUpdateList == null) {
            GCLog.i(TAG, "getShowWaitUpdateList is empty")
            return resultList
        }
        for (appBean in waitUpdateList) {
            if (appBean.appInfo?.updateLabel == true) {
                resultList.add(appBean)
            }
        }
        return resultList
    }

    /**
     * When no assId is passed, "F12" is used. dealUpdateData passes none, so its entries use
     * "F12".
     */
    suspend fun getUpdateManageList(
        appList: List<AppInfoBean>?,
        reqId: String? = null,
        assId:String? = "F12"
    ): MutableList<AppManagerBean> {
        val resultList: MutableList<AppManagerBean> = ArrayList()
        if (appList != null) {
            for (itemAppInfo in appList) {
                // isLinkGP apps are skipped before conversion, so they never appear in the result.
                if (!itemAppInfo.isLinkGP()) {
                    val renewAppData = dealAppInfoBean(itemAppInfo, reqId, assId)
                    // return@let leaves only this let block, and the loop goes on to the next app.
                    // An entry whose converted appInfo is null is also skipped.
                    renewAppData.appInfo?.let { appInfo ->
                        if (appInfo.isReplacedUpEnabled()) {
                            // A replaced-up entry whose package name differs is never shown. The
                            // version check below applies only to replaced-up entries.
                            if (appInfo.isDiffPkgNameReplacedUp()) {
                                LogRegistryHelper.logError("dealUpdateData diffPkgNameReplacedUp not show pkgName:", appInfo.packageName, TAG)
                                return@let
                            }
                            val installVerCode =
                                PackageHelper.getInstalledApkVersionCode(appInfo.packageName)
                            // For replaced-up apps, the entry is hidden when the installed
                            // version already equals the offered versionCode.
                            if (appInfo.versionCode == installVerCode) {
                                LogRegistryHelper.logError("dealUpdateData samePkgVerReplacedUp not show pkgName:", appInfo.packageName, TAG)
                                return@let
                            }
                        }

                        // The download state is checked after conversion, so apps the helper
                        // already reports as installed are left out.
                        if(appInfo.downloadState == DownloadStatus.INSTALLED.status) {
                            return@let
                        }
                        resultList.add(renewAppData)
                    }
                }
            }
        }
        return resultList
    }

    /**
     * Reads the stored wait-update list the same way getIgnoreUpdateList does, but keeps the view
     * type that was stored.
     */
    fun getWaitUpdateList(): MutableList<AppManagerBean> {
        val spHelper = GcSPHelper
        var resultList: MutableList<AppManagerBean> = ArrayList()
        if (TextUtils.isEmpty(spHelper.waitUpdateJson)) {
            GCLog.i(TAG, "waitUpdateJson is empty")
        } else {
            resultList =
                GsonUtil.jsonToArrayList(spHelper.waitUpdateJson, AppManagerBean::class.java).filterNotNullTo(ArrayList())
            for (appBean in resultList) {
                if (appBean.appInfo == null && appBean.appInfoBean != null) {
                    appBean.appInfo = appBean.appInfoBean
                }
            }
        }
        return resultList
    }

    /**
     * Works in an appScope coroutine and removes at most the first matching entry from each list.
     * Only the wait-update list is broadcast again, because only that list feeds the badge and the
     * notification.
     */
    fun removeWaitAppNotification(pkgName: String, isReplace: Boolean) {
        appScope.launch {
            val updateList = getWaitUpdateList()
            for (i in updateList.indices) {
                val appInfo: AppInfoBean = updateList[i].appInfo ?: continue
                if (appInfo.packageName == pkgName) {
                    // Calling removeAt while looping over indices is fine here only because the
                    // loop ends with break right after.
                    updateList.removeAt(i)
                    if(isReplace) {
                        // The lookup uses the offered versionCode, so only a download record for
                        // that version can trigger the notification.
                        val downloadInfo = XDownloadInstallHelper.findDownloadInfo(pkgName, appInfo.versionCode)
                        if(downloadInfo?.downloadType == "2") { // download type "2" gets a local update-complete notification
                            LocalFunctionNotificationManager.updateComplete(pkgName,
                                appInfo.name, appInfo.briefDesc,appInfo.imgUrl)
                        }
                    }

                    val spHelper = GcSPHelper
                    spHelper.waitUpdateJson = GsonUtil.toJson(updateList)
                    // The broadcast runs on the main thread, after the shortened list has been
                    // saved.
                    withContext(Dispatchers.Main) {
                        sendUpdateAppInitFinishBroadcast(updateList)
                    }
                    break
                }
            }

            // 如果ignore列表中，也需要删除
            val ignoreUpdateList = getIgnoreUpdateList()
            // The ignore list is saved back only when a matching package was found and removed.
            for (i in ignoreUpdateList.indices) {
                val appInfo: AppInfoBean = ignoreUpdateList[i].appInfo ?: continue
                if (appInfo.packageName == pkgName) {
                    ignoreUpdateList.removeAt(i)
                    val spHelper = GcSPHelper
                    spHelper.ignoreUpdateJson = GsonUtil.toJson(ignoreUpdateList)
                    break
                }
            }
        }
    }

    fun saveCommonRecommendAppList(sceneId: Int, commonRecommendResp: CommonRecommendResp) {
        GCLog.d(TAG, "saveCommonRecommendAppList cache")
        recommendAppDataCacheMap[sceneId] = commonRecommendResp
    }

    /**
     * Nothing happens while the app-update setting is off. Example: 4 entries, one with
     * isSkipUpdate. Of the other 3, two have updateLabel and one has a download already started.
     * The badge then shows 2, and the notification lists the 2 entries that have not started
     * downloading.
     */
    fun sendUpdateAppInitFinishBroadcast(waitUpdateList: List<AppManagerBean>?) {
        val spHelper = GcSPHelper
        if (!spHelper.settingAppUpdateSwitch) {
            GCLog.e(TAG, "is not open app update switch: ${spHelper.settingAppUpdateSwitch}")
            return
        }
        val skipAppInfoResult: MutableList<AppManagerBean> = ArrayList()
        if (waitUpdateList != null) {
            for (x in waitUpdateList) {
                if (x.appInfo?.isSkipUpdate == true) {
                    continue
                }
                skipAppInfoResult.add(x)
            }
        }
        // Errors from the badge or notification work are logged and not passed on to the caller.
        try {
            BadgeNumHelper.updateBadge("wait_update_type", getShowWaitUpdateList(skipAppInfoResult).size)
            val resultAppInfo: MutableList<AppManagerBean> = ArrayList()
            for (i in skipAppInfoResult) {
                val apkStatus: BaseDownloadInfo? = i.appInfo
                if (!isStarted(apkStatus?.downloadState)) {
                    resultAppInfo.add(i)
                }
            }
            val updateAppCount = resultAppInfo.size
            if (GcSPHelper.settingReceiveNotificationSwitch) {
                // The notification is changed on the main thread. With zero apps it is cancelled.
                // If the notification setting is off, the notification is left as it is. The
                // provider gets a copy of the list.
                ThreadHelper.executeMainThreadTask {
                    if (updateAppCount > 0) {
                        getMineProvider()?.updateNotificationBar(resultAppInfo.toMutableList())
                    } else {
                        AppUpdateNotificationManager.cancel()
                    }
                }
            }
        } catch (e: Exception) {
            LogRegistryHelper.logError("sendUpdateAppInitFinishBroadcast: ", e.message, TAG)
        }
    }

    /**
     * 卸载应用
     */
    fun uninstallApk(context: Context, packageName: String,  isForResult: Boolean = false) {
        try {
            // A "package:" URI sent with ACTION_DELETE opens the system screen that asks the user
            // to confirm the uninstall.
            val packageURI = Uri.parse("package:$packageName")
            val uninstallIntent = Intent(Intent.ACTION_DELETE, packageURI)
            // Only an Activity with isForResult set gets a result back. A context that is not an
            // Activity needs FLAG_ACTIVITY_NEW_TASK to start the screen outside a task.
            if (context is Activity && isForResult) {
                context.startActivityForResult(uninstallIntent, UNINSTALL_APK_REQUEST_CODE)
            } else {
                if (context !is Activity) {
                    uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(uninstallIntent)
            }
        } catch (e: Throwable) {
            LogRegistryHelper.logError("MineUtils startActivity exception message:", e.message, TAG)
        }
    }
}

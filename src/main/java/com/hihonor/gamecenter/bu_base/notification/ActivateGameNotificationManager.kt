/*
 * Decides whether to show a single re-activation notification for an installed app, enforcing a
 * per-app lifetime display limit and a per-device daily limit. checkAppInactivatedList launches a
 * coroutine that checks notification permission and reloads stored limits and display records into
 * memory. It then collects installed packages, drops those already at their per-app limit, and
 * sends the rest to the server. dealFrequencyNums stores the limits from the response, re-checks
 * them against the first message, shows it and records the new count. State is shared through two
 * preference files, the two concurrent maps mirroring them, and two plain fields.
 */
package com.hihonor.gamecenter.bu_base.notification

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.text.TextUtils

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_config.IConfig
import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.response.CheckAppInactivatedListResp
import com.hihonor.gamecenter.base_net.response.MsgListBean
import com.hihonor.gamecenter.base_net.utils.TimeManager
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.manager.ApkFileSha256Manager
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppUseUtil
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.concurrent.ConcurrentHashMap

import unnamed.LogRegistryHelper

object ActivateGameNotificationManager {
    /**
     * Marks a package with no stored per-app limit. Separately, any negative device total turns
     * the device cap off, because both device checks require a value of at least 0.
     */
    private const val DEVICE_FREQUENCY_NUMS_NO_LIMIT = -1

    private const val SEPARATOR = "::"

    private const val TAG = "ActivateGameNotificationManager"

    /**
     * Keyed by package name; holds the per-app limit last returned by the server.
     */
    private val mActivateGameFrequencyNumsSP = SPreferenceWrap<Int>("sp_file_name_activate_game_frequency_nums")

    /**
     * Keyed by package name; each value has the form "showTime::msgType::nums" and is parsed by
     * getNotificationsDisplayNumsBean.
     */
    private val mActivateNotificationsDisplayNumsSP =
        SPreferenceWrap<String>("sp_file_name_activate_notifications_display_nums")

    /**
     * Filled in initLastGameFrequencyNumsMap. Entries are only added or overwritten in this
     * object, never removed.
     */
    private val mGameFrequencyNumsMap = ConcurrentHashMap<String, Int>()

    private val mLastNotificationsDisplayNumsMap = ConcurrentHashMap<String, NotificationsDisplayNums>()

    /**
     * Set after the first notification is shown and never reset here, so later responses in the
     * same process show nothing.
     */
    private var mIsAlreadyDisplayNotification = false

    /**
     * Rebuilt from zero on every initLastGameFrequencyNumsMap call. It is not incremented when
     * dealFrequencyNums shows a notification.
     */
    private var mOneDayTotalDisplayNums = 0

    private suspend fun dealFrequencyNums(resp: CheckAppInactivatedListResp) {
        val gameFrequencyNums = resp.gameFrequencyNums ?: return
        val totalFrequencyNums = resp.totalFrequencyNums ?: return
        // 只取第一条消息数据
        val msg0: MsgListBean = resp.msgList?.getOrNull(0) ?: return
        if (msg0.packageName.isNullOrEmpty()) {
            return
        }
        // The limits are stored before any early return, so the next filtering pass uses them even
        // when nothing is shown now.
        saveFrequencyNumsToSp(msg0.packageName, gameFrequencyNums)
        GcSPHelper.activateDeviceFrequencyNums = totalFrequencyNums
        if (mIsAlreadyDisplayNotification) {
            GCLog.e(TAG, "mIsAlreadyDisplayNotification=true so return.")
            return
        }
        // A default of 0 lets a never-shown package through. Example: with a limit of 2 and 1
        // earlier display, the message shows and 2 is saved; the next check sees 2 >= 2 and
        // returns.
        val lastDisplayNums = getLastDisplayNums(msg0.packageName, 0)
        if (lastDisplayNums >= gameFrequencyNums) {
            GCLog.e(
                TAG,
                "${msg0.packageName} lastDisplayNums:$lastDisplayNums >= gameFrequencyNums:$gameFrequencyNums so return."
            )
            return
        }
        // A negative total means no device cap. Example: total 3 with 3 packages last shown today
        // returns here.
        if (totalFrequencyNums >= 0 &&
            totalFrequencyNums <= mOneDayTotalDisplayNums
        ) {
            GCLog.e(
                TAG,
                "dealFrequencyNums device reaches frequency control ${msg0.packageName} " +
                    "oneDayTotalDisplayNums:$mOneDayTotalDisplayNums >= totalFrequencyNums:$totalFrequencyNums so return."
            )
            return
        }

        GCLog.i(
            TAG,
            "show activationGame ${msg0.packageName} lastDisplayNums:$lastDisplayNums " +
                ",oneDayTotalDisplayNums:$mOneDayTotalDisplayNums ,totalFrequencyNums:$totalFrequencyNums"
        )
        mIsAlreadyDisplayNotification = true

        LocalFunctionNotificationManager.activationGame(
            msg0.msgTitle,
            msg0.msgBody,
            msg0.imgUrl,
            msg0.deeplink,
            msg0.msgSourceType,
            msg0.msgTemplateType,
            msg0.msgScenesType,
            msg0.packageName,
            msg0.notifyJumpType,
            msg0.msgId
        )
        // The count is cumulative across days, because the stored nums is reused regardless of
        // date. Only showTime moves to the current time. A null msgSourceType is stored as 0.
        val newLastDisplayNums = lastDisplayNums + 1
        saveNotificationsDisplayNumsToSp(msg0.packageName, msg0.msgSourceType ?: 0, newLastDisplayNums)
    }

    private fun getAllFrequencyNumsKeys(): Array<String>? {
        return mActivateGameFrequencyNumsSP.getAllKeys()
    }

    private fun getAllNotificationsDisplayNumsKeys(): Array<String>? {
        return mActivateNotificationsDisplayNumsSP.getAllKeys()
    }

    @SuppressLint("QueryPermissionsNeeded")
    private suspend fun getInstalledPackages(filterSystem: Boolean = true): List<GameUpdateBean> {
        val installedList = mutableListOf<GameUpdateBean>()
        withContext(Dispatchers.IO) {
            try {
                val packages = GetAppInfoRepository.queryInstalledPackage()
                val packageCount = packages.size
                for (i in 0..<packageCount) {
                    val packageInfo = packages[i] ?: continue
                    val applicationInfo = packageInfo.applicationInfo

                    if (applicationInfo != null) {
                        val isSystemApk = applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM
                        if (isSystemApk > 0 && filterSystem) {
                            continue
                        }
                    }
                    val gameMessageInfo = GameUpdateBean()
                    gameMessageInfo.packageName = packageInfo.packageName
                    gameMessageInfo.installSourceApk = ApkFileSha256Manager.getApkInstallSourceInfo(packageInfo.packageName)
                    gameMessageInfo.installTime = packageInfo.firstInstallTime
                    gameMessageInfo.startupTime = AppUseUtil.getAppLastTimeUsedByPkgName(packageInfo.packageName)
                    installedList.add(gameMessageInfo)
                }
                GCLog.i(TAG, "getInstalledPackages end")
            } catch (e: Throwable) {
                LogRegistryHelper.logErrorThrowable("getInstalledPackages onFailure:", e, TAG)
            }
        }
        return installedList
    }

    /**
     * The default of -1 lets a package with no record pass any non-negative limit check in
     * checkAppInactivatedList.
     */
    private fun getLastDisplayNums(packageName: String?, defaultValue: Int = -1): Int {
        var lastDisplayNums = defaultValue
        if (!packageName.isNullOrEmpty()) {
            lastDisplayNums = mLastNotificationsDisplayNumsMap[packageName]?.nums ?: defaultValue
        }
        return lastDisplayNums
    }

    /**
     * Requires exactly three parts. For example, "<millis>::2::3" gives showTime millis, msgType 2
     * and nums 3. A different part count or a non-numeric part yields null, and the caller skips
     * that key.
     */
    private fun getNotificationsDisplayNumsBean(str: String): NotificationsDisplayNums? {
        val arr = str.split(SEPARATOR)
        try {
            if (arr.size == 3) {
                return NotificationsDisplayNums(arr[0].toLong(), arr[1].toInt(), arr[2].toInt())
            }
        } catch (e: Throwable) {
            LogRegistryHelper.logError("getNotificationsDisplayNums: ", e.message, TAG)
        }
        return null
    }

    /**
     * Must run before the maps and the daily total are read. Each key is read inside runCatching,
     * so one bad entry does not stop the rest.
     */
    private fun initLastGameFrequencyNumsMap() {
        val gameFrequencyNumsKeys = getAllFrequencyNumsKeys()
        gameFrequencyNumsKeys?.let { keys ->
            for (key in keys) {
                runCatching {
                    mActivateGameFrequencyNumsSP.getValue(key, 0)?.let { value ->
                        mGameFrequencyNumsMap[key] = value
                    }
                }
            }
        }

        // Only the latest showTime per package is stored, so this counts packages whose last
        // display was today, not the number of displays today.
        mOneDayTotalDisplayNums = 0
        val lastDisplayNumsKeys = getAllNotificationsDisplayNumsKeys()
        lastDisplayNumsKeys?.let { keys ->
            for (key in keys) {
                runCatching {
                    (mActivateNotificationsDisplayNumsSP.getValue(key, "") as? String)?.let { str ->
                        getNotificationsDisplayNumsBean(str)?.let { bean ->
                            mLastNotificationsDisplayNumsMap[key] = bean
                            if (TimeManager.isTimestampFromToday(bean.showTime)) {
                                mOneDayTotalDisplayNums += 1
                            }
                        }
                    }
                }
            }
        }
    }

    private fun saveFrequencyNumsToSp(packageName: String?, frequencyNums: Int) {
        if (packageName.isNullOrEmpty() || TextUtils.isEmpty(packageName)) {
            return
        }
        mActivateGameFrequencyNumsSP.setValue(packageName, frequencyNums)
    }

    private fun saveNotificationsDisplayNumsToSp(packageName: String?, msgType: Int, nums: Int) {
        if (packageName.isNullOrEmpty() || TextUtils.isEmpty(packageName)) {
            return
        }
        // The current time is written first so that initLastGameFrequencyNumsMap can later tell
        // whether this display happened today.
        val source = "${System.currentTimeMillis()}$SEPARATOR$msgType$SEPARATOR$nums"
        mActivateNotificationsDisplayNumsSP.setValue(packageName, source)
    }

    private data class NotificationsDisplayNums(val showTime: Long, val msgType: Int, val nums: Int)

    /**
     * The checks run in a fixed order: permission, state reload, device cap, installed list,
     * per-app filter, passive-startup check, then the request. Each failing step returns before
     * any network call.
     */
    fun checkAppInactivatedList() {
        appScope.launch {
            try {
                if (!LocalFunctionNotificationManager.hasNotificationPermission()) {
                    GCLog.e(TAG, "checkAppInactivatedList fail not have notification permission")
                    return@launch
                }

                GCLog.i(TAG, "checkAppInactivatedList start")
                initLastGameFrequencyNumsMap()
                val activateDeviceFrequencyNums = GcSPHelper.activateDeviceFrequencyNums
                // Compares against the device total saved from a previous response, since no
                // response exists yet at this point.
                if (activateDeviceFrequencyNums >= 0 &&
                    activateDeviceFrequencyNums <= mOneDayTotalDisplayNums
                ) {
                    GCLog.e(
                        TAG,
                        "checkAppInactivatedList device reaches frequency control $mOneDayTotalDisplayNums >= $activateDeviceFrequencyNums so return."
                    )
                    return@launch
                }
                // false keeps system-flagged packages in the list.
                val appList = getInstalledPackages(false)
                if (appList.isEmpty()) {
                    GCLog.e(TAG, "reportInstalledList() appList isEmpty so return.")
                    return@launch
                }
                var reqAppList = appList
                // With no stored limits, the full installed list is sent unfiltered.
                if (!mGameFrequencyNumsMap.isNullOrEmpty()) {
                    val filteredList = mutableListOf<GameUpdateBean>()
                    appList.forEach { bean ->
                        val frequencyNums = mGameFrequencyNumsMap.getOrDefault(bean.packageName, DEVICE_FREQUENCY_NUMS_NO_LIMIT)
                        // Example: a limit of 3 with 3 displays drops the package. A package with
                        // no stored limit, or a limit of 3 with 1 display, stays.
                        if (frequencyNums == DEVICE_FREQUENCY_NUMS_NO_LIMIT || getLastDisplayNums(bean.packageName) < frequencyNums) {
                            filteredList.add(bean)
                        }
                    }
                    reqAppList = filteredList
                }
                if (reqAppList.isEmpty()) {
                    GCLog.e(TAG, "reportInstalledList() reqAppList isEmpty so return.")
                    return@launch
                }
                // A result of 1 ends the run without contacting the server.
                if (ProcessHelper.isPassiveStartUpAndNoActivity() == 1) {
                    GCLog.i(TAG, "reportInstalledList,nps return")
                    return@launch
                }
                val resp = NetRequestFactory.create<IConfig>().checkAppInactivatedList(reqAppList)
                // Only a non-null response with errorCode 0 reaches dealFrequencyNums.
                if (resp?.errorCode == 0) {
                    dealFrequencyNums(resp)
                }
            } catch (e: Throwable) {
                LogRegistryHelper.logErrorThrowable("reportInstalledList onFailure: ", e, TAG)
            }
        }
    }
}

package com.hihonor.gamecenter.bu_base.uitls.desktop

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.hihonor.android.systemmanager.notificationmanager.HwNotificationManagerEx
import com.hihonor.appmarket.utils.PackageInfoKit
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_message.IMessage
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap
import com.hihonor.gamecenter.com_utils.utils.ThreadHelper

import unnamed.LogRegistryHelper
import unnamed.MiscHelperUtils
import unnamed.MiscHelpers

/** 应用角标工具类 */
object BadgeNumHelper {

    const val TAG = "BadgeNumHelper"

    //保存第三方push透传角标
    const val BADGE_SOURCE_PUSH_TRANS_BADGE_NUM = "badge_source_push_trans_badge_num"

    //app内部角标数量
    const val BADGE_SOURCE_INTERNAL_BADGE_NUM = "badge_source_internal_badge_num"

    //未下载完成的游戏更新
    const val WAIT_UPDATE_TYPE = "wait_update_type"

    //活动类型
    const val ACTIVATION_NOTICE_TYPE = "activation_notice_type"

    //我的下载的角标
    const val UNREAD_DOWNLOAD_TYPE = "unread_download_type"

    //我的站内消息
    const val UNREAD_STATION_TYPE = "unread_station_type"

    //我的社区
    const val UNREAD_CLUB_TYPE = "unread_club_type"

    // 桌面角标开关状态
    private const val BADGE_SWITCH_OFF = 0
    private const val BADGE_SWITCH_ON = 1

    private const val DEFAULT_LAUNCH_CLASS = ".XMainActivity"
    private const val LAUNCHER_ENABLE_NUMBER_BADGE = "msc.launcher.enable_number_badge"
    private const val LAUNCHER_PARAM_BADGE_URI = "content://com.hihonor.android.launcher.settings/badge/"
    private const val LAUNCHER_PARAM_PACKAGE = "package"
    private const val LAUNCHER_PARAM_CLASS = "class"
    private const val CALL_GET_STATE = "callGetAllUnreadStates"//获取所有角标状态
    private const val LAUNCHER_RETURN_VALUE = "value"
    private const val LAUNCHER_GET_AND_SET_BADGE_KEY = "callGetBadgeState"
    private const val LAUNCHER_GET_AND_SET_PACKAGE_NAME_KEY = "packageName"
    private const val LAUNCHER_GET_AND_SET_CLASSNAME_KEY = "className"

    //桌面角标显示规则-圆点样式
    private const val BADGE_STYLE_ROUND = 0
    //桌面角标显示规则-数字样式
    private const val BADGE_STYLE_NUMBER = 1
    //桌面角标默认样式
    private const val BADGE_STYLE_DEFAULT = -1

    //消息中心未读数
    var unreadMessageCenterCountLiveData: MutableLiveData<Int> = MutableLiveData(-1)

    //正在下载的任务数
    var unreadDownloadingCountLiveData: MutableLiveData<Int> = MutableLiveData(-1)

    private fun getValue(key: String): Int {
        // Per-type counts live in "sp_file_name_badge_num"; a type never stored reads as 0.
        val sp = SPreferenceWrap("sp_file_name_badge_num", "", 0)
        return sp.getValue(key, 0)
    }

    private fun saveHash(key: String?, value: Int) {
        if (key == null || key.isEmpty() || TextUtils.isEmpty(key)) return
        var valueSp by SPreferenceWrap("sp_file_name_badge_num", key, 0)
        valueSp = value
    }

    private fun getAllKeys(): Array<String>? {
        val sp = SPreferenceWrap("sp_file_name_badge_num", "", 0)
        val keys = sp.getAllKeys()
        return keys
    }

    private fun clearAllHash() {
        val sp = SPreferenceWrap("sp_file_name_badge_num", "", 0)
        sp.clear()
    }

    private fun saveInternalBadge(value: Int) {
        // Kept in "sp_file_name_badge_source_num", a separate file, so clear() does not reset the
        // internal or push totals.
        var valueSp by SPreferenceWrap("sp_file_name_badge_source_num", BADGE_SOURCE_INTERNAL_BADGE_NUM, 0)
        valueSp = value
    }

    //保存第三方push透传角标
    private fun savePushTransBadge(value: Int) {
        var valueSp by SPreferenceWrap("sp_file_name_badge_source_num", BADGE_SOURCE_PUSH_TRANS_BADGE_NUM, 0)
        valueSp = value
    }

    //app内部角标数量
    fun getInternalBadge(): Int {
        val sp = SPreferenceWrap("sp_file_name_badge_source_num", "", 0)
        return sp.getValue(BADGE_SOURCE_INTERNAL_BADGE_NUM, 0)
    }

    //第三方push透传角标数量
    fun getPushTransBadge(): Int {
        val sp = SPreferenceWrap("sp_file_name_badge_source_num", "", 0)
        return sp.getValue(BADGE_SOURCE_PUSH_TRANS_BADGE_NUM, 0)
    }

    //取出站内消息未读个数
    fun getSpUnreadStationMsgCount(): Int {
        return getValue(UNREAD_STATION_TYPE)
    }

    /**
     * 桌面角标显示规则
     * 0 圆点样式   1 数字样式  -1 默认
     * */
    fun getBadgeStyle(): Int {
        try {
            val extras = Bundle()
            extras.putString("className", AppContext.appContext.packageName)
            val uri = Uri.parse(LAUNCHER_PARAM_BADGE_URI)
            val result: Bundle? = AppContext.appContext.contentResolver
                ?.call(
                    uri,
                    LAUNCHER_GET_AND_SET_BADGE_KEY,
                    null,
                    extras
                )

            // A true "value" means dot style; false, a missing key or a null result all mean
            // number style. Any exception gives -1.
            return if (result?.getBoolean("value") == true) {
                BADGE_STYLE_ROUND
            } else {
                BADGE_STYLE_NUMBER
            }
        } catch (e: Throwable) {
            LogRegistryHelper.logError("getBadgeStyle error: ", e.message, "BadgeNumHelper")
            return BADGE_STYLE_DEFAULT
        }
    }

    /**
     * 获取应用的数字角标状态
     *
     * @return -1 没有获取到应用的状态
     *         1 应用的状态为打开状态，是可以显示数字气泡
     *         0 应用的状态为关闭状态，不显示数字气泡
     */
    fun getBadgeNumberState(): Int {
        var state = -1
        try {
            if (!isEnableNumberBadge) {
                GCLog.i(TAG, "getBadgeNumber: is not enable number badge")
                return state
            }
            val extras = Bundle()
            extras.putString(LAUNCHER_PARAM_PACKAGE, AppContext.appContext.packageName)
            extras.putString(LAUNCHER_PARAM_CLASS, entryActivityName)
            val uri = Uri.parse(LAUNCHER_PARAM_BADGE_URI)

            val launchBundle = AppContext.appContext.contentResolver
                ?.call(
                    uri,
                    CALL_GET_STATE,
                    null,
                    extras
                )
            val hashMapNumberBadge = launchBundle?.getSerializable(LAUNCHER_RETURN_VALUE)
            // Only a HashMap result is read. Its keys are Bundles with a package and a class name,
            // and the first entry whose package starts with this app's package name decides the
            // result: true gives 1, any other non-null value gives 0.
            if (hashMapNumberBadge !is HashMap<*, *>) {
                return state
            }
            for (key in hashMapNumberBadge.keys) {
                if (key is Bundle) { // 获取 calClass 对应的 bundle 信息
                    val packageName = key.getString(LAUNCHER_GET_AND_SET_PACKAGE_NAME_KEY)
                    val className = key.getString(LAUNCHER_GET_AND_SET_CLASSNAME_KEY)
                    if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(
                            className
                        )
                    ) {
                        GCLog.d(TAG, "packageName or className is empty.")
                        continue
                    }
                    val count = hashMapNumberBadge[key]
                    if (count != null && packageName!!.startsWith(AppContext.appContext.packageName)) {
                        GCLog.d(TAG, "getBadgeState: value2  $count")
                        state = if (count == true) {
                            BADGE_SWITCH_ON
                        } else {
                            BADGE_SWITCH_OFF
                        }
                        return state
                    }
                }
            }
        } catch (t: Throwable) {
            GCLog.e(TAG, "isNumberBadge: error", t)
        }
        return state
    }

    private val isEnableNumberBadge: Boolean
        /**
         * 判断设备是否支持显示数字角标
         *
         * @return　true;     支持显示具体的数字
         *         false表示;  不显示数字角标
         */
        get() {
            try {
                val settingValue = Settings.Global.getString(
                    AppContext.appContext.contentResolver,
                    LAUNCHER_ENABLE_NUMBER_BADGE
                )
                GCLog.e(TAG, "isEnableNumberBadge:$settingValue")
                // A missing or blank setting counts as supported; parseBoolean gives true only for
                // "true" in any case, so any other text disables number badges.
                if (settingValue.isNullOrBlank()) {
                    return true
                }
                return java.lang.Boolean.parseBoolean(settingValue)
            } catch (t: Throwable) {
                GCLog.e(TAG, "isEnableNumberBadge: error", t)
                return true
            }
        }

    val desktopBadgeRemoveMode: Int
        /**
         * 桌面角标移除机制
         * 当天未更新过实验策略时返回1，否则返回缓存的移除模式
         * */
        get() {
            val today = DateTimeUtils.getTodayDateString(DateTimeUtils.getDefaultDatePattern())

            // Until today's strategy has been requested, removal mode 1 is used, matching the
            // response default.
            if (GcSPHelper.updateExperimentalDesktopBadgeStrategyDate != today) {
                return 1
            }

            return GcSPHelper.desktopBadgeRemoveMode
        }

    private val entryActivityName: String
        get() {
            val launchIntentForPackage = PackageInfoKit.getLaunchIntentForPackage(AppContext.appContext,AppContext.appContext.packageName)
            // Falls back to DEFAULT_LAUNCH_CLASS when the package has no launch intent or the
            // intent has no component.
            if (launchIntentForPackage?.component?.className != null) {
                return launchIntentForPackage.component!!.className
            }

            return DEFAULT_LAUNCH_CLASS
        }

    val badgeDotsState: Int
        /**
         * @return -1     表示接口访问异常
         * 0      表示不显示badge
         * 1      表示显示badge
         */
        get() {
            try {
                //iconbadge 圆点模式
                val applicationInfo: ApplicationInfo
                applicationInfo = AppContext.appContext.packageManager
                    .getApplicationInfo(AppContext.appContext.packageName, PackageManager.GET_ACTIVITIES)
                // Any failure, including a missing package or an unavailable notification manager,
                // gives -1.
                return if (HwNotificationManagerEx.getNotificationManager().canShowBadge(AppContext.appContext.packageName, applicationInfo.uid)) {
                    BADGE_SWITCH_ON
                } else {
                    BADGE_SWITCH_OFF
                }
            } catch (e: Throwable) {
                LogRegistryHelper.logError("getBadgeDotsState error: ", e.message, "BadgeNumHelper")
                return -1
            }
        }

    /**
     * 获取所有角标数总和
     * 根据key->上述的相关对象
     * */
    fun getTotalNum(): Int {
        var unreadTotal = 0
        // Only the five known type keys are summed; other keys in the file are ignored, and
        // community counts are skipped while the community is hidden.
        getAllKeys()?.forEach {
            when (it) {
                UNREAD_CLUB_TYPE -> {
                    if (!BaseConfigMonitor.isHideCommunity()) {
                        unreadTotal += getValue(it)
                    }
                }
                UNREAD_STATION_TYPE,
                UNREAD_DOWNLOAD_TYPE,
                WAIT_UPDATE_TYPE,
                ACTIVATION_NOTICE_TYPE
                -> {
                    unreadTotal += getValue(it)
                }
            }
        }
        return unreadTotal
    }

    /**
     * 初始化消息中心未读数
     * 汇总社区和站内消息的缓存角标数并通知监听者
     */
    fun initBadge() {
        var unreadMessageCenterCount = 0
        // Only community and station messages make up the message-center count, the same split as
        // unreadMessageCount in updateBadge.
        getAllKeys()?.forEach {
            when (it) {
                UNREAD_CLUB_TYPE -> {
                    if (!BaseConfigMonitor.isHideCommunity()) {
                        unreadMessageCenterCount += getValue(it)
                    }
                }
                UNREAD_STATION_TYPE -> {
                    unreadMessageCenterCount += getValue(it)
                }
            }
        }
        MiscHelperUtils.logInfoInteger("initBadge unreadMessageCenterCount post value = ", unreadMessageCenterCount, TAG)
        // postValue lets this run off the main thread; observers get the latest posted value.
        unreadMessageCenterCountLiveData.postValue(unreadMessageCenterCount)
    }

    //desktopBadgeNum 桌面角标数 = 社区 + 站内消息 + 我的下载 + 待更新 + 活动
    //unreadMessageCount 消息中心角标数 = 社区 + 站内消息
    //internalBadgeNum app内部角标数 = 社区 + 站内消息 + 我的下载 + 待更新

    /**
     * 更新角标数量，如果updateUI为true的话，角标数量会发生UI变化，同时会更新xml缓存数据
     */
    fun updateBadge(badgeType: String, badgeNum: Int, updateUI: Boolean = true) {
        var unreadMessageCount = 0 //消息中心的计算的角标和
        var desktopBadgeNum = 0 //桌面，下拉刷新的计算的角标和
        var internalBadgeNum = 0 //app内部角标和
        var unreadTotal = 0
        val oldUnreadStationMsgCount = getSpUnreadStationMsgCount()
        GCLog.i(
            TAG,
            "updateBadge badgeType=$badgeType,badgeNum=$badgeNum,spUnreadStationMsgCount=$oldUnreadStationMsgCount"
        )
        // Stored before the totals are summed, so the new value is part of every total; a null or
        // empty type is not saved and the sums use only existing values.
        saveHash(badgeType, badgeNum)
        getAllKeys()?.forEach {
            when (it) {
                UNREAD_CLUB_TYPE -> {
                    if (!BaseConfigMonitor.isHideCommunity()) {
                        // unreadTotal holds only the current key's value and is overwritten on
                        // each branch; the totals are the three sums.
                        unreadTotal = getValue(it)
                        unreadMessageCount += unreadTotal
                        desktopBadgeNum += unreadTotal
                        internalBadgeNum += unreadTotal
                    }
                }
                UNREAD_STATION_TYPE -> {
                    unreadTotal = getValue(it)
                    GCLog.i(TAG, "updateBadge $it,unreadMsgNum=$unreadTotal")
                    unreadMessageCount += unreadTotal
                    desktopBadgeNum += unreadTotal
                    internalBadgeNum += unreadTotal
                }
                WAIT_UPDATE_TYPE, UNREAD_DOWNLOAD_TYPE -> {
                    unreadTotal = getValue(it)
                    desktopBadgeNum += unreadTotal
                    internalBadgeNum += unreadTotal
                    if (it == UNREAD_DOWNLOAD_TYPE) {
                        // Posted even when updateUI is false, but only if the download key has
                        // ever been stored.
                        unreadDownloadingCountLiveData.postValue(unreadTotal)
                    }
                }
                ACTIVATION_NOTICE_TYPE -> {
                    unreadTotal = getValue(it)
                    desktopBadgeNum += unreadTotal
                }
            }
        }
        // With updateUI false, or with the refresh limit reached, the new count is still stored,
        // but the message-center LiveData, the launcher badge and the saved internal total keep
        // their old values.
        if (updateUI) {
            val isNeedDesktopBadgeDisplay = isNeedRefreshDesktopBadge()
            if (isNeedDesktopBadgeDisplay) {
                // Counted only when a refresh is allowed, so the value tracks the refreshes spent
                // against refreshDesktopBadgeCountLimit.
                GcSPHelper.refreshDesktopBadgeCount = GcSPHelper.refreshDesktopBadgeCount + 1
                GCLog.i(TAG, "unreadMessageCenterCount post value = $unreadMessageCount")
                unreadMessageCenterCountLiveData.postValue(unreadMessageCount)
                displayNumOnLauncher(desktopBadgeNum)
                saveInternalBadge(internalBadgeNum)
                // The push badge resets to 0 whenever the recomputed internal total is written.
                savePushTransBadge(0)
            }
        }
    }

    /**
     * 角标减一
     * 用户看到了某一页面需要减少角标
     */
    fun decreaseBadge(badgeType: String) {
        val totalBadge = getValue(badgeType)
        // The count never goes below zero by this path: 3 becomes 2, 0 stays 0, and a stored
        // negative value is kept as it is.
        val newBadge = if (totalBadge <= 0) totalBadge else totalBadge - 1
        saveHash(badgeType, newBadge)
        var totalNum = 0
        getAllKeys()?.forEach {
            when (it) {
                UNREAD_CLUB_TYPE -> {
                    if (!BaseConfigMonitor.isHideCommunity()) {
                        totalNum += getValue(it)
                    }
                }

                // Activation notices are left out of this sum, unlike getTotalNum, and the refresh
                // limit is not checked here.
                UNREAD_STATION_TYPE,
                WAIT_UPDATE_TYPE,
                UNREAD_DOWNLOAD_TYPE -> {
                    totalNum += getValue(it)
                }
            }
        }
        displayNumOnLauncher(totalNum)
    }

    /**
     * 清除所有缓存的角标
     */
    fun clear() {
        GCLog.i(TAG, "clear")
        clearAllHash()
        // Zero is always shown, whatever the display strategy.
        displayNumOnLauncher(0)
    }

    private fun displayNumOnLauncher(number: Int) {
        // Zero always passes, so clearing the launcher badge works even when the display strategy
        // hides the badge; only non-zero numbers are held back.
        if (!isNeedDesktopBadgeDisplay && number != 0) {
            return
        }

        try {
            ThreadHelper.executeMainThreadTask {
                MiscHelperUtils.logInfoInteger("displayNumOnLauncher addBadge number=", number, TAG)
                HonorShortCutBadgerHelper.addBadge(number,AppContext.appContext.packageName)
                GCReportManager.reportDesktopBadgeRefresh(number)
            }
        } catch (e: Throwable) {
            LogRegistryHelper.logError("displayNumOnLauncher addBadge exception : ", e.message, TAG)
        }
    }

    fun hasBadge(): Boolean {
        // Counts downloads, pending updates and activation notices as well as messages.
        return getTotalNum() > 0
    }

    /**
     * 清除桌面角标提醒
     */
    fun clearNumOnLauncher() {
        displayNumOnLauncher(0)
    }

    val isNeedDesktopBadgeDisplay: Boolean
        get() {
            val today = DateTimeUtils.getTodayDateString(DateTimeUtils.getDefaultDatePattern())

            // Until today's strategy has been requested, the badge is shown; afterwards only
            // strategy 1 shows it.
            if (GcSPHelper.updateExperimentalDesktopBadgeStrategyDate != today) {
                return true
            }

            return GcSPHelper.desktopBadgeDisplayStrategy == 1
        }

    private fun isNeedRefreshDesktopBadge(): Boolean {
        val today = DateTimeUtils.getTodayDateString(DateTimeUtils.getDefaultDatePattern())
        // Until today's strategy has been requested, refreshes are not limited.
        if (GcSPHelper.updateExperimentalDesktopBadgeStrategyDate != today) {
            return true
        }
        val refreshTime = GcSPHelper.refreshDesktopBadgeCountLimit
        val currentRefreshTime = GcSPHelper.refreshDesktopBadgeCount
        // A negative limit means no cap; the response default is -1. Example: with limit 3,
        // refresh counts 0, 1 and 2 allow a refresh and 3 blocks it.
        return if (refreshTime < 0 || currentRefreshTime < refreshTime) {
            true
        } else {
            false
        }
    }

    suspend fun getBadgeExperimentalStrategy() {
        val today =
            DateTimeUtils.getTodayDateString(DateTimeUtils.getDefaultDatePattern())
        if (GcSPHelper.updateExperimentalDesktopBadgeStrategyDate == today) {

            val desktopBadgeDisplayStrategy = GcSPHelper.desktopBadgeDisplayStrategy

            val desktopBadgeRemoveMode = GcSPHelper.desktopBadgeRemoveMode

            val refreshDesktopBadgeCountLimit = GcSPHelper.refreshDesktopBadgeCountLimit

            val refreshDesktopBadgeCount = GcSPHelper.refreshDesktopBadgeCount
            GCLog.i(
                TAG,
                "getBadgeExperimentalStrategy do not need to request, last update date:$today"
                        + ", desktopBadgeDisplayStrategy:" + desktopBadgeDisplayStrategy
                        + ", desktopBadgeRemoveMode:" + desktopBadgeRemoveMode
                        + ", refreshDesktopBadgeCountLimit:" + refreshDesktopBadgeCountLimit
                        + ", refreshDesktopBadgeCount:" + refreshDesktopBadgeCount
            )
            return
        }
        // 记录本次请求日期，请求失败时再清空
        GcSPHelper.updateExperimentalDesktopBadgeStrategyDate = today
        // The date is stored before the call returns, so the three strategy getters already treat
        // today's strategy as loaded and read the previously cached values until this response is
        // written.
        val response = NetRequestFactory.create(IMessage::class.java)
            .getBadgeExperimentalStrategy()
        if (response.isSuccess()) {
            val badgeExperimentalStrategyRsp = response.data
            // A missing body or field falls back to display 1, removal mode 1 and limit -1, the
            // same as having no strategy for today.
            val desktopStatus = badgeExperimentalStrategyRsp?.desktopStatus
                ?: 1

            val removeMode =
                badgeExperimentalStrategyRsp?.removeMode
                    ?: 1

            val limitCount = badgeExperimentalStrategyRsp?.limitCount
                ?: -1

            val experimentId = badgeExperimentalStrategyRsp?.id
            val experimentName = badgeExperimentalStrategyRsp?.name
            val experimentStart = badgeExperimentalStrategyRsp?.start
            val experimentEnd = badgeExperimentalStrategyRsp?.end
            GCLog.i(
                TAG,
                "getBadgeExperimentalStrategy request, update date:" + today
                        + ", experiment_id:" + experimentId
                        + ", experiment_name:" + experimentName
                        + ", experiment_start:" + experimentStart
                        + ", experiment_end:" + experimentEnd
                        + ", desktopBadgeDisplayStrategy:" + desktopStatus
                        + ", desktopBadgeRemoveMode:" + removeMode
                        + ", refreshDesktopBadgeCountLimit:" + limitCount
            )

            GcSPHelper.desktopBadgeDisplayStrategy = desktopStatus
            GcSPHelper.desktopBadgeRemoveMode = removeMode
            GcSPHelper.refreshDesktopBadgeCountLimit = limitCount
            // The new display strategy is applied at once: strategy 1 shows the current total, any
            // other value clears the launcher badge.
            if (desktopStatus == 1) {
                val totalNum = getTotalNum()
                displayNumOnLauncher(totalNum)
            } else {
                clearNumOnLauncher()
            }
            GCReportManager.reportDesktopBadgeStrategyUpdate(
                experimentId,
                experimentStart,
                experimentEnd,
                desktopStatus,
                removeMode,
                limitCount
            )
        } else {
            //请求失败时清空日期，以便重新请求
            GcSPHelper.updateExperimentalDesktopBadgeStrategyDate = ""
            GCLog.i(TAG, "getBadgeExperimentalStrategy request failed")
        }

    }
}

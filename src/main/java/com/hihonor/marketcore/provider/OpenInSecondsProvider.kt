/*
 * Decides, once an install finishes, whether an app flagged for second-opening should be opened
 * automatically, and reports the result to the business download callback. A concurrent map keyed
 * by DownStorage.getEventMemKey(pkgName, verCode) holds the time recorded by
 * putSecondOnDownloadStartTime. autoOpenInSecondsInstalledApp turns that time into elapsed
 * seconds. It then treats a foreground process as success, or else runs checkSecondOnConfigEffect,
 * which applies a fixed chain of checks against commerce rights and cloud config. After each event
 * that is evaluated, the entry is removed, so putSecondOnDownloadStartTime must run again before
 * the next install of the same package and version.
 */
package com.hihonor.marketcore.provider

import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.network.data.CommerceRight
import com.hihonor.appmarket.utils.ActivityCollector
import com.hihonor.appmarket.utils.DeviceStateUtil
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.marketcore.db.DownStorage
import com.hihonor.marketcore.core.getBizDownloadEventCallback
import com.hihonor.marketcore.appContext
import com.hihonor.marketcore.cloudInterfacesMergedProvider
import java.util.concurrent.ConcurrentHashMap

internal object OpenInSecondsProvider {
    private const val TAG = "OpenInSecondsProvider"
    /**
     * Result codes of the second-open decision: 0 means the app may be opened, and each negative
     * code names the check that stopped evaluation.
     */
    enum class OpenInSecondsErrorCode(val code: Int,val des: String){
        OPEN_SECOND_ERROR_CODE_0(0, "后台秒开生效"),
        OPEN_SECOND_ERROR_CODE_1(-1, "当前应用的commerceRights数据为空"),
        OPEN_SECOND_ERROR_CODE_2(-2, "当前应用的commerceRights数据不存在秒开数据"),
        OPEN_SECOND_ERROR_CODE_3(-3, "当前应用的commerceRights数据存在秒开数据，但openInSecondsScene为-1"),
        OPEN_SECOND_ERROR_CODE_4(-4, "未获取到云测下发秒开生效配置数据"),
        OPEN_SECOND_ERROR_CODE_5(-5, "不支持后台打开"),
        OPEN_SECOND_ERROR_CODE_6(-6, "应用实际安装时长或配置的安装完成最大时间时长为0"),
        OPEN_SECOND_ERROR_CODE_7(-7, "进程在后台超过秒开后台可生效的安装完成最大时间"),
        OPEN_SECOND_ERROR_CODE_8(-8, "锁屏状态下秒开应用安装成功不打开应用"),
    }

    /**
     * Keys combine package name and version code, so two versions of one package keep separate
     * start times.
     */
    private val secondOnDownloadStartTimeList = ConcurrentHashMap<String, Long>()

    fun resetSecondOnDownloadStartTime(pkgName: String, verCode: Int){
        val key = DownStorage.getEventMemKey(pkgName, verCode)
        secondOnDownloadStartTimeList.remove(key)
    }

    fun putSecondOnDownloadStartTime(pkgName: String, verCode: Int){
        val key = DownStorage.getEventMemKey(pkgName, verCode)
        // Overwrites any earlier start time for the same key, so elapsed time is measured from the
        // latest call.
        secondOnDownloadStartTimeList[key] = System.currentTimeMillis()
    }

    private fun getSecondOnDownloadStartTime(pkgName: String, verCode: Int): Long {
        val key = DownStorage.getEventMemKey(pkgName, verCode)
        // Returns 0 when no start was recorded, which getDInstalledTime then turns into -1.
        return secondOnDownloadStartTimeList[key] ?: 0L
    }

    /**
     * 校验当前应用在秒开生效配置是否生效
     * @param dInstalledTime 应用本身实际下载安装时长
     */
    private fun checkSecondOnConfigEffect(eventInfo: DownloadEventInfo, dInstalledTime: Int): Pair<Int, Pair<String, Int>> {
        val commerceRights = eventInfo.commerceRights
        // Both stay -1 when commerceRights is null or has no entry for key 3, and every returned
        // pair carries openInSecondsScene as far as it was found, even on failure.
        var indexOf = -1
        var openInSecondsScene = -1
        if (commerceRights != null) {
            indexOf =
                CommerceRight.run { commerceRights.indexOfByKey(3) }
            // getOrNull accepts an index of -1 without throwing, leaving openInSecondsScene at -1.
            commerceRights.getOrNull(indexOf)?.also {
                openInSecondsScene = it.openInSecondsScene
            }
        }
        // The lock screen is checked before any data, so a locked device reports -8 even when
        // commerceRights is null.
        if (DeviceStateUtil.isKeyguardLocked(appContext)){
            return Pair(openInSecondsScene, Pair("mobile phone is lock screen", OpenInSecondsErrorCode.OPEN_SECOND_ERROR_CODE_8.code))
        }
        if (commerceRights == null) {
            return Pair(openInSecondsScene, Pair("commerceRights data is null", OpenInSecondsErrorCode.OPEN_SECOND_ERROR_CODE_1.code))
        }
        // Catches the not-found index from indexOfByKey; the message describes an out-of-bounds
        // index, but nothing is thrown.
        if (indexOf < 0 || indexOf >= commerceRights.size) {
            return Pair(openInSecondsScene, Pair( "commerceRights data IndexOutOfBoundsException: Index: $indexOf, Size: ${commerceRights.size}", OpenInSecondsErrorCode.OPEN_SECOND_ERROR_CODE_2.code))
        }
        // A scene of 0 also ends here with -3, not only -1.
        if (openInSecondsScene <= 0) {
            return Pair(openInSecondsScene, Pair("openInSecondsScene param less than or equal to 0, indexOf:$indexOf", OpenInSecondsErrorCode.OPEN_SECOND_ERROR_CODE_3.code))
        }

        //校验后台秒开能否生效
        val secondOnEffectConfigData =
            cloudInterfacesMergedProvider.getSecondOnEffectConfigData(openInSecondsScene)
        // The config pair is read as (background opening allowed, maximum install duration), and
        // that duration is compared directly with dInstalledTime in seconds.
        val installMaxDuration = secondOnEffectConfigData?.second ?: -1

        if (secondOnEffectConfigData == null) {
            return Pair(openInSecondsScene, Pair( "secondOn background effect config data is null", OpenInSecondsErrorCode.OPEN_SECOND_ERROR_CODE_4.code))
        }
        if (!secondOnEffectConfigData.first) {
            return Pair(openInSecondsScene, Pair( "secondOn background effect is not support", OpenInSecondsErrorCode.OPEN_SECOND_ERROR_CODE_5.code))
        }
        // dInstalledTime is -1 whenever no start time was recorded, so a missing start always ends
        // here with -6.
        if (dInstalledTime <= 0 || installMaxDuration <= 0) {
            return Pair(openInSecondsScene, Pair( "secondOn background effect is support, but installedTime($dInstalledTime) or installMaxDuration($installMaxDuration) is zero", OpenInSecondsErrorCode.OPEN_SECOND_ERROR_CODE_6.code))
        }

        // Example: a start recorded 45 s ago gives dInstalledTime 45, so installMaxDuration 30
        // yields -7, while 45 or 60 yields 0.
        if (dInstalledTime > installMaxDuration) {
            return Pair(openInSecondsScene, Pair( "secondOn background effect is support, but installed time greater than installMaxDuration($installMaxDuration)", OpenInSecondsErrorCode.OPEN_SECOND_ERROR_CODE_7.code))
        }
        return Pair(openInSecondsScene, Pair("secondOn background effect is success, installMaxDuration:$installMaxDuration", OpenInSecondsErrorCode.OPEN_SECOND_ERROR_CODE_0.code))
    }

    private fun getDInstalledTime(startTime: Long): Int{
        // Elapsed whole seconds, truncated: 2500 ms gives 2, and -1 when no start time exists.
        return if (startTime > 0) ((System.currentTimeMillis() - startTime) / 1000).toInt() else -1
    }

    fun isSupportSecondOnVoid(isSecondOn: Boolean, isUpdate: Boolean): Boolean{
        // Updates never qualify; only fresh installs flagged as second-open do.
        return isSecondOn && !isUpdate
    }

    /**
     * 安装成功回调 后台打开秒开应用
     * @param eventInfo DownloadEventInfo 下载安装事件
     */
    fun autoOpenInSecondsInstalledApp(eventInfo: DownloadEventInfo){
        var msg = ""
        val eventIsSecondOn = eventInfo.isSecondOn
        val eventIsUpdate = eventInfo.isUpdate
        // Skipped events trigger no callback and leave their start-time entry in place; only the
        // log line is written.
        if (!isSupportSecondOnVoid(eventIsSecondOn, eventIsUpdate)){
            msg = "no support secondOn, not secondOn app:${!eventIsSecondOn} or is update app:${eventIsUpdate}, return"
        }else {
            val activityCollector = ActivityCollector.getInstance()
            val appFront = activityCollector.isFront()
            val startTime = getSecondOnDownloadStartTime(eventInfo.pkgName, eventInfo.versionCode)
            val dInstalledTime = getDInstalledTime(startTime)
            var openInSecondsScene = -1
            var secondOnCodeMsgInfo: Pair<String, Int>? = null
            // A foreground process counts as success without consulting commerce rights or cloud
            // config, so openInSecondsScene stays -1 on this path.
            if (appFront) {
                secondOnCodeMsgInfo = Pair("app in front desk", OpenInSecondsErrorCode.OPEN_SECOND_ERROR_CODE_0.code)
            }else{
                val pair = checkSecondOnConfigEffect (eventInfo, dInstalledTime)
                openInSecondsScene = pair.first
                secondOnCodeMsgInfo = pair.second
            }
            val secondOnMsg = secondOnCodeMsgInfo.first
            val secondOnCode = secondOnCodeMsgInfo.second
            // Only code 0 reaches onSupportOpenSecondOnApp; every other code goes to
            // onNoSupportOpenSecondOnApp with the code passed along.
            if (secondOnCode == OpenInSecondsErrorCode.OPEN_SECOND_ERROR_CODE_0.code) {
                getBizDownloadEventCallback().onSupportOpenSecondOnApp(eventInfo, appFront, openInSecondsScene, dInstalledTime)
            }else {
                getBizDownloadEventCallback().onNoSupportOpenSecondOnApp(eventInfo, openInSecondsScene, dInstalledTime, secondOnCode)
            }
            // Cleared whatever the outcome, so a later install of the same key without a new
            // putSecondOnDownloadStartTime gets dInstalledTime -1 and code -6 in the background.
            resetSecondOnDownloadStartTime(eventInfo.pkgName, eventInfo.versionCode)
            msg = "secondOnCode:${secondOnCode} -> ${secondOnMsg}(dInstalledTime:${dInstalledTime}(${startTime}), openInSecondsScene:${openInSecondsScene})"
        }
        MarketLog.i(TAG , "openInSecondsInstalledApp installSuccess: pkgName is ${eventInfo.pkgName}, msg = $msg")
    }

}

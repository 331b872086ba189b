/*
 * Holds the user's mobile-data download reminder threshold and turns it into setting labels,
 * dialog text and tip decisions. The threshold is stored in megabytes through
 * GcSPHelper.downloadInMobileDataLimit. -1 means never remind and 0 means remind on every
 * download. Positions in the settings list, the label array and MOBILEDATA_SAVE_LIMIT_ARR share
 * one index. On first access, the object's init block migrates the older settingDataFlowInstall
 * preference before any method reads the threshold.
 */
package com.hihonor.gamecenter.bu_base.uitls

import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import unnamed.LogRegistryHelper

object DataFlowInstallHelper {
    const val TAG = "DataFlowInstallHelper"

    /**
     * One megabyte in bytes. needShowTips multiplies the Long threshold by this value, so the
     * product stays a Long.
     */
    private const val MB = 1048576

    // 移动数据下载提醒阈值列表（MB）
    private val MOBILEDATA_SAVE_LIMIT_ARR: Array<Long> = arrayOf(-1L, 1024L, 500L, 200L, 100L, 0L)
    /**
     * These fields must stay declared above the init block, because the init block reads
     * LIMIT_NEVER and object properties initialize in textual order.
     */
    private val LIMIT_NEVER = MOBILEDATA_SAVE_LIMIT_ARR.get(0)
    private val LIMIT_1GB = MOBILEDATA_SAVE_LIMIT_ARR.get(1)
    private val LIMIT_500MB = MOBILEDATA_SAVE_LIMIT_ARR.get(2)
    private val LIMIT_200MB = MOBILEDATA_SAVE_LIMIT_ARR.get(3)
    private val LIMIT_100MB = MOBILEDATA_SAVE_LIMIT_ARR.get(4)
    private val LIMIT_EVERYTIME = MOBILEDATA_SAVE_LIMIT_ARR.get(5)


    /**
     * Throws for any index outside 0..5.
     */
    fun getLimitByValueIndex(index: Int): Long {
        return MOBILEDATA_SAVE_LIMIT_ARR.get(index)
    }

    /**
     * Entry i labels threshold MOBILEDATA_SAVE_LIMIT_ARR[i], so a picked list position can be
     * passed straight to getLimitByValueIndex. The four size entries convert megabytes to bytes
     * before formatting. For example, 100 becomes 104857600.
     */
    fun getLimitSettingStr(): Array<String> {
        val settingStr:Array<String> = Array<String>(6) { "" }
        settingStr.set(
            0,
            AppContext.appContext.resources.getString(R.string.mobiledata_save_fulldisplay_never)
        )
        settingStr.set(1, DownCountHelper.byteCountToIntStr(LIMIT_1GB * 1024 * 1024, false))
        settingStr.set(2, DownCountHelper.byteCountToIntStr(LIMIT_500MB * 1024 * 1024 , false))
        settingStr.set(3, DownCountHelper.byteCountToIntStr(LIMIT_200MB * 1024 * 1024, false))
        settingStr.set(4, DownCountHelper.byteCountToIntStr(LIMIT_100MB * 1024 * 1024, false))
        settingStr.set(
            5,
            AppContext.appContext.resources.getString(R.string.mobiledata_save_fulldisplay_everytime)
        )

        return settingStr
    }

    /**
     * Returns -1 for a threshold that is not in the list.
     */
    fun getValueIndexByLimit(limit: Long): Int {
        return MOBILEDATA_SAVE_LIMIT_ARR.indexOf(limit)
    }

    private const val OLD_FLOW_INSTALL_UNLIMITED = 0

    /**
     * Runs only when the new key is absent and the old key exists. An old value of 0, meaning
     * unlimited, becomes LIMIT_NEVER, and any other old value leaves the new key unset. The old
     * key is then removed, so this migration happens at most once.
     */
    init {
        if (!GcSPHelper.hasKey("download_in_MobileData_Limit") && GcSPHelper.hasKey("settingDataFlowInstall")) {
            if (GcSPHelper.settingDataFlowInstall == OLD_FLOW_INSTALL_UNLIMITED) {
                GcSPHelper.downloadInMobileDataLimit = LIMIT_NEVER
            }
            GcSPHelper.remove("settingDataFlowInstall")
        }
    }


    /**
     * Compares the download size in bytes against the threshold in bytes. With a 100 MB threshold,
     * a size of 104857600 or more returns true. A threshold of 0 makes every non-negative size
     * return true.
     */
    fun needShowTips(totalSize: Long): Boolean {
        val configLimit = GcSPHelper.downloadInMobileDataLimit
        if (configLimit == LIMIT_NEVER) return false
        return totalSize >= (GcSPHelper.downloadInMobileDataLimit * MB)
    }


    /**
     * @return true 只在wifi下下载
     */
    fun isDownloadWifi(): Boolean {
        val config = GcSPHelper.downloadInMobileDataLimit
        return config != LIMIT_NEVER
    }

    fun isDownloadUnlimited():Boolean{
        return GcSPHelper.downloadInMobileDataLimit == LIMIT_NEVER
    }

    //弹窗样式
    fun getMobiledataSaveDescription(): String {
        val config = GcSPHelper.downloadInMobileDataLimit
        LogRegistryHelper.logInfoLong("getMobiledataSaveDescription=",config,TAG)
        var contentIndex = ""
        if (config == LIMIT_EVERYTIME) {
            contentIndex =  AppContext.appContext.resources.getString(
                R.string.mobile_data_remind_every_time,
                AppContext.appContext.resources.getString(R.string.picture_go_setting)
            )

        } else if (config == LIMIT_100MB) {
            contentIndex = AppContext.appContext.resources.getString(
                R.string.mobile_data_remind_when_exceed,
                DownCountHelper.byteCountToIntStr(LIMIT_100MB * 1024 * 1024 , false),
                AppContext.appContext.resources.getString(R.string.picture_go_setting)
            )

        } else if (config == LIMIT_200MB) {
            contentIndex = AppContext.appContext.resources.getString(
                R.string.mobile_data_remind_when_exceed,
                DownCountHelper.byteCountToIntStr(LIMIT_200MB * 1024 * 1024 , false),
                AppContext.appContext.resources.getString(R.string.picture_go_setting)
            )
        } else if (config == LIMIT_500MB) {
            contentIndex = AppContext.appContext.resources.getString(
                R.string.mobile_data_remind_when_exceed,
                DownCountHelper.byteCountToIntStr(LIMIT_500MB * 1024 * 1024 , false),
                AppContext.appContext.resources.getString(R.string.picture_go_setting)
            )
        } else if (config == LIMIT_1GB) {
            contentIndex = AppContext.appContext.resources.getString(
                R.string.mobile_data_remind_when_exceed,
                DownCountHelper.byteCountToIntStr(LIMIT_1GB * 1024 * 1024 , false),
                AppContext.appContext.resources.getString(R.string.picture_go_setting)
            )
        } else if (config == LIMIT_NEVER) {
            contentIndex = AppContext.appContext.resources.getString(
                R.string.mobile_data_no_longer_remind,
                AppContext.appContext.resources.getString(R.string.picture_go_setting)
            )
        }
        return contentIndex
    }

    //显示样式
    fun getSimpleDisplayStr(): String {
        val config = GcSPHelper.downloadInMobileDataLimit
        LogRegistryHelper.logInfoLong("download in mobiledata config: ",config,TAG)
        var simpleDisplay = ""
        if (config == LIMIT_EVERYTIME) {
            simpleDisplay = AppContext.appContext.resources.getString(R.string.mobiledata_save_simpledisplay_everytime)
        } else if (config == LIMIT_100MB) {
            simpleDisplay = DownCountHelper.byteCountToIntStr(LIMIT_100MB * 1024 * 1024,false)
        } else if (config == LIMIT_200MB) {
            simpleDisplay = DownCountHelper.byteCountToIntStr(LIMIT_200MB * 1024 * 1024,false)
        } else if (config == LIMIT_500MB) {
            simpleDisplay = DownCountHelper.byteCountToIntStr(LIMIT_500MB * 1024 * 1024,false)
        } else if (config == LIMIT_1GB) {
            simpleDisplay = DownCountHelper.byteCountToIntStr(LIMIT_1GB * 1024 * 1024,false)
        } else if (config== LIMIT_NEVER) {
            simpleDisplay = AppContext.appContext.resources.getString(R.string.mobiledata_save_fulldisplay_never)
        }
        return simpleDisplay
    }
}

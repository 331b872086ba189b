/*
 * Records, per package name, the Long time a banner was shown, and counts or prunes these records
 * by whether that time falls on today, as judged by DateTimeUtils.checkIsToday. Both scans walk
 * every stored key and read each value through getValue, which gives 0 for a missing value. The
 * separate preference oneDayLimit holds a per-day cap that defaults to 1; this object stores it
 * but does not compare against it.
 */
package com.hihonor.gamecenter.bu_base.manager

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap

object InstalledActiveSPManager {
    private val TAG = InstalledActiveSPManager::class.simpleName
    private val mSPreferenceWrap = SPreferenceWrap<Long>("sp_file_name_installed_active_manager")

    //保存安装汇报弹出banner时间
    fun saveInstalledActiveShow(pkgName: String?, showTime: Long) {
        GCLog.d(TAG, "saveInstalledActiveStatus pkgName: $pkgName , showTime: $showTime")
        putInstalledActiveShow(pkgName, showTime)
    }

    //获取某应用安装汇报弹出时间
    fun getInstalledActiveShow(pkgName: String?): Long {
        return if (!pkgName.isNullOrEmpty()) {
            mSPreferenceWrap.getValue(pkgName, 0L)
        } else {
            0L
        }
    }

    //获取当天弹框次数
    fun getAllTodayActiveShowTimes(): Int {
        GCLog.d(TAG, "getAllTodayActiveShowTimes")
        val todayAppList = mutableListOf<String>()
        getAll()?.run {
            forEach { pkg ->
                if (DateTimeUtils.checkIsToday(getValue(pkg)) == true) {
                    todayAppList.add(pkg)
                }
            }
        }
        // Example: three stored packages, two of them with stamps from today, give 2.
        return todayAppList.size
    }

    //移除今天之前的汇报弹框记录
    fun removeAllBeforeTodayActive() {
        GCLog.d(TAG, "removeAllBeforeTodayActive")
        getAll()?.run {
            forEach { pkg ->
                if (DateTimeUtils.checkIsToday(getValue(pkg)) != true) {
                    remove(pkg)
                }
            }
        }
    }

    //是否允许安装汇报弹框当天弹框上限次数，默认配置为1
    var oneDayLimit: Int by SPreferenceWrap("sp_key_one_day_limit", 1)

    //获取所有应用,key为pkgname value 为 showTime
    private fun getAll(): Array<String>? {
        return mSPreferenceWrap.getAllKeys()
    }

    private fun getValue(key: String): Long {
        return mSPreferenceWrap.getValue(key, 0L)
    }

    private fun putInstalledActiveShow(pkgName: String?, value: Long) {
        if (!pkgName.isNullOrEmpty()) {
            mSPreferenceWrap.setValue(pkgName, value)
        }
    }

    private fun remove(pkg: String?) {
        if (!pkg.isNullOrEmpty()) {
            mSPreferenceWrap.remove(pkg)
        }
    }

}

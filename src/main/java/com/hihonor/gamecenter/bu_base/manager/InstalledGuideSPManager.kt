/*
 * Stores one Boolean flag per package name that records whether its banner has been shown. Null or
 * empty names are ignored on write and read back as false. getAllInstalledGuideClickShow scans
 * every stored key and returns those whose flag is true, in the order getAllKeys gives them. It
 * returns an empty list when there are no keys or getAllKeys gives null.
 */
package com.hihonor.gamecenter.bu_base.manager

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap

/**
 * 安装汇报是否弹出单例
 */
object InstalledGuideSPManager {
    private val TAG = InstalledGuideSPManager::class.simpleName
    private val mSPreferenceWrap = SPreferenceWrap<Boolean>("sp_file_name_installed_guide_manager")

    //保存安装汇报是否弹出banner
    fun saveInstalledGuideShow(pkgName: String?, isShow: Boolean) {
        GCLog.d(TAG, "saveInstalledGuideStatus pkgName: $pkgName , isShow: $isShow")
        putInstalledGuideShow(pkgName, isShow)
    }

    //获取某应用安装汇报弹出banner记录
    fun getInstalledGuideShow(pkgName: String?): Boolean {
        return if (!pkgName.isNullOrEmpty()) {
            mSPreferenceWrap.getValue(pkgName, false)
        } else {
            false
        }
    }

    //获取所有已汇报点击banner条目key为pkgname value 为 isShow
    fun getAllInstalledGuideClickShow(): List<String> {
        GCLog.d(TAG, "getAllInstalledGuideClickShow")
        val resultList = mutableListOf<String>()
        getAll()?.run {
            forEach { pkg ->
                if (getValue(pkg)) {
                    resultList.add(pkg)
                }
            }
        }
        return resultList
    }

    //获取所有应用,key为pkgname value 为 isShow
    private fun getAll(): Array<String>? {
        return mSPreferenceWrap.getAllKeys()
    }

    /**
     * A key that is listed but has no stored value reads as false here.
     */
    private fun getValue(key: String): Boolean {
        return mSPreferenceWrap.getValue(key, false)
    }

    private fun putInstalledGuideShow(pkgName: String?, value: Boolean) {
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

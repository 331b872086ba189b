/*
 * Reads the device UDID through the platform Build class and turns any failure into an empty
 * string instead of an exception.
 */
package com.hihonor.cloudservice.distribute.system.compat.android.os

import androidx.annotation.RequiresPermission
import com.hihonor.android.os.Build
import com.hihonor.cloudservice.distribute.system.compat.log.SystemCompatLog

/**
 * KIT框架环境信息兼容类
 */
object BuildCompat {
    private const val TAG = "BuildCompat"

    /**
     * 需要申请权限 <uses-permission
     * android:name="com.hihonor.permission.sec.ACCESS_UDID" />
     *
     * 获取手机唯一的标志的udid，
     */
    @JvmStatic
    @RequiresPermission(allOf = ["com.hihonor.permission.sec.ACCESS_UDID"])
    fun getUDID(): String = try {
        // If this call throws for any reason, the catch logs the message and returns an empty
        // string. Callers should therefore treat an empty result as no UDID.
        Build.getUDID()
    } catch (t: Throwable) {
        SystemCompatLog.e(TAG, "honor api, getUDID error " + t.message)
        ""
    }
}

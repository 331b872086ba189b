/*
 * Holds details of one installed app, with every field nullable and null by default so callers
 * fill only what they have; as a data class, equality and hashing still use all five fields.
 */
package com.hihonor.cloudservice.distribute.system.compat.android.content.pm

import android.graphics.drawable.Drawable

/**
 * 应用详情信息
 */
data class SystemAppInfo(
    /**
     * 包名
     */
    val packageName: String? = null,

    /**
     * 签名
     */
    val appSignList: List<String>? = null,

    /**
     * 应用名称
     */
    val appName: String? = null,

    /**
     * 应用图标
     */
    val appIcon: Drawable? = null,

    /**
     * 应用安装路径
     */
    val installPath: String? = null,
) {
    /**
     * The string form shows only the package name and signature list; name, icon and install path
     * are left out of logs.
     */
    override fun toString(): String {
        return "SystemAppInfo(" +
            "packageName=$packageName, " +
            "appSignList=$appSignList" +
            ")"
    }
}

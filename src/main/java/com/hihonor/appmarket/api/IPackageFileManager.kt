package com.hihonor.appmarket.api

/**
 * 定义一个用于管理 APK 文件的接口。
 * 该接口提供了比较 APK 文件相同性以及获取或计算 APK 文件的 SHA256 值的方法。
 */
interface IPackageFileManager {

    /**
     * 检查指定包名的 APK 文件是否与给定的 SHA256 值一致。
     *
     * @param packageName 包名。
     * @param apkSha256 APK 文件的 SHA256 值。
     * @return 如果一致返回 true，否则返回 false。
     */
    fun checkApkFileSame(
        packageName: String,
        apkSha256: String
    ): Boolean

    /**
     * 获取或计算 APK 文件的 SHA256 值。
     *
     * @param pkg 包名。
     * @param isApex 是否为 APEX 包，默认为 false。
     * @return APK 文件的 SHA256 值，可能为 null。
     */
    fun getOrCalculateApkSha256(
        pkg: String,
        isApex: Boolean = false
    ): String?
}

/*
 * Mutable data for one install request: package identity, full APK or patch file, checksums, and
 * replace-update flags read by the install task.
 */
package com.hihonor.gamecenter.base_installer.bean

import java.io.File

// 应用安装相关信息
class InstallInfo(
) {
    var pkgName: String? = null
    var appName: String? = null
    var versionCode: Int? = null
    var apkPaths: Array<String>? = null
    var apkFile: File? = null
    var sha256: String? = null
    var diffSha256: String? = ""
    var diffSize: Long? = 0L
    var patchFile: File? = null
    var isReplacedUp: Boolean? = false
    var replaceTargetPackageName: String = ""
    var newApkSha256: String? = ""

    // 判断是否增量包更新：存在升级包即为增量更新
    val isDiff: Boolean get() {
        return (patchFile != null)
    }

    // 是否同版本替换更新
    fun isSameVerReplacedUp(): Boolean {
        // True only for a replace update with no target package name; a null isReplacedUp counts
        // as false.
        return isReplacedUp == true && replaceTargetPackageName.isEmpty()
    }
}

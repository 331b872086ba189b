/*
 * Mutable record of a package's name, versions, signing digests, source path, first install time
 * and enabled flag, left open for subclasses.
 */
package com.hihonor.appmarket.download.bean

import androidx.annotation.Keep

@Keep
open class LocalPackageInfo(
    var packageName: String,
    var versionCode: Int,
    var versionName: String,
    var sha256Sign: List<String>,
    var sourceDir: String?,
    var firstInstallTime: Long?,
    var enable: Boolean,
) {
    /**
     * Prints only the name and version code.
     */
    override fun toString(): String {
        return "LocalPackageInfo(packageName=$packageName,versionCode=$versionCode)"
    }
}

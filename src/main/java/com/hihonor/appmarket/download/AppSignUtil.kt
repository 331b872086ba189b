/*
 * Decides whether a package's locally recorded signature matches a server-supplied sign, for
 * installed, preset and APEX packages. Each check compares the server sign, ignoring case, with
 * the first entry of the cached sha256Sign list. Missing input, a package absent from the cache
 * and an empty local sign list all count as a match, so false comes only from an actual mismatch.
 */
package com.hihonor.appmarket.download

import android.text.TextUtils
import com.hihonor.appmarket.download.cache.InstalledCaChe
import com.hihonor.appmarket.download.cache.PresetAppCache
import com.hihonor.appmarket.utils.IAppSign
import com.hihonor.appmarket.utils.MarketLog

object AppSignUtil : IAppSign {
    private const val TAG = "AppSignUtil"
    /**
     * An isDiff of true returns a match before any lookup. A null or false isDiff goes on to the
     * comparison.
     */
    override fun isSameSign(packageName: String?, apkSignMultiple: String?, isDiff: Boolean?): Boolean {
        // 允许不同证书的包名，走原来的逻辑
        if (isDiff == true) {
            return true
        }
        // 如果pkg为空，或者后台sign为空，则不需要扫描直接返回true
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(apkSignMultiple)) {
            MarketLog.w(TAG, "isSameSign:[null] packageName is $packageName")
            return true
        }
        var isSameSign = true
        InstalledCaChe.get().get(packageName!!)?.apply {
            isSameSign = if (sha256Sign.isNotEmpty()) {
                // Only the first cached sign is compared. For example, a server value "AB12"
                // matches a cached "ab12", but a match with a later entry in the list is ignored.
                apkSignMultiple.equals(sha256Sign[0], true)
            } else {
                MarketLog.w(TAG, "isSameSign: packageName is ${this.packageName}, sign is null")
                true
            }
            if (!isSameSign) {
                MarketLog.w(TAG, "isSameSign:[false] packageName is $packageName")
            }
        }
        return isSameSign
    }

    fun isSameSign4LocalList(pkgName: String?, apkSignMultiple: String?, from: String): Boolean {
        // 如果pkg为空，或者后台sign为空，则不需要扫描直接返回true
        if (TextUtils.isEmpty(pkgName) || TextUtils.isEmpty(apkSignMultiple)) {
            return true
        }
        // Packages for which SystemUninstallAppUtil.isUninstallAbleApp returns true pass without
        // any sign comparison.
        if (SystemUninstallAppUtil.isUninstallAbleApp(applicationContext, pkgName!!)) {
            return true
        }
        var isSameSign = true
        InstalledCaChe.get().get(pkgName)?.apply {
            isSameSign = if (sha256Sign.isNotEmpty()) {
                apkSignMultiple.equals(sha256Sign[0], ignoreCase = true)
            } else {
                MarketLog.w(TAG, "isSameSign: packageName is $packageName, sign is null")
                true
            }
            if (!isSameSign) {
                MarketLog.i(TAG, "isSameSign4LocalList: filter pkgName is $packageName, from is $from")
            }
        }
        return isSameSign
    }

    fun isSameSign4PresetList(pkgName: String?, apkSignMultiple: String?, from: String): Boolean {
        // 如果pkg为空，或者后台sign为空，则不需要扫描直接返回true
        if (TextUtils.isEmpty(pkgName) || TextUtils.isEmpty(apkSignMultiple)) {
            return true
        }
        var isSameSign = true
        // The preset cache only decides whether the check runs. The comparison uses the installed
        // entry for the preset's packageName, and a preset with no installed copy passes.
        PresetAppCache.getPackageInfo(pkgName)?.apply {
            val localPkg = InstalledCaChe.get()[packageName!!]
            if (localPkg != null) {
                isSameSign = if (localPkg.sha256Sign.isNotEmpty()) {
                    apkSignMultiple.equals(localPkg.sha256Sign[0], ignoreCase = true)
                } else {
                    MarketLog.w(TAG, "isSameSign4PresetList: packageName is ${localPkg.packageName}, sign is null")
                    true
                }
                if (!isSameSign) {
                    MarketLog.w(TAG, "isSameSign4PresetList: packageName is ${localPkg.packageName}")
                }
            }
        }
        return isSameSign
    }

    /**
     * apex 签名校验
     * @param pkgName apex软件包名
     * @param apkSignMultiple 服务器下发签名
     * @param from 请求来源
     * @return true 校验通过 false 校验不通过
     */
    fun isSameSignForApex(pkgName: String?, apkSignMultiple: String?, from: String): Boolean {
        // Unlike the other checks, only null inputs skip the comparison. Empty strings go on to
        // the lookup, and an empty server sign then mismatches any non-empty local sign.
        if (pkgName == null || apkSignMultiple == null) {
            return true
        }
        var isSameSign = true
        // APEX details come from getApexLocalInfo rather than from the installed-package map used
        // by the other checks.
        val apexLocalInfo = InstalledCaChe.getApexLocalInfo(pkgName)
        apexLocalInfo?.apply {
            isSameSign = if (sha256Sign.isNotEmpty()) {
                apkSignMultiple.equals(sha256Sign[0], ignoreCase = true)
            } else {
                MarketLog.w(TAG, "isSameSign: packageName is $packageName, sign is null")
                true
            }
            if (!isSameSign) {
                MarketLog.i(TAG, "isSameSign4LocalList: filter pkgName is $packageName, from is $from")
            }
        }
        return isSameSign
    }
}

/*
 * Decides whether a package name appears in the pkgListNormalPath of a ShareDirChangeConfig held
 * in a mutable field, using a new default config when the field is null. First use of the object
 * runs its init block, which calls downloadSupportUtil. Each check fetches the config again and
 * logs the package name with the result.
 */
package com.hihonor.marketcore.manager

import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.appmarket.utils.extend.toJsonString
import com.hihonor.marketcore.downloadSupportUtil
import com.hihonor.marketcore.manager.config.ShareDirChangeConfig

/**
 * 共享目录变更包名配置管理类
 * 
 * 这个类用于管理共享目录的包名配置，判断包名是否在普通路径列表中
 */
object ShareDirChangeConfigManager{

    const val TAG = "RemoteConfig:ShareDirChangeConfigManager"

    var shareDirChangeConfig: ShareDirChangeConfig? = null

    init {
        downloadSupportUtil.initShareDirChangeConfigManager()
    }

    private fun getConfig(): ShareDirChangeConfig {
        val currentConfig = shareDirChangeConfig
        if (currentConfig != null) {
            MarketLog.d(TAG) { buildConfigLog(currentConfig) }
            return currentConfig
        }
        // Built anew on every call while the field is null, and not stored back.
        val finalConfig = ShareDirChangeConfig()
        MarketLog.d(TAG) { buildNullConfigLog(finalConfig) }
        return finalConfig
    }

    /**
     * 判断指定包名是否在共享目录普通路径列表中
     *
     * @param packageName 要检查的包名
     * @return true表示包名在普通路径列表中，false表示不在
     */
    fun isContainPackageName(packageName: String): Boolean {
        // A null pkgListNormalPath yields false rather than throwing.
        val isContain = getConfig().pkgListNormalPath?.contains(packageName) ?: false
        MarketLog.i(TAG, "isContainPackageName: packageName is $packageName, isContains is $isContain")
        return isContain
    }

    @JvmStatic
    private fun buildNullConfigLog(configData: ShareDirChangeConfig): Any {
        return "getShareDirChangeConfig:config data is null,new init.Config()=" + configData.toJsonString()
    }

    @JvmStatic
    private fun buildConfigLog(configData: ShareDirChangeConfig): Any {
        return "getShareDirChangeConfig:config=" + configData.toJsonString()
    }
}

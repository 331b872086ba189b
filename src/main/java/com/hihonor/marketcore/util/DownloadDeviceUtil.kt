/*
 * Reads once whether the system property for cloud vdex file installation is enabled and exposes
 * the answer as a lazily computed flag on the companion object.
 */
package com.hihonor.marketcore.util

import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.appmarket.utils.SysPropUtil

class DownloadDeviceUtil {

    companion object {

        private const val TAG = "DownloadDeviceUtil"

        // 系统属性：是否启用云端vdex文件安装
        private const val MAGIC_SYSTEM_VDEX_FILE_INSTALL_ENABLE =
            "persist.dexopt.cloudvdex.enable"

        /**
         * 是否开启云端VDex配优化
         */
        val magicSystemVDexFileInstallEnable: Boolean by lazy {
            val magicSystemConfigEnableResult = runCatching {
                // parseBoolean yields true only for "true" in any letter case; any other text,
                // including null, yields false.
                java.lang.Boolean.parseBoolean(
                    SysPropUtil.getProperty(
                        MAGIC_SYSTEM_VDEX_FILE_INSTALL_ENABLE
                    )
                )
            }
            magicSystemConfigEnableResult.exceptionOrNull()?.run {
                MarketLog.e(TAG, "get system support vDexFile enable is error:${this.message}")
            }
            // An exception while reading the property is logged and treated as disabled; lazy
            // caches the first result, so later changes to the property are not seen.
            val magicSystemConfigEnable: Boolean =
                if (magicSystemConfigEnableResult.isFailure) false
                else magicSystemConfigEnableResult.getOrThrow()
            MarketLog.i(TAG, "get system support vDexFile enable:$magicSystemConfigEnable")
            magicSystemConfigEnable
        }
    }
}

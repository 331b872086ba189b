/*
 * Supplies a PowerKitConfig built once with its no-argument constructor and returned unchanged on
 * every call.
 */
package com.hihonor.gamecenter.amdownload.config

import com.hihonor.marketcore.util.api.IConfigProvider
import com.hihonor.marketcore.util.api.PowerKitConfig

class ConfigProviderImpl : IConfigProvider {
    private val defaultConfig = PowerKitConfig()

    override fun getConfig(): PowerKitConfig {
        return defaultConfig
    }
}

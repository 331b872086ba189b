package com.hihonor.cloudservice.distribute.powerkit.compat

import com.hihonor.cloudservice.distribute.powerkit.compat.alive.report.IEventReport
import com.hihonor.cloudservice.distribute.powerkit.compat.config.PowerKitRemoteConfig
import com.hihonor.cloudservice.distribute.powerkit.compat.config.PowerKitRemoteConfigValue

/**
 * Host-facing setup. Its eventReporter is copied once into PowerKitModuleKt when that file
 * initializes.
 */
object PowerKitModule {

    /**
     * Set remote config info
     *
     * @param config remote config info
     */
    fun setConfig(config: PowerKitRemoteConfigValue) {
        // Forwards the config unchanged to the shared remote config holder.
        PowerKitRemoteConfig.remoteConfig = config
    }

    /**
     * Set event report
     */
    var eventReporter: IEventReport? = null

}

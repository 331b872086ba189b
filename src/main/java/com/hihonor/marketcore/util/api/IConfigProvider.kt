/*
 * Supplies the PowerKitConfig that PowerKit setup reads.
 */
package com.hihonor.marketcore.util.api

interface IConfigProvider {
    fun getConfig(): PowerKitConfig
}

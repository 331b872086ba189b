/*
 * Implementers build an update-types string for an AppInfoBto. The two key methods default to the
 * companion constants, so an override can change a key without touching those constants.
 */
package com.hihonor.appmarket.download

import com.hihonor.appmarket.network.data.AppInfoBto

interface IAuUpdateType {

    fun getUpdateTypes(appInfoBto: AppInfoBto): String

    fun keyUpdateType(): String {
        return SILENT_UPDATE_TYPES
    }

    fun keySilentStrategyId(): String {
        return SILENT_STRATEGY_ID
    }

    companion object {
        const val SILENT_UPDATE_TYPES = "update_types"

        /** 静默更新策略id  */
        const val SILENT_STRATEGY_ID = "silentStrategyId"
    }
}

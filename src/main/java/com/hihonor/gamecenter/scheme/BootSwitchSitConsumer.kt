package com.hihonor.gamecenter.scheme

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.boot.export.event.BootSwitchSitEvent
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper

internal suspend fun SchemeActivity.consumeBootSwitchSit(
    event: BootSwitchSitEvent,
) {
    // consumed() gives a nullable Boolean; null and false both leave everything unchanged.
    val res = event.consumed()
    // Only a consumed event shows the dialog and clears the stored restart deeplink
    when {
        res == null -> Unit
        res -> {
            showAttributionDialog()
            GcSPHelper.restartDeeplinkUri = ""
            GCLog.d("SchemeActivity_", "deeplinkUri: clean")
        }
        else -> Unit
    }
}

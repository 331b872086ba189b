/*
 * Once a boot AMS-ready event is consumed, this replays a pending deeplink stored in GcSPHelper.
 * The general restart URI wins over the sign-service URI, so at most one jump happens per call,
 * and the stored URIs are cleared afterwards.
 */
package com.hihonor.gamecenter.module.newmain

import android.text.TextUtils
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.boot.export.event.BootAmsReadyEvent
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper

internal fun restartDeeplinkAfterBootAmsReady(event: BootAmsReadyEvent) {
    // Nothing runs unless consumed() returns non-null.
    if (event.consumed() != null) {
        when {
            !TextUtils.isEmpty(GcSPHelper.restartDeeplinkUri) -> {
                DeepLinkUtils.restartDeeplinkJump(GcSPHelper.restartDeeplinkUri)
                GcSPHelper.restartDeeplinkUri = ""
                GCLog.d("BaseUIActivity", "deeplinkUri: clean")
            }
            GcSPHelper.restartDeeplinkUriForSignService.length > 0 -> {
                DeepLinkUtils.restartDeeplinkJump(GcSPHelper.restartDeeplinkUriForSignService)
            }
        }
        // This runs whichever branch was taken, so a stored sign-service URI is dropped even when
        // the general URI was used instead.
        GcSPHelper.restartDeeplinkUriForSignService = ""
    }
}

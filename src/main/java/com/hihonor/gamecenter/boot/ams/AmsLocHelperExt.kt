/*
 * Extensions on AmsLocHelper that turn sign-state syncing into a BootStartupResult for a
 * suspending caller. checkAmsServiceForBootStartupResult parks the caller in autoCheckContinuation
 * and then starts syncSignStateToServer. syncSignStateToServerFlow checks country availability,
 * signs as a guest or as a logged-in user, and clears the local consent flags. It then reports
 * through tryResumeAutoCheckCont, which is the same path the stored continuation is resumed on.
 */
package com.hihonor.gamecenter.boot.ams

import android.text.TextUtils
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.boot.core.BootSpHelper
import com.hihonor.gamecenter.boot.core.BootStartupResult
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * checkService
 * 同步签署状态到服务端，并等待检查结果
 */
internal suspend fun AmsLocHelper.checkAmsServiceForBootStartupResult(): BootStartupResult? {
    return suspendCancellableCoroutine { cont ->
        autoCheckContinuation?.cancel(null)
        autoCheckContinuation =
            cont
        syncSignStateToServer()
        // If the caller is cancelled, Error("Cancel") is passed to tryResumeAutoCheckCont so the
        // stored continuation is not left pending.
        cont.invokeOnCancellation {
            GCLog
                .d("AmsLocHelper", "checkService: invokeOnCancellation, cause=${it?.message}")
            tryResumeAutoCheckCont(BootStartupResult.Error("Cancel"))
        }

    }
}

internal suspend fun AmsLocHelper.syncSignStateToServerFlow() {
    GCLog
        .d("AmsLocHelper", "start get service")
    // A null result means a network error, which is a different case from false, meaning service
    // is unavailable.
    when (queryCountryAvailability()) {
        true -> {
            //服务可用，处理同意
            if (HonorDeviceUtils.isDemoVersion()) {
                GCLog.i("AmsLocHelper", "sync sign is demo version")
                tryResumeAutoCheckCont(BootStartupResult.AmsCheckResult.Finish)
                return
            }
            if (TextUtils.isEmpty(accountInfoProvider.userId)) {
                /*未登录*/
                notLoginSignToAmsServer()
            } else {
                /*已登录*/
                loginSignToAmsServer()
            }
            // The flags are cleared only after signing is attempted, so the false and null
            // branches keep them.
            clearSpStatus()
            GCLog
                .i("AmsLocHelper", "start get service: finish")

            tryResumeAutoCheckCont(BootStartupResult.AmsCheckResult.Finish)
        }

        false -> {
            GCLog
                .i("AmsLocHelper", "start get service: no service")
            tryResumeAutoCheckCont(BootStartupResult.AmsCheckResult.ServerNotAvailable)
        }

        null -> {
            GCLog
                .i("AmsLocHelper", "start get service: net error")
            tryResumeAutoCheckCont(BootStartupResult.Error("check service error"))
        }
    }
}

/**
 * Resets the consent and guardian click flags. The last three are read first and written only if
 * they are set.
 */
private fun clearSpStatus() {
    BootSpHelper.setIsClickAgreeToSignUdid(false)
    BootSpHelper.setIsClickAgreeToSignUid(false)
    if (BootSpHelper.isClickAgreeToUpdateAgreement()) {
        BootSpHelper.setIsClickAgreeToUpdateAgreement(false)
    }
    if (BootSpHelper.isClickConfirmToVerifyGuardian()) {
        BootSpHelper.setIsClickConfirmToVerifyGuardian(false)
    }
    if (BootSpHelper.isSyncVerifyGuardianStatusToLocal()) {
        BootSpHelper.setIsSyncVerifyGuardianStatusToLocal(false)
    }
}

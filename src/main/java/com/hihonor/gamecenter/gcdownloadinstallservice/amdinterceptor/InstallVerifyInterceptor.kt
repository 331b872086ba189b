/*
 * Gates an install step by looking up the stored download record for the event's package name and
 * version code, then asking InstallTaskHelper.checkSilentInstall whether the install may go ahead.
 * The result is PASS, code 10001 when no record is found, or code 10002 when the check returns
 * false, throws or runs past the timeout. runBlocking keeps intercept synchronous, so the caller's
 * thread waits for the check.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.amdinterceptor

import android.annotation.SuppressLint
import com.hihonor.gamecenter.download.utils.DownloadDataHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.InstallTaskHelper
import com.hihonor.marketcore.core.DlInstEvent
import com.hihonor.marketcore.core.DlInstHandlerInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import unnamed.EncoderFactoryHelper
import unnamed.LogRegistryHelper

class InstallVerifyInterceptor : DlInstHandlerInterceptor {
    companion object {
        private const val TAG = "InstallVerifyInterceptor"
        /**
         * Milliseconds, so the check gets 20 seconds.
         */
        private const val INSTALL_VERIFY_TIMEOUT = 20000L
        const val INSTALL_VERIFY_CODE_DB_EMPTY = 10001
        const val INSTALL_VERIFY_CODE_NOT_PASSED = 10002
    }

    @SuppressLint("MissingPermission")
    override fun intercept(dlInstEvent: DlInstEvent): DlInstHandlerInterceptor.Result {
        // The value of the last expression in each branch becomes the Result that intercept
        // returns.
        return runBlocking(EmptyCoroutineContext) {
            val downloadEventInfo = dlInstEvent.context.downloadEventInfo
            LogRegistryHelper.logInfoString(
                "install verify start ,",
                downloadEventInfo.pkgName, TAG
            )
            val fillUpDownloadInfo = DownloadDataHelper.findDownloadInfo(
                downloadEventInfo.pkgName,
                downloadEventInfo.versionCode
            )
            // With no record for this package and version pair, the check is skipped and code
            // 10001 is returned.
            if (fillUpDownloadInfo == null) {
                DlInstHandlerInterceptor.Result(
                    INSTALL_VERIFY_CODE_DB_EMPTY,
                    "install_verify_code_db_empty"
                )
            } else {
                try {
                    // If the block runs past the limit, withTimeout throws
                    // TimeoutCancellationException, and the catch below turns it into code 10002.
                    withTimeout(INSTALL_VERIFY_TIMEOUT) {
                        val isVerifyPass = InstallTaskHelper.checkSilentInstall(fillUpDownloadInfo, TAG)
                        EncoderFactoryHelper.logInfoBoolean("install verify end ,isVerifyPass:", isVerifyPass, TAG)
                        if (isVerifyPass) DlInstHandlerInterceptor.Result.PASS else DlInstHandlerInterceptor.Result(
                            INSTALL_VERIFY_CODE_NOT_PASSED,
                            "install_verify_code_not_passed"
                        )
                    }
                } catch (throwable: Throwable) {
                    LogRegistryHelper.logInfoString("checkDlReserveInstalled err:", throwable.message, TAG)
                    // Any throwable, timeouts included, maps to code 10002; a null message becomes
                    // the text "null" through toString().
                    DlInstHandlerInterceptor.Result(
                        INSTALL_VERIFY_CODE_NOT_PASSED,
                        throwable.message.toString()
                    )
                }
            }
        }
    }
}

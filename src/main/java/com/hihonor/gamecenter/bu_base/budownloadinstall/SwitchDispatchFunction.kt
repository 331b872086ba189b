/*
 * Wraps four unrelated callbacks in one Function1. The selector fixed at construction picks the
 * helper to call, and both the stored target and each incoming argument are cast to the parameter
 * types that helper expects.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadRequest
import kotlin.jvm.internal.Ref

// 根据selector分发到对应的回调
class SwitchDispatchFunction(
    val target: Any,
    val selector: Int,
) : Function1<Any?, Any?> {
    /**
     * Every selector other than 0, 1 and 2 takes the last branch. A target or argument of the
     * wrong type for the chosen branch fails at its cast.
     */
    override fun invoke(it: Any?): Any? =
        when (selector) {
            0 -> ExDownloadHelperInit2.markRefTrue(
                target as Ref.BooleanRef,
                it as String
            )

            1 -> ExDownloadHelperInit3.startDownloadFromRequest(
                target as DownloadRequest,
                it as String
            )

            2 -> BuDownloadManager.handleAppInfoEvent(
                target as BuDownloadManager,
                it as AppInfoBean
            )

            else -> DownloadManager.onTransferUpdate(
                target as DownloadManager,
                it as DownloadInfoTransfer
            )
        }
}

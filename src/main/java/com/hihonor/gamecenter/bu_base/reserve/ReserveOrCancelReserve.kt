/*
 * Sends a reserve or cancel-reserve request for the app's package name, attaching its channel info
 * and 1-based list position as tracking parameters. The response's errorCode decides what follows:
 * 0 hands the result to ReserveHelper.onReserveResult, three other codes each show a short toast,
 * and any other code is only logged.
 */
package com.hihonor.gamecenter.bu_base.reserve

import android.app.Activity
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadReportHelper

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.ReserveExtraParamInfo
import com.hihonor.gamecenter.base_net.i_reserve.IReserve
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.XToast

import unnamed.LogRegistryHelper

/**
 * 执行预约或者取消预约操作
 */
internal suspend fun reserveOrCancelReserve(
    appInfoBean: AppInfoBean, isReserve: Boolean, activity: Activity?
) {
    // Any exception, including a failed request or a null response, is only logged, so the user
    // sees no toast in that case.
    runCatching {
        // An itemPosition of -1 falls back to the position kept by XDownloadReportHelper, and the
        // result is made 1-based, so itemPosition 0 is reported as 1.
        val position = (if (appInfoBean.itemPosition != -1) {
            appInfoBean.itemPosition
        } else {
            XDownloadReportHelper.item_pos
        }) + 1

        // Both branches build the same ReserveExtraParamInfo and differ only in the IReserve
        // endpoint they call; the `!!` turns a null response into an exception that runCatching
        // catches.
        val resp = if (isReserve) {
            GCLog.d(ReserveHelper.TAG, "reserveOrCancelReserve start reserve request")
            NetRequestFactory.create(IReserve::class.java).reserveAppByPckName(
                appInfoBean.packageName,
                ReserveExtraParamInfo(
                    appInfoBean.channelInfo
                ).handleTrackingParameter(position)
            )!!
        } else {
            GCLog.d(ReserveHelper.TAG, "reserveOrCancelReserve start cancel-reserve request")
            NetRequestFactory.create(IReserve::class.java).cancelReserveAppByPckName(
                appInfoBean.packageName,
                ReserveExtraParamInfo(appInfoBean.channelInfo).handleTrackingParameter(position)
            )!!
        }
        GCLog.i(ReserveHelper.TAG, "reserveOrCancelReserve errorCode:${resp.errorCode}")
        // Codes not matched below produce no toast and no callback, so the errorCode log line
        // above is their only trace.
        when (resp.errorCode) {
            0 -> {
                // Only the success case passes the activity and the full response on.
                ReserveHelper.onReserveResult(
                    appInfoBean,
                    resp,
                    activity
                )
            }

            3 -> {
                XToast.showShortToast(R.string.account_disabled)
            }

            10001 -> {
                XToast.showShortToast(R.string.appointment_frequent_tip)
            }

            1002 -> {
                XToast.showShortToast(R.string.the_appointment_date_is_past_the_app)
            }
        }
    }.onFailure {
        // Only the exception's message goes to the log, so a null message leaves just the label
        // and tag.
        LogRegistryHelper.logError("reserve error message ", it.message, ReserveHelper.TAG)
    }
}

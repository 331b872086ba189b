/*
 * Collects reservation results from a flow and passes each one to the view model's
 * dealWithReserveResult. The call context captured at construction goes along with it. Success and
 * failure take the same path and differ only in whether orderStatus goes into the H5ResultBean.
 */
package com.hihonor.gamecenter.bu_h5

import com.hihonor.gamecenter.base_h5.jsbridge.CallBackFunction
import com.hihonor.gamecenter.base_net.response.ReserveAppResultResp
import com.hihonor.gamecenter.bu_h5.bean.H5ResultBean
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * proType is a Ref.ObjectRef whose element is read at each emit, so a value set after construction
 * but before a result arrives is the one reported.
 */
class ReserveResultCollector(
    val fragment: JsWebViewFragment,
    val showToast: String,
    val methodTag: String,
    val function: CallBackFunction,
    val pkg: String,
    val proType: Ref.ObjectRef<Int>,
    val trackingParameter: String,
    val externalJson: String?
) : FlowCollector<ReserveAppResultResp> {
    override suspend fun emit(value: ReserveAppResultResp) {
        if (value.isSuccess()) {
            fragment.viewModel.dealWithReserveResult(
                H5ResultBean(
                    value.errorCode,
                    value.errorMessage,
                    value.orderStatus
                ),
                showToast, methodTag, function,
                pkg, proType.element, trackingParameter, externalJson
            )
        } else {
            // A failed response passes only the server's error code and message, with no order
            // status.
            fragment.viewModel.dealWithReserveResult(
                H5ResultBean(
                    value.errorCode,
                    value.errorMessage
                ),
                showToast, methodTag, function,
                pkg, proType.element, trackingParameter, externalJson
            )
        }

    }

}

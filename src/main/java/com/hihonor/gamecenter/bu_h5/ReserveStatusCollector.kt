/*
 * Collects reservation status responses and passes each to the view model's
 * dealWithReserveStatusResult. The toast text, method tag and H5 callback fixed at construction go
 * along with it.
 */
package com.hihonor.gamecenter.bu_h5

import com.hihonor.gamecenter.base_h5.jsbridge.CallBackFunction
import com.hihonor.gamecenter.base_net.response.ReserveResp
import com.hihonor.gamecenter.bu_h5.bean.H5ResultBean
import kotlinx.coroutines.flow.FlowCollector

class ReserveStatusCollector (
    private val fragment: JsWebViewFragment,
    private val showToast: String,
    private val methodTag: String,
    private val function: CallBackFunction
) : FlowCollector<ReserveResp> {
    override suspend fun emit(value: ReserveResp) {
        if (value.isSuccess()) {
            // A success with null data is not forwarded as is. It is reported as code -3 with
            // "response is null", so the page never receives an empty success.
            if (value.data != null) {
                fragment.viewModel.dealWithReserveStatusResult(
                    H5ResultBean(
                        value.errorCode,
                        value.errorMessage,
                        value.data
                    ), showToast, methodTag, function
                )
            } else {
                fragment.viewModel.dealWithReserveStatusResult(
                    H5ResultBean(
                        -3,
                        "response is null"
                    ), showToast, methodTag, function
                )
            }
        } else {
            // A failed response passes the server's error code and message with no data attached.
            fragment.viewModel.dealWithReserveStatusResult(
                H5ResultBean(
                    value.errorCode,
                    value.errorMessage
                ), showToast, methodTag, function
            )
        }
    }


}

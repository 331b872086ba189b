/*
 * Opens the share panel for an H5 call and always reports the outcome back to the page through the
 * given callback.
 */
package com.hihonor.gamecenter.bu_h5

import com.hihonor.gamecenter.base_h5.jsbridge.CallBackFunction
import com.hihonor.gamecenter.bu_base.share.manager.SharePanelManager
import com.hihonor.gamecenter.bu_h5.bean.H5ResultBean
import com.hihonor.gamecenter.bu_h5.manager.JSToolsMethod

/**
 *@Describe:调用分享浮窗
 */
internal suspend fun JsWebViewFragment.callSharePanel(map: Map<String, String>,function: CallBackFunction){
    // The activity is resolved from the fragment's context, and a false return is what sends the
    // error reply below.
    val passed = SharePanelManager.callSharePanel(
        map,
        JSToolsMethod.getAppCompatActivity(
            this@callSharePanel.context
        )
    )
    // A rejected call answers with code -2 and "parameter error"; success answers with code 0 and
    // an empty message.
    if (!passed) {
        viewModel.callResultToH5(
            "callSharePanel", function,
            H5ResultBean<String>(-2, "parameter error")
        )
    } else {
        viewModel.callResultToH5(
            "callSharePanel", function,
            H5ResultBean<String>(0, "")
        )
    }
}

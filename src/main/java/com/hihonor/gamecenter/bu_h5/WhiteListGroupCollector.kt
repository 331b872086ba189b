/*
 * Collects the JS API white-list group response. On success it installs the rules through the view
 * model when both the data and the web view wrapper exist, then checks the network and loads the
 * URL on the main thread. On failure it clears isSetJSRuleManager and shows the retry page on the
 * main thread.
 */
package com.hihonor.gamecenter.bu_h5

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.JsApiWhiteListGroupConfigResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class WhiteListGroupCollector(
    private val fragment: JsWebViewFragment,
    private val url: String,
) : FlowCollector<JsApiWhiteListGroupConfigResp> {
    override suspend fun emit(value: JsApiWhiteListGroupConfigResp) {
        if (value.isSuccess()) {
            GCLog.i(fragment.TAG, "getWhitelistGroup suc")
            val whitelistGroupData = value.data
            if (whitelistGroupData != null) {
                fragment.mWebViewWrapper?.let {
                    fragment.viewModel.setJSRuleManager(whitelistGroupData, it)
                }
            }
            // The URL load still runs when the data or the wrapper is null.
            withContext(Dispatchers.Main) {
                CheckNetLoadUrlTask(fragment, url).run()
            }
        } else {
            GCLog.i(fragment.TAG, "getWhitelistGroup fail")
            fragment.isSetJSRuleManager.set(false)
            withContext(Dispatchers.Main) {
                ShowPageRetryTask(fragment).run()
            }
        }
    }
}

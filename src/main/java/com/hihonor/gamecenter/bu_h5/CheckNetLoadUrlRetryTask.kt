/*
 * Wraps a fragment and URL so checkNetLoadUrl can run later.
 */
package com.hihonor.gamecenter.bu_h5

internal class CheckNetLoadUrlRetryTask(
    private val fragment: JsWebViewFragment,
    private val url: String,
) {
    public fun run() {
        fragment.checkNetLoadUrl(url)
    }
}

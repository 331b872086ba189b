/*
 * Holds a fragment and URL and forwards them to checkNetLoadUrl.
 */
package com.hihonor.gamecenter.bu_h5

internal class CheckNetLoadUrlTask(
    private val fragment: JsWebViewFragment,
    private val url: String,
) {
    public fun run() {
        fragment.checkNetLoadUrl(url)
    }
}

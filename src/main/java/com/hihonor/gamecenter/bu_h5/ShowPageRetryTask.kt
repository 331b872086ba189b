/*
 * Shows the fragment's retry page with a white-list group error reason.
 */
package com.hihonor.gamecenter.bu_h5

internal class ShowPageRetryTask(
    private val fragment: JsWebViewFragment,
) {
    public fun run() {
        fragment.showPageRetry("request white list group error")
    }
}

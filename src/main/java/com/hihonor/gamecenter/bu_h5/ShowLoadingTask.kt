/*
 * Holds a visibility flag and applies it to the fragment's loading indicator.
 */
package com.hihonor.gamecenter.bu_h5

internal class ShowLoadingTask(
    private val fragment: JsWebViewFragment,
    private val isShow: Boolean,
) {
    public fun run() {
        fragment.setLoadingVisible(isShow)
    }
}

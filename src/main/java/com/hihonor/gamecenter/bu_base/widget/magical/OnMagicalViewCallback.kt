package com.hihonor.gamecenter.bu_base.widget.magical

/**
 * Steps of XMagicalView's enter animation (grow from the thumbnail) and exit animation (shrink
 * back onto it), and each change of its background alpha.
 */
interface OnMagicalViewCallback {
    fun onBeginBackMinAnim()

    fun onBeginBackMinMagicalFinish(isResetSize: Boolean)

    fun onBeginMagicalAnimComplete(mojitoView: XMagicalView, showImmediately: Boolean)

    fun onMagicalViewFinish()

    fun onBackgroundAlpha(alpha: Float)
}

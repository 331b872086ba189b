/*
 * Pairs a tab's background color with the page id it belongs to; both values are fixed at
 * construction.
 */
package com.hihonor.gamecenter.bu_base.core

import androidx.annotation.ColorInt

/**
 * @des Tab背景色及对应的pageId
 */
class TabBackgroundColor(
    @ColorInt private val color: Int,
    private val pageId: Int
) {
    fun getColor(): Int {
        return color
    }
    fun getPageId(): Int {
        return pageId
    }
}

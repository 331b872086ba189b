package com.hihonor.gamecenter.base_ui.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * A rounded-rectangle outline over the whole view, with corners of radius (px).
 */
class RoundedCornersOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}

/*
 * Groups four nullable color ints (progress, background, text and frame) into one immutable value.
 */
package com.hihonor.gamecenter.bu_base.widget

import androidx.annotation.ColorInt

class CustomColorBean(
    @ColorInt
    val progressColor: Int?,
    @ColorInt
    val backgroundColor: Int?,
    @ColorInt
    val textColor: Int?,
    @ColorInt
    val frameColor: Int?
)

/*
 * A callback that gives a background colour with an optional drawable, or an error message.
 */
package com.hihonor.gamecenter.bu_base.listener

import android.graphics.drawable.GradientDrawable

interface onColorListener {
    fun onBgColor(bgColor: Int, bgDrawable: GradientDrawable?)
    fun onError(msg: String)
}

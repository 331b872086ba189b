/*
 * Holds optional top navigator icon drawables for default, immersive and dark modes, plus integer
 * icon-state codes.
 */
package com.hihonor.gamecenter.module.newmain.helper

import android.graphics.drawable.Drawable

/**
 * class for the top navigator bean
 * */
class TopNavBean {
    var defaultTopIcon: Drawable? = null
    var immersiveTopIcon: Drawable? = null
    var darkTopIcon: Drawable? = null
    /**
     * Starts true, while every drawable starts null.
     */
    var isTop: Boolean = true

    companion object {
        const val ICON_STATE_DEFAULT = 0

        const val ICON_STATE_UP = 1

        const val ICON_STATE_DOWN = 2
    }
}

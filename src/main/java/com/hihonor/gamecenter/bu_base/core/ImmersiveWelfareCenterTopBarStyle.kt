/*
 * Holds a fixed set of top bar flags and an optional colour drawable, all of them false or null by
 * default.
 */
package com.hihonor.gamecenter.bu_base.core

import android.graphics.drawable.Drawable

class ImmersiveWelfareCenterTopBarStyle(
    val isImmersiveHead: Boolean = false,
    val immersiveHeadColorDrawable: Drawable? = null,
    val changeTab: Boolean = false,
    val pageVisible: Boolean = false
) {

}

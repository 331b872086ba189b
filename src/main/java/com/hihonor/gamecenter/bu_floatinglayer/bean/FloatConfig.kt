/*
 * Holds position, screen size and orientation values, all zero or false by default, and is
 * Java-serializable.
 */
package com.hihonor.gamecenter.bu_floatinglayer.bean

import java.io.Serializable

data class FloatConfig(
    var position: Int = 0,
    var screenWidth: Int = 0,
    var screenHeight: Int = 0,
    var orientation: Int = 0,
    var isScreenOrientation: Boolean = false
) : Serializable

/*
 * Holds one mutable global flag, amsEnabled, which starts false until code sets it.
 */
package com.hihonor.gamecenter.boot.ams

object AmsInfo {
    // ams开关
    var amsEnabled : Boolean = false
}

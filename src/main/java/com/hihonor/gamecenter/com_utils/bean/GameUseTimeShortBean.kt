/*
 * Pairs a package name with the start and end of one usage period, both zero by default.
 */
package com.hihonor.gamecenter.com_utils.bean

data class GameUseTimeShortBean(
    var pkgName: String, var startUseTime: Long = 0, var endUseTime: Long = 0
)

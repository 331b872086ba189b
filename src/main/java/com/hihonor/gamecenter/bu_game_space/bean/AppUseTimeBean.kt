/*
 * Pairs an app's raw use time with a float use-time share, both starting at zero.
 */
package com.hihonor.gamecenter.bu_game_space.bean

class AppUseTimeBean {
    var originUseTime: Long = 0L
    var useTimePercent: Float = 0F
}

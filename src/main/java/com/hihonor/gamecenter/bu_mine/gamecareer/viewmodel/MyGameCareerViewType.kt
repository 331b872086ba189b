/*
 * Integer view-type codes for the game career list, with NONE as -1 and the other kinds numbered 1
 * to 14, so every code is distinct.
 */
package com.hihonor.gamecenter.bu_mine.gamecareer.viewmodel

object MyGameCareerViewType {
    const val NONE = -1
    const val DATE = 1
    const val GROUP_TITLE = 2
    const val NO_MORE = 3
    const val COMMON = 4
    const val COMMON_BOTTOM = 5
    const val LEVEL_UP = 6
    const val EMPTY = 7
    const val SPACE = 8
    const val TITLE = 9
    const val RETRY = 10
    const val WEEK_TIME = 11
    const val GAME_TIME = 12
    const val PLAY_GAME_COUNT = 13
    const val ACHIEVEMENTS = 14
}

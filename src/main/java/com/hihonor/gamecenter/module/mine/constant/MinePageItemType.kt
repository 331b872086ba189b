/*
 * Integer view types for mine page rows; since items compare by viewType, a sorted list follows
 * these values, with NONE first.
 */
package com.hihonor.gamecenter.module.mine.constant

object MinePageItemType {
    const val NONE = -1
    const val ITEM_TYPE_VIP_AND_ENJOY = 1
    const val ITEM_TYPE_GAME_CAREER_AND_MY_ACHIEVEMENT = 2
    const val ITEM_TYPE_COMMON_SERVICE = 3
    const val ITEM_TYPE_GAME_SPACE_TITLE = 4
    const val ITEM_TYPE_GAME_SPACE = 5
    const val ITEM_TYPE_GAME_SPACE_PLACE_HOLDER = 6
    const val ITEM_TYPE_GAME_SPACE_EMPTY = 7
}

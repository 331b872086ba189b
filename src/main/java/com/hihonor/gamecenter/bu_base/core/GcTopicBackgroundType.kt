package com.hihonor.gamecenter.bu_base.core

/**
 * 背景样式
 * 0：背景色
 * 1：背景图
 * 2：无背景
 * 3: 背景自适应
 */
enum class GcTopicBackgroundType(val backgroundType: Int) {

    /**
     * Each backgroundType equals its entry's ordinal, 0 through 3.
     */
    BACKGROUND_COLOR(0), // 背景色
    BACKGROUND_IMAGE(1), // 背景图
    BACKGROUND_NONE(2), // 使用listview背景
    BACKGROUND_AUTO(3), // 背景自适应
}

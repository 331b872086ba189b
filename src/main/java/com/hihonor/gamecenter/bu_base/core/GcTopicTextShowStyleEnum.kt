package com.hihonor.gamecenter.bu_base.core

/**
 * 文字颜色：
 * 1：深色背景用浅色字体,背景是深色
 * 2：浅色背景用深色字体,背景是浅色
 */
enum class GcTopicTextShowStyleEnum(val showStyle: Int) {

    /**
     * Codes are ordinal plus one, so each name is one higher here than in GcTopicShowStyleEnum.
     */
    STYLE_DARK(1), // 深色背景用浅色字体,背景是深色
    STYLE_LIGHT(2), // 浅色背景用深色字体,背景是浅色
}

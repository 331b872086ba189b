package com.hihonor.gamecenter.bu_base.core

/**
 * 字体背景明暗模式
 * 0：暗黑样式
 * 1：浅色样式
 */
enum class GcTopicShowStyleEnum(val showStyle: Int) {

    /**
     * Codes start at 0, while the same-named entries in GcTopicTextShowStyleEnum use 1 and 2.
     */
    STYLE_DARK(0), // 暗黑样式
    STYLE_LIGHT(1), // 浅色样式
}

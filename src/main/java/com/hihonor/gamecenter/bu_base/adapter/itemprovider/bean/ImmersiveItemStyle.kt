package com.hihonor.gamecenter.bu_base.adapter.itemprovider.bean

/**
 * 沉浸式子卡内容类型
 */
object ImmersiveItemStyle {
    //默认非沉浸式
    const val ITEM_STYLE_DEFAULT = 0

    //社区沉浸式
    const val ITEM_STYLE_CIRCLE_IMMERSIVE = 1

    // 应用沉浸式
    const val ITEM_STYLE_APP_IMMERSIVE = 2

    // 攻略沉浸式
    const val ITEM_STYLE_STRATEGY_GUIDE_IMMERSIVE = 3

    //首页沉浸式
    const val ITEM_STYLE_INDEX_IMMERSIVE = 4

    //Topic沉浸式
    const val ITEM_STYLE_TOPIC_IMMERSIVE = 5
}

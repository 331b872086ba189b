/*
 * Holds integer item-type codes for topic list entries. TOPIC_ITEM_HORIZONTAL_SCROLL is 10, the
 * same value as AssemblyItemTypes.SIMPLE_HORIZONTAL_SCROLL; the other codes run from 9940 to 9950,
 * skipping 9943.
 */
package com.hihonor.gamecenter.bu_base.core

/**
 * 多功能专题item列表type定义
 */
object GcTopicItemType {

    const val TOPIC_ITEM_HORIZONTAL_SCROLL = 10 // 单行图片

    const val TOPIC_ITEM_BANNER = 9940 // item是banner样式

    const val TOPIC_ITEM_TEXT = 9941 //item是文字样式

    const val TOPIC_ITEM_IMAGE = 9942 //item是图片样式

    const val TOPIC_ITEM_SINGLE_LINE = 9944//轮播底层是SINGLE_LINE样式

    const val TOPIC_ITEM_VIDEO = 9945//轮播底层是视频样式

    const val TOPIC_ITEM_VOTE = 9946//投票

    const val TOPIC_ITEM_RECOMMEND = 9947//推荐弹窗

    const val TOPIC_ITEM_TITLE_AND_DESC = 9948

    const val TOPIC_ITEM_TITLE_AND_CONTENT = 9949

    const val TOPIC_ITEM_PLACEHOLDER = 9950//占位type

}

/*
 * Holds one local tab's icons, title, badge text and red-dot flag, and reports a view type for a
 * multi-type adapter.
 */
package com.hihonor.gamecenter.bu_base.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * description ：本地Tab数据bean
 */
class TabDataBean : MultiItemEntity {
    /**
     * 选中图标
     */
    var selectedIcon: String? = null

    /**
     * 非选中图标
     */
    var unselectedIcon: String? = null

    /**
     * tab标题
     */
    var text: String? = null

    /**
     * 角标内容
     */
    var tagText: String? = null

    /**
     * 小红点
     */
    var isRedDotShow: Boolean = false

    /**
     * Start icons for the dark, light and immersive styles; they play no part in itemType.
     */
    var darkSelectedStartIcon: String? = null
    var darkUnselectedStartIcon: String? = null
    var lightSelectedStartIcon: String? = null
    var lightUnselectedStartIcon: String? = null
    var immersiveSelectedStartIcon: String? = null
    var immersiveUnselectedStartIcon: String? = null

    override val itemType: Int get() {
        // Text layout only when both icon strings are null or empty; selectedIcon "" with
        // unselectedIcon "a" gives ITEM_TYPE_IMAGE.
        return if (selectedIcon.isNullOrEmpty() && unselectedIcon.isNullOrEmpty()) ITEM_TYPE_TEXT else ITEM_TYPE_IMAGE
    }

    companion object {
        /**
         * 图片
         */
        const val ITEM_TYPE_IMAGE = 2

        /**
         * 文字
         */
        const val ITEM_TYPE_TEXT = 1
    }
}

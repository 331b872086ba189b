/*
 * Row model for BasicModeChannelAdapter. The constructor argument selects the row layout through
 * itemType, while text, colour resource and text size default to a plain primary-colour row at
 * 14sp.
 */
package com.hihonor.gamecenter.bu_games_display.splash

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hihonor.gamecenter.R

/**
 * @Desc： 基础版渠道模式下 介绍内容页的bean
 *
 */
class BasicChannelDialogContentBean (private val _itemType : Int): MultiItemEntity{

    /**
     * item的文本
     */
    var text: CharSequence = ""

    /**
     * 文本的颜色
     */
    var textColorRes: Int = R.color.magic_color_text_primary

    /**
     * 文本的大小
     */
    var textSize: Float = 14f

    override val itemType: Int
        get() {
            return _itemType
        }

    companion object {

        /**
         * These values must match the types registered in BasicModeChannelAdapter's init block.
         */
        const val TYPE_TEXT = 0

        const val TYPE_CHECK = 1
    }
}

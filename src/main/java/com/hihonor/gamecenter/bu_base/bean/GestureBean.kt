/*
 * A click type, single or double by the companion constants, plus index and last index, both -1 by
 * default.
 */
package com.hihonor.gamecenter.bu_base.bean

data class GestureBean(
    var clickType: Int = CLICK_TYPE_SINGLE,
    var index: Int = -1,
    var lastIndex: Int = -1
) {

    companion object {
        /**
         * 点击事件类型为单击
         */
        const val CLICK_TYPE_SINGLE: Int = 0

        /**
         * 点击事件类型为双击
         */
        const val CLICK_TYPE_DOUBLE: Int = 1
    }
}

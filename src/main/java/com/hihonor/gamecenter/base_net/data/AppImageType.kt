/*
 * Names the two image layouts as the integer constants 1 and 2.
 */
package com.hihonor.gamecenter.base_net.data

object AppImageType {
    //竖屏布局
    const val TYPE_VERTICAL_IMAGES = 1

    //横向大图
    const val TYPE_LARGE_HORIZONTAL_IMAGE = 2
}

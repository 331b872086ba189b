/*
 * Int constants that name creative template ids, the type held by creativeTemplateId.
 */
package com.hihonor.gamecenter.base_net.data

object AdCreativeTemplateId {
    const val TYPE_NONE = 0
    const val TYPE_LARGE_HORIZONTAL_IMAGE = 5 //大横版图片
    const val TYPE_VERTICAL_IMAGES = 17 //竖极版图片
}

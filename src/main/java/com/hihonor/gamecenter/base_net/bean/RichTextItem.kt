/*
 * Wraps one parsed HTML element as a multi-item entity for a list adapter. itemType is read from
 * the element on every access, so replacing htmlElement changes the item's type. The other fields
 * carry image data and the expand state.
 */
package com.hihonor.gamecenter.base_net.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hihonor.gamecenter.base_net.util.RichTextUtil
import java.io.Serializable

class RichTextItem(var htmlElement: RichTextUtil.HtmlElement) :
    MultiItemEntity, Serializable {
    companion object {
        const val TYPE_TXT = 0 //文本
        const val TYPE_P = 1//回车
        const val TYPE_IMG = 2 //图片
        const val TYPE_VIDEO = 3 //视频
        const val TYPE_UNKNOWN = -1
    }

    var imageVOListBean: ImageVOListBean? = null
    var isShowAll: Boolean = true //是否全文
    var hasEllipsis: Boolean? = null //是否需要全文
    var color: Int = -1

    override val itemType: Int get() {

        return htmlElement.getType()
    }


}

/*
 * Describes one paragraph of a post body for the node-based multi-type list, such as text, an
 * image, a video, a line break, a divider or an ordered list. Its type doubles as the adapter's
 * item type. Each constructor sets dataSize to "auto" unless the third one is given another size.
 */
package com.hihonor.gamecenter.base_net.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable
import kotlin.jvm.JvmStatic

class PostDetailContentBean : BaseNode, MultiItemEntity, Serializable {

    companion object {

        const val TYPE_UNKOWN = -1

        const val TYPE_TEXT = 1

        const val TYPE_IMG = 2

        const val TYPE_VIDEO = 3

        const val TYPE_BR = 4  //换行

        const val TYPE_HINE = 5 //分割线

        const val TYPE_OL = 6   //有序列表

        const val DEFAULT_IMAGE_SIZE = "default"

        const val AUTO_IMAGE_SIZE = "auto"

        /**
         * Returns a new line-break paragraph holding "<br>" on every access, so callers never
         * share one instance.
         */
        @JvmStatic
        val newLineContent: PostDetailContentBean
            get() = PostDetailContentBean(TYPE_BR, "<br>")
    }

    /**段落类型*/
    var type: Int = TYPE_TEXT

    /**文本内容*/
    var value: String = ""

    /**图片装配的集合*/
    var images: List<ImageBean>? = null

    var totalSize: Int = 0
    var videoPosition: Int = 0
    var contentPosition: Int = 0

    /**webview 使用的字段*/
    var dataSize: String? = null

    var linkHref: String? = null

    /**图片字段*/
    var imageBean: ImageBean? = null

    constructor(type: Int, value: String) {
        dataSize = AUTO_IMAGE_SIZE
        this.type = type
        this.value = value
    }


    /**
     * Always makes a TYPE_IMG paragraph with an optional link target.
     */
    constructor(value: String, linkHref: String?) {
        dataSize = AUTO_IMAGE_SIZE
        this.type = TYPE_IMG
        this.value = value
        this.linkHref = linkHref
    }

    /**
     * Differs from the first constructor by taking dataSize, which may be null. A call with only
     * type and value resolves to the first constructor, since it needs no default argument.
     */
    constructor(type: Int, value: String, dataSize: String? = AUTO_IMAGE_SIZE) {
        this.type = type
        this.value = value
        this.dataSize = dataSize
    }

    override val itemType: Int
        get() = type

    override val childNode: MutableList<BaseNode>?
        get() = null

    override fun toString(): String {
        return "TopicDetailContent{" +
                "type=" + itemType +
                ", value='" + value + '\'' +
                ", linkHref='" + linkHref + '\'' +
                ", dataSize='" + dataSize + '\'' +
                ", imageBean=" + imageBean +
                '}'
    }

}

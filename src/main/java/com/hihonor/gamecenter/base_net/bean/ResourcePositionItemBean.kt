/*
 * Holds one entry of a resource position, mapped from JSON with Gson annotations: title, links,
 * online and activity time windows, a tag tree, gift count and notice fields. The overridden base
 * accessors let shared community list code read the title, activity id, link, topic id and this
 * entry's own id without knowing the concrete type. Two helpers derive flags from the raw notice
 * and gift fields.
 */
package com.hihonor.gamecenter.base_net.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import java.io.Serializable

/**
 * @Description 资源位明细对象
 */
class ResourcePositionItemBean : BaseCommunityAssBean(), Serializable {

    @Expose //资源明细id
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null //标题

    @Expose
    @SerializedName("subTitle")
    var subTitle: String? = null //副标题

    @Expose
    @SerializedName("topicId")
    var topicId: String? = null //帖子Id

    @Expose
    @SerializedName("activeId")
    var activeId: String? = null //活动Id

    @Expose
    @SerializedName("linkUrl")
    var linkUrl: String? = null //链接地址

    @Expose
    @SerializedName("startTime")
    var startTime: String? = null //明细上线时间

    @Expose
    @SerializedName("endTime")
    var endTime: String? = null //明细下线时间

    @Expose //资源明细排序
    @SerializedName("sort")
    var sort: Int? = null

    @Expose //活动开始时间
    @SerializedName("activeStartTime")
    var activeStartTime: String? = null

    @Expose //活动结束时间
    @SerializedName("activeEndTime")
    var activeEndTime: String? = null

    @Expose
    @SerializedName("tabs")
    var tabs: String? = null

    @Expose
    @SerializedName("tag")
    var tag: String? = null

    @Expose
    @SerializedName("tagColor")
    var tagColor: String? = null

    /**
     * Top of a three-level tag tree: TagsRespBean, then SecondTagRespBean, then ThreeTagRespBean.
     */
    @Expose
    @SerializedName("tagsResp")
    var tagsResp: ArrayList<TagsRespBean>? = null

    @Expose //礼包剩余数量
    @SerializedName("giftRemainCount")
    var giftRemainCount: Int? = null

    @Expose //icon
    @SerializedName("iconUrl")
    var iconUrl: String? = null

    @Expose
    @SerializedName("showNotice")
    var showNotice: Int? = null

    @Expose
    @SerializedName("noticeStartTime")
    var noticeStartTime: String? = null

    @Expose
    @SerializedName("noticeEndTime")
    var noticeEndTime: String? = null

    @Expose
    @SerializedName("noticeContent")
    var noticeContent: String? = null

    /**
     * Has no Gson annotation, so it stays -1 until code sets it.
     */
    var contentTagShowType : Int? = -1

    @Expose
    @SerializedName("forumTopicList")
    var forumTopicList: MutableList<PostBean>? = mutableListOf()

    override val xCatalogueName: String
        get() = title ?: ""


    /**
     * The base activity id comes from activeId, while resIdBase below returns this entry's own id;
     * the two are distinct values.
     */
    override val activeIdBase: String?
        get() = activeId

    override val linkUrlBase: String?
        get() = linkUrl

    override val topicIdBase: String?
        get() = topicId

    override val resIdBase: String?
        get() = id

    /**
     * True only when showNotice is exactly 1; null, 0 or any other value give false.
     */
    fun isShowNotice(): Boolean {
        return showNotice?.let {
            it == 1
        } ?: false
    }

    /**
     * 是否是礼包
     */
    fun isGiftResource(): Boolean {
        // Presence alone decides: a remaining count of 0 still marks the entry as a gift.
        return giftRemainCount != null
    }

    /**
     * UI selection state, not mapped from JSON, false by default.
     */
    var isSelected:Boolean = false

}

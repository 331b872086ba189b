/*
 * Holds one directly served resource position, read from JSON through Gson annotations, and acts
 * as a catalogue node in community lists. getChildListData first stamps this bean's itemType onto
 * every item, then returns a copy of either the message list (message type) or the item list.
 * itemType falls back from the value stored in the base class to resourceType. appDetail,
 * forumBean and messageItemBeanList have no Gson annotations, so they are filled after parsing.
 */
package com.hihonor.gamecenter.base_net.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseCommunityAssBean
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import java.io.Serializable

/**
 * @Description gcm直投位资源
 */
class ResourcePositionBean : BaseCommunityAssBean(), Serializable {
    /**
     * Codes that resourceType can hold; getChildListData switches only on RESOURCE_TYPE_MESSAGE.
     */
    companion object {
        const val RESOURCE_TYPE_AD = 1
        const val RESOURCE_TYPE_KV = 2
        const val RESOURCE_TYPE_MESSAGE = 5
        const val RESOURCE_TYPE_HERO_FOUR_PIC = 6
        const val TYPE_CARD = 2
    }

    @Expose //资源id
    @SerializedName("id")
    var id: String? = null

    @Expose //资源名称
    @SerializedName("resourceName")
    var resourceName: String? = null



    @Expose //资源类型
    @SerializedName("resourceType")
    var resourceType: Int? = null

    //卡片样式 //TYPE_CARD 2 卡片样式
    @Expose
    @SerializedName("showType")
    var showType: String?=null

    @Expose //排序
    @SerializedName("sort")
    var sort: Int? = null


    @Expose //资源位资源明细
    @SerializedName("resourcePositionItem")
    var resourcePositionItem: MutableList<ResourcePositionItemBean>?

    init {
        // This field has no initializer, so the init block gives it an empty list; a response that
        // omits the key keeps that empty list instead of null.
        resourcePositionItem = mutableListOf()
    }

    @Expose //板块Id
    @SerializedName("forumId")
    var forumId: String? = null

    @Expose
    @SerializedName("userIds")
    var userIds: String? = null

    //定义游戏数据
    var appDetail: AppDetailInfoBean? = null
    //定义板块数据
    var forumBean: Forum? = null

    override val xCatalogueName: String
        get() = resourceName ?: ""

    /**
     * Each item's itemType is overwritten with this bean's itemType, so children render with the
     * parent's type. The returned list is a copy, so callers may change it without touching the
     * bean. Example: base itemType -1 and resourceType 5 give items of type 5, and the message
     * list is returned.
     */
    override fun getChildListData(): MutableList<BaseCommunityAssBean>? {
        resourcePositionItem?.forEach {
            it.itemType = itemType
        }
        if (resourceType == RESOURCE_TYPE_MESSAGE) {
            return messageItemBeanList?.toMutableList()
        }
        return resourcePositionItem?.toMutableList()
    }

    /**
     * A stored value other than -1 always wins; otherwise resourceType is used, and -1 if that is
     * null. Example: stored -1 and resourceType 2 give 2. The setter writes to the base class, so
     * once a value other than -1 is set, resourceType is ignored.
     */
    override var itemType: Int
        get() {
            if (super.itemType != -1) {
                return super.itemType
            }
            resourceType?.let {
                return it
            }
            return -1
        }
        set(value) {
            super.itemType = value
        }

    override val activeIdBase: String?
        get() = id

    /**
     * Returned as the children only when resourceType is RESOURCE_TYPE_MESSAGE.
     */
    var messageItemBeanList: MutableList<CommunityStrategyMessageItemBean>? = mutableListOf()//MessageItem
    var topicIndex = -1//topic位置
    var  labelIndex=-1//标签类型位置

}

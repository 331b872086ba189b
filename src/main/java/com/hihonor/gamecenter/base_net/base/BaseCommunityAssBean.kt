package com.hihonor.gamecenter.base_net.base

import java.io.Serializable

/**
 * Base for community items. Subclasses override the properties; the defaults return "" or null.
 */
abstract class BaseCommunityAssBean : Serializable{
    /**
     * Stays -1 until itemType is set.
     */
    private var type: Int = -1
    private var defaultCatalogueName = ""

    companion object {
        const val YES = 1
        const val NO = 0
    }

    open val linkUrlBase: String?
        get() = ""


    open val activeIdBase: String?
        get() = ""


    open val resIdBase: String?
        get() = ""

    /**
     * 获取主题id
     * @return ""
     */
    open val topicIdBase: String?
        get() = ""

    /**
     * null means the item has no child list.
     */
    open fun getChildListData(): List<BaseCommunityAssBean>? {
        return null
    }

    open var itemType: Int
        get() = type
        set(type) {
            this.type = type
        }

    open val xCatalogueName: String
        get() = defaultCatalogueName
}

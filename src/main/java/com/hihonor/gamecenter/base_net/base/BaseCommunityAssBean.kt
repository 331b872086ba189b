package com.hihonor.gamecenter.base_net.base

import java.io.Serializable

/**
 * Base for community items. Subclasses override the getters; the defaults return "" or null.
 */
abstract class BaseCommunityAssBean : Serializable{
    /**
     * Stays -1 until setItemType is called.
     */
    private var type: Int = -1
    private var defaultCatalogueName = ""

    companion object {
        const val YES = 1
        const val NO = 0
    }

    open fun getLinkUrlBase(): String? {
        return ""
    }


    open fun getActiveIdBase(): String? {
        return ""
    }


    open fun getResIdBase(): String? {
        return ""
    }

    /**
     * 获取主题id
     * @return ""
     */
    open fun getTopicIdBase(): String? {
        return ""
    }

    /**
     * null means the item has no child list.
     */
    open fun getChildListData(): List<BaseCommunityAssBean>? {
        return null
    }

    open fun setItemType(type: Int) {
        this.type = type
    }

    open fun getItemType(): Int {
        return type
    }

    open fun getXCatalogueName(): String {
        return defaultCatalogueName
    }
}

/*
 * Holds one search-suggestion entry that Gson parses, with associationType choosing between the
 * game and text kinds named in the companion. searchWord and itemType have no Gson annotations and
 * are set in code. equals, hashCode and toString are written by hand over all nine properties.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a missing associationType key leaves ASSOCIATION_TYPE_TEXT
 * (1), and missing counts stay 0.
 */
data class SearchKeyWordInfoBean(

    @Expose
    @SerializedName("key")
    var key: String? = null,

    @Expose
    @SerializedName("searchDownload")
    var searchDownload: Int = 0,
    
    @Expose
    @SerializedName("integral")
    var integral: Int = 0,
    
    @Expose
    @SerializedName("activeType")
    var activeType: Int = 0,
    @Expose
    @SerializedName("associationType")
    var associationType: Int = ASSOCIATION_TYPE_TEXT,

    @Expose
    @SerializedName("appInfoBto")
    var appInfoBto: AppInfoBean? = null,
    
    @Expose
    @SerializedName("smallCard")
    var smallCard: SmallCardBean? = null,

    var searchWord: String? = null,

    var itemType: Int = 0
    )  : Serializable {
    companion object {
        // 关联联想 0：游戏联想词 1： 文字联想词
        const val ASSOCIATION_TYPE_GAME = 0
        const val ASSOCIATION_TYPE_TEXT = 1
    }

    /**
     * Checks all nine properties, including the code-set searchWord and itemType, so one server
     * entry stored with two different search words compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SearchKeyWordInfoBean) return false

        if (key != other.key) return false
        if (searchDownload != other.searchDownload) return false
        if (integral != other.integral) return false
        if (activeType != other.activeType) return false
        if (associationType != other.associationType) return false
        if (appInfoBto != other.appInfoBto) return false
        if (smallCard != other.smallCard) return false
        if (searchWord != other.searchWord) return false
        if (itemType != other.itemType) return false

        return true
    }

    /**
     * Follows the order of equals with factor 31 and 0 for null; itemType.hashCode() returns the
     * Int itself, so it adds the same amount as the other Int fields.
     */
    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + searchDownload
        result = 31 * result + integral
        result = 31 * result + activeType
        result = 31 * result + associationType
        result = 31 * result + (appInfoBto?.hashCode() ?: 0)
        result = 31 * result + (smallCard?.hashCode() ?: 0)
        result = 31 * result + (searchWord?.hashCode() ?: 0)
        result = 31 * result + itemType.hashCode()
        return result
    }

    /**
     * Lists all nine properties in the same form a generated data-class toString would give.
     */
    override fun toString(): String {
        return "SearchKeyWordInfoBean(key=$key, searchDownload=$searchDownload, integral=$integral, activeType=$activeType, associationType=$associationType, appInfoBto=$appInfoBto, smallCard=$smallCard, searchWord=$searchWord, itemType=$itemType)"
    }
}

/*
 * Describes one tab menu entry that Gson fills from JSON, plus a local isSelect flag that has no
 * Expose or SerializedName mark. Identity rests only on page id and page name. Hashing, set and
 * map lookups therefore treat menus that differ only in selection, type or extra data as one
 * entry.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TabMenuBean(
    @SerializedName("pageId")
    @Expose
    var pageId: Int = 0,
    @SerializedName("pageName")
    @Expose
    var pageName: String? = null,
    @SerializedName("pageType")
    @Expose
    var pageType: Int = 0,
    @SerializedName("locationId")
    @Expose
    var locationId: Int = 0,
    @SerializedName("isInstall")
    @Expose
    var isInstall: Int = 0,
    @SerializedName("externalRes")
    @Expose
    var externalRes: Int = 0,
    var isSelect: Int = 0,
    @SerializedName("extraData")
    @Expose
    var extraData: String? = "",
    @SerializedName("thirdDefaultShowPage")
    @Expose
    var thirdDefaultShowPage: Int = 0
) : Serializable {

    // Menus count as equal when page id and page name match
    override fun equals(other: Any?): Boolean {
        return other is TabMenuBean && pageId == other.pageId && pageName == other.pageName
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal menus hash alike. For example, pageId 2
        // with a null pageName gives 31 * 2 + 0 = 62.
        return 31 * pageId + (pageName?.hashCode() ?: 0)
    }
}

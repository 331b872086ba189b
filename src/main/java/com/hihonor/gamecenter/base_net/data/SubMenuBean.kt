/*
 * Gson-mapped sub menu page with its id, name, themed icon URLs, nested tab list and refresh
 * settings. The class is Serializable, so it can be passed whole between screens. Equality and
 * hashing look only at pageId, pageName and tabMenu, so lists of menus can be compared for changes
 * without regard to icons or text. Whether the page shows by default and may refresh is decided
 * from secondDefaultShowPage and refresh through PageInfoBean.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.concurrent.CopyOnWriteArrayList

data class SubMenuBean(
    @Expose @SerializedName("pageId") var pageId: Int = 0,
    @Expose @SerializedName("pageName") var pageName: String? = null,
    @Expose @SerializedName("aliasIcon") var aliasIcon: String? = null,
    @Expose @SerializedName("aliasIconSelected") var aliasIconSelected: String? = null,
    @Expose @SerializedName("lightSelectedIcon") var lightSelectedIcon: String? = null,
    @Expose @SerializedName("lightUnselectedIcon") var lightUnselectedIcon: String? = null,
    @Expose @SerializedName("darkSelectedIcon") var darkSelectedIcon: String? = null,
    @Expose @SerializedName("darkUnselectedIcon") var darkUnselectedIcon: String? = null,
    @Expose @SerializedName("immersiveSelectedIcon") var immersiveSelectedIcon: String? = null,
    @Expose @SerializedName("immersiveUnselectedIcon") var immersiveUnselectedIcon: String? = null,
    @Expose @SerializedName("pageType") var pageType: Int = 0,
    @Expose @SerializedName("locationId") var locationId: Int = 0,
    @Expose @SerializedName("externalRes") var externalRes: Int = 0,
    @Expose @SerializedName("tabMenu") var tabMenu: CopyOnWriteArrayList<TabMenuBean>? = null,
    @Expose @SerializedName("extraData") var extraData: String? = "",
    @Expose @SerializedName("fixedType") var fixedType: String? = null,
    @Expose @SerializedName("bubbleText") var bubbleText: String = "",
    @Expose @SerializedName("descModifyTime") var descModifyTime: Long = 0L,
    @Expose @SerializedName("secondDefaultShowPage") var secondDefaultShowPage: Int = 0,
    @Expose @SerializedName("refresh") var refresh: Int = 0,
    var isImitatePreView: Boolean = false,
    var scene: ImitateScene? = null
) : Serializable {
    // Equal when id and name match and both tab lists hold equal tabs in the same order, or both are null
    override fun equals(other: Any?): Boolean {
        // Icons, bubbleText, refresh and every other field are ignored, so two menus that differ
        // only in icons compare equal.
        return other is SubMenuBean && pageId == other.pageId && pageName == other.pageName &&
            tabMenu == other.tabMenu
    }

    // Covers only the fields equals compares, so equal menus hash alike.
    override fun hashCode(): Int {
        // Worked example: pageId 5 with a null name and null tabs gives 5*31*31 = 4805.
        var result = pageId
        result = 31 * result + (pageName?.hashCode() ?: 0)
        result = 31 * result + (tabMenu?.hashCode() ?: 0)
        return result
    }

    // Passes secondDefaultShowPage to PageInfoBean.isDefaultPage, so both sub menus and pages
    // share one rule for a default page.
    fun isDefaultPage(): Boolean {
        return PageInfoBean.isDefaultPage(secondDefaultShowPage)
    }

    // refresh must be exactly 1, so a value of 2 gives false even on the default page.
    fun isCanRefresh(): Boolean {
        return refresh == 1 && isDefaultPage()
    }
}

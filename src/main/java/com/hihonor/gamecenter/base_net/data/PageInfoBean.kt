package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Java serialization also writes subMenu, so SubMenuBean entries must be Serializable too.
 */
data class PageInfoBean(
    @Expose
    @SerializedName("pageId")
    var pageId: Int = 0, // 页面唯一ID
    @Expose
    @SerializedName("pageName")
    var pageName: String? = null, // 页面名称
    @Expose
    @SerializedName("pageType")
    var pageType: Int = 0, // 页面类型
    @Expose
    @SerializedName("locationId")
    var locationId: Int = 0, // 位置ID
    @Expose
    @SerializedName("iconUrl")
    var iconUrl: String? = null, // 主题图标URL
    @Expose
    @SerializedName("siconUrl")
    var siconUrl: String? = null, // 极简主题图标URL
    @Expose
    @SerializedName("subTextColor")
    var subTextColor: String? = null, // 主题内容字色
    @Expose
    @SerializedName("mainTextColor")
    var mainTextColor: String? = null, // 主题主要字色
    @Expose
    @SerializedName("darkIconUrl")
    var darkIconUrl: String? = "", // 深色模式下主题图标URL
    @Expose
    @SerializedName("darkSiconUrl")
    var darkSiconUrl: String? = "", // 深色模式下极简主题图标URL
    @Expose
    @SerializedName("darkSubTextColor")
    var darkSubTextColor: String? = null, // 深色主题内容字色
    @Expose
    @SerializedName("darkMainTextColor")
    var darkMainTextColor: String? = null, // 深色模式下主题主要字色
    @Expose
    @SerializedName("lightIconUrl")
    var lightIconUrl: String? = "", // 舒适模式下主题图标URL
    @Expose
    @SerializedName("lightSiconUrl")
    var lightSiconUrl: String? = "", // 舒适模式下极简主题图标URL
    @Expose
    @SerializedName("lightSubTextColor")
    var lightSubTextColor: String? = null, // 舒适模式下主题内容字色
    @Expose
    @SerializedName("lightMainTextColor")
    var lightMainTextColor: String? = null, // 舒适模式下主题主要字色
    @Expose
    @SerializedName("subMenu")
    var subMenu: CopyOnWriteArrayList<SubMenuBean>? = null, // 子菜单
    @Expose
    @SerializedName("externalRes")
    var externalRes: Int = 0, // 是否外部资源 1:true
    @Expose
    @SerializedName("extraData")
    var extraData: String? = "", // 额外信息
    @Expose
    @SerializedName("gameZone")
    var gameZone: Boolean = false, // 游戏专区
    @Expose
    @SerializedName("immersiveSelectedIcon")
    var immersiveSelectedIcon: String? = null, // 沉浸式图标，选中状态
    @Expose
    @SerializedName("immersiveUnselectedIcon")
    var immersiveUnselectedIcon: String? = null, // 沉浸式图标，未选中状态
    @Expose
    @SerializedName("immersiveSelectedTopIcon")
    var immersiveSelectedTopIcon: String? = null, // 沉浸式图标，选中状态（顶部）
    @Expose
    @SerializedName("siconTopV2")
    var siconTopV2: String? = null, // 新版极简主题图标URL
    @Expose
    @SerializedName("darkSiconTopV2")
    var darkSiconTopV2: String? = null, // 新版深色极简主题图标URL
    @Expose
    @SerializedName("refresh")
    var refresh: Int = 0 // 是否允许点击刷新
) : Serializable {
    companion object {
        const val DEFAULT_PAGE_TRUE = 1
        const val DEFAULT_PAGE_FALSE = 0
        const val OPEN_REFRESH = 1

        /**
         * Only exactly 1 counts as a default page; 0 and any other value give false.
         */
        fun isDefaultPage(defaultPage: Int): Boolean {
            return defaultPage == DEFAULT_PAGE_TRUE
        }
    }

    // Only refresh == 1 allows tap-to-refresh; the default 0 and any other value give false.
    fun isCanRefresh(): Boolean {
        return refresh == OPEN_REFRESH
    }

    // Equality is decided only by pageId, pageName, lightIconUrl and the sub menu entries; all
    // other fields are ignored here.
    override fun equals(other: Any?): Boolean {
        if (other is PageInfoBean) {
            if (this.pageId != other.pageId
                || this.pageName != other.pageName
                || this.lightIconUrl != other.lightIconUrl
            ) {
                return false
            }
            // A missing sub menu compares equal only with another missing one
            this.subMenu?.forEachIndexed { index, subMenuBean ->
                if (!subMenuBean.equals(other.subMenu?.getOrNull(index))) {
                    // forEachIndexed is inline, so this return leaves equals itself. When other's
                    // list is null or shorter, the entry is compared with null.
                    return false
                }
            } ?: return other.subMenu == null
            // An empty sub menu also reaches here, because forEachIndexed returns Unit and the
            // elvis fires only for a null list. Every entry here matched, so the lists are equal
            // only when they have the same size; a null list there never matches a list here.
            return other.subMenu?.size == this.subMenu?.size
        }
        return false
    }

    // The hash covers only the fields equals compares, multiplying by 31 at each step and wrapping
    // on Int overflow, so equal beans hash alike.
    override fun hashCode(): Int {
        var result = pageId
        result = 31 * result + (pageName?.hashCode() ?: 0)
        result = 31 * result + (lightIconUrl?.hashCode() ?: 0)
        result = 31 * result + (subMenu?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PageInfoBean(pageId=$pageId, pageName=$pageName, pageType=$pageType, locationId=$locationId, iconUrl=$iconUrl, siconUrl=$siconUrl," +
                " subTextColor=$subTextColor, mainTextColor=$mainTextColor, darkIconUrl=$darkIconUrl," +
                " darkSiconUrl=$darkSiconUrl, darkSubTextColor=$darkSubTextColor, darkMainTextColor=$darkMainTextColor, lightIconUrl=$lightIconUrl," +
                " lightSiconUrl=$lightSiconUrl, lightSubTextColor=$lightSubTextColor, lightMainTextColor=$lightMainTextColor, subMenu=$subMenu," +
                " externalRes=$externalRes, extraData=$extraData, gameZone=$gameZone, immersiveSelectedIcon=$immersiveSelectedIcon, " +
                "immersiveUnselectedIcon=$immersiveUnselectedIcon, immersiveSelectedTopIcon=$immersiveSelectedTopIcon," +
                " siconTopV2=$siconTopV2, darkSiconTopV2=$darkSiconTopV2, refresh=$refresh)"
    }
}

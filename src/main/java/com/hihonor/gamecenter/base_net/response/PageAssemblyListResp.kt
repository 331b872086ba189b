/*
 * Gson response model for one page of assemblies, carrying page identity, rank-style and filter
 * options, immersive banner and page details, and paging counters under their JSON names. The
 * trailing constructor flags and the body properties carry no Gson annotations. clone copies each
 * assembly entry and the immersive page detail, so a copy's list can be changed without touching
 * the source's list.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ImmersiveBannerDetailBean
import com.hihonor.gamecenter.base_net.data.RankStyleInfoBean
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-arg constructor, which the clone
 * fallbacks use; paging counters start at pageNum 1 and -1 for size and totals.
 */
data class PageAssemblyListResp(
    @Expose @SerializedName("result") var result: Int = 0,
    @Expose @SerializedName("assList") var assList: ArrayList<AssemblyInfoBean>? = null,
    @Expose @SerializedName("assIndex") var assIndex: Int = 0,
    @Expose @SerializedName("start") var start: Int = 0,
    @Expose @SerializedName("pageId") var pageId: Int = 0,
    @Expose @SerializedName("pageName") var pageName: String? = null,
    @Expose @SerializedName("parentId") var parentId: Int = 0,
    @Expose @SerializedName("marketId") var marketId: String? = null,
    @Expose @SerializedName("install_show") var install_show: Int = 0,
    @Expose @SerializedName("getAllRankPkgs") var getAllRankPkgs: Boolean? = false,
    @Expose @SerializedName("rankStyle") var rankStyle: Int = 0,
    @Expose @SerializedName("showFilter") var showFilter: Int = 0,
    @Expose @SerializedName("showFilterDesc") var showFilterDesc: String? = null,
    @Expose @SerializedName("orderRuleDesc") var orderRuleDesc: String? = null,
    @Expose @SerializedName("rankStyleInfoVOList") var rankStyleInfoVOList: ArrayList<RankStyleInfoBean>? = null,
    @Expose @SerializedName("immersiveBannerInfoResultVO") var immersiveBannerDetail: ImmersiveBannerDetailBean? = null,
    @Expose @SerializedName("pageNum") var pageNum: Int = 1,
    @Expose @SerializedName("pageSize") var pageSize: Int = -1,
    @Expose @SerializedName("pageTotal") var pageTotal: Int = -1,
    @Expose @SerializedName("itemTotal") var itemTotal: Int = -1,
    @Expose @SerializedName("immersivePageDetailVO") var immersivePageDetailVO: ImmersivePageDetailVO? = null,
    var lastAssSize: Int = 0,
    var isAssPageData: Boolean = false,
    var isCache: Boolean = false,
    var isTrans: Boolean = false,
    var isFromRefresh: Boolean = false,

    ) : BaseResponseInfo(), Serializable {
    // Request context BaseAssemblyViewModel stamps on each page list it posts: the list's business
    // type, the request/load action ids of its timing reports and the page's channel id.
    var recosChannel: String? = null
    var reqActionId: Int = -1
    var loadActionId: Int = -1
    var statCard: String = ""

    // Copies the assembly list item by item and the immersive page detail; falls back to a default instance on failure
    public override fun clone(): PageAssemblyListResp {
        try {
            // The safe cast turns an unexpected super.clone result into a blank default instance
            // instead of a ClassCastException.
            val cloneResult: PageAssemblyListResp = super.clone() as? PageAssemblyListResp
                ?: PageAssemblyListResp()
            // Each AssemblyInfoBean clone is collected into a fresh ArrayList; a null list stays
            // null.
            cloneResult.assList = cloneResult.assList?.map {
                it.clone()
            }?.toCollection(arrayListOf())
            cloneResult.immersivePageDetailVO = this.immersivePageDetailVO?.clone()
            return cloneResult
        } catch (e: Throwable) {
            // Any failure, including one thrown by an item's clone, yields a blank instance with
            // result 0 and a null assList, so callers never see an exception.
            return PageAssemblyListResp()
        }
    }
}

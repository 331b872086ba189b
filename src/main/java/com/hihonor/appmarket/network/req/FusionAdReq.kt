/*
 * Request body that bundles recommendation codes, per-scene lists of FusionAppInfo, three
 * page-level IDs, a search keyword and the previous page's traceId. Every field is nullable and
 * stays null until a caller sets it.
 */
package com.hihonor.appmarket.network.req

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.appmarket.baselib.BaseReq

@Keep
class FusionAdReq : BaseReq() {

    /**
     * 应用商店包名
     */
    @SerializedName("hostPkgName")
    @Expose
    var hostPkgName: String? = null

    /**
     * 推荐列表
     */
    @SerializedName("recommendCodeList")
    @Expose
    var recommendCodeList: List<String>? = null

    /**
     * Each FusionSceneItem groups the FusionAppInfo entries of one scene.
     */
    @SerializedName("adsIntegrationSceneItems")
    @Expose
    var adsIntegrationSceneItems: List<FusionSceneItem>? = null

    /**
     * 页面级别1：首页 @see MAIN_PAGE , 搜索结果页 @see RESULT_LIST
     */
    @SerializedName("pageIdLevel1")
    @Expose
    var pageIdLevel1: Long? = null

    /**
     * 页面级别2：搜索推荐列表 @see ASSOCIATION_LIST ， 浏览器场景  @see BROWSER_SCENE
     */
    @SerializedName("pageIdLevel2")
    @Expose
    var pageIdLevel2: Long? = null

    /**
     * 页面级别3：推荐广告为首页推荐 @see RECOMMEND_SOURCE ， 搜索广告为搜索来源 @see SEARCH_SOURCE
     */
    @SerializedName("pageIdLevel3")
    @Expose
    var pageIdLevel3: Long? = null

    /**
     * 搜索页面-搜索来源
     */
    @SerializedName("keyword")
    @Expose
    var keyword: String? = null

    /**
     * 上一个页面的traceId
     */
    @SerializedName("lastTraceId")
    @Expose
    var lastTraceId: String? = null

    /**
     * These constants supply values for pageIdLevel1 to pageIdLevel3. The constants are Int while
     * those fields are Long?, so assigning needs toLong(), for example pageIdLevel1 =
     * MAIN_PAGE.toLong().
     */
    companion object {
        /**
         * 首页
         */
        const val MAIN_PAGE = 8

        /**
         * 结果列表
         */
        const val RESULT_LIST = 7

        /**
         * 推荐
         */
        const val RECOMMEND_SOURCE = 4

        /**
         * 搜索
         */
        const val SEARCH_SOURCE = 5

        /**
         *  联想词列表：搜索中
         */
        const val ASSOCIATION_LIST = 6

        /**
         * 浏览器场景
         */
        const val BROWSER_SCENE = 9
    }
}

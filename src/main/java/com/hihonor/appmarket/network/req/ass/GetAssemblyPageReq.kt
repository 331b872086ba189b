/*
 * Request body for fetching one assembly of a page, combining page and category identifiers,
 * paging values, search context and app details. Paging starts at offset 0 with a size of 16
 * unless the caller changes them.
 */
package com.hihonor.appmarket.network.req.ass

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.appmarket.baselib.BaseReq

/**
 * 获取组件
 */
@Keep
class GetAssemblyPageReq : BaseReq() {
    @SerializedName("pageId")
    @Expose
    var pageId: String? = null

    @SerializedName("assemblyId")
    @Expose
    var assemblyId: Long = 0

    @SerializedName("assemblyOffset")
    @Expose
    var assemblyOffset = 0

    @SerializedName("pageIdLevel1")
    @Expose
    var pageIdLevel1: Long? = null

    @SerializedName("pageIdLevel2")
    @Expose
    var pageIdLevel2: Long? = null

    @SerializedName("groupId")
    @Expose
    var groupId: Long? = null

    @SerializedName("assemblySize")
    @Expose
    var assemblySize = 16

    @SerializedName("secondCategoryId")
    @Expose
    var secondCategoryId: Long? = null

    @SerializedName("thirdCategoryId")
    @Expose
    var thirdCategoryId: Long? = null

    @SerializedName("scene")
    @Expose
    var scene = 0

    @SerializedName("searchScene")
    @Expose
    var searchScene: String? = null

    @SerializedName("recommendCode")
    @Expose
    var recommendCode: String? = null

    @SerializedName("packageName")
    @Expose
    var packageName: String? = null

    /**
     * The JSON key keyWords differs only in case from keywords below, so the list and the single
     * string are written as two separate fields.
     */
    @SerializedName("keyWords")
    @Expose
    var keyWordList: List<String>? = null

    @SerializedName("keywords")
    @Expose
    var keyWords: String? = null

    /**
     * Unlike the other nullable strings here, this starts as an empty string instead of null.
     */
    @SerializedName("appName")
    @Expose
    var appName: String? = ""
}

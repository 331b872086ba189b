/*
 * Gson response for associative search words, extending BaseInfo with the searched word, an
 * associated app, second-level recommendation components, rich-media details and a flag for the
 * second-level recommendation path.
 */
package com.hihonor.appmarket.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.appmarket.network.response.BaseInfo

class GetAssociativeWordResp: BaseInfo() {
    @SerializedName("abPolicyIds")
    @Expose
    val abPolicyIds: MutableList<String>? = null

    @SerializedName("sensitiveWordFlag")
    @Expose
    var sensitiveWordFlag: Int? = null

    /**
     * Defaults to an empty string when the key is absent.
     */
    @SerializedName("searchWord")
    @Expose
    var searchWord: String = ""

    @SerializedName("searchAssociateAppVo")
    @Expose
    var searchAssociateApp: SearchAssociateApp? = null

    /** 二级推荐位数据 */
    @SerializedName("assemblyVOList")
    @Expose
    var assemblyVOList: MutableList<AssemblyInfoBto>? = null

    @SerializedName("richMediaDetail")
    @Expose
    var richMediaDetail: RichMediaDetailVO? = null

    @SerializedName("appListRichMediaDetail")
    @Expose
    var appListRichMediaDetail: AppListRichMediaDetailVO? = null

    /** 0：不走，1：走二级推荐位 */
    @SerializedName("enableDetailReturnSecondRecommend")
    @Expose
    var enableDetailReturnSecondRecommend: Int? = null
}

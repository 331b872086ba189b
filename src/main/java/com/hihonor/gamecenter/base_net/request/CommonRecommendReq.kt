/*
 * Request body for recommended content on a given page scene, which can be marked as a pre-publish
 * request.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * pageScene has no default and must be passed; isPrePublishRequest stays false unless set.
 */
data class CommonRecommendReq(
    //页面场景
    @Expose
    @SerializedName("pageScene")
    var pageScene: Int,

    //否是预发布请求  true:是  false:否
    @Expose
    @SerializedName("isPrePublishRequest")
    var isPrePublishRequest: Boolean = false
) : BaseRequestInfo(){

    override fun toString(): String {
        return "CommonRecommendReq(pageScene=$pageScene, isPrePublishRequest=$isPrePublishRequest)"
    }
}

/*
 * Gson model for the floating layer home page data: two show flags, a forum id, and lists of entry
 * modules, activities and community posts built from the other bean classes.
 */
package com.hihonor.gamecenter.bu_floatinglayer.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FloatingLayerHomePageInfo {
    @SerializedName("isShowCommunity")
    @Expose
    var isShowCommunity = false

    @SerializedName("isShowActivity")
    @Expose
    var isShowActivity = false

    /**
     * Reads the JSON key entryModuleList despite the property name, and each list starts empty, so
     * a missing key gives an empty list rather than null.
     */
    @SerializedName("entryModuleList")
    @Expose
    var kvModuleList: MutableList<FloatingLayerKVModuleBean> = ArrayList()

    @SerializedName("activityList")
    @Expose
    var activityList: MutableList<FloatingLayerActivityBean> = ArrayList()

    @SerializedName("communityPostList")
    @Expose
    var communityPostList: MutableList<FloatingLayerCommunityPostBean> = ArrayList()

    @SerializedName("communityPostHomeList")
    @Expose
    var communityPostHomeList: MutableList<FloatingLayerCommunityPostBean> = ArrayList()

    @SerializedName("forumId")
    @Expose
    var forumId:String ?= null
}

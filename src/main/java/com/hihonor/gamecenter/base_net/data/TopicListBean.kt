/*
 * Models one topic module read from JSON: its style codes, title texts, media URLs, an app list
 * and optional vote data. Text fields default to empty strings, but the app list and vote default
 * to null, so callers must check those two before use.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class TopicListBean {
    @SerializedName("animWebp")
    @Expose
    var animWebp = false

    @SerializedName("appList")
    @Expose
    var appList: ArrayList<AppInfoBean>? = null

    @SerializedName("moduleType")
    @Expose
    var moduleType = 0

    @SerializedName("showStyle")
    @Expose
    var showStyle = 0

    @SerializedName("textShowStyle")
    @Expose
    var textShowStyle = 0

    @SerializedName("voteInfo")
    @Expose
    var voteInfo: VoteBean? = null

    @SerializedName("jumpUrl")
    @Expose
    var jumpUrl = ""

    @SerializedName("picUrl")
    @Expose
    var picUrl = ""

    @SerializedName("mainTitle")
    @Expose
    var mainTitle = ""

    @SerializedName("title")
    @Expose
    var title = ""

    @SerializedName("videoUrl")
    @Expose
    var videoUrl = ""
}

/*
 * Carries the full topic page configuration read from JSON: background settings, banner and style
 * codes, a nested topic list, media URLs and display texts.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class TopicPageDetailBean {
    /**
     * 背景色配置
     */
    @Expose
    @SerializedName("backgroundType")
    var backgroundType: Int = 0

    /**
     * 主题样式
     */
    @Expose
    @SerializedName("bannerType")
    var bannerType: Int = 0

    /**
     * styleSelector is a plain integer code whose meanings are not defined here. Like
     * backgroundType and bannerType, it stays 0 when its key is missing.
     */
    @Expose
    @SerializedName("styleSelector")
    var styleSelector: Int = 0

    /**
     * topicList stays null, not empty, when the JSON omits it, so callers must check it before
     * iterating over it.
     */
    @Expose
    @SerializedName("topicList")
    var topicList: ArrayList<TopicListBean>? = null

    /**
     * 背景色
     */
    @Expose
    @SerializedName("backgroundColor")
    var backgroundColor: String = ""

    /**
     * 背景图
     */
    @Expose
    @SerializedName("backgroundPicUrl")
    var backgroundPicUrl: String = ""

    /**
     *详情图URL
     */
    @Expose
    @SerializedName("picUrl")
    var picUrl: String = ""

    /**
     *活动标题
     */
    @Expose
    @SerializedName("title")
    var title: String = ""

    /**
     * 活动主题-播放视频
     */
    @Expose
    @SerializedName("videoUrl")
    var videoUrl: String = ""

    /**
     *活动副标题
     */
    @Expose
    @SerializedName("topicTitle")
    var topicTitle: String = ""

    /**
     *活动简介
     */
    @Expose
    @SerializedName("topicIntro")
    var topicIntro: String =""
}

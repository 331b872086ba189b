/*
 * Holds the descriptive part of a topic page as read from JSON, with each property bound to its
 * own JSON key by SerializedName.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Text fields default to empty strings and the two background fields default to null. All fields
 * are nullable, so readers must handle null.
 */
data class TopicPageDescVO(

    /**
     *详情图URL
     */
    @Expose
    @SerializedName("picUrl")
    var picUrl: String? = "",

    /**
     *活动标题
     */
    @Expose
    @SerializedName("title")
    var title: String? = "",

    /**
     *活动副标题
     */
    @Expose
    @SerializedName("topicTitle")
    var topicTitle: String? = "",

    /**
     *活动简介
     */
    @Expose
    @SerializedName("topicIntro")
    var topicIntro: String? ="",
    /**
     *背景色配置
     */
    @Expose
    @SerializedName("backgroundType")
    var backgroundType: Int? = null,
    /**
     *背景色
     */
    @Expose
    @SerializedName("backgroundColor")
    var backgroundColor: String? = null,
)

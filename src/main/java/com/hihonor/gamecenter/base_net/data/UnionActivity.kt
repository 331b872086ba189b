/*
 * Describes one union activity item read from JSON: its content type, time window, link, red-dot
 * flag, titles, image URLs, ID and whether authentication is required.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor. Keys missing from the
 * JSON therefore keep these defaults: contentType 1, both times 0, strings empty and both flags
 * false.
 */
data class UnionActivity(

    /**
     *内容类型
     */
    @Expose
    @SerializedName("contentType")
    var contentType: Int = 1,
    /**
     *开始时间
     */
    @Expose
    @SerializedName("beginTime")
    var beginTime: Int = 0,

    /**
     *结束时间
     */
    @Expose
    @SerializedName("endTime")
    var endTime: Int = 0,
    /**
     *点击跳转链接
     */
    @Expose
    @SerializedName("linkURL")
    var linkURL: String = "",
    /**
     *是否显示红点
     */
    @Expose
    @SerializedName("displayRedPoint")
    var displayRedPoint: Boolean = false,
    /**
     * 活动类型名称
     */
    @Expose
    @SerializedName("contentName")
    var contentName: String = "",
    /**
     * 副标题
     */
    @Expose
    @SerializedName("subTitle")
    var subTitle: String = "",
    /**
     * 显示图标链接
     */
    @Expose
    @SerializedName("imageURL")
    var imageURL: String = "",
    /**
     * 列表显示的图标
     */
    @Expose
    @SerializedName("smallImageURL")
    var smallImageURL: String = "",
    /**
     * 活动ID
     */
    @Expose
    @SerializedName("id")
    var id: String = "",
    /**
     * 是否需要认证
     */
    @Expose
    @SerializedName("authCheck")
    var authCheck: Boolean = false

)

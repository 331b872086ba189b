/*
 * Holds one brief message entry that Gson maps from JSON. It carries display text, images, badge
 * data and the deeplink or URL opened on tap, plus a local isExpand flag. Serializable lets the
 * object be written with Java serialization.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BriefMsgBean(
    /**
     * 消息样式
     */
    @Expose
    @SerializedName("style")
    var style: Int? = null,

    /**
     * 消息内容
     */
    @Expose
    @SerializedName("body")
    var body: String? = null,

    /**
     * 消息点击打开内容
     */
    @Expose
    @SerializedName("deeplink")
    var deeplink: String? = null,

    /**
     * 标记位
     */
    @Expose
    @SerializedName("extraItem")
    var extraItem: Int? = null,

    @Expose
    @SerializedName("extraValue")
    var extraValue: String? = null,


    @Expose
    @SerializedName("imgUrl")
    var imgUrl: String? = null,

    /**
     * 图标地址
     */
    @Expose
    @SerializedName("iconUrl")
    var iconUrl: String? = null,

    @SerializedName("appName")
    var appName: String? = null,

    /**
     * 包名
     */
    @SerializedName("packageName")
    var packageName: String? = null,

    /**
     * 消息id
     */
    @Expose
    @SerializedName("msgId")
    var msgId: Long? = null,

    @Expose
    @SerializedName("title")
    var title: String? = null,

    @Expose
    @SerializedName("viewStatus")
    var viewStatus: Int? = null,

    @Expose
    @SerializedName("time")
    var time: Long? = null,

    /**
     * 点击消息需要跳转的地址
     */
    @Expose
    @SerializedName("url")
    var url: String? = null,

    /**
     * 场景码
     */
    @Expose
    @SerializedName("scene")
    var scene: String? = null,

    /**
     * 跳转链接类型
     */
    @Expose
    @SerializedName("urlType")
    var urlType: Int = 5,

    /*
    * 是否展开此简介
    * */
    var isExpand: Boolean = false,

    /**
     * 角标类型
     */
    @Expose
    @SerializedName("badgeType")
    var badgeType: String? = null,

    /**
     * 角标描述
     */
    @Expose
    @SerializedName("badgeDesc")
    var badgeDesc: String? = null,

    /**
     * 运营活动id
     */
    @Expose
    @SerializedName("activityId")
    var activityId: String? = null,
) : Serializable

/*
 * Carries one message as read by Gson: app package and name, title, body, image, numeric codes for
 * source, template, scene and jump mode, a deeplink target and a message id.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key that is missing or null in the JSON
 * leaves its field null and callers must check each one; an absent code reads as null, not 0.
 */
data class MsgListBean(
    /**
     * 应用包名
     */
    @Expose
    @SerializedName("packageName")
    var packageName: String? = null,
    /**
     * 应用名称
     */
    @Expose
    @SerializedName("appName")
    var appName: String? = null,
    /**
     * 消息标题
     */
    @Expose
    @SerializedName("msgTitle")
    var msgTitle: String? = null,
    /**
     * 消息内容
     */
    @Expose
    @SerializedName("msgBody")
    var msgBody: String? = null,
    /**
     * 图片链接
     */
    @Expose
    @SerializedName("imgUrl")
    var imgUrl: String? = null,
    /**
     * 消息来源类型
     */
    @Expose
    @SerializedName("msgSourceType")
    var msgSourceType: Int? = null,
    /**
     * 消息模板
     */
    @Expose
    @SerializedName("msgTemplateType")
    var msgTemplateType: Int? = null,
    /**
     * 消息场景
     */
    @Expose
    @SerializedName("msgScenesType")
    var msgScenesType: Int? = null,
    /**
     * 消息跳转方式
     */
    @Expose
    @SerializedName("notifyJumpType")
    var notifyJumpType: Int? = null,
    /**
     * 消息跳转内容
     */
    @Expose
    @SerializedName("deeplink")
    var deeplink: String? = null,
    /**
     * 消息编号
     */
    @Expose
    @SerializedName("msgId")
    var msgId: Long? = null
)

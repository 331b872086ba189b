/*
 * Holds one message entry read from JSON by Gson, with display text, images, a deeplink and read
 * state. Being Serializable, it can be passed whole between components.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MsgDynamicsBean(

    @Expose
    @SerializedName("style")
    var style: Int? = null,

    @Expose
    @SerializedName("body")
    var body: String? = null,

    @Expose
    @SerializedName("deeplink")
    var deeplink: String? = null,

    @Expose
    @SerializedName("extraItem")
    var extraItem: Int? = null,

    @Expose
    @SerializedName("extraValue")
    var extraValue: String? = null,

    @Expose
    @SerializedName("imgUrl")
    var imgUrl: String? = null,

    @Expose
    @SerializedName("iconUrl")
    var iconUrl: String? = null,

    @SerializedName("appName")
    var appName: String? = null,

    @SerializedName("packageName")
    var packageName: String? = null,

    @Expose
    @SerializedName("msgId")
    var msgId: Long? = null, //消息id

    @Expose
    @SerializedName("title")
    var title: String? = null,

    @Expose
    @SerializedName("viewStatus")
    var viewStatus: Int? = null, // 消息状态 0: 未读 ; 1: 已读

    @Expose
    @SerializedName("time")
    var time: Long? = null
) : Serializable{

    /**
     * Only 1 counts as read, so 0 or a missing (null) viewStatus both read as unread.
     */
    fun isRead() = viewStatus == 1

    /**
     * Changes only this in-memory object; afterwards isRead returns true.
     */
    fun setRead() {
        viewStatus = 1
    }
}

/*
 * Holds one version node of a game's release timeline as read through Gson: ids, online time,
 * titles, jump link, reservation counts and button type. Every field except orderNumFormatStr
 * carries @Expose, so a Gson instance that requires @Expose never fills or writes that string and
 * it keeps its empty default. Because jumpType has no default value, Kotlin generates no
 * no-argument constructor, and every caller must pass jumpType explicitly.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 版本节点信息
 */
data class NodeInfoBean(
        @Expose
        @SerializedName("applyId")
        var applyId: Long? = 0,
        @Expose
        @SerializedName("packageName")
        var packageName: String? = null,

        /*
        * 版本节点上线时间
        * */
        @Expose
        @SerializedName("onlineTimeDisplay")
        var onlineTimeDisplay:String? = null,

                @Expose
        @SerializedName("onlineTime")
        var onlineTime: Long? = 0,
        @Expose
        @SerializedName("nodeName")
        var nodeName: String? = "",

        @Expose
        @SerializedName("nodeType")
        var nodeType:Int? = 2,

        @Expose
        @SerializedName("nodeTitle")
        var nodeTitle:String? = null,
        @Expose
        @SerializedName("nodeBrief")
        var nodeBrief:String? = null,

        /*
        * 跳转链接类型，1表示跳转链接
        * */
        @Expose
        @SerializedName("jumpType")
        var jumpType:Int?,
        @Expose
        @SerializedName("jumpLinkName")
        var jumpLinkName:String? = null,
        @Expose
        @SerializedName("jumpLink")
        var jumpLink:String? = null,
        @Expose
        @SerializedName("briefOnlineDesc")
        var briefOnlineDesc:String? = null,
        @Expose
        @SerializedName("formalOnlineDesc")
        var formalOnlineDesc:String? = null,
        @Expose
        @SerializedName("orderNum") var orderNum: Long? = null,
        @Expose
        @SerializedName("orderNumDesc")
        var orderNumDesc:String? = null,
        @Expose
        @SerializedName("buttonType") var buttonType: Int? = null,
        var orderNumFormatStr: String = ""
) : Serializable {

        // True only when jumpType equals 1; a null jumpType, 2 or any other value gives false, for
        // example jumpType = null yields false.
        val isDeepLink: Boolean
                get() = jumpType == 1 // 1 跳转
}

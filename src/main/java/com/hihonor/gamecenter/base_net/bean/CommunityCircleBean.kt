/*
 * Carries one community circle record between JSON and the app, and is Serializable so it can be
 * passed whole between screens. The two flags at the end have no Gson annotations, so they are
 * meant to be set in code rather than read from the response.
 */
package com.hihonor.gamecenter.base_net.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class CommunityCircleBean : Serializable {

    // 游戏包名
    @SerializedName("packageName")
    @Expose
    var packageName: String? = null

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("forumId")
    @Expose
    var forumId: String? = null

    @SerializedName("forumName")
    @Expose
    var forumName: String? = null

    // 简介
    @SerializedName("desc")
    @Expose
    var desc: String? = null

    @SerializedName("totalPost")
    @Expose
    var totalPost: String? = null

    // 粉丝数
    @SerializedName("followers")
    @Expose
    var forumFansNum: String? = null

    // 圈子logo
    @SerializedName("iconUrl")
    @Expose
    var iconUrl: String? = null

    /**
     * Starts at -1L rather than null, so a response without playStartTime leaves -1 once Gson has
     * built the object through its no-argument constructor.
     */
    @SerializedName("playStartTime")
    @Expose
    var playStartTime: Long? = -1L

    // 是否是icon特殊处理
    var isAddIcon: Boolean? = false

    // 是否是论坛主页面特殊处理
    var isForumHomePage: Boolean? = false
}

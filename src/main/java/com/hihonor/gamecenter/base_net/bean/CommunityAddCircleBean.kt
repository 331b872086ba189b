/*
 * Open serializable bean for adding a circle, carrying forum id, forum name and game package name
 * under matching Gson names; @Expose keeps them when Gson excludes unexposed fields.
 */
package com.hihonor.gamecenter.base_net.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class CommunityAddCircleBean : Serializable {
    /**
     * 添加圈子 forumId：板块Id
     */
    @Expose
    @SerializedName("forumId")
    var forumId: String? = null

    /**
     * 添加圈子  forumName：板块名称
     */
    @Expose
    @SerializedName("forumName")
    var forumName: String? = null

    /**
     * 添加圈子 packageName: 游戏包名
     */
    @Expose
    @SerializedName("packageName")
    var packageName: String? = null
}

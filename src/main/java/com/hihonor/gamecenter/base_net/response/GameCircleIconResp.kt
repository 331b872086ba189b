/*
 * Holds one game circle entry parsed from JSON by Gson: its icon, package, forum id and name, plus
 * a dotType badge code whose four possible values are named by the companion constants.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

/**
 * 游戏圈入口
 */
data class GameCircleIconResp(
    @Expose
    // 圈子是否有更新：0无红点，1新增圈子，2内容有更新，3新增圈子且内容有更新
    @SerializedName("dotType")
    var dotType: Int = 0,
    @Expose
    @SerializedName("iconUrl")
    var iconUrl: String? = null,
    @Expose
    @SerializedName("packageName")
    var packageName: String? = null,
    @Expose
    @SerializedName("forumId")
    var forumId: String? = null,
    @Expose
    @SerializedName("forumName")
    var forumName: String? = null
) : BaseResponseInfo() {
    companion object {
        const val DOT_TYPE_NOT = 0
        const val DOT_TYPE_ADD_CIRCLE = 1
        const val DOT_TYPE_CONTENT_UPDATE = 2
        /**
         * Value 3 equals the bits of the two single cases combined, ADD_CIRCLE (1) or
         * CONTENT_UPDATE (2), giving 1 | 2 = 3.
         */
        const val DOT_TYPE_ADD_AND_CONTENT_UPDATE = 3
    }
}

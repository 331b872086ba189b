/*
 * Carries one game career record as Gson binds it from JSON: a timestamp, text, app and image
 * fields, and a list of icon beans. Two plain fields sit beside the parsed ones, and the companion
 * holds integer link type codes.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyGameCareerInfo(
    @Expose
    @SerializedName("eventTimeStamp")
    var eventTimeStamp:Long=0,
    @Expose
    @SerializedName("title")
    var title: String? = null,
    @Expose
    @SerializedName("describe")
    var describe: String? = null,
    @Expose
    @SerializedName("packagename")
    var packagename: String?=null,
    @Expose
    @SerializedName("iconUrl")
    var iconUrl :String?=null,
    @Expose
    @SerializedName("vipLevel")
    var vipLevel: Int?=null,
    @Expose
    @SerializedName("postId")
    var postId: Int? = null,
    @Expose
    @SerializedName("postSubject")
    var postSubject: String? = null,
    @Expose
    @SerializedName("orderNum")
    var orderNum: Int? = null,
    @Expose
    @SerializedName("achievementUrl")
    var achievementUrl: String? = null,
    @Expose
    @SerializedName("appName")
    var appName: String? = null,
    @Expose
    @SerializedName("himgUrl")
    var himgUrl: String? = null,
    @Expose
    @SerializedName("bgColor")
    var bgColor: String? = null,
    @Expose
    @SerializedName("iconUrlList")
    var iconUrlList: List<GameCareerPlayCountIconUrlBean>? = null,

    var type: Int = 0,

    var indexInAll: Int = 0
) {
    /**
     * Link type codes run from 0 to 7, one per constant, and are compile-time constants inlined
     * where used.
     */
    companion object {
        const val LINKTYPE_UNKNOWN: Int = 0
        const val LINKTYPE_ACHIEVEMENT: Int = 1
        const val LINKTYPE_PREORDER: Int = 2
        const val LINKTYPE_DOWNLOAD: Int = 3
        const val LINKTYPE_BEGIN_PLAY: Int = 4
        const val LINKTYPE_GAME_TIME: Int = 5
        const val LINKTYPE_PLAY_GAME_COUNT: Int = 6
        const val LINKTYPE_LEVEL_UP: Int = 7
    }
}

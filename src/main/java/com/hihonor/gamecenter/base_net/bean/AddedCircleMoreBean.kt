/*
 * Extends the community circle bean with a description, follower count and total post count that
 * Gson maps from JSON, all kept as nullable strings.
 */
package com.hihonor.gamecenter.base_net.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddedCircleMoreBean : CommunityCircleBean() {
    @SerializedName("desc")
    @Expose
    var desc: String? = null
    @SerializedName("followers")
    @Expose
    var forumFansNum: String? = null

    @SerializedName("totalPost")
    @Expose
    var totalPost: String? = null

}

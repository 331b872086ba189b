/*
 * Pairs a resource item id with the forum posts placed at positionIndex. The index starts at -1,
 * and forumTopicList starts as an empty list.
 */
package com.hihonor.gamecenter.base_net.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TopicPositionBean : Serializable {
    @Expose
    @SerializedName("resourceItemId")
    var resourceItemId: String? = null

    /**
     * 话题
     */
    @Expose
    @SerializedName("forumTopicList")
    var forumTopicList: List<PostBean>? = ArrayList()

    /**
     * 位置
     */
    @Expose
    @SerializedName("positionIndex")
    var positionIndex = -1
}

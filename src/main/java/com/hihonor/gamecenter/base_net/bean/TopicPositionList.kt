/*
 * Has the same position-plus-posts shape as TopicPositionBean, but the index is a nullable Int
 * that starts null, and the list holds HotPostBean.
 */
package com.hihonor.gamecenter.base_net.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TopicPositionList : Serializable {
    /**
     * 位置
     */
    @Expose
    @SerializedName("positionIndex")
    var positionIndex: Int? = null


    /**
     * 话题
     */
    @Expose
    @SerializedName("forumTopicList")
    var forumTopicList: MutableList<HotPostBean>? = ArrayList()
}

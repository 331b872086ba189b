/*
 * Describes one row of a user list shown through a multi-type adapter. itemType returns type,
 * which selects a title row or a content row. The follow status is kept as the raw string and read
 * back as an Int; the FOLLOW_STATE constants name its four values.
 */
package com.hihonor.gamecenter.base_net.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.com_utils.utils.StringUtil

import java.io.Serializable

class PersonalBean : MultiItemEntity, Serializable {

    companion object {
        const val TYPE_CONTENT = 0
        const val TYPE_TITLE = 1
        const val FOLLOW_STATE_EACH_UNFOLLOW = 0
        const val FOLLOW_STATE_ONLY_FOLLOWING = 1
        const val FOLLOW_STATE_ONLY_FOLLOWED = 2
        const val FOLLOW_STATE_EACH_FOLLOWED = 3
    }

    var type = 0

    var userId: String? = null

    /**
     * Gson fills this from either the nickName or the userName JSON key. If both appear, the one
     * processed last wins.
     */
    @SerializedName(value = "nickName", alternate = ["userName"])
    var nickName: String? = null

    var headImg: String? = null

    var secondSize = 0

    var secondIndex = 0

    var title: String? = null

    /**
     * 0     互相无关注
     * 1     我关注了TA
     * 2     TA关注了我
     * 3     互相关注
     */
    private var followStatus: String? = null
    fun getFollowStatus(): Int {
        // StringUtil.parseInt is given 0 as its fallback, and 0 equals FOLLOW_STATE_EACH_UNFOLLOW.
        return StringUtil.parseInt(followStatus, 0)
    }

    fun setFollowStatus(followStatus: String?) {
        this.followStatus = followStatus
    }

    /**
     * This is simply the mutable type field, which defaults to 0 (TYPE_CONTENT).
     */
    override val itemType: Int get() {
        return type
    }
}

package com.hihonor.gamecenter.bu_mine.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.com_utils.utils.StringUtil

/**
 * A list row for a user, holding name, id, avatar and follow state. Its type field is returned as
 * itemType, so an adapter can tell TYPE_TITLE rows from TYPE_CONTENT rows. Gson fills nickName
 * from either the "nickName" key or the "userName" key.
 */
class ExpenseRecordBean : MultiItemEntity {
    @SerializedName(value = "nickName", alternate = ["userName"])
    var nickName: String? = null
    var userId: String? = null
    var headImg: String? = null
    private var followStatus: String? = null

    var type: Int = TYPE_CONTENT

    var title: String? = null

    /**
     * The status is stored as a string and parsed on each read, with 0 passed to
     * StringUtil.parseInt as the default; 0 matches FOLLOW_STATE_EACH_UNFOLLOW.
     */
    fun getFollowStatus(): Int {
        return StringUtil.parseInt(followStatus, 0)
    }

    fun setFollowStatus(followStatus: String?) {
        this.followStatus = followStatus
    }

    override val itemType: Int
        get() = type

    companion object {
        const val TYPE_CONTENT = 0
        const val TYPE_TITLE = 1

        const val FOLLOW_STATE_EACH_UNFOLLOW = 0
        const val FOLLOW_STATE_ONLY_FOLLOWING = 1
        const val FOLLOW_STATE_ONLY_FOLLOWED = 2
        const val FOLLOW_STATE_EACH_FOLLOWED = 3
    }
}

/*
 * Holds a user's account, token and profile fields, each read from the JSON key named in its
 * SerializedName. The string fields default to empty, and the lists and the community bean default
 * to null. Two helpers give callers a display name and a non-null community bean without checking
 * these defaults themselves.
 */
package com.hihonor.gamecenter.base_net.data

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.bean.CommunityUserInfoBean
import java.io.Serializable

/**
 * Data class for User Info Bean.
 */
data class UserInfoBean(
    @Expose
    @SerializedName("accessToken")
    var accessToken: String = "",

    @Expose
    @SerializedName("account")
    val account: String = "",

    @Expose
    @SerializedName("accountAT")
    var accountAT: String = "",

    @Expose
    @SerializedName("avatar")
    var avatar: String = "",

    @Expose
    @SerializedName("nationalCode")
    val nationalCode: String = "",

    @Expose
    @SerializedName("nickname")
    var nickname: String = "",

    @Expose
    @SerializedName("openId")
    val openId: String = "",

    @Expose
    @SerializedName("subscribeTopicList")
    val subscribeTopicList: List<String>? = null,

    @Expose
    @SerializedName("wishTopicList")
    val wishTopicList: List<String>? = null,

    @Expose
    @SerializedName("userInfo")
    var userInfo: CommunityUserInfoBean? = null,

    @Expose
    @SerializedName("updateTime")
    var updateTime: Long? = 0

) : Serializable {

    /**
     * Returns the nickname text or account if nickname is empty.
     */
    fun getNicknameText(): String {
        // TextUtils.isEmpty treats null and "" alike, so nickname is used only when it has text.
        // For example, nickname "" with account "abc" gives "abc", and if both are empty the
        // result is "".
        return when {
            !TextUtils.isEmpty(nickname) -> nickname
            !TextUtils.isEmpty(account) -> account
            else -> ""
        }
    }

    /**
     * Returns the User Info Bean or a new instance if null.
     */
    fun getUserInfoBean(): CommunityUserInfoBean {
        // Callers always get a non-null bean. The new instance is not stored back into userInfo,
        // so every call made while userInfo is null returns a separate object.
        return this.userInfo ?: CommunityUserInfoBean()
    }
}

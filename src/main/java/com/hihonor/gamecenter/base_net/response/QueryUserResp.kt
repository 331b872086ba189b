/*
 * Gathers three PersonalBean user lists from a community response: recentContractUsers,
 * followingUsers and searchUsers, each read from its own JSON key.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.bean.PersonalBean

/**
 * A list is null when its key is absent, which is not the same as an empty list sent by the
 * server.
 */
data class QueryUserResp(

    @SerializedName("recentContractUsers")
    @Expose
    var recentContractUsers: List<PersonalBean>? = null,

    @SerializedName("followingUsers")
    @Expose
    var followingUsers: List<PersonalBean>? = null,

    @SerializedName("searchUsers")
    @Expose
    var searchUsers: List<PersonalBean>? = null

    ) : CommunityBaseResp() {
    /**
     * Prints only the three lists, not the fields inherited from CommunityBaseResp.
     */
    override fun toString(): String {
        return "QueryUserResp(recentContractUsers=$recentContractUsers, followingUsers=$followingUsers, searchUsers=$searchUsers)"
    }
}

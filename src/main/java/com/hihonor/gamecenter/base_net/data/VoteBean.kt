/*
 * Extends the shared response base with a ballot's configuration, its item list and the user's
 * ballot state, each null when absent.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

class VoteBean : BaseResponseInfo() {
    @Expose
    @SerializedName("ballotConfig")
    var ballotConfig: BallotConfig? = null

    @Expose
    @SerializedName("ballotItemList")
    var ballotItemList: ArrayList<BallotItemBean>? = null

    @Expose
    @SerializedName("ballotUser")
    var ballotUser: BallotUser? = null
}

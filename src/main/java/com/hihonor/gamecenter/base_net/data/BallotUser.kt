/*
 * Records one user's vote: the ballot, the chosen item IDs and names, and the user's nickname and
 * uid.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BallotUser : Serializable {
    @Expose
    @SerializedName("ballotId")
    var ballotId: String = ""

    /**
     * Several items share this one string; its format is not parsed here.
     */
    @Expose
    @SerializedName("ballotItemIds")
    var ballotItemIds: String = ""

    @Expose
    @SerializedName("ballotItemNames")
    var ballotItemNames: String = ""

    @Expose
    @SerializedName("nickname")
    var nickname: String = ""

    @Expose
    @SerializedName("uid")
    var uid: String = ""
}

/*
 * Holds one option of a vote, tied to its vote by ballotId, with the option's name and its vote
 * count.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BallotItemBean : Serializable {
    @Expose
    @SerializedName("ballotId")
    var ballotId: String = ""

    @Expose
    @SerializedName("ballotItemId")
    var ballotItemId: String = ""

    @Expose
    @SerializedName("ballotName")
    var ballotName: String = ""

    @Expose
    @SerializedName("itemBallotCount")
    var itemBallotCount: Int = 0

    /**
     * Has no Expose mark, so a Gson set to expose-only fields neither reads nor writes it; it
     * starts false.
     */
    var itemChecked: Boolean = false

    @Expose
    @SerializedName("itemName")
    var itemName: String = ""
}

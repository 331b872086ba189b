/*
 * Holds a vote's settings and counts as parsed by Gson, with companion codes for its type, status
 * and show type. Strings default to empty and ints to zero when their keys are absent.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BallotConfig : Serializable {
    @Expose
    @SerializedName("checkCount")
    var checkCount: Int = 0

    @Expose
    @SerializedName("ballotCount")
    var ballotCount: Int = 0

    @Expose
    @SerializedName("ballotId")
    var ballotId: String = ""

    @Expose
    @SerializedName("ballotName")
    var ballotName: String = ""

    @Expose
    @SerializedName("ballotType")
    var ballotType: Int = 0

    @Expose
    @SerializedName("createTime")
    var createTime: String = ""

    @Expose
    @SerializedName("endTime")
    var endTime: String = ""

    @Expose
    @SerializedName("forumBallotId")
    var forumBallotId: String = ""

    @Expose
    @SerializedName("showType")
    var showType: Int = 0

    @Expose
    @SerializedName("status")
    var status: Int = 0

    /**
     * Has no Expose mark, so a Gson set to expose-only fields leaves it at 0.
     */
    var totalBallotCount: Int = 0

    companion object {
        /**
         * Values for ballotType: 1 for multiple choice, 0 for a single choice.
         */
        const val BALLOT_TYPE_MULTIPLE = 1
        const val BALLOT_TYPE_RADIO = 0
        /**
         * Values for status, from 0 (not yet effective) to 3 (stopped).
         */
        const val IN_EFFECTIVE = 1
        const val IN_ENDED = 2
        const val IN_STOP = 3
        const val NOT_EFFECTIVE = 0
        /**
         * Values for showType.
         */
        const val SHOW_TYPE_FINISH = 1
        const val SHOW_TYPE_SOON = 0
    }
}

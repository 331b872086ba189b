/*
 * Holds one frequency rule read from a JSON response by Gson, with each property filled from the
 * key named in its SerializedName annotation. Every property is nullable and defaults to null, so
 * a key missing from the JSON stays null.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo

data class GameFrequencyInfoResp(
    @Expose
    @SerializedName("id")
    var id: String? = null,

    @Expose
    @SerializedName("notifyScene")
    var notifyScene: String? = null,

    @Expose
    @SerializedName("frequencyCycle")
    var frequencyCycle: String? = null,

    @Expose
    @SerializedName("gameDuration")
    var gameDuration: Float? = null,


    @Expose
    @SerializedName("udidFrequencyCnt")
    var udidFrequencyCnt: Int? = null,

    ) : BaseResponseInfo() {

    /**
     * Prints only the five constructor properties, so nothing inherited from BaseResponseInfo
     * appears in the text.
     */
    override fun toString(): String {
        return "GameFrequencyInfoResp(id=$id, notifyScene=$notifyScene, frequencyCycle=$frequencyCycle, gameDuration=$gameDuration, udidFrequencyCnt=$udidFrequencyCnt)"
    }
}

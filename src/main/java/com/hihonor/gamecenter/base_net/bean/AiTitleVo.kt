/*
 * Titles shown for the start, pause and end states of an AI answer, read from JSON by Gson.
 */
package com.hihonor.gamecenter.base_net.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AiTitleVo : Serializable {
    @SerializedName(value = "startAiTitle")
    @Expose
    var startAiTitle: String? = null

    @SerializedName(value = "pauseAiTitle")
    @Expose
    var pauseAiTitle: String? = null

    @SerializedName(value = "endAiTitle")
    @Expose
    var endAiTitle: String? = null

    /**
     * Integer codes for title changes, numbered 0 to 3; each name gives the state it leaves and
     * the state it enters.
     */
    companion object {
        const val TITLE_START_TO_PAUSE = 0

        const val TITLE_PAUSE_TO_CONTINUE = 1

        const val TITLE_PAUSE_TO_END = 2

        const val TITLE_START_TO_END = 3
    }
}

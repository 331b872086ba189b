/*
 * Maps the "search_word_scroll_word" JSON key to an AlgoBean, which must itself be Serializable
 * whenever it is non-null and this object is serialized.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FrameAlgoMap(
    @SerializedName("search_word_scroll_word")
    @Expose
    val searchWordAlgoBean: AlgoBean? = null
) : Serializable

/*
 * Maps a JSON "layoutItems" array into a mutable list of MsgLayoutBean, where the list and entries
 * may be null.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.data.MsgLayoutBean

data class MsgCenterFrameResp(
    @Expose
    @SerializedName("layoutItems")
    var layoutItems: MutableList<MsgLayoutBean?>? = null
)

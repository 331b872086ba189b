/*
 * Holds label groups read from "secondLabelGameList", plus a labelId; the list is null if that key
 * is missing.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetSecondTagListResp(
    @Expose
    @SerializedName("secondLabelGameList")
    var secondLabelGameList: ArrayList<GetSecondTagListDTO>? = null,
    @Expose
    @SerializedName("labelId")
    var labelId: Long = 0,
)

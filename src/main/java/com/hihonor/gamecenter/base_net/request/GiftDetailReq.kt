/*
 * Carries one gift id, sent under the JSON key giftId and empty unless set.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class GiftDetailReq(
    @Expose
    @SerializedName("giftId")
    var giftId: String = ""
) : BaseRequestInfo()

/*
 * Gson request body adding a message id and a list of user numbers to
 * RequestNotificationsModifyReq.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LetterReadStatusReq(
    @SerializedName("privmsgsId") @Expose var privmsgsId: String? = null,
    @SerializedName("userNos") @Expose var userNos: List<String>? = null
) : RequestNotificationsModifyReq()

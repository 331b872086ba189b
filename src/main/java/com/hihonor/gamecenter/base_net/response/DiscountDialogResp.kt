/*
 * Wraps the discount dialog details under the "data" key, alongside the shared response fields,
 * and leaves them null unless set.
 */
package com.hihonor.gamecenter.base_net.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.data.DiscountDialogInfo

data class DiscountDialogResp(
    @SerializedName("data") @Expose var data: DiscountDialogInfo? = null
) : BaseResponseInfo()

/*
 * Exposes `waitPaymentId` as a property delegated to `SPreferenceWrap` under key
 * `sp_key_wait_payment_id`, with an empty-string default.
 */
package com.hihonor.gamecenter.bu_mall.utils

import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap

object MallSPHelper {
    var waitPaymentId: String? by SPreferenceWrap(
        "sp_key_wait_payment_id", ""
    )


}

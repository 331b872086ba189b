/*
 * Holds supplementary refund attachments and the user's refund description, plus the items flagged
 * for update and a status code that defaults to zero.
 */
package com.hihonor.gamecenter.bu_mine.refund.bean

import com.hihonor.gamecenter.base_net.request.RefundFileBean

/**
 * Only others and userRefundDesc are var, so those two can be reassigned after construction while
 * the rest stay fixed.
 */
data class OtherInfoBean(
    var others: List<RefundFileBean>? = null,
    var userRefundDesc: String? = null,
    val needUpdateItemList: List<String>? = null,
    val refundOrderStatusCode: Int = 0
)

/*
 * Holds the underage user's age and ID-card image list, which is mutable, plus the items to update
 * and a status code that defaults to zero.
 */
package com.hihonor.gamecenter.bu_mine.refund.bean

import com.hihonor.gamecenter.base_net.request.RefundFileBean

data class UserInfoBean(
    val underageAge: Int,
    val underageIdCardImageList: MutableList<RefundFileBean>?,
    val needUpdateItemList: List<String>? = null,
    val refundOrderStatusCode: Int = 0
)

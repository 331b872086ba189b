/*
 * Data class with a nullable game-info list and a nullable string list, both defaulting to null,
 * plus two integer codes defaulting to zero.
 */
package com.hihonor.gamecenter.bu_mine.refund.bean

import com.hihonor.gamecenter.base_net.request.RefundGameInfoBean

data class GameInfoBean(
    val refundGameInfoBean: List<RefundGameInfoBean>? = null,
    val needUpdateItemList: List<String>? = null,
    val refundOrderStatusCode: Int = 0,
    val temporaryForbiddenUserAccount: Int? = 0
)

/*
 * Plain holder, without JSON annotations, of date, vpPosition, applyId and onlineTime.
 */
package com.hihonor.gamecenter.base_net.data

data class ReserveNodeTitleItemData(
    var date: String = "",
    var vpPosition: Int = 0,
    var applyId: Long = 0L,
    var onlineTime: Long = 0L
)

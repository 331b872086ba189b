/*
 * Data class of guardian details: the relationship and status codes default to zero, and the
 * update list defaults to null.
 */
package com.hihonor.gamecenter.bu_mine.refund.bean

import com.hihonor.gamecenter.base_net.request.RefundFileBean

/**
 * Callers must pass all six nullable strings and mutable file lists, null if absent, because they
 * have no defaults.
 */
data class GuardianInfoBean(
    val relationship: Int = 0,
    val guardianName: String?,
    val guardianPhone: String?,
    val guardianIdCard: String?,
    val relationshipProoHouseholdBookletList: MutableList<RefundFileBean>?,
    val relationshipProofImageList: MutableList<RefundFileBean>?,
    val guardianIdCardImageList: MutableList<RefundFileBean>?,
    val needUpdateItemList: List<String>? = null,
    val refundOrderStatusCode: Int = 0
)

/*
 * Carries the three image lists that make up a refund application's receipts, with the items
 * flagged for update and a status code that defaults to zero.
 */
package com.hihonor.gamecenter.bu_mine.refund.bean

import com.hihonor.gamecenter.base_net.request.RefundFileBean

/**
 * @Desc 收据相关数据
 */
data class ReceiptBean(
    // 支付流水图片信息
    val honorBankFlowList: List<RefundFileBean>?,
    // 支付凭证图片信息
    val honorPayCertList: List<RefundFileBean>?,
    // 玩游戏过程中的照片
    val underagePlayGamePhotoList: List<RefundFileBean>?,
    // 需要更新的信息列表
    val needUpdateItemList: List<String>? = null,
    // 退款申请状态码
    val refundOrderStatusCode: Int = 0
) {
    /**
     * Prints every property in constructor order, with each list rendered by its own toString and
     * null lists shown as null.
     */
    override fun toString(): String {
        return "ReceiptBean(honorBankFlowList=$honorBankFlowList, " +
            "honorPayCertList=$honorPayCertList, " +
            "underagePlayGamePhotoList=$underagePlayGamePhotoList, " +
            "needUpdateItemList=$needUpdateItemList, " +
            "refundOrderStatusCode=$refundOrderStatusCode)"
    }
}

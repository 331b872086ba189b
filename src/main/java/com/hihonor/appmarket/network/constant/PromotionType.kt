/*
 * String promotion type codes plus an installed-app filter check.
 */
package com.hihonor.appmarket.network.constant

object PromotionType {
    val COMMON = "0"
    val OPEN = "2"
    val FAST_APP = "103"

    // 直开应用和快应用不按已安装过滤
    fun isFilterInstalled(promotionType: String?): Boolean {
        // Null or unknown types return true.
        return promotionType != OPEN && promotionType != FAST_APP
    }
}

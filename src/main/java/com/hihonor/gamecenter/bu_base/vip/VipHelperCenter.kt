/*
 * Builds a list of type codes to hide, based on a boolean meta-data flag read for the
 * com.hihonor.gameassistant package.
 */
package com.hihonor.gamecenter.bu_base.vip

import com.hihonor.gamecenter.com_utils.utils.MetaUtil

object VipHelperCenter {
    /**
     * 游戏助手不支持加速支付时，返回需屏蔽的类型
     */
    fun getNotSupportTypes(): MutableList<Int> {
        val whitelist = mutableListOf<Int>()
        val hasAccelPay = MetaUtil.getBooleanMetaData(
            "com.hihonor.gameassistant",
            "SUPPORT_ACCEL_PAYMENT",
            false
        )
        // If the flag reads false, including the false default passed above, type 22 is added.
        // Otherwise the returned list is empty.
        if (!hasAccelPay) {
            whitelist.add(22)
        }
        return whitelist
    }
}

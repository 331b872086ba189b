/*
 * Turns a selling point's numeric type into the string code used for reporting. Unknown types give
 * an empty string rather than null.
 */
package com.hihonor.appmarket.utils

import com.hihonor.appmarket.network.response.SellingPointInfo
import unnamed.NetworkLoggerHelper

object SellingPointUtil {

    fun getSellingPointReportType(sellingPointInfo: SellingPointInfo): String? {
        val type = sellingPointInfo.type
        val nodeType = sellingPointInfo.nodeType
        return when (type) {
            SELLINGPOINT_TYPE_RANK -> "5"
            // Only the game type depends on nodeType, which NetworkLoggerHelper.concatStringInt
            // combines with the prefix "10_".
            SELLINGPOINT_TYPE_GAME -> NetworkLoggerHelper.concatStringInt("10_", nodeType)
            SELLINGPOINT_TYPE_CUSTOM -> "11"
            SELLINGPOINT_TYPE_SPECIAL -> "13"
            SELLINGPOINT_TYPE_EXPLORE -> "14"
            SELLINGPOINT_TYPE_LABEL -> "15"
            else -> {
                ""
            }
        }
    }

    /**
     * Type values 2 to 7 are compared against SellingPointInfo.type above.
     */
    private const val SELLINGPOINT_TYPE_RANK = 2

    private const val SELLINGPOINT_TYPE_GAME = 3

    private const val SELLINGPOINT_TYPE_CUSTOM = 4

    private const val SELLINGPOINT_TYPE_SPECIAL = 5

    private const val SELLINGPOINT_TYPE_EXPLORE = 6

    private const val SELLINGPOINT_TYPE_LABEL = 7
}

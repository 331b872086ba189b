/*
 * Chooses how many columns the search download recommendation grid uses from the shared column
 * count.
 */
package com.hihonor.gamecenter.bu_search

import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper

internal object SearchDownloadRecommendHelper {

    fun getDownloadRecommendSpanCount(): Int {
        // A count of 2 gives 8 and a count of 3 gives 10; any other count, including 1 or 4, falls
        // back to 4.
        return when (UIColumnHelper.getCommCount()) {
            2 -> {
                DOWNLOAD_RECOMMEND_PAD_PORT_COLUMN_NUM
            }
            3 -> {
                DOWNLOAD_RECOMMEND_PAD_LAND_COLUMN_NUM
            }
            else -> {
                DOWNLOAD_RECOMMEND_DEFAULT_NUM
            }
        }
    }

    const val DOWNLOAD_RECOMMEND_DEFAULT_NUM = 4
    const val DOWNLOAD_RECOMMEND_PAD_PORT_COLUMN_NUM = 8
    const val DOWNLOAD_RECOMMEND_PAD_LAND_COLUMN_NUM = 10
}

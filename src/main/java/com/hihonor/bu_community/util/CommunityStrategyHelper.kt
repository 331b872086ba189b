/*
 * Treats item types 3, 4, 5, 6 and 61 as catalogue entries; all others are not.
 */
package com.hihonor.bu_community.util

object CommunityStrategyHelper {

    // 目录类条目的 itemType
    fun isCatalogueItemView(itemType: Int): Boolean {
        return itemType == 3 ||
                itemType == 4 ||
                itemType == 5 ||
                itemType == 6 ||
                itemType == 61
    }

}

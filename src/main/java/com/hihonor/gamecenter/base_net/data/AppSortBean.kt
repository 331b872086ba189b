/*
 * Keys an app by its package name and by whether its game type is 1, so entries can be matched in
 * sets or maps. Every game type other than 1 falls into a single group.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AppSortBean : Serializable {
    @Expose
    @SerializedName("pName")
    var packageName: String? = null

    @Expose
    @SerializedName("gameType")
    var gameType: Int? = 0

    // Equal when the package names match and both or neither have game type 1.
    override fun equals(other: Any?): Boolean {
        val appSortBean = other as? AppSortBean
        if (appSortBean != null) {
            if (packageName == appSortBean.packageName) {
                if (gameType == 1 && appSortBean.gameType == 1) {
                    return true
                }
                // A null gameType counts as not 1, so it matches types 0 or 2.
                if (gameType != 1 && appSortBean.gameType != 1) {
                    return true
                }
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Agrees with equals: package "a" with type 1 gives 31*hash("a")+1, while types 0, 2 or
        // null all give 31*hash("a").
        return 31 * (packageName?.hashCode() ?: 0) + (if (gameType == 1) 1 else 0)
    }
}

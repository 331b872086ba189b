/*
 * Holds one row of the uninstall list: an app, or a toggle row (itemType 2) or empty placeholder
 * (itemType 3). The activity uses expanded to fold rows.
 */
package com.hihonor.gamecenter.bu_mine.gameuninstall

import android.graphics.drawable.Drawable
import com.chad.library.adapter.base.entity.MultiItemEntity

class GamesUninstallBean : Comparable<GamesUninstallBean>, MultiItemEntity {
    var name: String = ""
    var packageName: String = ""
    var iconUrl: String? = null
    var icon: Drawable? = null
    var spanSize: Int = 5
    var expanded : Boolean = true
    override var itemType: Int = 1

    override fun compareTo(other: GamesUninstallBean): Int {
        return 0
    }
}

/*
 * Classifies assembly items as new-game-zone layouts by comparing their item view type with
 * AssemblyItemTypes constants. The checks that take an item return false for null.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.text.TextUtils
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes

object NewGameZoneHelper {
    fun isNewGameZoneVerticalPicture(item: AssemblyInfoBean?): Boolean {
        return item != null && item.itemViewType == AssemblyItemTypes.NEW_GAME_ZONE_VERTICAL_PICTURE_VIDEO
    }

    fun isNewGameZoneHorizontal(itemViewType: Int): Boolean {
        return itemViewType == AssemblyItemTypes.NEW_GAME_ZONE_HORIZONTAL_PICTURE_VIDEO
    }

    /**
     * A horizontal item counts as a picture only when its video URL is null or empty.
     */
    fun isNewGameZoneHorizontalPicture(item: AssemblyInfoBean?): Boolean {
        return item != null && item.itemViewType == AssemblyItemTypes.NEW_GAME_ZONE_HORIZONTAL_PICTURE_VIDEO &&
            TextUtils.isEmpty(item.imageAssInfoBean?.videoUrl)
    }
}

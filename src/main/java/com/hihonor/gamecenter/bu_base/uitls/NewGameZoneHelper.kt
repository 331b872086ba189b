package com.hihonor.gamecenter.bu_base.uitls

import android.text.TextUtils
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean

object NewGameZoneHelper {
    fun isNewGameZoneVerticalPicture(item: AssemblyInfoBean?): Boolean {
        return item != null && item.itemViewType == 55
    }

    fun isNewGameZoneHorizontal(itemViewType: Int): Boolean {
        return itemViewType == 52
    }

    fun isNewGameZoneHorizontalPicture(item: AssemblyInfoBean?): Boolean {
        // Type 52 counts as a picture only when the video URL is null or empty.
        return item != null && item.itemViewType == 52 &&
            TextUtils.isEmpty(item.imageAssInfoBean?.videoUrl)
    }
}

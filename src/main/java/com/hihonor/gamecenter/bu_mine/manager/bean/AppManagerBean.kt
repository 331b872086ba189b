/*
 * Holds the list state for one app in the manager, adding expand, visibility, progress and speed
 * fields to the assembly item.
 */
package com.hihonor.gamecenter.bu_mine.manager.bean

import android.text.TextUtils
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean

class AppManagerBean : AssemblyInfoBean() {

    var isExpand = false

    var isVisible = true

    var curSize: Long = 0L

    var speed: Float = 0f

    var index = -1

    /**
     * migrate data from old versions
     */
    @Deprecated("migrate data from old versions")
    var appInfoBean: AppInfoBean? = null

    /**
     * Matches only by appInfo package name, so two beans that both lack appInfo count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is AppManagerBean) {
            return TextUtils.equals(appInfo?.packageName, other.appInfo?.packageName)
        } else
            super.equals(other)
    }
}

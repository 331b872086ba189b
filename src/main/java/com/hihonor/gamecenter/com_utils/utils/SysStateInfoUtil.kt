/*
 * Shared mutable state: a flag saying the app is in the background, starting true, and nullable
 * silent-update system info.
 */
package com.hihonor.gamecenter.com_utils.utils

import com.hihonor.gamecenter.com_utils.bean.SilentSysInfoBean

object SysStateInfoUtil {
    /**
     * app是否处于后台
     */
    var isAppOnBackground: Boolean = true

    /**
     * 静默更新相关的系统信息
     */
    var silentUpdateRelatedSysInfo: SilentSysInfoBean? = null
}

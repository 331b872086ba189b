/*
 * Integer codes for self-update modes, plus the serializable payload posted on the
 * SELF_UPDATE_CHECK event.
 */
package com.hihonor.gamecenter.bu_mine.setting.selfupdate

import java.io.Serializable

/**
 * 描述：自升级类型
 */
object SelfUpdateType {
    const val FORCE: Int = 1
    const val POPWINDOW: Int = 2
    const val NOT_UPDATE: Int = 3
    const val BACKGROUND: Int = 4
    /**
     * DIALOG_CLOSE is the only code SelfUpdateHelper posts.
     */
    const val DIALOG_CLOSE: Int = -1
    data class SelfUpdateFrequencyInfoResp(
        var selfUpdateType:Int,
        var appUpdateVersion:String
        ):Serializable
}

/*
 * Holds process-wide mutable report state for agreement signing, plus constant codes for the sign
 * type and for the source of a sign.
 */
package com.hihonor.gamecenter.boot.report

object BootReportArgsHelper {
    var privacySignFrom: Int = 0
    var isFirstSign: Boolean = false
    /**
     * Starts as the game center code until something assigns a different source.
     */
    var agt_sign_source: String = AgreementSignSource.GAME_CENTER.source
    object SignType {
        const val SIGN_UDID = 1 //签约udid
        const val SIGN_UID = 2 //签约uid
    }

    /**
     * 签约来源类型：
     * 1.首次签约
     * 2.更新签约
     * 3.分包签约
     * 4.重试签约
     * 5.拉起全包签约
     * */
    object PrivacyFromType {
        const val FIRST_SIGN = 1
        const val UPDATE_SIGN = 2
        const val CHILD_SIGN = 3
        const val SIGN_RETRY = 4
        const val SWITCH_TO_FULL_SIGN = 5
    }
}

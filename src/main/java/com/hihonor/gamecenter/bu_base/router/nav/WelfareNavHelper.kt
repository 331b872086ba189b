/*
 * Builds router cards for the welfare screens and launches them. Each function gets a Card for a
 * fixed route from GoRouterHelper.build and puts its arguments on it as string and int extras
 * under fixed keys. It then ORs in any intent flags and starts the card through GoRouterHelper's
 * safeGo extension. The month-card status constants are the values sent in the gift detail
 * screen's card status extra.
 */
package com.hihonor.gamecenter.bu_base.router.nav

import android.app.Activity
import android.content.Intent
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.dalrarix.router.model.Card

object WelfareNavHelper {
    /**
     * Sentinel sent as the gift detail "position" extra when the caller gives no gift position.
     */
    const val DEFAULT_GIFT_POSITION_KEY = -1
    const val WELFARE_ENJOY_CARD_DEFAULT_STATUS = -1//默认状态
    const val WELFARE_ENJOY_CARD_NO_STATUS = 0//用户无月卡
    const val WELFARE_ENJOY_CARD_NORMAL_STATUS = 1//用户月卡
    const val WELFARE_ENJOY_CARD_ADVANCED_STATUS = 2//用户高级月卡
    /**
     * Every argument has a default, and null strings go to putString as they are. Flags default to
     * 0, so nothing is ORed in unless a caller passes flags.
     */
    fun toAppWelfareDetailActivity(
        packageName: String? = "",
        apkName: String? = "",
        welfareGiftId:String? = "",
        activity: Activity? = null,
        fromPageCode: String? = ReportPageCode.First.code,
        assPosition: Int = 0,
        itemPosition:Int = 0,
        packageVersion:Int = 0,
        flags:Int = 0
    ) {
        val card: Card = GoRouterHelper.build("/bu_welfware/AppWelfareDetailActivity")
        card.putString("p_name", packageName)
        card.putString("apk_name", apkName)
        card.putString("welfare_gift_id", welfareGiftId)
        card.putString("from_page_code", fromPageCode)
        // putInt takes the value first and the key second, the reverse of putString's order.
        card.putInt(packageVersion,"p_version")
        card.putInt(assPosition,"ass_pos")
        card.putInt(itemPosition,"item_pos")
        card.orFlags(flags)
        with(GoRouterHelper) { card.safeGo(activity) }
    }
    /**
     * By default the screen starts with NEW_TASK and CLEAR_TOP. Passing null for flagParams skips
     * orFlags entirely. requestCode -1 goes to safeGo together with the activity.
     */
    fun toGiftDetailActivity(
        grade: Int = 0,
        giftPosition: Int = DEFAULT_GIFT_POSITION_KEY,
        giftInfoBean: GiftInfoBean? = null,
        giftId:String? = "",
        flagParams: Int? = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP,
        activity: Activity? = null,
        userMonthlyCardStatus: Int? = WELFARE_ENJOY_CARD_DEFAULT_STATUS,
        rightsLevel:Int? = 0,
        requestCode:Int = -1
    ) {
        val card: Card = GoRouterHelper.build("/bu_welfware/GiftDetailActivity")
        card.putInt(
            grade,
            "grade"
        )
        card.putInt(
            giftPosition,
            "position"
        )
        card.putSerializable(
            "gift_info",
            giftInfoBean
        )
        card.putString("giftId", giftId)
        // A null status falls back to -1 and a null rights level falls back to 0, so both int
        // extras are always written.
        card.putInt(userMonthlyCardStatus ?: WELFARE_ENJOY_CARD_DEFAULT_STATUS, "userWelfareEnjoyCardStatus")
        card.putInt(rightsLevel?:0, "rights_level")
        if (flagParams != null) {
            card.orFlags(flagParams)
        }
        with(GoRouterHelper) { card.safeGo(activity, requestCode) }
    }

    fun toWelfareEnjoyCardActivity() {
        val card = GoRouterHelper.build("/bu_welfware/WelfareEnjoyCardActivity")
        // No activity or request code is given, so safeGo runs with its own default arguments.
        with(GoRouterHelper) { card.safeGo() }
    }
}

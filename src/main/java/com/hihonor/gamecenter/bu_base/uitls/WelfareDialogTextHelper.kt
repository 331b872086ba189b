package com.hihonor.gamecenter.bu_base.uitls

import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.data.MyOtherPrizeBean
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.AppContext

/**
 * The texts of the gift and prize dialogs.
 */
object WelfareDialogTextHelper {

    /**
     * The gift's code, shown when a gift is received or copied.
     */
    fun getContent(giftInfoBean: GiftInfoBean?): String =
        AppContext.appContext.getString(R.string.welfare_gift_code_content, giftInfoBean?.giftCode.orEmpty())

    fun getDialogContentText(giftInfoBean: GiftInfoBean?): String = getContent(giftInfoBean)

    /**
     * A gift sent straight to a game role: the game, the server and the role it went to.
     */
    fun getDialogDirectContentText(appName: String?, realmName: String?, roleName: String?): String =
        AppContext.appContext.getString(
            R.string.welfare_gift_direct_content, appName.orEmpty(), realmName.orEmpty(), roleName.orEmpty()
        )

    /**
     * The install prompt is shown as given.
     */
    fun getDialogInstallContentText(tip: String): String = tip

    /**
     * A coupon prize: its name and secret code.
     */
    fun getOtherPrizeCouPonText(prizeBean: MyOtherPrizeBean?): String =
        AppContext.appContext.getString(
            R.string.welfare_prize_coupon_content, prizeBean?.prizeName.orEmpty(), prizeBean?.prizeSecrets.orEmpty()
        )
}

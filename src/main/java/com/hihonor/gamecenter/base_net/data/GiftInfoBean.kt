/*
 * Holds one gift record as Gson maps it from JSON keys named by @SerializedName, with defaults so
 * missing keys leave empty strings, zero, false or null. The tokenLinkRst getter picks which token
 * link to use, and the companion holds named values for giftType, redeemStatus, needQueryGameRole
 * and giftPurpose.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GiftInfoBean(
    @SerializedName("giftId")
    @Expose
    var giftId: String = "",
    @SerializedName("giftIconUrl")
    @Expose
    var giftIconUrl: String = "",
    @SerializedName("giftName")
    @Expose
    var giftName: String = "",
    @SerializedName("giftNameWithPrefix")
    @Expose
    var giftNameWithPrefix: String = "",
    @SerializedName("giftDescription")
    @Expose
    var giftDescription: String = "",
    @SerializedName("giftStartDate")
    @Expose
    val giftStartDate: String = "",
    @SerializedName("giftEndDate")
    @Expose
    val giftEndDate: String = "",
    @SerializedName("giftStartDateGmt")
    @Expose
    val startDateGmt: Long = 0,
    @SerializedName("giftEndDateGmt")
    @Expose
    val endDateGmt: Long = 0,
    @SerializedName("receiveInstruction")
    @Expose
    val receiveInstruction: String = "",
    @SerializedName("giftReceived")
    @Expose
    var giftReceived: Boolean = false,
    @SerializedName("giftCode")
    @Expose
    var giftCode: String = "",
    @SerializedName("giftContent")
    @Expose
    var giftContent: List<GiftGoodsBean>? = null,
    @SerializedName("isExosure")
    @Expose
    val isExosure: Boolean = false,
    @SerializedName("giftType")
    @Expose
    var giftType: Int = 0,
    @SerializedName("needQueryGameRole")
    @Expose
    var needQueryGameRole: Int = 0,
    @SerializedName("packageName")
    @Expose
    val packageName: String = "",
    @SerializedName("giftPurpose")
    @Expose
    val giftPurpose: String = "",
    @SerializedName("appIcon")
    @Expose
    var appIcon: String = "",
    @SerializedName("appName")
    @Expose
    var appName: String = "",
    @SerializedName("receiveDate")
    @Expose
    var receiveDate: String = "",
    @SerializedName("receiveDateGmt")
    @Expose
    val receiveDateGmt: Long = 0,
    @SerializedName("giftLevel")
    @Expose
    val giftLevel: Int = 0,
    @SerializedName("stock")
    @Expose
    val stock: Int = 0,
    @SerializedName("url")
    @Expose
    var url: String? = null,
    @SerializedName("urlType")
    @Expose
    var urlType: Int = 5,
    @SerializedName("redeemStatus")
    @Expose
    var redeemStatus: Int = 0,
    @SerializedName("tokenLinkVO")
    @Expose
    var tokenLinkVO: TokenLinkAcquireVO? = null,
    var channelInfo: String = "",
    @SerializedName("impId")
    @Expose
    var impId: String? = null,
    var receiveButtonStyle: ReceiveButtonStyle? = null

) : Serializable {

    // Prefers the Android-specific token link, falling back to the generic one
    val tokenLinkRst: String? get() {
        // The ?. chain yields null when tokenLinkVO or tokenLinkArr is null, and isNullOrEmpty
        // treats null and "" alike, so android = "" with tokenLink = "abc" returns "abc".
        val tokenLinkArr = tokenLinkVO?.tokenLinkArr?.android
        if (!tokenLinkArr.isNullOrEmpty()) {
            return tokenLinkArr
        }
        // Still null when tokenLinkVO or its tokenLink is null.
        return tokenLinkVO?.tokenLink
    }

    companion object {
        /**
         * needQueryGameRole defaults to 0, which does not equal this value.
         */
        const val NEED_QUERY_GAME_ROLE = 1

        /**
         * redeemStatus defaults to 0, the same as REDEEM_STATUS_UN_USED.
         */
        const val REDEEM_STATUS_UN_USED = 0 //未激活
        const val REDEEM_STATUS_USED = 1 //已激活

        /**
         * A String because giftPurpose is a String, so it must be compared as text.
         */
        const val GIFT_PURPOSE_SALE = "7"//销售活动礼包

        /**
         * GIFT_TYPE_CDK and HAS_CODE_GIFT share the value 1, so checks against either match the
         * same number.
         */
        const val GIFT_TYPE_CDK = 1
        const val GIFT_TYPE_TOKEN_LINK = 4 //token-link
        const val DIRECT_GIFT = 3
        const val HAS_CODE_GIFT = 1

        /**
         * Declared inside the companion, so code outside GiftInfoBean reaches it through
         * Companion; a new instance starts disabled, with alpha 0f and empty text.
         */
        class ReceiveButtonStyle {
            var isEnabled: Boolean = false
            var alpha: Float = 0f
            var text: String = ""
        }
    }
}

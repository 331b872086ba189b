/*
 * Binds the savings-card user header: each bind reads the item's card info, or an empty default,
 * then shows the nickname and round avatar. It then picks the card texts and theme from
 * userMonthlyCardStatus. Statuses 1 and 2 show a validity period and a tip that depends on the end
 * time, through getEndTimeTips. Statuses 3 and 4 show an expired card, and any other status shows
 * a card not yet opened, choosing advanced or ordinary by cardInfoType. Every branch ends in
 * applyCardTheme, and both convert overloads run the same full bindCardInfo.
 */
package com.hihonor.gamecenter.bu_welfare.card.itemprovider

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.data.WelfareEnjoyCardBean
import com.hihonor.gamecenter.bu_welfare.card.data.WelfareEnjoyCardInfoBean
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.hwimageview.widget.HwImageView
import com.hihonor.uikit.hwtextview.widget.HwTextView

/**
 * 省钱卡 用户信息
 */
class WelfareEnjoyCardUserCardItemProvider : BaseItemProvider<WelfareEnjoyCardBean>() {

    /**
     * Copied from the item at the start of every bind and read only later in that same bind, in
     * the not-opened branch; between binds it keeps the value of the last item bound.
     */
    private var cardInfoType = 0

    /**
     * Returns an empty tip when endTime is null or empty, even if originDescribe is set. More than
     * 3 days left keeps originDescribe, under 1 day shows the expiring-soon text, and 1 to 3 days
     * shows a countdown, e.g. 2 days gives markDateString(2).
     */
    private fun getEndTimeTips(originDescribe: String, endTime: String?): CharSequence {
        if (endTime.isNullOrEmpty()) return ""
        // Starts as originDescribe, so the more-than-3-days branch leaves it unchanged and only
        // the other two branches replace it.
        var describe: CharSequence = originDescribe
        // Boundaries as the when checks them: 4 days keeps originDescribe, 3 and 1 both give
        // markDateString of that number, and 0 or a negative count gives the expiring-soon string.
        val countDownDays = WelfareEnjoyCardEx.checkExpireDays(endTime)
        when {
            countDownDays > 3 -> describe = originDescribe
            countDownDays < 1 -> describe =
                WelfareEnjoyCardEx.getStringById(R.string.welfare_card_info_expiration_soon_tips)

            else -> {
                describe = WelfareEnjoyCardEx.markDateString(countDownDays)
            }
        }

        return describe
    }

    /**
     * Resolves one color and applies it to the name, mark, status and tip texts, and tints the tip
     * point drawable with it, so all of them always match; bgId paints cl_card_info and iconId
     * fills iv_card_mark.
     */
    private fun applyCardTheme(
        helper: BaseViewHolder,
        colorId: Int,
        iconId: Int,
        bgId: Int
    ) {
        helper.setBackgroundResource(R.id.cl_card_info, bgId)
        helper.setImageResource(R.id.iv_card_mark, iconId)
        helper.setTextColor(R.id.tv_card_name, WelfareEnjoyCardEx.getColorById(colorId))
        helper.setTextColor(R.id.tv_card_mark, WelfareEnjoyCardEx.getColorById(colorId))
        helper.setTextColor(R.id.tv_card_status, WelfareEnjoyCardEx.getColorById(colorId))
        helper.setTextColor(R.id.tv_card_info_tips, WelfareEnjoyCardEx.getColorById(colorId))
        WelfareEnjoyCardEx.setImageColor(
            helper.getView<HwImageView>(R.id.iv_card_info_tips),
            R.drawable.ic_welfare_enjoy_card_info_point,
            WelfareEnjoyCardEx.getColorById(colorId)
        )
    }

    private fun bindCardInfo(helper: BaseViewHolder, item: WelfareEnjoyCardBean) {
        cardInfoType = item.cardInfoType
        // A null cardInfoBean is replaced by a default instance, so the nickname, icon, status,
        // discounts and endTime below come from its defaults instead of failing on null.
        val cardInfoBean =
            item.cardInfoBean ?: WelfareEnjoyCardInfoBean()
        val ivAvatar: ImageView = helper.getView(R.id.iv_user_avatar)
        val tvNickname: TextView = helper.getView<HwTextView>(R.id.tv_nickname)
        // The nickname is forced left-to-right only in an RTL layout whose nickname is numeric once
        // special characters are removed. Otherwise textDirection is set back to inherit.
        tvNickname.textDirection = TextView.TEXT_DIRECTION_INHERIT
        if (LayoutHelper.isRtl(AppContext.context)) {
            if (StringUtil.isNumeric(
                    StringUtil.replaceSpacialChar(
                        cardInfoBean.nickName,
                        ""
                    )
                )
            ) {
                tvNickname.textDirection = TextView.TEXT_DIRECTION_LTR
            }
        }
        tvNickname.text = cardInfoBean.nickName
        GlideHelper.loadCircleImage(
            context,
            ivAvatar,
            cardInfoBean.accountIcon,
            R.drawable.zy_usercenter_unlogin_logo
        )

        // Statuses 1 and 3 use the ordinary discount and title, and 2 and 4 use the advanced ones;
        // 1 and 2 get their own colored themes, while 3 and 4 share the expired theme.
        when (cardInfoBean.userMonthlyCardStatus) {
            1 -> {
                // The activated tip embeds the converted ordinary discount; getEndTimeTips keeps
                // this text only when more than 3 days remain.
                val statusDesc = WelfareEnjoyCardEx.getStringById(
                    R.string.welfare_card_info_activated_tips,
                    WelfareEnjoyCardEx.convertToYuanByTips(cardInfoBean.activeOrdinaryDiscount)
                )
                // The validity text formats endTime into the period string, with a substitute
                // string when endTime is null.
                helper.setText(
                    R.id.tv_card_status,
                    WelfareEnjoyCardEx.getStringById(
                        R.string.net_accel_validity_period, cardInfoBean.endTime ?: " "
                    )
                )
                // welfare_card_mark_tips is a template filled with the card title by Kotlin's
                // String.format; every branch builds the mark this way with either the ordinary or
                // the advanced title.
                helper.setText(
                    R.id.tv_card_mark,
                    WelfareEnjoyCardEx.getStringById(R.string.welfare_card_mark_tips).format(
                        WelfareEnjoyCardEx.getStringById(R.string.welfare_card_ordinary_title)
                    )
                )
                // With a null or empty endTime this tip ends up empty, even though statusDesc was
                // built above.
                helper.setText(R.id.tv_card_info_tips, getEndTimeTips(statusDesc,cardInfoBean.endTime))
                applyCardTheme(
                    helper,
                    R.color.color_red_923,
                    R.drawable.ic_welfare_card_ordinar,
                    R.drawable.shape_bg_welfare_card_info_bg_ordinary
                )
            }

            2 -> {
                val statusDesc = WelfareEnjoyCardEx.getStringById(
                    R.string.welfare_card_info_activated_tips,
                    WelfareEnjoyCardEx.convertToYuanByTips(cardInfoBean.activeAdvancedDiscount)
                )
                helper.setText(
                    R.id.tv_card_mark,
                    WelfareEnjoyCardEx.getStringById(R.string.welfare_card_mark_tips).format(
                        WelfareEnjoyCardEx.getStringById(R.string.welfare_card_advanced_title)
                    )
                )
                helper.setText(
                    R.id.tv_card_status,
                    WelfareEnjoyCardEx.getStringById(R.string.net_accel_validity_period, cardInfoBean.endTime ?: "")
                )
                // Same end-time rule as status 1, applied to the activated tip with the advanced
                // discount.
                helper.setText(R.id.tv_card_info_tips, getEndTimeTips(statusDesc,cardInfoBean.endTime))
                applyCardTheme(
                    helper,
                    R.color.color_red_744,
                    R.drawable.ic_welfare_card_advanced,
                    R.drawable.shape_bg_welfare_card_info_bg_advanced
                )
            }

            3 -> {
                // getStringById returns the raw expired template here, which is filled with the
                // discount further down by String.format.
                val statusDesc = WelfareEnjoyCardEx.getStringById(R.string.welfare_card_info_expired_tips)
                val statusTips = WelfareEnjoyCardEx.convertToYuanByTips(
                    cardInfoBean.activeOrdinaryDiscount
                )
                // Uses the resource-id overload of setText, so the status shows the fixed expired
                // string and no end date.
                helper.setText(R.id.tv_card_status, R.string.app_welfare_gift_receive_dated)
                helper.setText(
                    R.id.tv_card_mark,
                    WelfareEnjoyCardEx.getStringById(R.string.welfare_card_mark_tips).format(
                        WelfareEnjoyCardEx.getStringById(R.string.welfare_card_ordinary_title)
                    )
                )
                helper.setText(R.id.tv_card_info_tips, String.format(statusDesc, statusTips))
                // Only the mark title and the discount differ between statuses 3 and 4; both get
                // this same expired theme.
                applyCardTheme(
                    helper,
                    R.color.welfare_card_info_text_expire_color,
                    R.drawable.ic_welfare_card_expired,
                    R.drawable.shape_bg_welfare_card_info_bg_expired
                )
            }

            4 -> {
                val statusDesc = WelfareEnjoyCardEx.getStringById(R.string.welfare_card_info_expired_tips)
                val statusTips = WelfareEnjoyCardEx.convertToYuanByTips(
                    cardInfoBean.activeAdvancedDiscount
                )
                // Same as status 3 but with the advanced discount and advanced title.
                helper.setText(R.id.tv_card_status, R.string.app_welfare_gift_receive_dated)
                helper.setText(
                    R.id.tv_card_mark,
                    WelfareEnjoyCardEx.getStringById(R.string.welfare_card_mark_tips).format(
                        WelfareEnjoyCardEx.getStringById(R.string.welfare_card_advanced_title)
                    )
                )
                helper.setText(R.id.tv_card_info_tips, String.format(statusDesc, statusTips))
                applyCardTheme(
                    helper,
                    R.color.welfare_card_info_text_expire_color,
                    R.drawable.ic_welfare_card_expired,
                    R.drawable.shape_bg_welfare_card_info_bg_expired
                )

            }

            else -> {
                // Reached for any status other than 1 to 4, and also for the default bean when
                // cardInfoBean was null.
                helper.setText(R.id.tv_card_status, R.string.welfare_enjoy_card_state_none)
                val statusDesc: String
                val statusTips: String
                // 2: not yet opened, advanced card
                if (cardInfoType == 2) {
                    statusDesc = WelfareEnjoyCardEx.getStringById(R.string.welfare_card_info_activate_advanced_tips)
                    statusTips =
                        WelfareEnjoyCardEx.convertToYuanByTips(cardInfoBean.activeAdvancedDiscount)
                    helper.setText(
                        R.id.tv_card_mark,
                        WelfareEnjoyCardEx.getStringById(R.string.welfare_card_mark_tips).format(
                            WelfareEnjoyCardEx.getStringById(R.string.welfare_card_advanced_title)
                        )
                    )
                    applyCardTheme(
                        helper,
                        R.color.color_red_744,
                        R.drawable.ic_welfare_card_advanced,
                        R.drawable.shape_bg_welfare_card_info_bg_advanced
                    )
                } else {
                    // Any cardInfoType other than 2 falls back to the ordinary not-opened card.
                    statusDesc = WelfareEnjoyCardEx.getStringById(R.string.welfare_card_info_activate_ordinary_tips)
                    statusTips =
                        WelfareEnjoyCardEx.convertToYuanByTips(cardInfoBean.activeOrdinaryDiscount)
                    helper.setText(
                        R.id.tv_card_mark,
                        WelfareEnjoyCardEx.getStringById(R.string.welfare_card_mark_tips).format(
                            WelfareEnjoyCardEx.getStringById(R.string.welfare_card_ordinary_title)
                        )
                    )
                    applyCardTheme(
                        helper,
                        R.color.color_red_923,
                        R.drawable.ic_welfare_card_ordinar,
                        R.drawable.shape_bg_welfare_card_info_bg_ordinary
                    )
                }
                // Both branches assign statusDesc and statusTips, so this shared format call
                // always has values; by this point the theme has already been applied.
                helper.setText(R.id.tv_card_info_tips, String.format(statusDesc, statusTips))

            }
        }

    }

    /**
     * A full bind: every view in the card is set on each call.
     */
    override fun convert(helper: BaseViewHolder, item: WelfareEnjoyCardBean) {
        bindCardInfo(helper, item)
    }

    override fun convert(
        helper: BaseViewHolder,
        item: WelfareEnjoyCardBean,
        payloads: List<Any>
    ) {
        // The payloads are passed to super, and then the whole card is rebound anyway, so a
        // payload refresh redraws everything and not only the changed part.
        super.convert(helper, item, payloads)
        bindCardInfo(helper, item)
    }

    /**
     * Fixed view type 0, the key under which the multi-type adapter routes items to this provider.
     */
    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.item_card_info


}

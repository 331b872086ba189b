/*
 * Binds each WelfareEnjoyCardBean in the list to a card-info item, choosing texts, icons, colours
 * and a background from the bean's cardInfoType and the user's monthly card status. Every bind
 * goes through showData. showData copies the item's type and pending-card list into adapter
 * fields, sets the item width and passes the info bean to setTextView. setTextView resets the
 * status text and tip icon, then dispatches to one show method per status and type pair. Those
 * methods fill the texts, using getToEffectivePeriodTime for pending cards or getTextByEndDate for
 * end dates, and finish with setColorStyle to apply one shared colour scheme.
 */
package com.hihonor.gamecenter.bu_welfare.card.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.ToBeEffectiveMcard
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.data.WelfareEnjoyCardBean
import com.hihonor.gamecenter.bu_welfare.card.data.WelfareEnjoyCardInfoBean
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.uikit.hwimageview.widget.HwImageView

/**
 * Views are recycled, so each bind has to rewrite every view property a previous item may have
 * changed; setTextView and setColorStyle together cover the shared ones.
 */
class WelfareEnjoyCardHeadAdapter : BaseQuickAdapter<WelfareEnjoyCardBean, BaseViewHolder>(R.layout.item_card_info_child) {
    /**
     * Card type of the item currently being bound, copied in showData; setTextView compares it
     * with 1 under status 1 and with 2 under every other status.
     */
    private var cardInfoType = 0

    /**
     * Pending cards of the item currently being bound, overwritten in showData; the show methods
     * read this field instead of taking it as a parameter, so it holds the right list only during
     * that bind.
     */
    private var mToBeEffectiveMcard: ArrayList<ToBeEffectiveMcard>? = null

    override fun convert(
        holder: BaseViewHolder,
        item: WelfareEnjoyCardBean,
        payloads: List<Any>
    ) {
        // Payloads are not inspected, so after the base call the whole item is redrawn exactly as
        // in a full bind.
        super.convert(holder, item, payloads)
        showData(holder, item)
    }

    override fun convert(helper: BaseViewHolder, item: WelfareEnjoyCardBean) {
        showData(helper, item)
    }

    // Within three days of the end date, show a countdown or an expiring-soon hint instead of the default text
    private fun getTextByEndDate(defaultText: String, endTime: String?): CharSequence {
        // A null or empty end time yields an empty tip rather than the default text.
        if (endTime.isNullOrEmpty()) return ""
        val checkExpireDays = WelfareEnjoyCardEx.checkExpireDays(endTime)
        // Example: 2 days left gives markDateString(2), 0 or a negative count gives the
        // expiring-soon string, and 4 or more days returns defaultText unchanged.
        if (checkExpireDays <= 3) {
            return if (checkExpireDays in 1..3) {
                WelfareEnjoyCardEx.markDateString(checkExpireDays)
            } else {
                WelfareEnjoyCardEx.getStringById(R.string.welfare_card_info_expiration_soon_tips)
            }
        }
        return defaultText
    }

    /**
     * Returns the status text for the first pending card whose cardType matches: 1 by default, 2
     * from showAdvancedCardInfo. On a match it shows the status-tip icon and returns
     * effective_time filled with that card's formatted start time. Otherwise it hides the icon and
     * returns stringId, so it also decides the icon's visibility.
     */
    private fun getToEffectivePeriodTime(
        holder: BaseViewHolder,
        cardType: Int = 1,
        data: ArrayList<ToBeEffectiveMcard>?,
        stringId: Int
    ): String {
        if (!data.isNullOrEmpty()) {
            for (mCard in data) {
                if (mCard.cardType == cardType) {
                    holder.setGone(R.id.iv_card_status_tips, false)
                    return WelfareEnjoyCardEx.getStringById(R.string.effective_time,
                        DateTimeUtils.getTimeString(mCard.startTime)
                    )
                }
            }
        }
        // Reached for a null list, an empty list, or a list with no card of the requested type.
        holder.setGone(R.id.iv_card_status_tips, true)
        return WelfareEnjoyCardEx.getStringById(stringId)
    }

    @Suppress("LongParameterList")
    private fun setColorStyle(holder: BaseViewHolder, textColorId: Int, markImageId: Int, bgId: Int) {
        holder.setBackgroundResource(R.id.cl_card_info, bgId)
        holder.setImageResource(R.id.iv_card_mark, markImageId)
        holder.setTextColor(R.id.tv_card_name, WelfareEnjoyCardEx.getColorById(textColorId))
        holder.setTextColor(R.id.tv_card_mark, WelfareEnjoyCardEx.getColorById(textColorId))
        holder.setTextColor(R.id.tv_card_status, WelfareEnjoyCardEx.getColorById(textColorId))
        holder.setTextColor(R.id.tv_card_info_tips, WelfareEnjoyCardEx.getColorById(textColorId))
        WelfareEnjoyCardEx.setImageColor(
            holder.getView<HwImageView>(R.id.iv_card_info_tips),
            R.drawable.ic_welfare_enjoy_card_info_point, WelfareEnjoyCardEx.getColorById(textColorId)
        )
        WelfareEnjoyCardEx.setImageColor(
            holder.getView<HwImageView>(R.id.iv_card_status_tips),
            R.drawable.ic_welfare_help, WelfareEnjoyCardEx.getColorById(textColorId)
        )
        // The help icon is mirrored in right-to-left layouts.
        LayoutHelper.rotationLayoutFromIsRtl(holder.getViewOrNull(R.id.iv_card_status_tips))
    }

    private fun setTextView(helper: BaseViewHolder, data: WelfareEnjoyCardInfoBean) {
        // Reset first because recycled holders keep the previous item's state; only the two
        // active-card methods re-enable the status text, and the tip icon reappears only through
        // them or through a matching pending card.
        helper.setGone(R.id.iv_card_status_tips, true)
        helper.setEnabled(R.id.tv_card_status, false)
        // Example: status 2 with cardInfoType 1 and continuous renewal goes to
        // showActiveAdvancedOrdinaryContinuousCardInfo; status 3 with cardInfoType 2 reuses
        // showAdvancedCardInfo.
        when (data.userMonthlyCardStatus) {
            1 -> {
                // Under status 1 only type 1 is tested, so type 2 or any other value falls to
                // showAdvancedCardInfo.
                if (cardInfoType == 1) {
                    showActiveOrdinaryCardInfo(helper, data)
                } else {

                    showAdvancedCardInfo(helper, data)
                }
            }
            2 -> {
                if (cardInfoType == 2) {
                    showActiveAdvancedCardInfo(helper, data)
                } else {
                    if (data.isContinuousRenewal()) {
                        showActiveAdvancedOrdinaryContinuousCardInfo(helper,data)
                    } else {
                        showActiveAdvancedOrdinaryCardInfo(helper)
                    }

                }
            }

            3 -> {
                if (cardInfoType == 2) {
                    showAdvancedCardInfo(helper, data)
                } else {
                    showOrdinaryExpire(helper,data)
                }
            }
            4 -> {
                if (cardInfoType == 2) {
                    showAdvancedExpire(helper, data)
                } else {
                    showOrdinaryCardInfo(helper, data)
                }
            }
            else -> {
                if (cardInfoType == 2) {
                    showAdvancedCardInfo(helper, data)
                } else {
                    showOrdinaryCardInfo(helper, data)
                }
            }
        }
    }

    private fun showActiveAdvancedCardInfo(helper: BaseViewHolder, data: WelfareEnjoyCardInfoBean) {
        // totalDays selects the plural form and is also passed as the second format argument,
        // after the discount converted by convertToYuanByTips.
        val totalDiscount = AppContext.appContext.resources.getQuantityString(
            R.plurals.welfare_card_advanced_continuous_tips,
            data.totalDays, WelfareEnjoyCardEx.convertToYuanByTips(data.totalDiscount), data.totalDays
        )
        val formatString = String.format(totalDiscount)
        helper.setText(R.id.tv_card_mark, WelfareEnjoyCardEx.getStringById(R.string.welfare_card_mark_tips,
            formatId = R.string.welfare_card_advanced_title
        ))
        helper.setText(R.id.tv_card_status, WelfareEnjoyCardEx.getStringById(R.string.net_accel_validity_period, DateTimeUtils.getTimeString(data.endTime)))
        // The accumulated-discount text gives way to the countdown or expiring-soon hint once the
        // end date is three days or less away.
        helper.setText(R.id.tv_card_info_tips, getTextByEndDate(formatString, data.endTime))
        setColorStyle(
            helper, R.color.color_red_744, R.drawable.ic_welfare_card_advanced,
            R.drawable.shape_bg_welfare_card_info_bg_advanced
        )
        // Ends with the status text enabled and the tip icon shown, overriding the reset in
        // setTextView.
        helper.setEnabled(R.id.tv_card_status, true)
        helper.setGone(R.id.iv_card_status_tips, false)
    }

    private fun showActiveAdvancedOrdinaryCardInfo(helper: BaseViewHolder) {
        // The status text is either the start time of a pending type-1 card or the fallback state
        // string.
        helper.setText(R.id.tv_card_status, getToEffectivePeriodTime(helper, data = mToBeEffectiveMcard,
            stringId = R.string.welfare_enjoy_card_state_higher
        ))
        helper.setText(R.id.tv_card_info_tips, R.string.welfare_enjoy_card_state_higher_tips)
        helper.setText(R.id.tv_card_mark, WelfareEnjoyCardEx.getStringById(R.string.welfare_card_mark_tips,
            formatId = R.string.welfare_card_ordinary_title
        ))
        setColorStyle(
            helper, R.color.color_red_923,
            R.drawable.ic_welfare_card_ordinar,
            R.drawable.shape_bg_welfare_card_info_bg_ordinary
        )
    }

    /**
     * Same status text and styling as showActiveAdvancedOrdinaryCardInfo, but the tip line shows
     * the accumulated-discount plural instead of a fixed string.
     */
    private fun showActiveAdvancedOrdinaryContinuousCardInfo(helper: BaseViewHolder, data: WelfareEnjoyCardInfoBean) {
        helper.setText(R.id.tv_card_status, getToEffectivePeriodTime(helper, data = mToBeEffectiveMcard,
            stringId = R.string.welfare_enjoy_card_state_higher))
        helper.setText(R.id.tv_card_mark, WelfareEnjoyCardEx.getStringById(R.string.welfare_card_mark_tips,
            formatId = R.string.welfare_card_ordinary_title))
        setColorStyle(
            helper, R.color.color_red_923,
            R.drawable.ic_welfare_card_ordinar,
            R.drawable.shape_bg_welfare_card_info_bg_ordinary
        )
        val totalDiscount = AppContext.appContext.resources.getQuantityString(
            R.plurals.welfare_card_advanced_continuous_tips,
            data.totalDays, WelfareEnjoyCardEx.convertToYuanByTips(data.totalDiscount), data.totalDays
        )
        val formatString = String.format(totalDiscount)
        helper.setText(R.id.tv_card_info_tips, formatString)
    }

    private fun showActiveOrdinaryCardInfo(helper: BaseViewHolder, data: WelfareEnjoyCardInfoBean) {
        val totalDiscount = AppContext.appContext.resources.getQuantityString(
            R.plurals.welfare_card_advanced_continuous_tips,
            data.totalDays, WelfareEnjoyCardEx.convertToYuanByTips(data.totalDiscount), data.totalDays
        )
        val formatString = String.format(totalDiscount)
        // A null end time is replaced by a single space before formatting.
        helper.setText(R.id.tv_card_status, WelfareEnjoyCardEx.getStringById(R.string.net_accel_validity_period, DateTimeUtils.getTimeString(data.endTime ?: " ")))
        helper.setText(R.id.tv_card_mark, WelfareEnjoyCardEx.getStringById(R.string.welfare_card_mark_tips,
            formatId = R.string.welfare_card_ordinary_title))
        // As in showActiveAdvancedCardInfo, the discount text yields to the end-date hint near
        // expiry.
        helper.setText(R.id.tv_card_info_tips, getTextByEndDate(formatString, data.endTime))
        setColorStyle(
            helper, R.color.color_red_923,
            R.drawable.ic_welfare_card_ordinar,
            R.drawable.shape_bg_welfare_card_info_bg_ordinary
        )
        helper.setEnabled(R.id.tv_card_status, true)
        helper.setGone(R.id.iv_card_status_tips, false)
    }

    private fun showAdvancedCardInfo(helper: BaseViewHolder, data: WelfareEnjoyCardInfoBean) {
        // Looks up pending cards of type 2 rather than the default 1, falling back to the
        // none-state string.
        helper.setText(R.id.tv_card_status, getToEffectivePeriodTime(helper,2, mToBeEffectiveMcard, R.string.welfare_enjoy_card_state_none))
        val formatString = String.format(WelfareEnjoyCardEx.getStringById(
            R.string.welfare_card_info_activate_advanced_tips),
            WelfareEnjoyCardEx.convertToYuanByTips(data.activeAdvancedDiscount)
        )
        helper.setText(R.id.tv_card_mark, WelfareEnjoyCardEx.getStringById(R.string.welfare_card_mark_tips,
            formatId = R.string.welfare_card_advanced_title))
        setColorStyle(
            helper, R.color.color_red_744,
            R.drawable.ic_welfare_card_advanced,
            R.drawable.shape_bg_welfare_card_info_bg_advanced
        )
        helper.setText(R.id.tv_card_info_tips, formatString)
    }

    private fun showAdvancedExpire(helper: BaseViewHolder, data: WelfareEnjoyCardInfoBean) {
        // Formatted with activeAdvancedDiscount; showOrdinaryExpire uses the same string with
        // activeOrdinaryDiscount.
        val activeOrdinaryString = String.format(WelfareEnjoyCardEx.getStringById(
            R.string.welfare_card_info_expired_tips),
            WelfareEnjoyCardEx.convertToYuanByTips(data.activeAdvancedDiscount)
        )
        // Expired states never call getToEffectivePeriodTime, so the tip icon stays hidden from
        // the reset in setTextView.
        helper.setText(R.id.tv_card_status, R.string.app_welfare_gift_receive_dated)
        helper.setText(R.id.tv_card_mark, WelfareEnjoyCardEx.getStringById(R.string.welfare_card_mark_tips,
            formatId = R.string.welfare_card_advanced_title))
        helper.setText(R.id.tv_card_info_tips, activeOrdinaryString)
        setColorStyle(
            helper, R.color.welfare_card_info_text_expire_color,
            R.drawable.ic_welfare_card_expired,
            R.drawable.shape_bg_welfare_card_info_bg_expired
        )
    }

    private fun showData(helper: BaseViewHolder, item: WelfareEnjoyCardBean) {
        // Both fields must be set before setTextView, because every show method reads cardInfoType
        // and mToBeEffectiveMcard from the adapter rather than from the item.
        cardInfoType = item.cardInfoType
        mToBeEffectiveMcard = item.toBeEffectiveMcard
        // Changes the width on the holder's existing layout params object.
        helper.itemView.layoutParams.width = UIColumnHelper.getWelfareEnjoyCardInfoWidth()
        // A missing info bean is replaced by a fresh default bean, so setTextView still runs and
        // picks a branch from that bean's status.
        setTextView(helper, item.cardInfoBean ?: WelfareEnjoyCardInfoBean())
    }

    private fun showOrdinaryCardInfo(helper: BaseViewHolder, data: WelfareEnjoyCardInfoBean) {
        // Uses the default pending-card type 1, with the none-state string as the fallback.
        helper.setText(R.id.tv_card_status, getToEffectivePeriodTime(helper, data = mToBeEffectiveMcard,
            stringId = R.string.welfare_enjoy_card_state_none
        ))
        // The activation tip is filled with activeOrdinaryDiscount converted by
        // convertToYuanByTips.
        val formatString = String.format(WelfareEnjoyCardEx.getStringById(
            R.string.welfare_card_info_activate_ordinary_tips),
            WelfareEnjoyCardEx.convertToYuanByTips(data.activeOrdinaryDiscount)
        )
        helper.setText(R.id.tv_card_mark, WelfareEnjoyCardEx.getStringById(
            R.string.welfare_card_mark_tips,
            formatId = R.string.welfare_card_ordinary_title
        ))
        setColorStyle(
            helper, R.color.color_red_923,
            R.drawable.ic_welfare_card_ordinar,
            R.drawable.shape_bg_welfare_card_info_bg_ordinary
        )
        helper.setText(R.id.tv_card_info_tips, formatString)
    }

    private fun showOrdinaryExpire(helper: BaseViewHolder, data: WelfareEnjoyCardInfoBean) {
        val activeOrdinaryString = String.format(WelfareEnjoyCardEx.getStringById(
            R.string.welfare_card_info_expired_tips),
            WelfareEnjoyCardEx.convertToYuanByTips(data.activeOrdinaryDiscount)
        )
        // Shows the fixed expired status text, and the expired icon, background and colour replace
        // the ordinary scheme.
        helper.setText(R.id.tv_card_status, R.string.app_welfare_gift_receive_dated)
        helper.setText(R.id.tv_card_mark, WelfareEnjoyCardEx.getStringById(R.string.welfare_card_mark_tips,
            formatId = R.string.welfare_card_ordinary_title)
        )
        helper.setText(R.id.tv_card_info_tips, activeOrdinaryString)
        setColorStyle(
            helper, R.color.welfare_card_info_text_expire_color,
            R.drawable.ic_welfare_card_expired,
            R.drawable.shape_bg_welfare_card_info_bg_expired
        )
    }

    companion object {
        const val TAG = "WelfareEnjoyCardHeadAdapter"
    }
}

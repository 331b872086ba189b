/*
 * Lists the coupons of one record. Each item gets a tier-styled icon and a two-line caption made
 * of the coupon name, then a face amount with a receive count. The card type is adapter state set
 * through setCardType and read by loadCouponIcon on every bind. onItemViewHolderCreated adjusts
 * the icon's padding and foreground once per holder, while convert sets the width, icon and text
 * on each bind.
 */
package com.hihonor.gamecenter.bu_welfare.card.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * 券记录详情
 */
internal class CouponRecordInnerAdapter(private var mWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT) :
    BaseQuickAdapter<VipUserCouponBean, BaseViewHolder>(R.layout.item_gift_prize_info) {
    /**
     * Stays at this default until setCardType is called, and loadCouponIcon reads it for every
     * item.
     */
    private var cardType = 1

    override fun convert(holder: BaseViewHolder, item: VipUserCouponBean) {
        // Overwrites the width on the item's existing layout params on every bind. The default is
        // WRAP_CONTENT, and CouponRecordAdapter passes MATCH_PARENT.
        holder.itemView.layoutParams.width = mWidth
        val icon = holder.getView<AppCompatImageView>(R.id.iv_prize_icon)
        val name = holder.getView<HwTextView>(R.id.tv_prize_name)
        loadCouponIcon(icon, item)
        name.text = getCouponName(item)
    }

    /**
     * Splits faceAmountPattern on "|", and only exactly three parts produce an amount text. If the
     * trimmed middle part is "R", the third part comes before the first; otherwise the first comes
     * before the third. For example, "10|R|A" gives "A10" and "10|L|A" gives "10A". Any other part
     * count leaves the text empty, so the second line starts directly with "*" and the count.
     */
    private fun getCouponName(item: VipUserCouponBean): String {
        var tips = ""
        val list = item.faceAmountPattern.split("|")
        if (list.size == 3) {
            tips = if ("R" == list.getOrNull(1)?.trim()) {
                list.getOrNull(2) + list.getOrNull(0)
            } else {
                list.getOrNull(0) + list.getOrNull(2)
            }
        }
        return item.couponName + '\n' + tips + "*" + item.batchReceiveCounter
    }

    /**
     * Every branch assigns both bg and res, which lets the two vals be declared uninitialized
     * above. The background depends only on the tier. The image varies by coupon type: 1 is
     * unconditional, 2 threshold, 3 discount, and any other value shows the gift image.
     */
    private fun loadCouponIcon(iconView: ImageView, item: VipUserCouponBean) {
        val bg: Int
        val res: Int
        // the coupon type picks the icon; types 4 and 5 share the unconditional one
        if (WelfareEnjoyCardEx.isOrdinaryType(cardType)) {
            when (item.couponType) {
                1 -> {
                    bg = R.drawable.shape_welfare_enjoy_card_privilege_single_ordinary_icon_bg
                    res = R.drawable.welfare_enjoy_card_privilege_ordinary_unconditional
                }

                2 -> {
                    bg = R.drawable.shape_welfare_enjoy_card_privilege_single_ordinary_icon_bg
                    res = R.drawable.welfare_enjoy_card_privilege_ordinary_threshold
                }

                3 -> {
                    bg = R.drawable.shape_welfare_enjoy_card_privilege_single_ordinary_icon_bg
                    res = R.drawable.welfare_enjoy_card_privilege_ordinary_discount
                }

                4,
                5 -> {
                    bg = R.drawable.shape_welfare_enjoy_card_privilege_single_ordinary_icon_bg
                    res = R.drawable.welfare_enjoy_card_privilege_ordinary_unconditional
                }

                else -> {
                    bg = R.drawable.shape_welfare_enjoy_card_privilege_single_ordinary_icon_bg
                    res = R.drawable.welfare_enjoy_card_privilege_ordinary_gift
                }
            }
        } else {
            when (item.couponType) {
                1 -> {
                    bg = R.drawable.shape_welfare_enjoy_card_privilege_advanced_icon_bg
                    res = R.drawable.welfare_enjoy_card_privilege_advanced_unconditional
                }

                2 -> {
                    bg = R.drawable.shape_welfare_enjoy_card_privilege_advanced_icon_bg
                    res = R.drawable.welfare_enjoy_card_privilege_advanced_threshold
                }

                3 -> {
                    bg = R.drawable.shape_welfare_enjoy_card_privilege_advanced_icon_bg
                    res = R.drawable.welfare_enjoy_card_privilege_advanced_discount
                }

                4,
                5 -> {
                    bg = R.drawable.shape_welfare_enjoy_card_privilege_advanced_icon_bg
                    res = R.drawable.welfare_enjoy_card_privilege_advanced_unconditional
                }

                else -> {
                    bg = R.drawable.shape_welfare_enjoy_card_privilege_advanced_icon_bg
                    res = R.drawable.welfare_enjoy_card_privilege_advanced_gift
                }
            }

        }
        // The background and the image are both reset on every bind, so a recycled view never
        // keeps a previous coupon's icon.
        iconView.setBackgroundResource(bg)
        iconView.setImageResource(res)
    }

    /**
     * Runs once per created holder rather than per bind. The icon gets padding_m on all four sides
     * so the image sits inset within its background, and its foreground is removed.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        val divideHorizontal = viewHolder.getView<AppCompatImageView>(R.id.iv_prize_icon)
        val padding =
            AppContext.appContext.resources.getDimensionPixelSize(R.dimen.padding_m)
        divideHorizontal.setPadding(padding, padding, padding, padding)
        divideHorizontal.foreground = null
    }

    /**
     * Only stores the value and does not notify the adapter. Call it before setList, as
     * CouponRecordAdapter does, or rows already bound keep icons for the old type.
     */
    fun setCardType(cardType: Int) {
        this.cardType = cardType
    }
}

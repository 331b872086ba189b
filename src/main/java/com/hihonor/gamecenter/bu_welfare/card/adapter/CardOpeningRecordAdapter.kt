/*
 * Fills each row of a paged list of card purchases (ProductComboBean) with a tier icon, product
 * name, payment time, order source, purchase type, validity range and amount paid.
 * BaseQuickAdapter calls convert once per bound row, and LoadMoreModule lets the host append
 * further pages. WelfareEnjoyCardEx checks on the item's card type and product type pick the icon
 * and the type label.
 */
package com.hihonor.gamecenter.bu_welfare.card.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.response.ProductComboBean
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext

/**
 * 办卡记录
 */
class CardOpeningRecordAdapter :
    BaseQuickAdapter<ProductComboBean, BaseViewHolder>(R.layout.item_welfare_card_opening_record),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ProductComboBean) {
        // The icon is a local drawable chosen by card tier, not a remote image. Ordinary types get
        // the normal background and every other card type gets the premium one. The 8 and the
        // stroke shape go to GlideHelper along with it, and the view may be null because it comes
        // from getViewOrNull.
        GlideHelper.loadRoundImage(
            context, holder.getViewOrNull<ImageView>(R.id.iv_card_opening_record_service_icon),
            AppContext.appContext.resources.getDrawable(
                if (WelfareEnjoyCardEx.isOrdinaryType(item.cardType)) {
                    R.drawable.ic_welfare_enjoy_card_has_bg_normal
                } else {
                    R.drawable.ic_welfare_enjoy_card_has_bg_premium
                }
            ),
            8, R.drawable.shape_icon_stroke_small
        )

        holder.setText(R.id.tv_card_opening_record_name, item.productName)
        holder.setText(
            R.id.tv_card_opening_record_opening_time,
            DateTimeUtils.getTimeDateString(item.paySuccessTime)
        )
        holder.setText(
            R.id.tv_card_opening_record_opening_source,
            WelfareEnjoyCardEx.getOpeningSource(item.orderSource)
        )
        // This setText overload takes a string resource id. Subscription products show the
        // subscription label, and any other product type falls through to the single-purchase
        // label.
        holder.setText(
            R.id.tv_card_opening_record_type,
            if (WelfareEnjoyCardEx.isSubscriptionProducts(item.productType)) {
                R.string.welfare_enjoy_card_auto_renew_save_money_method_subscription
            } else {
                R.string.welfare_enjoy_card_auto_renew_save_money_method_single
            }
        )
        // Start and end dates are formatted separately and joined with a plain "-" into one range
        // string.
        holder.setText(
            R.id.tv_card_opening_record_valid,
            DateTimeUtils.getTimeString(item.startDate) + "-" + DateTimeUtils.getTimeString(
                item.endDate
            )
        )
        // payAmount goes through convertToYuan before it is inserted into the ren_min_bi format
        // string.
        holder.setText(
            R.id.tv_card_opening_record_payment,
            AppContext.appContext.resources.getString(
                R.string.ren_min_bi,
                WelfareEnjoyCardEx.convertToYuan(item.payAmount)
            )
        )
    }
}

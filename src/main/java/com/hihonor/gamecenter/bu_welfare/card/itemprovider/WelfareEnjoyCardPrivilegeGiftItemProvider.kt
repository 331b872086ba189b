/*
 * Binds the privilege gift row (view type 5) of the welfare card list. It fills a
 * PrivilegeGiftView with a numbered privilege title, a fixed subtitle and the item's gift list,
 * and handles taps on single gifts. Both convert overloads go through showData, so full binds and
 * payload binds redraw the row the same way. A tap opens the gift detail screen for a logged-in
 * user, or starts login otherwise, and the click is reported in both cases.
 */
package com.hihonor.gamecenter.bu_welfare.card.itemprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.router.nav.WelfareNavHelper
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.data.WelfareEnjoyCardBean
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardReportHelper
import com.hihonor.gamecenter.bu_welfare.card.view.PrivilegeGiftView
import com.hihonor.gamecenter.com_utils.utils.AppContext

class WelfareEnjoyCardPrivilegeGiftItemProvider : BaseItemProvider<WelfareEnjoyCardBean>() {
    companion object {
        const val TAG = "PrivilegeGiftItemProvider"
    }

    override val layoutId: Int get() = R.layout.item_card_gift

    override val itemViewType: Int get() = 5

    override fun convert(helper: BaseViewHolder, item: WelfareEnjoyCardBean) {
        showData(helper, item)
    }

    override fun convert(helper: BaseViewHolder, item: WelfareEnjoyCardBean, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        showData(helper, item)
    }

    private fun showData(helper: BaseViewHolder, item: WelfareEnjoyCardBean) {
        // With no gift list the method returns at once, so a recycled view keeps whatever content
        // it was bound with before.
        val content = item.giftList ?: return
        val tilte = WelfareEnjoyCardEx.getStringById(
            R.string.welfare_card_privilege_tag,
            item.privilegeIndex.toString()
        )
        val subTitle = AppContext.appContext.getString(R.string.app_privilege_gift_title)
        val privilegeView: PrivilegeGiftView? = helper.getViewOrNull(R.id.privilegeView)
        // Only cardInfoType 1 sets the pay gift flag; every other value, including the default,
        // passes false.
        val isPayGiftType = item.cardInfoType == 1
        privilegeView?.setData(tilte, subTitle,
            content, false, isPayGiftType) { _, _, itemPosition ->
            if (GcAccountManager.isUserLogin()) {
                // getOrNull stops an out-of-range position from throwing; the detail screen then
                // receives a null giftId.
                WelfareNavHelper.toGiftDetailActivity(
                    giftId = content.getOrNull(itemPosition)?.giftId,
                    userMonthlyCardStatus = item.cardInfoBean?.userMonthlyCardStatus,
                    rightsLevel = item.cardInfoType
                )
            } else {
                GcAccountManager.startLogin()
            }

            // This runs after the login branch, so taps by logged-out users are reported too,
            // always with click_type 1.
            WelfareEnjoyCardReportHelper.reportWelfareEnjoyCardPrivilegeClick(
                item.cardInfoType,
                click_type = 1,
                gift_id = content.getOrNull(itemPosition)?.giftId,
                from_ass_id = "F190"
            )
        }
    }
}

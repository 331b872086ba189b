/*
 * Serves as the list adapter for the welfare card page. WelfareEnjoyCardEx.supportItemViewType
 * maps each bean's type to a view type, and the matching registered provider builds and binds that
 * row. The init block registers seven providers and the clickable child ids from all of their
 * layouts. Taps on any of those views reach the adapter's single child-click listener.
 */
package com.hihonor.gamecenter.bu_welfare.card.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.data.WelfareEnjoyCardBean
import com.hihonor.gamecenter.bu_welfare.card.itemprovider.WelfareEnjoyCardCompareProvider
import com.hihonor.gamecenter.bu_welfare.card.itemprovider.WelfareEnjoyCardHeadProvider
import com.hihonor.gamecenter.bu_welfare.card.itemprovider.WelfareEnjoyCardNoneItemProvider
import com.hihonor.gamecenter.bu_welfare.card.itemprovider.WelfareEnjoyCardPrivilegeCouponItemProvider
import com.hihonor.gamecenter.bu_welfare.card.itemprovider.WelfareEnjoyCardPrivilegeGiftItemProvider
import com.hihonor.gamecenter.bu_welfare.card.itemprovider.WelfareEnjoyCardProductProvider
import com.hihonor.gamecenter.bu_welfare.card.itemprovider.WelfareEnjoyPrivilegeInfoItemProvider
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx

class WelfareEnjoyCardAdapter : BaseProviderMultiAdapter<WelfareEnjoyCardBean>() {

    init {
        addItemProvider(WelfareEnjoyCardPrivilegeCouponItemProvider())
        addItemProvider(WelfareEnjoyCardPrivilegeGiftItemProvider())
        addItemProvider(WelfareEnjoyCardNoneItemProvider())
        addItemProvider(WelfareEnjoyCardHeadProvider())
        addItemProvider(WelfareEnjoyCardProductProvider())
        addItemProvider(WelfareEnjoyCardCompareProvider())
        addItemProvider(WelfareEnjoyPrivilegeInfoItemProvider())
        // Ids from every provider's layout are registered together here, so the click handler must
        // tell taps apart by view id. A new clickable view in any provider needs its id added to
        // this list.
        addChildClickViewIds(R.id.btn_submit)
        addChildClickViewIds(R.id.tv_card_info_tips)
        addChildClickViewIds(R.id.btn_commit)
        addChildClickViewIds(R.id.applicable_content)
        addChildClickViewIds(R.id.view_coupon_item_click)
        addChildClickViewIds(R.id.ll_unconditional_coupon_content)
        addChildClickViewIds(R.id.ll_threshold_coupon_content)
        addChildClickViewIds(R.id.ll_discount_coupon_content)
        addChildClickViewIds(R.id.ll_unconditional_coupon)
        addChildClickViewIds(R.id.ll_threshold_coupon)
        addChildClickViewIds(R.id.ll_discount_coupon)
        addChildClickViewIds(R.id.ll_gift_view)
        addChildClickViewIds(R.id.view_coupon_gamelist_click)
        addChildClickViewIds(R.id.iv_privilege_tips)
        addChildClickViewIds(R.id.iv_show_rights_description)
        addChildClickViewIds(R.id.cv_account_content)
        addChildClickViewIds(R.id.view_product_item_click)
        addChildClickViewIds(R.id.view_head_click_change)
        addChildClickViewIds(R.id.ll_card_info_tips)
        addChildClickViewIds(R.id.view_head_click_state_tips)
    }

    override fun getItemType(data: List<WelfareEnjoyCardBean>, position: Int): Int {
        // An out-of-range position returns -1 instead of throwing; otherwise the bean's type
        // decides which provider handles the row.
        val bean = data.getOrNull(position) ?: return -1
        return WelfareEnjoyCardEx.supportItemViewType(bean.type)
    }

}

/*
 * Renders the exclusive-coupon section (view type 2) of a multi-type VIP list. A full bind sets up
 * an inner one-column list with a new CouponAdapter and then calls initView. A payload bind calls
 * only initView, which reuses the adapter from the last full bind. initView switches between an
 * empty state and the coupon list, and it sets the adapter type from the user's grade compared
 * with the selected grade. Child clicks go to the companion handler. It records the position for
 * reporting and then either opens the coupon's detail or forwards the click through a hidden view
 * in the row.
 */
package com.hihonor.gamecenter.bu_mine.vip.adapter.itemprovider

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.vip.VoucherEx
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.vip.util.VipDataBean
import com.hihonor.gamecenter.bu_mine.vip.util.VipEx
import com.hihonor.gamecenter.bu_mine.voucher.upgrade.CouponAdapter
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwbutton.widget.HwButton

/**
 * content: vip会员独享
 */
class VipExclusiveCouponProvider : BaseItemProvider<VipDataBean>()  {
    /**
     * One field per provider, so it always holds the adapter from the most recent full convert.
     * initView reaches it through safe calls, so a payload bind before any full bind changes only
     * visibility and text.
     */
    private var couponAdapter: CouponAdapter? = null
    override val itemViewType: Int get() {
        return 2
    }

    override val layoutId: Int get() {
        return R.layout.item_vip_coupon
    }

    override fun convert(helper: BaseViewHolder, item: VipDataBean, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        initView(helper, item)
    }

    override fun convert(helper: BaseViewHolder, item: VipDataBean) {
        val recyclerCoupon = helper.getView<RecyclerView>(R.id.rv_coupon_list)
        recyclerCoupon.layoutManager = GridLayoutManager(AppContext.appContext, 1)
        // With nested scrolling off, the inner list does not take scroll gestures from the outer
        // VIP list.
        recyclerCoupon.isNestedScrollingEnabled = false
        recyclerCoupon.clipToPadding =  false
        recyclerCoupon.overScrollMode = View.OVER_SCROLL_NEVER
        // A fresh adapter is made on every full bind. Its click listener captures this item and
        // this holder, so clicks resolve against the data bound here.
        couponAdapter = CouponAdapter(0)
        couponAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onCouponItemChildClick(item, helper, adapter, view, position)
        }
        recyclerCoupon.adapter = couponAdapter
        initView(helper, item)
    }

    private fun initView(helper: BaseViewHolder, item: VipDataBean) {
        helper.setText(R.id.gift_title_view, R.string.exclusive_gift_certificate)
        val couponList = item.mGradeCouponList
        // A null list and an empty list both show the empty image and emptyText instead of the
        // coupon list.
        if (couponList.isNullOrEmpty()) {
            helper.setGone(R.id.rv_coupon_list, true)
                .setGone(R.id.tv_next, true)
                .setVisible(R.id.iv_coupon, true)
                .setVisible(R.id.tv_no_coupon, true)
            helper.setText(R.id.tv_no_coupon, item.emptyText)
        } else {
            helper.setVisible(R.id.rv_coupon_list, true)
                .setVisible(R.id.tv_next, true)
                .setGone(R.id.iv_coupon, true)
                .setGone(R.id.tv_no_coupon, true)
            helper.setText(R.id.tv_next, item.topText)
            // Type 6 when the user's grade equals the selected grade, otherwise 4. It is applied
            // before the list is set, so the new rows use it.
            val code =
                if (VipEx.userGrade == VipEx.selectGrade) 6
                else 4
            couponAdapter?.updateType(code)
            couponAdapter?.setList(item.mGradeCouponList)
        }
    }

    companion object {
        internal fun onCouponItemChildClick(
            item: VipDataBean,
            helper: BaseViewHolder,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Both reporting holders get the same position before any branch, so the position is
            // recorded even for clicks that trigger nothing else.
            ReportArgsHelper.item_pos = position
            XReportParams.AssParams.item_pos = position
            // Only HwButton children react. The button's label, not its id, decides between
            // showing the detail and claiming.
            if (view is HwButton) {
                if (view.text.toString() == AppContext.appContext.getString(R.string.app_welfare_gift_show)) {
                    // If the list is null or the entry is missing, get or let skips the call and
                    // nothing opens.
                    item.mGradeCouponList?.get(position)?.let {
                        VoucherEx.goToDetail(it, 0, position)
                    }
                } else {
                    // The position travels in the tag, so a click listener on this hidden view can
                    // tell which coupon was tapped.
                    val clickView = helper.getView<View>(R.id.view_point_claim_coupon)
                    clickView.tag = position
                    clickView.performClick()
                }
            }
        }
    }
}

/*
 * Fills a coupon card (view type 3) with a nested list of upgrade coupons. The two-argument
 * convert sets the title and visibilities and picks a layout and adapter from item.isCN: a
 * horizontal UpgradeCouponCNAdapter when it is true, otherwise a vertical CouponAdapter with a
 * click handler. It keeps that adapter in a field, then calls initView to load the text and list.
 * The payload convert skips that setup and only calls initView, so it reuses the adapters from the
 * last full bind. In the vertical list, clicks on HwButton children record the position for
 * reporting and open the coupon's detail when the position is in range.
 */
package com.hihonor.gamecenter.bu_mine.vip.adapter.itemprovider

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.hihonor.gamecenter.bu_mine.voucher.upgrade.UpgradeCouponCNAdapter
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwbutton.widget.HwButton

class VipUpgradeCouponProvider : BaseItemProvider<VipDataBean>() {
    /**
     * The host multi-type adapter sends rows of this view type to this provider, so 3 must stay
     * distinct among its providers.
     */
    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.item_vip_coupon
    /**
     * These are replaced on each full bind, and initView fills the one matching item.isCN; until a
     * full bind has run they are null and the list is left unfilled.
     */
    private var upCouponAdapter: CouponAdapter? = null
    private var upCnCouponAdapter: UpgradeCouponCNAdapter? = null

    /**
     * Partial rebind: no layout or adapter is created here, only text and list data are reloaded.
     */
    override fun convert(helper: BaseViewHolder, item: VipDataBean, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        initView(helper, item)

    }

    override fun convert(helper: BaseViewHolder, item: VipDataBean) {
        helper.setText(R.id.gift_title_view, R.string.upgrade_gift)
            ?.setVisible(R.id.rv_coupon_list, true)
            ?.setVisible(R.id.tv_next, true)
            ?.setGone(R.id.iv_coupon, true)
            ?.setGone(R.id.tv_no_coupon, true)
        val couponRv = helper.getView<RecyclerView>(R.id.rv_coupon_list)
        // A null isCN fails this test and takes the vertical branch.
        if (item.isCN == true) {
            couponRv.isNestedScrollingEnabled = false
            couponRv.clipToPadding = false //禁止拉过头出现空白
            couponRv.overScrollMode = View.OVER_SCROLL_NEVER //禁止拉过头有回坑效果
            couponRv.layoutManager =
                LinearLayoutManager(AppContext.appContext, RecyclerView.HORIZONTAL, false)

            // With 8dp side padding and clipToPadding off, the horizontal cards scroll through the
            // padded edges instead of being cut off there.
            val dp8 = SizeHelper.dp2px(8f)
            couponRv.setPadding(dp8, 0, dp8, 0)
            upCnCouponAdapter = UpgradeCouponCNAdapter()
            couponRv.adapter = upCnCouponAdapter
        } else {
            couponRv.layoutManager =
                LinearLayoutManager(AppContext.appContext, RecyclerView.VERTICAL, false)
            couponRv.isNestedScrollingEnabled = false
            couponRv.clipToPadding = false //禁止拉过头出现空白
            couponRv.overScrollMode = View.OVER_SCROLL_NEVER //禁止拉过头有回坑效果
            // Built with type 0, which updateType below then replaces with 0 or 4 depending on the
            // grade comparison.
            upCouponAdapter = CouponAdapter(0)
            couponRv.adapter = upCouponAdapter
            //非当前等级时类型为 4
            upCouponAdapter?.updateType(if (VipEx.userGrade == VipEx.selectGrade) 0 else 4)
            // Only the vertical list gets a child-click handler; the horizontal list has none
            // here.
            upCouponAdapter?.setOnItemChildClickListener { adapter, view, position ->
                onCouponChildClick(
                    item,
                    adapter,
                    view,
                    position
                )
            }
        }
        // Runs after the adapter is attached, so setList fills the adapter just created.
        initView(helper, item)
    }

    private fun initView(helper: BaseViewHolder, item: VipDataBean) {
        helper.setText(R.id.tv_next, item.topText)
        if (item.isCN == true) {
            upCnCouponAdapter?.setList(item.mUpgradeCouponList)
        } else {
            //非当前等级时类型为 4
            upCouponAdapter?.updateType(if (VipEx.userGrade == VipEx.selectGrade) 0 else 4)
            // updateType is applied again before setList so a payload bind picks up a changed
            // selected grade without recreating the adapter.
            upCouponAdapter?.setList(item.mUpgradeCouponList)
        }
        val recyclerView = helper.getView<RecyclerView>(R.id.rv_coupon_list)
        // Posted so the jump to position 0 runs after the new list is laid out, which stops a
        // reused list from keeping an earlier scroll offset.
        recyclerView.post { scrollToTop(recyclerView) }
    }

    companion object {

        private fun scrollToTop(rvCouponList: RecyclerView) {
            rvCouponList.scrollToPosition(0)
        }

        private fun onCouponChildClick(
            item: VipDataBean,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            handleCouponClick(item, adapter, view, position)
        }

        private fun handleCouponClick(
            item: VipDataBean,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Both report holders get the position before the view check, so a click on any child
            // updates them.
            ReportArgsHelper.item_pos = position
            XReportParams.AssParams.item_pos = position
            if (view is HwButton) {
                // Skips when the list is null or empty or the position is past its end; with 3
                // coupons, position 3 is skipped.
                if (!item.mUpgradeCouponList.isNullOrEmpty() && position < (item.mUpgradeCouponList?.size
                        ?: 0)
                ) {
                    // A non-null coupon at that position is passed to goToDetail with 0 and the
                    // position.
                    item.mUpgradeCouponList?.get(position)
                        ?.let { VoucherEx.goToDetail(it, 0, position) }
                }
            }
        }
    }
}

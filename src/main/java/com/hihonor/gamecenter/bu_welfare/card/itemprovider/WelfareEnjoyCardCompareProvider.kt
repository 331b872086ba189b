/*
 * Renders one list item that compares two sets of membership privileges, ordinary and advanced,
 * each shown in its own vertical RecyclerView. Every bind, with or without payloads, goes through
 * showData. showData sets the header texts and then builds both privilege lists from the item's
 * cardInfoBean. Each list gets a fresh PrivilegeListAdapter, and the row count is recorded in a
 * field. checkItemNum then reads those counts to decide whether the expand/collapse buttons
 * appear. The adapters and counts live in provider fields that later binds overwrite, and the
 * click listeners read those fields when clicked.
 */
package com.hihonor.gamecenter.bu_welfare.card.itemprovider

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.adapter.PrivilegeListAdapter
import com.hihonor.gamecenter.bu_welfare.card.data.WelfareEnjoyCardBean
import com.hihonor.gamecenter.bu_welfare.card.data.WelfareEnjoyPrivilegeCardBean
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class WelfareEnjoyCardCompareProvider : BaseItemProvider<WelfareEnjoyCardBean>() {

    /**
     * Adapter for the ordinary column, replaced on every bind; the expand/collapse listeners read
     * it at click time.
     */
    private var ordinaryAdapter: PrivilegeListAdapter? = null
    /**
     * Row count from the last showOrdinaryPrivilege call; checkItemNum compares it against the
     * collapsed size.
     */
    private var ordinaryNum = 0
    private var advancedAdapter: PrivilegeListAdapter? = null
    private var advancedNum = 0
    private var isShowAll = false
    /**
     * Collapsed size: the toggle appears only when a column has more than 4 rows. Counts of 4 and
     * 3 give max 4, which is not above 4, so the buttons stay hidden; a count of 5 shows them.
     */
    private val defaultShowItemCount = 4
    /**
     * The multi-type adapter routes items reporting view type 7 to this provider, so the number
     * must not clash with sibling providers.
     */
    override val itemViewType: Int
        get() = 7
    override val layoutId: Int
        get() = R.layout.item_compare_card

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(helper: BaseViewHolder, item: WelfareEnjoyCardBean) {
        showData(helper, item)
    }

    /**
     * Payloads are ignored, so a partial update rebuilds both columns and resets the toggle
     * exactly like a full bind.
     */
    override fun convert(
        helper: BaseViewHolder,
        item: WelfareEnjoyCardBean,
        payloads: List<Any>
    ) {
        showData(helper, item)
    }

    /**
     * setGone(id, true) hides a view. When a column exceeds the collapsed size, the initial state
     * shows the expand button and its background and hides the collapse button; otherwise all
     * three are hidden. The listeners are reassigned on each bind, replacing those from the
     * holder's previous item.
     */
    private fun checkItemNum(helper: BaseViewHolder) {
        // The toggle buttons are only needed when one of the lists exceeds the collapsed size
        if (maxOf(advancedNum, ordinaryNum) > defaultShowItemCount) {
            helper.setGone(R.id.btn_compare_show_all, false)
            helper.setGone(R.id.btn_compare_show_all_bg, false)
            helper.setGone(R.id.btn_compare_show_simple, true)
        } else {
            helper.setGone(R.id.btn_compare_show_all_bg, true)
            helper.setGone(R.id.btn_compare_show_all, true)
            helper.setGone(R.id.btn_compare_show_simple, true)
        }
        isShowAll = false
        // Expanding swaps the buttons and switches both adapters to show every row. Both columns
        // expand together even if only one exceeds the collapsed size.
        helper.getView<View>(R.id.btn_compare_show_all).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            helper.setGone(R.id.btn_compare_show_simple, false)
            helper.setGone(R.id.btn_compare_show_all, true)
            helper.setGone(R.id.btn_compare_show_all_bg, true)
            ordinaryAdapter?.setWatchAll(true)
            advancedAdapter?.setWatchAll(true)
            NBSActionInstrumentation.onClickEventExit()
        }
        // Collapsing restores the initial visible state and returns both adapters to the limited
        // view.
        helper.getView<View>(R.id.btn_compare_show_simple).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            helper.setGone(R.id.btn_compare_show_all, false)
            helper.setGone(R.id.btn_compare_show_simple, true)
            helper.setGone(R.id.btn_compare_show_all_bg, false)
            ordinaryAdapter?.setWatchAll(false)
            advancedAdapter?.setWatchAll(false)
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    private fun showData(helper: BaseViewHolder, item: WelfareEnjoyCardBean) {
        // Without cardInfoBean nothing is rebound. A recycled holder then keeps its previous texts
        // and lists, and the fields keep their old values.
        val cardInfoBean = item.cardInfoBean ?: return
        // The title string resource is filled with the upgrade discount converted by
        // convertToYuanByTips, and a colour resource is passed along with it.
        val title =
            WelfareEnjoyCardEx.markDateString(
                R.string.welfare_enjoy_card_upgrade_title,
                WelfareEnjoyCardEx.convertToYuanByTips(cardInfoBean.upgradeDiscount),
                R.color.common_color_FA2A2D
            )
        with(helper) {
            setText(R.id.tv_title, title)
            // Column headings come from getCardTypeName: 1 labels the ordinary column, 2 labels
            // the advanced one.
            setText(R.id.tv_ordinary_title, WelfareEnjoyCardEx.getCardTypeName(1))
            setText(R.id.tv_advanced_title, WelfareEnjoyCardEx.getCardTypeName(2))
            // getViewOrNull avoids a lookup exception if this icon id is absent from the layout.
            LayoutHelper.rotationLayoutFromIsRtl(getViewOrNull(R.id.iv_show_rights_description))
        }
        // 显示普通会员权益
        showOrdinaryPrivilege(helper, item)

        // 显示高级会员权益
        showAdvancedPrivilege(helper, item)
        // Must run after both show methods, because it reads the counts they just stored.
        checkItemNum(helper)
    }

    /**
     * Rows are added in a fixed order: each unconditional coupon, each threshold coupon, each
     * discount coupon, then at most one gift row. For example, 2 unconditional and 1 threshold
     * coupons plus a non-empty gift list give 4 rows, so ordinaryNum is 4. A missing ordinaryRight
     * leaves the list empty and the count 0.
     */
    private fun showOrdinaryPrivilege(
        helper: BaseViewHolder,
        item: WelfareEnjoyCardBean
    ) {
        val recyclerView = helper.getView<RecyclerView>(R.id.rv_compare_ordinary)
        val layoutManager = LinearLayoutManager(
            AppContext.appContext,
            RecyclerView.VERTICAL,
            false
        )
        // A new adapter starts collapsed, which matches the button state checkItemNum sets for the
        // same bind.
        ordinaryAdapter = PrivilegeListAdapter().apply { setWatchAll(false) }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = ordinaryAdapter
        val list = mutableListOf<WelfareEnjoyPrivilegeCardBean>()
        item.cardInfoBean?.ordinaryRight?.run {
            unconditionalCoupon?.couponList?.forEach {
                list.add(
                    WelfareEnjoyPrivilegeCardBean().apply {
                        privilegeBg = R.drawable.shape_welfare_enjoy_card_privilege_ordinary_icon_bg
                        textColor = R.color.textColorSecondary
                        privilegeIcon =
                            R.drawable.welfare_enjoy_card_privilege_grey_unconditional
                        // Each coupon row reads as name*count; a coupon named Voucher with
                        // batchReceiveCounter 3 becomes "Voucher*3".
                        description = "${it.couponName}*${it.batchReceiveCounter}"
                    }
                )
            }
            thresholdCoupon?.couponList?.forEach {
                list.add(
                    WelfareEnjoyPrivilegeCardBean().apply {
                        privilegeBg = R.drawable.shape_welfare_enjoy_card_privilege_ordinary_icon_bg
                        textColor = R.color.textColorSecondary
                        privilegeIcon =
                            R.drawable.welfare_enjoy_card_privilege_grey_threshold
                        description = "${it.couponName}*${it.batchReceiveCounter}"
                    }
                )
            }
            discountCoupon?.couponList?.forEach {
                list.add(
                    WelfareEnjoyPrivilegeCardBean().apply {
                        privilegeBg = R.drawable.shape_welfare_enjoy_card_privilege_ordinary_icon_bg
                        textColor = R.color.textColorSecondary
                        privilegeIcon =
                            R.drawable.welfare_enjoy_card_privilege_grey_discount
                        description = "${it.couponName}*${it.batchReceiveCounter}"
                    }
                )
            }
            // Gifts add one shared row however many there are; a null or empty gift list adds
            // none.
            if (gift?.giftList?.isNotEmpty() == true) {
                list.add(
                    WelfareEnjoyPrivilegeCardBean().apply {
                        privilegeBg = R.drawable.shape_welfare_enjoy_card_privilege_ordinary_icon_bg
                        textColor = R.color.textColorSecondary
                        privilegeIcon = R.drawable.welfare_enjoy_card_privilege_grey_gift
                        description = WelfareEnjoyCardEx.getStringById(R.string.exclusive_gift)
                    }
                )
            }
        }
        // The count is stored before the list is handed over, so checkItemNum sees this bind's
        // size.
        ordinaryNum = list.size
        ordinaryAdapter?.setList(list)
    }

    /**
     * Mirrors showOrdinaryPrivilege in order and counting rules, but reads advancedRight and uses
     * the advanced background, text colour and icons.
     */
    private fun showAdvancedPrivilege(
        helper: BaseViewHolder,
        item: WelfareEnjoyCardBean
    ) {
        val recyclerView = helper.getView<RecyclerView>(R.id.rv_compare_advanced)
        val layoutManager = LinearLayoutManager(
            AppContext.appContext,
            RecyclerView.VERTICAL,
            false
        )
        // Like the ordinary column, it starts collapsed with a new adapter each bind.
        advancedAdapter = PrivilegeListAdapter().apply { setWatchAll(false) }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = advancedAdapter
        val list = mutableListOf<WelfareEnjoyPrivilegeCardBean>()
        item.cardInfoBean?.advancedRight?.run {
            unconditionalCoupon?.couponList?.forEach {
                list.add(
                    WelfareEnjoyPrivilegeCardBean().apply {
                        privilegeBg = R.drawable.shape_welfare_enjoy_card_privilege_advanced_icon_bg
                        textColor = R.color.privileged_welfare_card_ordinary_advanced_color
                        privilegeIcon =
                            R.drawable.welfare_enjoy_card_privilege_advanced_unconditional
                        description = "${it.couponName}*${it.batchReceiveCounter}"
                    }
                )
            }
            thresholdCoupon?.couponList?.forEach {
                list.add(
                    WelfareEnjoyPrivilegeCardBean().apply {
                        privilegeBg = R.drawable.shape_welfare_enjoy_card_privilege_advanced_icon_bg
                        textColor = R.color.privileged_welfare_card_ordinary_advanced_color
                        privilegeIcon =
                            R.drawable.welfare_enjoy_card_privilege_advanced_threshold
                        description = "${it.couponName}*${it.batchReceiveCounter}"
                    }
                )
            }
            discountCoupon?.couponList?.forEach {
                list.add(
                    WelfareEnjoyPrivilegeCardBean().apply {
                        privilegeBg = R.drawable.shape_welfare_enjoy_card_privilege_advanced_icon_bg
                        textColor = R.color.privileged_welfare_card_ordinary_advanced_color
                        privilegeIcon =
                            R.drawable.welfare_enjoy_card_privilege_advanced_discount
                        description = "${it.couponName}*${it.batchReceiveCounter}"
                    }
                )
            }
            // Same single-row rule as the ordinary column: only a non-null, non-empty gift list
            // adds the row.
            gift?.giftList?.let {
                if (it.isNotEmpty()) {
                    list.add(
                        WelfareEnjoyPrivilegeCardBean().apply {
                            privilegeBg = R.drawable.shape_welfare_enjoy_card_privilege_advanced_icon_bg
                            textColor = R.color.privileged_welfare_card_ordinary_advanced_color
                            privilegeIcon = R.drawable.welfare_enjoy_card_privilege_advanced_gift
                            description = WelfareEnjoyCardEx.getStringById(R.string.exclusive_gift)
                        }
                    )
                }
            }
        }
        // checkItemNum takes the larger of this count and ordinaryNum, so either column alone can
        // trigger the toggle.
        advancedNum = list.size
        advancedAdapter?.setList(list)
    }
}

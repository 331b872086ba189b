/*
 * Renders a privilege coupon card: a tag and title styled by card type, a grid of coupons, and the
 * list of games the coupons apply to. showData reads couponInfo, turns its coupon list into
 * display data through VoucherEx, and uses red styling for ordinary cards (cardInfoType 1) and
 * yellow for all others. The grid's column count comes from the number of coupons. Coupon and game
 * clicks are passed to the host by tagging views of the holder with the coupon at the clicked
 * position and calling performClick.
 */
package com.hihonor.gamecenter.bu_welfare.card.itemprovider

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.bu_base.vip.VoucherEx
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.adapter.PrivilegeCouponListAdapter
import com.hihonor.gamecenter.bu_welfare.card.data.WelfareEnjoyCardBean
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.bu_welfare.card.view.CouponUserGameListView
import com.hihonor.gamecenter.com_utils.utils.AppContext

class WelfareEnjoyCardPrivilegeCouponItemProvider : BaseItemProvider<WelfareEnjoyCardBean>() {
    companion object {
        const val TAG = "PrivilegeCouponItemProvider"
    }

    override fun convert(
        helper: BaseViewHolder,
        item: WelfareEnjoyCardBean,
        payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)
        showData(helper, item)
    }

    override fun convert(helper: BaseViewHolder, item: WelfareEnjoyCardBean) {
        showData(helper, item)
    }

    override val itemViewType: Int
        get() = 4

    override val layoutId: Int
        get() = R.layout.item_card_coupon

    private fun isNeedShowTitle(index: Int): Boolean {
        return index != 1
    }

    private fun showData(helper: BaseViewHolder, item: WelfareEnjoyCardBean) {
        // Returns early when couponInfo or its couponList is null, leaving whatever the holder
        // showed before.
        val couponInfo = item.couponInfo ?: return
        // setGone hides the view when given true, so the title stays visible only for privilege
        // index 1.
        helper.setGone(R.id.tv_privilege_title, isNeedShowTitle(item.privilegeIndex))

        val isOrdinaryCard = item.cardInfoType == 1
        val couponList = couponInfo.couponList ?: return
        val dataList = VoucherEx.getWelfareEnjoyCardCouponListFormData(couponList)
        val textColorId = if (isOrdinaryCard) {
            R.color.color_red_f46
        } else {
            R.color.color_yellow_cc8
        }
        val tagBgRes = if (isOrdinaryCard) {
            R.drawable.frame_commodity_label
        } else {
            R.drawable.frame_commodity_label3
        }
        val privilegeTagStr =
            WelfareEnjoyCardEx.getStringById(R.string.welfare_card_privilege_tag, item.privilegeIndex.toString())
        val amount = WelfareEnjoyCardEx.convertToYuanByTips(couponInfo.totalAmount)
        val typeStr = WelfareEnjoyCardEx.getCouponTypeName(couponInfo.couponType)
        val desc = WelfareEnjoyCardEx.markDateString(
            R.string.welfare_enjoy_card_coupon_title,
            amount,
            textColorId,
            true,
            typeStr
        )
        // A missing cardInfoBean counts as monthly-card status 0.
        val isBuyCard = WelfareEnjoyCardEx.isOpenMonthlyCard(item.cardInfoBean?.userMonthlyCardStatus ?: 0, item.cardInfoType)

        helper.setText(R.id.tvTag, privilegeTagStr)
        helper.setTextColor(R.id.tvTag, AppContext.getColor(textColorId))
        helper.setBackgroundResource(R.id.tvTag, tagBgRes)
        helper.setText(R.id.tvTitle, desc)

        // Two or fewer coupons use 2 columns with isEisum true, exactly 3 use 3 columns, and 4 or
        // more use 4. For example, 5 coupons fill a 4-column grid and wrap to a second row.
        val isEisum = dataList.size < 4 && dataList.size != 3
        val columns = if (dataList.size < 4) {
            if (dataList.size == 3) {
                3
            } else {
                2
            }
        } else {
            4
        }
        // A new adapter and grid layout are created on every bind, so a change in coupon count
        // always gets the right column count.
        val adapter =
            PrivilegeCouponListAdapter(
                item.cardInfoType,
                isBuyCard,
                isEisum
            )
        val recyclerView = helper.getView<RecyclerView>(R.id.rv_coupon_list)
        recyclerView.layoutManager = GridLayoutManager(AppContext.appContext, columns)
        recyclerView.adapter = adapter
        adapter.setList(dataList)

        // Clicks are forwarded to the host through hidden views tagged with the clicked coupon
        adapter.setOnItemClickListener { _, _, position ->
            val clickView: View = helper.getView(R.id.view_coupon_item_click)
            clickView.run {
                // getOrNull gives a null tag instead of throwing when the position is outside
                // dataList.
                tag = dataList.getOrNull(position)
                performClick()
            }
        }
        val gameList = couponInfo.gameList
        val gameListCard = helper.getView<CouponUserGameListView>(R.id.applicable_content)
        // Game clicks are also tagged with the dataList entry at the clicked position, or null
        // beyond its end.
        gameListCard.setData(
            gameList
        ) { _, _, position ->
            val clickView: View = helper.getView(R.id.view_coupon_gamelist_click)
            clickView.run {
                tag = dataList.getOrNull(position)
                performClick()
            }
        }
    }

}

/*
 * Binds the product combo row (view type 9). It hands the item's product list, card type and
 * activation state to a WelfareEnjoyCardActivatedView and preselects one product. The provider
 * keeps the last bound view and card type in fields, so getActivatedType, isUpdate and
 * updateActivatedView act on whichever item was bound most recently. A chosen product is passed on
 * by tagging a click view in the row with the position and performing its click.
 */
package com.hihonor.gamecenter.bu_welfare.card.itemprovider

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.response.ProductComboBean
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.data.WelfareEnjoyCardBean
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.bu_welfare.card.view.WelfareEnjoyCardActivatedView
import com.hihonor.gamecenter.com_utils.utils.SizeHelper

class WelfareEnjoyCardProductProvider : BaseItemProvider<WelfareEnjoyCardBean>() {
    private var mActivatedView: WelfareEnjoyCardActivatedView? = null
    private var cardInfoType: Int = 0

    override val layoutId: Int get() = R.layout.item_product_card

    override val itemViewType: Int get() = 9

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(helper: BaseViewHolder, item: WelfareEnjoyCardBean) {
        showData(helper, item)
    }

    override fun convert(helper: BaseViewHolder, item: WelfareEnjoyCardBean, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        showData(helper, item)
    }

    /**
     * Maps the monthly card status to an activated type. Status 1 gives 3 when cardInfoType is 2
     * and 2 otherwise, status 2 gives 2, and anything else, null included, gives 1. It reads the
     * cardInfoType field, so showData must set that field first.
     */
    private fun getActivatedType(item: WelfareEnjoyCardBean): Int = when (item.cardInfoBean?.userMonthlyCardStatus) {
        1 -> {
            if (cardInfoType == 2){
                3
            }else{
                2
            }
        }

        2 -> {
            2
        }

        else -> {
            1
        }
    }

    private fun isUpdate(item: WelfareEnjoyCardBean): Int {
        // A missing status counts as 0. When the lookup yields type 7 the result is 3; otherwise
        // the card type is returned unchanged.
        val type = WelfareEnjoyCardEx.getPrivilegeInfoItemType(item.cardInfoBean?.userMonthlyCardStatus ?: 0, cardInfoType)
        return if (type == 7) {
            3
        } else {
            cardInfoType
        }
    }

    private fun selectProduct(
        item: WelfareEnjoyCardBean,
        helper: BaseViewHolder,
        view: WelfareEnjoyCardActivatedView,
        selectPosition: Int = 0
    ) {
        // Nothing happens when the position has no product, so a null or empty list selects
        // nothing.
        if (item.productList?.getOrNull(selectPosition) != null) {
            val clickView = helper.getView<View>(R.id.view_product_item_click)
            clickView.setTag(selectPosition)
            // The tag carries the position to whatever click listener is set on this view.
            clickView.performClick()
            view.updatePriceSummaryText(item.productList?.getOrNull(selectPosition) ?: return)
        }
    }

    private fun showData(helper: BaseViewHolder, item: WelfareEnjoyCardBean) {
        cardInfoType = item.cardInfoType
        mActivatedView = helper.getView(R.id.view_product_list)
        var selectPosition = item.productDefaultSelectedIndex
        val productList = item.productList
        // An out-of-range saved index falls back to the first product: with 3 products, an index
        // of 3 or -1 becomes 0. A null list keeps the index as it is.
        if (productList != null && (productList.size <= item.productDefaultSelectedIndex || item.productDefaultSelectedIndex < 0)) {
            selectPosition = 0
        }
        mActivatedView?.initData(
            item.productList,
            cardInfoType,
            getActivatedType(item),
            object : WelfareEnjoyCardActivatedView.OnItemClickListener {
                override fun onProductClick(product: ProductComboBean?, position: Int) {
                    val clickView = helper.getView<View>(R.id.view_product_item_click)
                    clickView.setTag(position)
                    clickView.performClick()
                }
            },
            SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_horizontal_middle_2),
            true,
            item.cardInfoBean?.currencySymbol ?: "",
            isNewcomerDiscount = WelfareEnjoyCardEx.mActiveBefore,
            selectedProductPosition = selectPosition
        )
        // The default index is used only once; later rebinds of the same item preselect position
        // 0.
        item.productDefaultSelectedIndex = 0
        // This runs after initData, so the selection and the price summary apply to the list just
        // passed in.
        mActivatedView?.let {
            selectProduct(item, helper, it, selectPosition)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateActivatedView() {
        // Redraws every combo without rebinding the row. Nothing happens if no row has been bound
        // yet.
        mActivatedView?.mComboAdapter?.notifyDataSetChanged()
    }
}

/*
 * Fills one row of the save-money comparison table. The layout is inflated into the row and three
 * text views are cached at construction. setTableData then copies the bean's three texts into them
 * and picks a background from the bean's position value.
 */
package com.hihonor.gamecenter.bu_welfare.card.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TableRow
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.data.CardSaveMoneyBean
import com.hihonor.uikit.hwtextview.widget.HwTextView

/**
 * 省省卡省钱功效Tab行
 */
class CardSaveMoneyTableRow : TableRow {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Declared above init, so its null initializer runs before initView assigns it; the next two
     * fields rely on the same order.
     */
    private var mTvPurchaseMethod: HwTextView? = null

    private var mTvSinglePurchase: HwTextView? = null

    private var mTvContinuousRenewal: HwTextView? = null

    init {
        initView()
    }

    private fun initView() {
        val mView = LayoutInflater.from(context).inflate(R.layout.layout_card_save_money_tab, this, true)
        mTvPurchaseMethod = mView.findViewById(R.id.tv_purchase_method)
        mTvSinglePurchase = mView.findViewById(R.id.tv_single_purchase)
        mTvContinuousRenewal = mView.findViewById(R.id.tv_continuous_renewal)
    }

    fun setTableData(data: CardSaveMoneyBean) {
        mTvPurchaseMethod?.text = data.purchaseMethod
        mTvSinglePurchase?.text = data.singlePurchase
        mTvContinuousRenewal?.text = data.continuousRenewal
        // 1, 2 and 3 select the top, middle and bottom backgrounds; any other value keeps the
        // current background.
        when(data.dataPlace) {
            1 -> setBackgroundResource(R.drawable.card_save_money_layout_top)
            2 -> setBackgroundResource(R.drawable.card_save_money_layout_middle)
            3 -> setBackgroundResource(R.drawable.card_save_money_layout_bottom)
            else -> {}
        }
    }
}

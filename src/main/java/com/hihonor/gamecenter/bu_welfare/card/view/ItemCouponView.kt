/*
 * Renders one coupon item: a face amount split into two texts shown on the left or right side, and
 * a status label whose text and color depend on whether the card is open. setData is the entry
 * point; it first lays out the amount pattern, then clears the description and sets the status
 * label. The amount views are looked up on each call, while the description, divider and status
 * views are cached at construction.
 */
package com.hihonor.gamecenter.bu_welfare.card.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * item优惠券
 */
class ItemCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var tvDesc: HwTextView? = null
    private var viewDash: View? = null
    private var tvWatch: HwTextView? = null
    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_item_coupon, this, true)
        findViewById()
    }

    private fun findViewById() {
        tvDesc = this.findViewById(R.id.tvDesc)
        viewDash = this.findViewById(R.id.viewDash)
        tvWatch = this.findViewById(R.id.tvWatch)
    }

    /**
     * 展示面额替换符 * *|*R*|**
     * @param faceAmountPattern
     */
    private fun showFaceAmountPattern(faceAmountPattern: String) {
        // The pattern must have exactly three parts separated by '|'; for example "A|R|B" yields
        // A, R and B. A pattern with fewer or more separators makes the method return with every
        // amount view unchanged.
        val split = faceAmountPattern.split("|")
        if (split.size != 3) {
            return
        }
        /**
         * 操作右侧替换符
         */
        val tvPriceRight: TextView = findViewById(R.id.tv_price_right)
        val tvMoneyRight: TextView = findViewById(R.id.tv_money_right)

        /**
         * 操作左侧替换符
         */
        val tvPriceLeft: TextView = findViewById(R.id.tv_price)
        val tvMoneyLeft: TextView = findViewById(R.id.tv_money)

        // Only the middle part is trimmed, so " R " still selects the right side; any other middle
        // value selects the left side, and the outer parts are shown untrimmed.
        if ("R" == split[1].trim()) {
            /**
             * 右侧的样式
             */
            tvPriceRight.visibility = VISIBLE
            tvPriceRight.text = split[0]
            tvMoneyRight.visibility = VISIBLE
            tvMoneyRight.text = split[2]

            /**
             * 左侧设置为GONE
             */
            tvPriceLeft.visibility = GONE
            tvMoneyLeft.visibility = GONE
        } else {
            /**
             * 右侧设置为GONE
             */
            tvPriceRight.visibility = GONE
            tvMoneyRight.visibility = GONE

            /**
             * 左侧的样式
             */
            tvPriceLeft.visibility = VISIBLE
            tvPriceLeft.text = split[0]
            tvMoneyLeft.visibility = VISIBLE
            tvMoneyLeft.text = split[2]
        }
    }

    /**
     * 设置视图数据
     * @param faceAmountPattern 面值替换符
     */
    fun setData(
        faceAmountPattern: String,
        conditionAmount: Int,
        preferentialAmount: Int,
        type: Int,
        isOpen: Boolean
    ) {
        showFaceAmountPattern(faceAmountPattern)
        tvDesc?.text = ""
        // An open card gets the first string and color resource; otherwise the label shows the
        // activate prompt with the other color.
        if (isOpen) {
            tvWatch?.setText(R.string.app_welfare_gift_show)
            tvWatch?.setTextColor(AppContext.getColor(R.color.color_red_61652105))
        } else {
            tvWatch?.setText(R.string.welfare_card_activated_provide)
            tvWatch?.setTextColor(AppContext.getColor(R.color.color_61ae700a))
        }
    }
}

/*
 * Draws the purchasable combos of a welfare card as selectable price tiles. The tile at the
 * selected position is highlighted with colours and a border chosen by the adapter's card type.
 * Constructor arguments fix the card type, page origin, left padding and initial selection.
 * setCurrencySymbol and setNewcomerDiscount change adapter-wide state without refreshing, so their
 * values appear on the next bind, while setSelectItem redraws every tile. Tile width comes from
 * UIColumnHelper and depends on whether the page is opened from home.
 */
package com.hihonor.gamecenter.bu_welfare.card.adapter

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.response.ProductComboBean
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * leftPadding has no default and feeds only the width calculation. selectPosition is compared with
 * each holder's layout position when tiles are bound.
 */
class WelfareEnjoyCardComboAdapter(cardType: Int = 1, fromHome: Boolean = false, leftPadding: Int, selectPosition: Int = 0) :
    BaseQuickAdapter<ProductComboBean, BaseViewHolder>(R.layout.item_welfare_card_combo) {
    /**
     * Read on every bind, so a single value picks the same discount label text for all tiles.
     */
    private var mNewcomerDiscount = false
    private var mFromHome = false
    /**
     * Shared prefix for both the current price and the struck-through original price of every
     * tile.
     */
    private var mCurrencySymbol: String? = ""
    private var mSelectPosition = 0
    private val mCardType: Int

    private var mLeftPadding = 0

    init {
        mCardType = cardType
        mFromHome = fromHome
        mLeftPadding = leftPadding
        mSelectPosition = selectPosition
    }

    override fun convert(holder: BaseViewHolder, item: ProductComboBean) {
        // 限时优惠&新人特惠
        val preferentialLabel = holder.getView<HwTextView>(R.id.preferential_label)
        // Placeholder tiles use INVISIBLE throughout, so they keep their space in the row. The
        // label is also hidden when promptTagStatus is 0.
        preferentialLabel.visibility = if (item.placeholder || item.promptTagStatus == 0) View.INVISIBLE else View.VISIBLE
        val string = if (mNewcomerDiscount) R.string.welfare_card_newcomer_discounts else R.string.welfare_card_limited_time_discount
        preferentialLabel.text = AppContext.appContext.getString(string)
        // 月份
        val comboDuration = holder.getView<HwTextView>(R.id.combo_duration)
        // Subscription products are named from their month count by WelfareEnjoyCardEx. Combos
        // with card type 3 show the upgrade text, and all other combos use a plural built from the
        // month count.
        val comboTime = if (WelfareEnjoyCardEx.isSubscriptionProducts(item.productType)) {
            WelfareEnjoyCardEx.getSubscriptionProductName(item.monthCount)
        } else if (item.cardType == 3) {
            AppContext.appContext.getString(R.string.welfare_card_upgrade_advanced)
        } else {
            WelfareEnjoyCardEx.getNumStringById(R.plurals.welfare_card_combo_duration, item.monthCount)
        }
        comboDuration.text = comboTime
        comboDuration.visibility = if (item.placeholder) View.INVISIBLE else View.VISIBLE
        // 货币符号
        val currencySymbol = holder.getView<HwTextView>(R.id.currency_symbol)
        currencySymbol.text = mCurrencySymbol
        currencySymbol.visibility = if (item.placeholder) View.INVISIBLE else View.VISIBLE
        // 优惠价格
        val comboPreferentialPrice = holder.getView<HwTextView>(R.id.combo_preferential_price)
        comboPreferentialPrice.visibility = if (item.placeholder) View.INVISIBLE else View.VISIBLE
        comboPreferentialPrice.text = WelfareEnjoyCardEx.convertToYuan(item.price)
        var colorId = 0
        // The selected tile's prices take the ordinary or the advanced card colour depending on
        // the adapter's card type; the other tiles use the secondary text colour.
        if (holder.layoutPosition == mSelectPosition) {
            colorId = if (WelfareEnjoyCardEx.isOrdinaryType(mCardType)) R.color.privileged_welfare_card_ordinary else R.color.privileged_welfare_card_advanced
        } else {
            colorId = R.color.textColorSecondary
        }
        currencySymbol.setTextColor(ContextCompat.getColor(AppContext.appContext, colorId))
        comboPreferentialPrice.setTextColor(ContextCompat.getColor(AppContext.appContext, colorId))
        // 升级
        val upgradeContent = holder.getView<ConstraintLayout>(R.id.upgrade_content)
        upgradeContent.visibility = if (item.placeholder) View.INVISIBLE else View.VISIBLE
        // 原价格
        val normalPrice = holder.getView<HwTextView>(R.id.combo_normal_price)
        // The currency symbol is joined to the converted old price, and the strikethrough span
        // covers the whole resulting string.
        val spannableString = SpannableString(mCurrencySymbol + WelfareEnjoyCardEx.convertToYuan(item.oldPrice))
        // The original price appears only for real combos that have an old price and are not card
        // type 3, which matches the upgrade title chosen above.
        if (!item.placeholder && item.oldPrice != null && item.cardType != 3) {
            normalPrice.visibility = View.VISIBLE
            spannableString.setSpan(StrikethroughSpan(), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            normalPrice.text = spannableString
        } else {
            normalPrice.visibility = View.INVISIBLE
        }
        val outContent = holder.getView<ConstraintLayout>(R.id.out_content)
        val innerContent = holder.getView<ConstraintLayout>(R.id.inner_content)
        setInnerItemWidth(innerContent)
        // Selection swaps borders. The selected tile gets a card-type drawable on the outer layout
        // and none inside; every other tile gets only the unselected drawable inside. Each tile
        // therefore carries exactly one border.
        outContent.background = if (holder.layoutPosition == mSelectPosition) {
            if (WelfareEnjoyCardEx.isOrdinaryType(mCardType)) {
                ContextCompat.getDrawable(AppContext.appContext, R.drawable.privileged_welfare_card_ordinary_combo_selected)
            } else {
                ContextCompat.getDrawable(AppContext.appContext, R.drawable.privileged_welfare_card_advanced_combo_selected)
            }
        } else {
            null
        }
        innerContent.background = if (holder.layoutPosition == mSelectPosition) {
            null
        } else {
            ContextCompat.getDrawable(AppContext.appContext, R.drawable.privileged_welfare_card_combo_unselected)
        }
    }

    private fun getInnerItemWidth(): Int {
        // Column type 0 takes its width directly from UIColumnHelper. Otherwise the free page
        // width is split evenly over MAIN_ITEM_COUNT tiles. For example, at 3 px per dp, a 1000 px
        // page with 40 px left padding loses 3×36, 12 and 96 px, leaving 744 px, so each tile is
        // at least 248 px wide.
        val itemWidth = if (UIColumnHelper.columnType == 0) {
            UIColumnHelper.getWelfareCardProductItemWidth()
        } else {
            val paddingMargin = SizeHelper.getPxFromDp(R.dimen.compat_width_height_12dp)
            val maxLeftWidth = getPageViewWidth() - mLeftPadding - paddingMargin * 3 - SizeHelper.getPxFromDp(R.dimen.compat_width_height_4dp) - SizeHelper.getPxFromDp(R.dimen.compat_width_height_32dp)
            // 剩余宽度按 MAIN_ITEM_COUNT 个item平分
            maxLeftWidth / MAIN_ITEM_COUNT
        }
        return itemWidth
    }

    private fun getPageViewWidth(): Int {
        return if (mFromHome) {
            // From the home page, the main page width loses 12 dp on each side; otherwise the
            // activated-card page width is used as is.
            UIColumnHelper.getWelfareEnjoyCardMainPageWidth() - SizeHelper.getPxFromDp(R.dimen.compat_width_height_12dp) * 2
        } else {
            UIColumnHelper.getStartUpOrWelfareEnjoyCardActivatedWidth()
        }
    }

    private fun setInnerItemWidth(view: ConstraintLayout) {
        // Applied as minWidth, so the computed value is only a lower bound and content can still
        // make a tile wider.
        view.minWidth = getInnerItemWidth()
    }

    /**
     * Nothing is redrawn here; the new symbol shows only when rows are next bound.
     */
    fun setCurrencySymbol(currencySymbol: String?) {
        mCurrencySymbol = currencySymbol
    }

    fun setNewcomerDiscount(newcomerDiscount: Boolean) {
        mNewcomerDiscount = newcomerDiscount
    }

    /**
     * Updates the selection and rebinds every tile, so both the old and the new selected tiles
     * repaint. The position is matched against layout positions in convert.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectItem(selectPosition: Int) {
        mSelectPosition = selectPosition
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Number of tiles the free width is divided among when the column type is not 0.
         */
        const val MAIN_ITEM_COUNT = 3
    }
}

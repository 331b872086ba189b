/*
 * Binds one product slot of a flash-sale mall list. It sets the name and icon, sizes the right
 * margin, and picks the buy button's text, enabled state and dimming from the first flash-sale
 * schedule and the product's sold-out and purchase flags. Schedule states are tested before
 * product states, so a finished or unstarted sale overrides stock information. Clicks reported by
 * the child adapter are relayed to views in the parent holder, with the clicked position in their
 * tag. Prices are formatted by convertToYuan, which divides by 100.
 */
package com.hihonor.gamecenter.bu_base.adapter.itemprovider.child

import android.annotation.SuppressLint
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_ui.view.ClickImageView
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchPerformClickListener
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssembliesProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.base.BuBaseItemProvider
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwbutton.widget.HwButton
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

import java.math.BigDecimal
import java.math.RoundingMode

class MallBenefitChildItemProvider : BuBaseItemProvider<AssemblyInfoBean>() {
    override val itemViewType: Int get() {
        return 96
    }

    override val layoutId: Int get() {
        return R.layout.item_child_mall_benefits
    }

    override fun isNeedPressing(): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        // Touches on the commodity icon are given to a listener bound to itemView.
        viewHolder.getView<ClickImageView>(R.id.iv_commodity_icon)
            .setOnTouchListener(
                AssemblyPressedTouchPerformClickListener(viewHolder.itemView)
            )
    }

    override fun convert(viewHolder: BaseViewHolder, item: AssemblyInfoBean) {
        super.convert(viewHolder, item)
        // Only the NONE card type gets the transparent selector background; other card types keep
        // their existing background.
        if (item.cardType == CardType.NONE) {
            viewHolder.itemView.background = ContextCompat.getDrawable(
                context,
                R.drawable.item_common_bg_transparent_selector
            )
        }

        // Only the first schedule is consulted; a null or empty list gives null, which skips all
        // schedule states below.
        val schedule = item.flashSaleScheduleList?.let {
            it.getOrNull(0)
        }
        val mallBean = item.mallProductBean
        // The right margin depends on the first schedule's product count. With 3 products,
        // layoutPosition 3 gets no margin and positions 0 to 2 get the large horizontal dimen.
        // With no schedule the size is 0, so only position 0 gets none.
        setItemMargin(
            viewHolder.itemView,
            viewHolder.layoutPosition,
            if (schedule != null && schedule.products != null) schedule.products!!.size else 0
        )
        val name = viewHolder.getView<HwTextView>(R.id.tv_commodity_name)
        name.text = mallBean?.name
        val icon = viewHolder.getView<ClickImageView>(R.id.iv_commodity_icon)
        GlideHelper.loadImage(
            context,
            icon,
            mallBean?.iconUrl ?: "",
            16,
            0,
            isSkipMemoryCache = item.isDynamicPictureSkipMemoryCache
        )
        val btn =
            viewHolder.getView<HwButton>(R.id.btn_mall_buy)
        val mallProviderContentLayout =
            viewHolder.getView<ConstraintLayout>(R.id.mall_provider_content)
        // Re-enabled on every bind because the finished branch disables it and holders are reused.
        mallProviderContentLayout.isEnabled = true
        // Branch order matters: a finished schedule whose product is sold out shows the finish
        // text, not sold out. Every branch sets alpha, text and enabled state again, so a reused
        // holder does not keep the previous product's look.
        when {
            // 未开始状态
            (schedule != null && !schedule.started)
                    || (schedule != null && schedule.started && !schedule.localStarted && !schedule.isFinish) -> {
                icon.alpha = 1f
                name.alpha = 1f
                btn.text = AppContext.appContext.getString(R.string.not_started)
                btn.isEnabled = false
            }
            // 已结束状态（ 已结束）
            schedule != null && schedule.isFinish -> {
                icon.alpha = 0.38f
                name.alpha = 0.38f
                btn.text = AppContext.appContext.getString(R.string.finish)
                btn.isEnabled = false
                mallProviderContentLayout.isEnabled = false
            }
            // 商品坑位（ 已限购 ）
            mallBean != null && !mallBean.hasSoldOut && !mallBean.canBuy -> {
                icon.alpha = 1f
                name.alpha = 1f
                btn.text = AppContext.appContext.getString(R.string.purchase_limits)
                btn.isEnabled = false
            }

            // 商品坑位（不可购买 ）
            mallBean != null && mallBean.hasSoldOut -> {
                icon.alpha = 0.38f
                name.alpha = 0.38f
                btn.text = AppContext.appContext.getString(R.string.sell_out)
                btn.isEnabled = false
            }

            else -> {
                icon.alpha = 1f
                name.alpha = 1f
                btn.isEnabled = true
                // The text is the currency, a space, then the rob string filled with the formatted
                // price; for example, a price of 1990 inserts 19.9.
                btn.text =
                    "${mallBean?.currency} ${
                        AppContext.appContext.getString(
                            R.string.mall_benefits_rob, convertToYuan(mallBean?.price)
                        )
                    }"
            }
        }
    }

    @Suppress("SpellCheckingInspection")
    private fun convertToYuan(fen: Long? = 0): String {
        // Divides by 100 exactly, keeps two decimals rounding down, then drops trailing zeros:
        // 1999 gives 19.99, 1500 gives 15 and 1990 gives 19.9. A null argument returns an empty
        // string.
        val yuan = fen?.let {
            BigDecimal(it).divide(
                BigDecimal(CONVERT_VALUE)
            ).setScale(DECIMAL_POINT_RETENTION_POSITION, RoundingMode.DOWN)
                .stripTrailingZeros().toPlainString()
        } ?: ""
        return yuan
    }

    private fun setItemMargin(itemView: View, position: Int, size: Int) {
        // The cast throws ClassCastException if the item view's params are not
        // RecyclerView.LayoutParams.
        val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
        layoutParams.setMargins(
            0,
            0,
            if (position != size) {
                SizeHelper.getPxFromDp(R.dimen.magic_dimens_element_horizontal_large)
            } else {
                0
            },
            0
        )
    }

    override fun childAdapterClick(
        childAdapter: BaseAssembliesProviderMultiAdapter<*>,
        view: View,
        position: Int,
        parentsHelper: BaseViewHolder
    ) {
        super.childAdapterClick(childAdapter, view, position, parentsHelper)
        // Maps the buy button and the content area to view_point_mall_btn_buy and
        // view_point_mall_detail in the parent holder; any other id maps to null, so only super
        // runs.
        val viewPoint = when (view.id) {
            R.id.btn_mall_buy -> {
                parentsHelper.getViewOrNull<View>(R.id.view_point_mall_btn_buy)
            }
            R.id.mall_provider_content -> {
                parentsHelper.getViewOrNull<View>(R.id.view_point_mall_detail)
            }
            else -> null
        }
        // The child position travels in the tag, so the click handler on these parent views can
        // tell which product was hit.
        viewPoint?.tag = position
        viewPoint?.performClick()
    }

    companion object {
        /**
         * The two decimal places and the divisor 100 used by convertToYuan.
         */
        const val DECIMAL_POINT_RETENTION_POSITION = 2
        const val CONVERT_VALUE = 100
    }
}

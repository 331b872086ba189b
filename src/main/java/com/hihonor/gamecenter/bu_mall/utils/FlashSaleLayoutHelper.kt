/*
 * Sets up the views for flash-sale items: the state and label of the buy button, rows of tag
 * labels, the text and style of reservation buttons, and a price string. Each method takes the
 * target view and the data it needs, writes the result straight into the view, and keeps no state
 * between calls. The label views come from one private factory. This gives every tag the same text
 * size and padding, whether it is a normal tag or a threshold tag.
 */
package com.hihonor.gamecenter.bu_mall.utils

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import com.hihonor.gamecenter.bu_base.bean.FlashSaleBean
import com.hihonor.gamecenter.bu_mall.R
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.uikit.phone.hwbutton.widget.HwButton

object FlashSaleLayoutHelper {
    /**
     * Builds a fresh, unattached TextView on each call. Its text size comes from a dimension
     * resource given in pixels. Its start and end padding use one dimension resource, and its top
     * and bottom padding are 1.5dp.
     */
    private fun getLabelView(context: Context): TextView {
        return TextView(context).apply {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX, context.resources
                    .getDimensionPixelOffset(R.dimen.magic_text_size_caption).toFloat()
            )
            val horizontalPadding = context.resources
                .getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_small)
            val h = SizeHelper.dp2px(1.5f)
            setPaddingRelative(horizontalPadding, h, horizontalPadding, h)

        }
    }

    /**
     * Picks the button text from the schedule state first and the product state second. The checks
     * run in order: finished, then started, then not started.
     */
    fun setFlashSaleBtn(
        button: HwButton,
        item: FlashSaleBean,
        isDetailsBtn: Boolean = false
    ) {
        // If either bean is null, the method returns early and leaves the button's text and
        // enabled state as they were.
        val scheduleBean = item.scheduleBean ?: return
        val productBean = item.productBean ?: return
        val strInt: Int
        var enabled = false
        when {
            // This case comes first, so a finished schedule shows the finish text even when it is
            // also marked as started.
            scheduleBean.isFinish -> {
                strInt = R.string.finish
            }

            scheduleBean.started -> {
                // Buying is allowed only when the product can be bought and is not sold out.
                // isDetailsBtn changes only the text.
                if (productBean.canBuy && !productBean.hasSoldOut) {
                    if (!isDetailsBtn) {
                        strInt = R.string.flash_sale
                    } else {
                        strInt = R.string.flash_sale_details_btn
                    }
                    enabled = true
                } else {
                    // When both flags block buying, the sold-out text wins over the
                    // purchase-limits text.
                    if (productBean.hasSoldOut) {
                        strInt = R.string.sell_out
                    } else {
                        strInt = R.string.purchase_limits
                    }
                }
            }

            else -> {
                strInt = R.string.not_started
            }
        }
        // The button is enabled only in the buyable branch. Every other branch leaves enabled as
        // false.
        button.isEnabled = enabled
        button.text = button.context.getString(strInt)
    }

    /**
     * Rebuilds the tag row: first each normal tag in list order, then the threshold tag last. A
     * null list or a null threshold simply adds nothing for that part.
     */
    fun addCommodityLabel(layout: FlexboxLayout, normalTags: List<String>?, thresholdTag: String?) {
        // Clearing first stops labels from piling up when the same layout is bound again.
        layout.removeAllViews()
        val context = layout.context

        val params = FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            marginEnd = context.resources
                .getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_small)
            topMargin = context.resources
                .getDimensionPixelOffset(R.dimen.magic_dimens_element_vertical_xsmall)
        }

        normalTags?.forEach {
            val labelView = getLabelView(context)
            labelView.text = it
            labelView.setBackgroundResource(R.drawable.frame_commodity_label)
            labelView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.coupon_text_color_normal_first
                )
            )
            layout.addView(labelView, params)
        }
        thresholdTag?.let {
            val labelView = getLabelView(context)
            labelView.text = it
            labelView.setBackgroundResource(R.drawable.frame_commodity_label2)
            labelView.setTextColor(context.getColor(R.color.color_yellow_ffb))
            layout.addView(labelView, params)
        }
    }

    /**
     * Only the text changes here, and a null value is handled the same as false, which shows the
     * reserve text.
     */
    fun bannerReservationBtn(button: HwButton, hasOrdered: Boolean?) {
        if (hasOrdered == true) {
            button.text = button.context.getString(
                R.string.zy_Booked
            )
        } else {
            button.text = button.context.getString(
                R.string.zy_reserve
            )
        }

    }

    /**
     * Treats the price as hundredths. For example, 1500 gives "15", and 1550 becomes 15.5f, which
     * gives "15.5".
     */
    fun getCommodityPrice(price: Long): String {
        return if (price % 100 == 0L) {
            (price / 100).toInt().toString()
        } else {
            (price / 100f).toString()
        }
    }


    /**
     * Unlike bannerReservationBtn, this also swaps the background and the text color. A null value
     * gets the not-booked highlight style.
     */
    fun reservationBtn(button: HwButton, hasOrdered: Boolean?) {
        if (hasOrdered == true) {
            button.text = button.context.getString(
                R.string.zy_Booked
            )
            button.background = ContextCompat.getDrawable(
                button.context,
                R.drawable.button_default_small_game_style
            )
            button.setTextColor(button.context.getColor(R.color.game_accent))
        } else {
            button.text = button.context.getString(
                R.string.zy_reserve
            )
            button.background = ContextCompat.getDrawable(
                button.context,
                R.drawable.button_highlight_small_game_style
            )
            button.setTextColor(button.context.getColor(R.color.game_center_base_white))
        }

    }
}

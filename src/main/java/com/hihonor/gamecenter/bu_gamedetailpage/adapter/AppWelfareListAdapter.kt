/*
 * Binds gift rows for an app's welfare list: icon, name, the joined goods names, an optional grade
 * requirement, and a receive button whose text, enabled state and alpha come from a style computed
 * ahead of time. setList stores the data and runs calBtnWidth, which works out every item's button
 * style against mGrade and records the longest button text. The first binds after that measure a
 * hidden button holding that text and cache its width in btnLength. setTextStyle then gives every
 * receive button that same width and the immersive or normal colours. Changing mGrade needs
 * calBtnWidth or setList to run again before rebinding.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.vip.state.BaseRankFactory
import com.hihonor.gamecenter.bu_gamedetailpage.R
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.uikit.hwbutton.widget.HwButton

/**
 * An immersiveBtnColor of 0 means no custom colour, so the non-immersive branch falls back to the
 * default blue text and the default button background.
 */
class AppWelfareListAdapter(
    private var appInstallState: Int,
    grade: Int,
    private val isImmersive: Boolean = false,
    private var immersiveBtnColor: Int = 0
) : BaseQuickAdapter<GiftInfoBean, BaseViewHolder>(R.layout.zy_app_detail_welfare_item) {

    /**
     * mGrade is the user's grade, compared with each gift's giftLevel in initReceiveButton; grade
     * exposes it read-only.
     */
    var mGrade: Int = grade

    val grade: Int
        get() = mGrade

    /**
     * Holds the longest receive-button text found by calBtnWidth; it is used only as the label of
     * the temporary measuring button.
     */
    private var maxBtnText = ""

    companion object {
        const val GIFT_PURPOSE_APPOINTMENT: String = "1"
        const val GIFT_PURPOSE_APPOINTMENT_NODE: String = "6"
        const val APP_INSTALL_NOT = 0
        const val APP_INSTALL_ING = 1
        const val APP_INSTALL_FINISH = 2
        const val TAG = "AppWelfareListAdapter"
    }

    init {
        // Clicks on the receive button and on the whole row both reach the adapter's child-click
        // listener, which tells them apart by view id.
        addChildClickViewIds(R.id.zy_app_detail_welfare_receive, R.id.rootItem)
    }

    @SuppressLint("RestrictedApi")
    override fun convert(holder: BaseViewHolder, item: GiftInfoBean) {
        GlideHelper.loadImage(
            context,
            holder.getView<ImageView>(R.id.zy_welfare_icon),
            item.giftIconUrl,
            8,
            0
        )
        // Joins the goods names with '、': a separator goes before each name and the leading one is
        // then dropped, so names A, B give '、A、B' and then 'A、B'. With no goods the result is an
        // empty string.
        val builder = StringBuilder()
        val giftContentData = item.giftContent
        if (!giftContentData.isNullOrEmpty()) {
            for (giftGoodsBean in giftContentData) {
                builder.append("、")
                builder.append(giftGoodsBean.merchName)
            }
        }
        if (builder.isNotEmpty()) {
            builder.deleteCharAt(0)
        }
        // The joined text is written back into the item, replacing giftDescription on every bind.
        item.giftDescription = builder.toString()
        holder.setText(R.id.zy_welfare_gift_name, item.giftName)
        // Only gifts above level 1 show a requirement line, formatted with the rank name for
        // giftLevel; level 1 or below hides it.
        if (item.giftLevel > 1) {
            holder.setGone(R.id.zy_welfare_grade_info, false)
            val gradeText = context.resources.getString(R.string.app_welfare_gift_vip_receive_requirement).format(
                BaseRankFactory.getNameByGrade(
                    item.giftLevel
                )
            )
            holder.setText(R.id.zy_welfare_grade_info, gradeText)
        } else {
            holder.setGone(R.id.zy_welfare_grade_info, true)
        }
        holder.setText(R.id.zy_welfare_gift_info, item.giftDescription)

        // The divider is hidden only for the row at the last adapter position, for example
        // position 4 of 5 items.
        holder.setVisible(R.id.view_divide_line, holder.layoutPosition != this.itemCount - 1)
        val tvReceiveSelf = holder.getViewOrNull<TextView>(R.id.zy_app_detail_welfare_receive)

        // Gifts whose purpose is "1" or "6" hide the receive button, and styling still runs on the
        // hidden view.
        if (item.giftPurpose == GIFT_PURPOSE_APPOINTMENT || item.giftPurpose == GIFT_PURPOSE_APPOINTMENT_NODE) {
            tvReceiveSelf?.visibility = View.GONE
        } else {
            tvReceiveSelf?.visibility = View.VISIBLE
        }
        // btnLength is null after each calBtnWidth, so the first binds after setList measure.
        // Every bind that runs while it is still null adds its own temporary view and listener,
        // and each listener overwrites btnLength with its measured width.
        if (btnLength == null) {
            // Measure a temporary button holding the longest text to get a shared button width
            val view = LayoutInflater.from(context).inflate(
                R.layout.item_temp_welfare_layout,
                holder.getView<ViewGroup>(R.id.rootItem),
                false
            )
            // The temporary button must be attached so that a layout pass gives it a width; the
            // listener removes it again.
            holder.getView<ViewGroup>(R.id.rootItem).addView(view)
            val hwButton = view.findViewById<HwButton>(R.id.item_temp_welfare_button)
            hwButton.text = maxBtnText
            hwButton.viewTreeObserver?.addOnGlobalLayoutListener(

                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removing the listener first makes it run once, so later layout passes do
                        // not measure and restyle again.
                        hwButton.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        btnLength = hwButton.width.toFloat()
                        holder.getView<ViewGroup>(R.id.rootItem).removeView(view)
                        // Styling for this row waits until the width is known, because
                        // setTextStyle reads btnLength.
                        setTextStyle(item, holder, tvReceiveSelf)
                    }
                }
            )
        } else {
            setTextStyle(item, holder, tvReceiveSelf)
        }
    }

    /**
     * Builds the tinted base layer: the immersive background recoloured with immersiveBtnColor, at
     * alpha 26 of 255, for every state including the empty catch-all set. The alpha is set only
     * when reviseBgColor returns a drawable.
     */
    private fun createFirstDrawable(immersiveBtnColor: Int): StateListDrawable {
        val drawable = StateListDrawable()
        val back = ColorUtils.reviseBgColor(R.drawable.shape_comment_filter_bg_select_immersive, immersiveBtnColor)
        back?.alpha = 26
        drawable.addState(
            intArrayOf(
                android.R.attr.state_enabled
            ),
            back
        )
        drawable.addState(
            intArrayOf(
                android.R.attr.state_pressed
            ),
            back
        )
        drawable.addState(
            intArrayOf(
                -android.R.attr.state_enabled
            ),
            back
        )
        drawable.addState(
            intArrayOf(
            ),
            back
        )
        return drawable
    }

    /**
     * LayerDrawable draws its layers in array order, so the pressed overlay from
     * createSecondDrawable paints over the tinted base.
     */
    private fun createLayer(immersiveBtnColor: Int): LayerDrawable {
        val firstDrawable = createFirstDrawable(immersiveBtnColor)
        val secondDrawable = createSecondDrawable()
        return LayerDrawable(arrayOf(firstDrawable, secondDrawable))
    }

    /**
     * StateListDrawable uses the first entry whose states all match, so order matters. When the
     * window lacks focus the overlay is transparent even if pressed. Otherwise a press shows the
     * pressed layer, and every other state falls through to transparent entries ending in the
     * empty catch-all set.
     */
    private fun createSecondDrawable(): StateListDrawable {
        val stateListDrawable = StateListDrawable()
        val transparentDrawable = GradientDrawable()
        transparentDrawable.setColor(AppContext.getColor(android.R.color.transparent))
        stateListDrawable.addState(intArrayOf(-android.R.attr.state_window_focused), transparentDrawable)
        stateListDrawable.addState(
            intArrayOf(android.R.attr.state_pressed),
            AppContext.appContext.resources.getDrawable(R.drawable.button_default_small_game_pressed_layer)
        )
        stateListDrawable.addState(
            intArrayOf(
                android.R.attr.state_enabled,
                android.R.attr.state_focused
            ),
            transparentDrawable
        )
        stateListDrawable.addState(intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_focused), transparentDrawable)
        stateListDrawable.addState(intArrayOf(android.R.attr.state_focused), transparentDrawable)
        stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled), transparentDrawable)
        stateListDrawable.addState(intArrayOf(), transparentDrawable)
        return stateListDrawable
    }

    /**
     * Works out the button style for one item and stores it on the item, reusing an existing style
     * object. Received gifts of type 4 depend on redeemStatus, and other received gifts are
     * disabled with the finished text. Unreceived gifts are disabled only for a logged-in user
     * whose grade is below a giftLevel other than 1. For example, grade 2 with giftLevel 3 gives
     * the insufficient-level text at alpha 0.38. Grade 3, or a logged-out user, gets an enabled
     * receive button.
     */
    private fun initReceiveButton(item: GiftInfoBean, grade: Int) {
        GCLog.d("initReceiveButton grade = $grade   giftLevel = ${item.giftLevel}")
        val receiveButton = item.receiveButtonStyle ?: GiftInfoBean.Companion.ReceiveButtonStyle()
        item.receiveButtonStyle = receiveButton
        if (item.giftReceived) {
            if (item.giftType == 4) {
                // redeemStatus 0 enables the button and 1 disables it; any other value is logged
                // and shown as ended.
                when (item.redeemStatus) {
                    0 -> {
                        receiveButton.isEnabled = true
                        receiveButton.alpha = 1.0f
                        receiveButton.text = AppContext.appContext.getString(R.string.coupon_use)
                    }

                    1 -> {
                        receiveButton.isEnabled = false
                        receiveButton.alpha = 0.38f
                        receiveButton.text = AppContext.appContext.getString(R.string.app_welfare_gift_receive_share)
                    }

                    else -> {
                        GCLog.e(TAG, "error gift redeemStatus:${item.redeemStatus}")
                        receiveButton.isEnabled = false
                        receiveButton.alpha = 0.38f
                        receiveButton.text = AppContext.appContext.getString(R.string.banner_activity_state_end)
                    }
                }
            } else {
                receiveButton.isEnabled = false
                receiveButton.alpha = 0.38f
                receiveButton.text = AppContext.appContext.getString(R.string.app_welfare_gift_receive_finish)
            }
        } else {
            if (GcAccountManager.isUserLogin() && item.giftLevel != 1) {
                if (grade < item.giftLevel) {
                    receiveButton.isEnabled = false
                    receiveButton.alpha = 0.38f
                    receiveButton.text = AppContext.appContext.getString(R.string.app_welfare_gift_vip_insufficient_level)
                } else {
                    receiveButton.isEnabled = true
                    receiveButton.alpha = 1.0f
                    receiveButton.text = AppContext.appContext.getString(R.string.app_welfare_gift_receive)
                }
            } else {
                receiveButton.isEnabled = true
                receiveButton.alpha = 1.0f
                receiveButton.text = AppContext.appContext.getString(R.string.app_welfare_gift_receive)
            }
        }
    }

    /**
     * Holds the shared pixel width for all receive buttons; null means it must be measured again,
     * which calBtnWidth forces.
     */
    private var btnLength: Float? = null

    @SuppressLint("RestrictedApi")
    internal fun setTextStyle(item: GiftInfoBean, helper: BaseViewHolder, tvReceiveSelf: TextView?) {
        val alpha = item.receiveButtonStyle?.alpha ?: 1.0f
        val tempRb = item.receiveButtonStyle
        if (tempRb != null) {
            tvReceiveSelf?.isEnabled = tempRb.isEnabled
            tvReceiveSelf?.text = tempRb.text
        }
        // When btnLength is null this sets the width to 0; the measuring path calls here only
        // after btnLength is set.
        tvReceiveSelf?.width = btnLength?.toInt() ?: 0
        // The immersive scheme uses inverse text colours, a translucent button and a light
        // divider; the normal scheme follows in the else branch.
        if (isImmersive) {
            helper.setTextColor(
                R.id.zy_welfare_gift_name,
                ContextCompat.getColor(AppContext.appContext, R.color.magic_primary_inverse)
            )
            helper.setTextColor(
                R.id.zy_welfare_grade_info,
                ContextCompat.getColor(AppContext.appContext, R.color.magic_text_secondary_inverse)
            )
            helper.setTextColor(
                R.id.zy_welfare_gift_info,
                ContextCompat.getColor(AppContext.appContext, R.color.magic_text_secondary_inverse)
            )
            // The style's alpha is applied to the text colour, so disabled styles at 0.38 show
            // faded text.
            tvReceiveSelf?.setTextColor(
                ColorUtils.setAlphaComponent(
                    AppContext.appContext.resources.getColor(R.color.hwprogressbutton_selector_button_text_emphasize),
                    alpha
                )
            )
            tvReceiveSelf?.background =
                ContextCompat.getDrawable(context, R.drawable.shape_button_translucent_bg)
            helper.getViewOrNull<View>(R.id.view_divide_line)?.setBackgroundResource(R.color.color_white_p_85)
        } else {
            helper.setTextColor(
                R.id.zy_welfare_gift_name,
                ContextCompat.getColor(AppContext.appContext, R.color.magic_color_text_primary)
            )
            helper.setTextColor(
                R.id.zy_welfare_grade_info,
                ContextCompat.getColor(AppContext.appContext, R.color.magic_color_text_secondary)
            )
            helper.setTextColor(
                R.id.zy_welfare_gift_info,
                ContextCompat.getColor(AppContext.appContext, R.color.magic_color_text_secondary)
            )

            // A nonzero immersiveBtnColor tints both the text and, further down, the layered
            // background; 0 falls back to the default blue text and the default button style.
            if (immersiveBtnColor != 0) {
                tvReceiveSelf?.setTextColor(
                    ColorUtils.setAlphaComponent(immersiveBtnColor, alpha)
                )
            } else {
                tvReceiveSelf?.setTextColor(
                    ColorUtils.setAlphaComponent(AppContext.appContext.resources.getColor(R.color.common_color_256FFF), alpha)
                )
            }
            tvReceiveSelf?.background = ContextCompat.getDrawable(context, R.drawable.shape_common_gray)
            helper.getViewOrNull<View>(R.id.view_divide_line)?.setBackgroundResource(R.color.divider_line_color)

            // This background replaces the gray one set just above, so the final background
            // depends only on immersiveBtnColor.
            if (immersiveBtnColor != 0) {
                tvReceiveSelf?.background = createLayer(immersiveBtnColor)
            } else {
                tvReceiveSelf?.setBackgroundResource(R.drawable.button_default_small_game_style)
            }
        }
    }

    /**
     * Resets btnLength so that the next bind measures again, then rebuilds every item's style with
     * mGrade. It keeps the first longest text, so text lengths 2, 4, 4 pick the second item. Empty
     * data leaves maxBtnText from the previous list.
     */
    fun calBtnWidth() {
        btnLength = null
        var maxTveSize = Int.MIN_VALUE
        data.forEach {
            initReceiveButton(it, mGrade)
            val tempRb = it.receiveButtonStyle
            if (tempRb != null && maxTveSize < tempRb.text.length) {
                maxBtnText = tempRb.text
                maxTveSize = maxBtnText.length
            }
        }
    }

    /**
     * Every new list recomputes the button styles and clears the width, after the base class has
     * stored the data.
     */
    override fun setList(list: Collection<GiftInfoBean>?) {
        super.setList(list)
        calBtnWidth()
    }
}

/*
 * Binds VipUserCouponBean coupons onto list rows, either through a BaseViewHolder or an
 * ItemVoucherBinding, and sends clicks to a detail screen followed by click reports. The
 * setVoucherData overloads run a fixed sequence: lay out the face amount, color the texts and
 * background, fill the text fields and tags, style the receive button, wire the row click and show
 * the count and mark. setVoucherDetail runs a display-only subset of these steps. The integer type
 * passed in (DEFAULT through GOODS) picks the button styling, the mark rules and which report
 * goToDetail sends. The object keeps no mutable state of its own, and besides binding it offers
 * helpers that rebuild beans with a new receive state or sort amount, expand enjoy-card coupons
 * into repeated entries and map day numbers to week-day names.
 */
package com.hihonor.gamecenter.bu_base.vip

import android.content.res.Configuration
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.view.LineExTextView
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.databinding.ItemVoucherBinding
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hwtextview.widget.HwTextView
import com.hihonor.uikit.phone.hwbutton.widget.HwButton
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
object VoucherEx {

    /**
     * Log tag for the fast-double-click messages and the sortAmount parse failure.
     */
    private const val TAG = "VoucherEx"
    /**
     * Display types are passed as `type` through showButton, showMark, showCouponNum,
     * setItemViewClick and goToDetail. reportClick only reports for RECEIVE, USED, EXPIRED and
     * VIP.
     */
    const val DEFAULT = 0
    const val RECEIVE = 1
    const val USED = 2
    const val EXPIRED = 3
    const val COUPONS_MORE = 4
    /**
     * PREVIEW has the same value 4 as COUPONS_MORE, so a type of PREVIEW takes every COUPONS_MORE
     * branch. setCouponsFaceText also compares the bean's couponType against this same value.
     */
    const val PREVIEW = 4
    /**
     * CHECK hides the receive button and makes setItemViewClick return before it attaches a
     * listener.
     */
    const val CHECK = 5
    const val VIP = 6
    /**
     * GOODS is the only type that shows the coupon count badge and gets its own button click
     * listener.
     */
    const val GOODS = 7

    /**
     * Keys for the route extras that goToDetail puts on the detail card.
     */
    const val VOUCHER_TYPE = "voucherType"
    const val IS_SHOW_GAME_RANGE = "isShowGameRange"

    /**
     * Compared with bizInfo.tags.month_card_flag in isWelfareEnjoyCard.
     */
    const val WELFARE_ENJOY_CARD_FLAG = "1"

    /**
     * Colors a holder-based row. VIP coupons get the red text set and the yellow background in
     * every theme. Other coupons get the normal palette and one of four backgrounds chosen by
     * night mode and isPayTag. A null isVipCoupon counts as non-VIP here, while setVoucherData
     * passes null to showButton as VIP.
     */
    fun setItemViewColor(holder: BaseViewHolder, itemData: VipUserCouponBean) {
        if (itemData.isVipCoupon == true) {
            holder.setTextColor(R.id.tv_price, AppContext.appContext.getColor(R.color.color_red_804))
            holder.setTextColor(R.id.tv_price_right, AppContext.appContext.getColor(R.color.color_red_804))
            holder.setTextColor(R.id.tv_money, AppContext.appContext.getColor(R.color.color_red_804))
            holder.setTextColor(R.id.tv_money_right, AppContext.appContext.getColor(R.color.color_red_804))
            holder.setTextColor(R.id.tv_dec, AppContext.appContext.getColor(R.color.color_red_804_p_41))
            holder.setTextColor(R.id.tv_discount_name, AppContext.appContext.getColor(R.color.color_red_804))
            holder.setTextColor(R.id.tv_date, AppContext.appContext.getColor(R.color.color_red_804_p_41))
            holder.getView<LineExTextView>(R.id.tv_scope).setTextColor(
                AppContext.appContext.getColor(R.color.color_red_804_p_41)
            )
            holder.setBackgroundResource(R.id.desc_bg_view, R.drawable.bg_coupon_yellow)
        } else {
            holder.setTextColor(
                R.id.tv_price,
                AppContext.appContext.getColor(R.color.coupon_text_color_normal_first)
            )
            holder.setTextColor(
                R.id.tv_price_right,
                AppContext.appContext.getColor(R.color.coupon_text_color_normal_first)
            )
            holder.setTextColor(
                R.id.tv_money,
                AppContext.appContext.getColor(R.color.coupon_text_color_normal_first)
            )
            holder.setTextColor(
                R.id.tv_money_right,
                AppContext.appContext.getColor(R.color.coupon_text_color_normal_first)
            )
            holder.setTextColor(R.id.tv_dec, AppContext.appContext.getColor(R.color.textColorSecondary))
            holder.setTextColor(R.id.tv_discount_name, AppContext.appContext.getColor(R.color.textColorPrimary))
            holder.setTextColor(R.id.tv_date, AppContext.appContext.getColor(R.color.textColorSecondary))
            holder.getView<LineExTextView>(R.id.tv_scope).setTextColor(
                AppContext.appContext.getColor(R.color.textColorSecondary)
            )
            // Background matrix: night and pay gives bg_coupon_pay_dark, night only gives
            // bg_coupon_dark, pay only gives bg_coupon_pay, and neither gives bg_coupon_white.
            if (isDark()) {
                if (isPayTag(itemData)) holder.setBackgroundResource(R.id.desc_bg_view, R.drawable.bg_coupon_pay_dark) else holder.setBackgroundResource(
                    R.id.desc_bg_view, R.drawable.bg_coupon_dark
                )
            } else {
                if (isPayTag(itemData)) holder.setBackgroundResource(R.id.desc_bg_view, R.drawable.bg_coupon_pay) else holder.setBackgroundResource(
                    R.id.desc_bg_view, R.drawable.bg_coupon_white
                )
            }
        }
    }

    /**
     * Applies the same color rules as the holder overload through the binding's fields. A color
     * change has to be made in both overloads to keep the two row kinds alike.
     */
    fun setItemViewColor(viewBinding: ItemVoucherBinding, itemData: VipUserCouponBean) {
        if (itemData.isVipCoupon == true) {
            viewBinding.tvPrice.setTextColor(AppContext.appContext.getColor(R.color.color_red_804))
            viewBinding.tvPriceRight.setTextColor(AppContext.appContext.getColor(R.color.color_red_804))
            viewBinding.tvMoney.setTextColor(AppContext.appContext.getColor(R.color.color_red_804))
            viewBinding.tvMoneyRight.setTextColor(AppContext.appContext.getColor(R.color.color_red_804))
            viewBinding.tvDec.setTextColor(AppContext.appContext.getColor(R.color.color_red_804_p_41))
            viewBinding.tvDiscountName.setTextColor(AppContext.appContext.getColor(R.color.color_red_804))
            viewBinding.tvDate.setTextColor(
                AppContext.appContext.getColor(R.color.color_red_804_p_41)
            )
            viewBinding.tvScope.setTextColor(
                AppContext.appContext.getColor(R.color.color_red_804_p_41)
            )
            viewBinding.descBgView.setBackgroundResource(R.drawable.bg_coupon_yellow)
        } else {
            viewBinding.tvPrice.setTextColor(
                AppContext.appContext.getColor(R.color.coupon_text_color_normal_first)
            )
            viewBinding.tvPriceRight.setTextColor(
                AppContext.appContext.getColor(R.color.coupon_text_color_normal_first)
            )
            viewBinding.tvMoney.setTextColor(
                AppContext.appContext.getColor(R.color.coupon_text_color_normal_first)
            )
            viewBinding.tvMoneyRight.setTextColor(
                AppContext.appContext.getColor(R.color.coupon_text_color_normal_first)
            )
            viewBinding.tvDec.setTextColor(
                AppContext.appContext.getColor(R.color.textColorSecondary)
            )
            viewBinding.tvDiscountName.setTextColor(
                AppContext.appContext.getColor(R.color.textColorPrimary)
            )
            viewBinding.tvScope.setTextColor(
                AppContext.appContext.getColor(R.color.textColorSecondary)
            )
            viewBinding.tvDate.setTextColor(
                AppContext.appContext.getColor(R.color.textColorSecondary)
            )
            if (isDark()) {
                if (isPayTag(itemData)) viewBinding.descBgView.setBackgroundResource(R.drawable.bg_coupon_pay_dark) else viewBinding.descBgView.setBackgroundResource(
                    R.drawable.bg_coupon_dark
                )
            } else {
                if (isPayTag(itemData)) viewBinding.descBgView.setBackgroundResource(R.drawable.bg_coupon_pay) else viewBinding.descBgView.setBackgroundResource(
                    R.drawable.bg_coupon_white
                )
            }
        }
    }

    /**
     * Splits the pattern on '|' and writes segments 0 and 2 into either the right-hand or the
     * left-hand pair of views, hiding the other pair. For example "¥|R|100" puts ¥ and 100 into
     * tv_price_right and tv_money_right. Any other segment count, such as an empty pattern giving
     * one segment, changes no view, so a recycled row keeps the previous coupon's amounts.
     */
    fun showFaceAmountPattern(holder: BaseViewHolder, faceAmountPattern: String): Boolean {
        // 面值格式：价格|位置|金额，位置为 R 时金额显示在右侧
        val faceAmount = faceAmountPattern.split("|")
        if (faceAmount.size == 3) {
            if ("R" == faceAmount[1].trim()) {
                holder.setGone(R.id.tv_price_right, false)
                holder.setGone(R.id.tv_money_right, false)
                holder.setGone(R.id.tv_price, true)
                holder.setGone(R.id.tv_money, true)
                holder.setText(R.id.tv_price_right, faceAmount[0])
                holder.setText(R.id.tv_money_right, faceAmount[2])
            } else {
                holder.setGone(R.id.tv_price_right, true)
                holder.setGone(R.id.tv_money_right, true)
                holder.setGone(R.id.tv_price, false)
                holder.setGone(R.id.tv_money, false)
                holder.setText(R.id.tv_price, faceAmount[0])
                holder.setText(R.id.tv_money, faceAmount[2])
            }
        }
        return false
    }

    /**
     * Binding version of the face-amount layout with the same three-segment rule. Only a trimmed
     * middle segment of exactly "R" selects the right-hand pair; "L", an empty middle or anything
     * else selects the left pair.
     */
    private fun showFaceAmountPattern(viewBinding: ItemVoucherBinding, faceAmountPattern: String): Boolean {
        val faceAmount = faceAmountPattern.split("|")
        if (faceAmount.size == 3) {
            if ("R" == faceAmount[1].trim()) {
                viewBinding.tvPriceRight.visibility = View.VISIBLE
                viewBinding.tvMoneyRight.visibility = View.VISIBLE
                viewBinding.tvMoney.visibility = View.GONE
                viewBinding.tvPrice.visibility = View.GONE
                viewBinding.tvPriceRight.text = faceAmount[0]
                viewBinding.tvMoneyRight.text = faceAmount[2]
            } else {
                viewBinding.tvPriceRight.visibility = View.GONE
                viewBinding.tvMoneyRight.visibility = View.GONE
                viewBinding.tvMoney.visibility = View.VISIBLE
                viewBinding.tvPrice.visibility = View.VISIBLE
                viewBinding.tvPrice.text = faceAmount[0]
                viewBinding.tvMoney.text = faceAmount[2]
            }
        }
        return false
    }

    /**
     * Fills a holder row's texts, then shows the mark and the remaining-amount text. fl_tag,
     * tv_welfare_enjoy_card and pay_tag are looked up with getViewOrNull. A layout without fl_tag
     * therefore skips both tags, and one without a given tag view skips only that tag.
     */
    private fun showData(holder: BaseViewHolder, item: VipUserCouponBean, type: Int) {
        holder.setText(R.id.tv_dec, item.validCondition)
        holder.setText(R.id.tv_discount_name, item.couponName)
        holder.setText(R.id.tv_date, item.validTimeDesc)
        holder.getView<LineExTextView>(R.id.tv_scope).setText(item.couponDesc)
        showMark(type, holder.getView(R.id.tv_data_expiring_soon), item)
        setCouponsFaceText(holder.getView(R.id.tv_remainAmountPattern), item)
        // tv_receive gets its label from isReceive. showButton runs after this in setVoucherData
        // and replaces the label for USED and EXPIRED.
        if (item.isReceive) {
            holder.setText(R.id.tv_receive, AppContext.appContext.getString(R.string.app_welfare_gift_receive))
        } else {
            holder.setText(R.id.tv_receive, AppContext.appContext.getString(R.string.app_welfare_gift_show))
        }
        val flTag = holder.getViewOrNull<FrameLayout>(R.id.fl_tag)
        if (flTag != null) {
            val tvWelfareEnjoyCard = holder.getViewOrNull<HwTextView>(R.id.tv_welfare_enjoy_card)
            if (tvWelfareEnjoyCard != null) {
                showWelfareEnjoyCard(flTag, tvWelfareEnjoyCard, item)
            }
            val payTag = holder.getViewOrNull<ImageView>(R.id.pay_tag)
            if (payTag != null) {
                showPayTag(flTag, payTag, item)
            }
        }
    }

    /**
     * Binding counterpart of showData, with three differences from the holder version. It hides
     * tvDate and tvScope when their values are null, it does not call showMark (its callers do
     * that afterwards), and it can show the ivTag corner badge.
     */
    private fun showData(
        viewBinding: ItemVoucherBinding,
        item: VipUserCouponBean,
        isShowVoucherTag: Boolean? = false
    ) {
        //判断最低消费
        viewBinding.tvDec.text = item.validCondition

        //有效期
        val validTimeDesc = item.validTimeDesc
        // Only null hides the date line; an empty string still leaves it visible.
        if (validTimeDesc != null) {
            viewBinding.tvDate.visibility = View.VISIBLE
            viewBinding.tvDate.text = validTimeDesc
        } else {
            viewBinding.tvDate.visibility = View.GONE
        }

        //折扣券名称
        viewBinding.tvDiscountName.text = item.couponName

        //显示使用范围
        val couponDesc = item.couponDesc
        if (couponDesc != null) {
            viewBinding.tvScope.visibility = View.VISIBLE
            viewBinding.tvScope.setText(couponDesc)
        } else {
            viewBinding.tvScope.visibility = View.GONE
        }

        setCouponsFaceText(viewBinding.tvRemainAmountPattern, item)
        //领取按钮
        if (item.isReceive) {
            viewBinding.tvReceive.text =
                AppContext.appContext.getString(R.string.app_welfare_gift_receive)
        } else {
            viewBinding.tvReceive.text =
                AppContext.appContext.getString(R.string.app_welfare_gift_show)
        }

        // The enjoy-card and pay tags share flTag. Each helper hides the container only when the
        // other tag does not apply, so flTag stays visible when either applies, whatever the call
        // order.
        val flTag = viewBinding.flTag
        val tvWelfareEnjoyCard = viewBinding.tvWelfareEnjoyCard
        showWelfareEnjoyCard(flTag, tvWelfareEnjoyCard, item)

        val payTag = viewBinding.payTag
        showPayTag(flTag, payTag, item)

        val ivTag = viewBinding.ivTag
        // 要展示标签
        if (isShowVoucherTag == true) {
            ivTag.visibility = View.VISIBLE
            if (isPayTag(item)) {
                ivTag.setBackgroundResource(R.drawable.voucher_pay_tag)
            } else if (item.isVipCoupon == true) {
                ivTag.setBackgroundResource(R.drawable.voucher_vip_tag)
            } else {
                ivTag.setBackgroundResource(R.drawable.voucher_common_tag)
            }
        } else {
            ivTag.visibility = View.GONE
        }
    }

    /**
     * Shown only when the bean's couponType equals COUPONS_MORE (4) and remainAmountPattern has
     * text. A null or empty pattern hides the view.
     */
    private fun setCouponsFaceText(textView: HwTextView, item: VipUserCouponBean) {
        if (item.couponType == COUPONS_MORE && !item.remainAmountPattern.isNullOrEmpty()) {
            textView.visibility = View.VISIBLE
            textView.text = item.remainAmountPattern
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * The count badge appears only for GOODS rows with toReceiveNum above 1. toReceiveNum 3 shows
     * "X 3", while 1 or 0 hides it. Color and top-corner background follow isVipCoupon, with null
     * counting as non-VIP.
     */
    private fun showCouponNum(
        couponNumView: HwTextView,
        item: VipUserCouponBean,
        type: Int
    ) {
        if (type == GOODS && item.toReceiveNum > 1) {
            couponNumView.visibility = View.VISIBLE
            couponNumView.text = "X ${item.toReceiveNum}"
            if (item.isVipCoupon == true) {
                couponNumView.setTextColor(AppContext.appContext.getColor(R.color.color_red_804))
                couponNumView.setBackgroundResource(R.drawable.coupon_top_corner_vip_bg)
            } else {
                couponNumView.setTextColor(AppContext.appContext.getColor(R.color.coupon_text_color_normal_first))
                couponNumView.setBackgroundResource(R.drawable.coupon_top_corner_bg)
            }
        } else {
            couponNumView.visibility = View.GONE
        }
    }

    /**
     * Decides the small mark in priority order. A received coupon hides it, and so do the USED and
     * EXPIRED types. Otherwise isAboutToExpire true shows the expiring-soon text in red, and
     * failing that, newFlag 1 shows newFlagDesc in a VIP or normal color. Anything else hides it.
     * For example, an unreceived DEFAULT coupon with isAboutToExpire true and newFlag 1 shows only
     * the expiring-soon text.
     */
    private fun showMark(
        type: Int,
        mark: HwTextView,
        item: VipUserCouponBean
    ) {
        if (item.isReceive) {
            mark.visibility = View.GONE
        } else {
            if (type != USED && type != EXPIRED) {
                if (true == item.isAboutToExpire) {
                    mark.text = AppContext.appContext.getString(R.string.common_expiring_soon)
                    mark.visibility = View.VISIBLE
                    mark.setTextColor(AppContext.appContext.getColor(R.color.color_red_ff3))
                } else {
                    if (item.newFlag != null && 1 == item.newFlag) {
                        mark.text = item.newFlagDesc
                        mark.visibility = View.VISIBLE
                        if (item.isVipCoupon == true) {
                            mark.setTextColor(
                                AppContext.appContext.getColor(R.color.color_blue_256_p_10)
                            )
                        } else {
                            mark.setTextColor(
                                AppContext.appContext.getColor(R.color.color_sub_tab_text)
                            )
                        }
                    } else {
                        mark.visibility = View.GONE
                    }
                }
            } else {
                mark.visibility = View.GONE
            }
        }
    }

    /**
     * Reads the application context's current configuration, so the answer follows the app's night
     * mode at the moment of the call. uiMode is masked with UI_MODE_NIGHT_YES, and a set bit means
     * night.
     */
    fun isDark(): Boolean {
        val nightMode = (AppContext.appContext.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_YES) != 0
        return nightMode
    }

    /**
     * Pay coupons are those with couponSource 2; a null bean is never a pay coupon.
     */
    fun isPayTag(item: VipUserCouponBean?): Boolean {
        return item != null && item.couponSource == 2
    }

    /**
     * payView is the shared tag container. For a pay coupon, the container and the icon are shown
     * and ic_pay_tag is loaded through GlideHelper as a rounded image. Otherwise the icon is
     * hidden, and the container is hidden only if the enjoy-card tag does not need it.
     */
    private fun showPayTag(payView: View, payTagView: ImageView, item: VipUserCouponBean) {
        if (isPayTag(item)) {
            payView.visibility = View.VISIBLE
            payTagView.visibility = View.VISIBLE
            GlideHelper.loadRoundImage(
                AppContext.appContext, payTagView,
                AppContext.appContext.resources.getDrawable(R.drawable.ic_pay_tag),
                4, R.drawable.ic_pay_tag
            )
        } else {
            if (!isWelfareEnjoyCard(item)) {
                payView.visibility = View.GONE
            }
            payTagView.visibility = View.GONE
        }
    }

    /**
     * Styles the receive button by display type, with isVip choosing gold or standard styling.
     * isReceive matters only for DEFAULT and VIP, where true gives the highlighted background.
     * Only GOODS sets the button visible and attaches a listener, and only CHECK hides it. A type
     * outside DEFAULT..GOODS therefore leaves the button exactly as it was.
     */
    fun showButton(
        tvReceive: HwButton,
        isReceive: Boolean,
        isVip: Boolean,
        type: Int,
        itemData: VipUserCouponBean,
        index: Int,
        itemClick: () -> Unit = {}
    ) {
        when (type) {
            DEFAULT, VIP -> {
                tvReceive.isEnabled = true
                tvReceive.alpha = 1f
                if (isReceive) {
                    showReceiveBg(tvReceive, isVip)
                } else {
                    showDefaultReceiveBg(tvReceive, isVip)
                }
            }

            // RECEIVE re-enables the button but, unlike DEFAULT and VIP, leaves alpha as it is.
            RECEIVE -> {
                tvReceive.isEnabled = true
                showDefaultReceiveBg(tvReceive, isVip)
            }

            USED -> {
                tvReceive.text =
                    AppContext.appContext.getString(R.string.app_welfare_gift_receive_share)
                showDefaultReceiveBg(tvReceive, isVip)
            }

            EXPIRED -> {
                tvReceive.setText(R.string.app_welfare_gift_receive_dated)
                showDefaultReceiveBg(tvReceive, isVip)
            }

            // Also reached for PREVIEW, which shares the value 4. showDefaultReceiveBg runs after
            // the background and text color setters, so its background and color are the ones left
            // in place. The disabled state and the 0.38 alpha remain.
            COUPONS_MORE  -> {
                //  变灰色
                tvReceive.isEnabled = false
                tvReceive.alpha = 0.38f
                tvReceive.setBackgroundResource(R.drawable.xhwprogressbutton_widget_progress_layer)
                tvReceive.setTextColor(AppContext.appContext.getColor(R.color.game_center_base_white))
                showDefaultReceiveBg(tvReceive, isVip)
            }

            CHECK -> {
                //  不需要显示按钮
                tvReceive.visibility = View.GONE
            }

            // The listener drops taps that ViewClickUtil reports as fast double clicks. It runs
            // itemClick before goToDetail, so the callback sees the tap even when goToDetail only
            // starts login.
            GOODS -> {
                tvReceive.visibility = View.VISIBLE
                tvReceive.background = AppContext.getDrawable(R.drawable.button_default_small_game_style)
                tvReceive.setTextColor(AppContext.getColor(R.color.common_color_256FFF))
                tvReceive.setOnClickListener {
                    if (ViewClickUtil.isFastDoubleClick()) {
                        GCLog.i(TAG, "setOnClickListener isFastDoubleClick $index")
                        return@setOnClickListener
                    }
                    itemClick.invoke()
                    goToDetail(itemData, type, index)
                }
            }
        }
    }

    /**
     * Highlighted style: the gold selector for VIP, the highlight style otherwise, with white text
     * in both cases.
     */
    private fun showReceiveBg(tvReceive: HwButton, isVip: Boolean) {
        if (isVip) {
            tvReceive.setBackgroundResource(R.drawable.selector_btn_gold)
            tvReceive.setTextColor(AppContext.appContext.getColor(R.color.game_center_base_white))
        } else {
            tvReceive.setBackgroundResource(R.drawable.button_highlight_game_style)
            tvReceive.setTextColor(AppContext.appContext.getColor(R.color.game_center_base_white))
        }
    }

    /**
     * Default style: light gold with red text for VIP, and the default small button style
     * otherwise.
     */
    fun showDefaultReceiveBg(tvReceive: HwButton, isVip: Boolean) {
        if (isVip) {
            tvReceive.setBackgroundResource(R.drawable.selector_btn_gold_light)
            tvReceive.setTextColor(AppContext.appContext.getColor(R.color.color_red_804))
        } else {
            tvReceive.setBackgroundResource(R.drawable.button_default_small_game_style)
            tvReceive.setTextColor(AppContext.getColor(R.drawable.button_selector_game_text_normal_magic))
        }
    }

    /**
     * CHECK rows get no listener at all. Every other type gets a row listener that skips fast
     * double clicks, runs itemClick, then opens the detail with the given report parameters.
     * isShowGameRange stays false on this path, so a logged-out user is sent to login instead.
     */
    fun setItemViewClick(
        view: View,
        itemData: VipUserCouponBean,
        type: Int,
        index: Int,
        itemClick: () -> Unit = {},
        reportBaseParams: VoucherReportBaseParams? = null,
        reportPageParamBean: ReportPageParamBean? = null
    ) {
        if (type == CHECK) return
        view.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick()) {
                GCLog.i(TAG, "setItemViewClick isFastDoubleClick $index")
                return@setOnClickListener
            }
            itemClick.invoke()
            goToDetail(itemData, type, index, reportBaseParams = reportBaseParams, reportPageParamBean = reportPageParamBean)
        }
    }

    /**
     * Opens the coupon detail, then reports the click. A logged-out user with isShowGameRange
     * false gets the login flow and the method returns, so neither navigation nor the report
     * happens. subBizType 22 routes to the goods screen, and any other value or null routes to the
     * voucher detail. The bean travels as a Serializable under "scopeInfo", along with the type,
     * the game-range flag and reportPageParamBean, which may be null.
     */
    fun goToDetail(
        itemData: VipUserCouponBean,
        type: Int,
        index: Int,
        isShowGameRange: Boolean = false,
        reportBaseParams: VoucherReportBaseParams? = null,
        reportPageParamBean: ReportPageParamBean? = null
    ) {
        if (!GcAccountManager.isUserLogin() && !isShowGameRange) {
            GcAccountManager.startLogin()
            return
        }
        val url = if (itemData.subBizType == 22) {
            "/bu_mine/VoucherGoodsActivity"
        } else {
            "/bu_mine/VoucherDetailActivity"
        }
        val card = GoRouterHelper.build(url)
        card.putSerializable("scopeInfo", itemData)
        card.putInt(type, VoucherEx.VOUCHER_TYPE)
        card.putBoolean(VoucherEx.IS_SHOW_GAME_RANGE, isShowGameRange)
        card.putSerializable("report_page_param_bean", reportPageParamBean)
        GoRouterHelper.safeGo(card)
        // Sent after safeGo. A null couponName is reported as an empty string.
        reportClick(
            itemData.couponName ?: "",
            coupon_id = itemData.couponNo,
            couponType = getVoucherType(itemData),
            datatype = type,
            item_pos = index,
            reportBaseParams = reportBaseParams
        )
    }

    /**
     * Report category: a pay coupon gives 3, otherwise subBizType 22 gives 2, and anything else,
     * including a null bean, gives 1. The pay check comes first, so a pay coupon with subBizType
     * 22 yields 3.
     */
    fun getVoucherType(item: VipUserCouponBean?): Int {
        if (isPayTag(item)) {
            return 3
        }
        if (item?.subBizType == 22) {
            return 2
        }
        return 1
    }

    /**
     * A null anywhere along bizInfo.tags.month_card_flag makes the nullable equals return false,
     * so only a flag of exactly "1" counts.
     */
    private fun isWelfareEnjoyCard(item: VipUserCouponBean?): Boolean {
        return item?.bizInfo?.tags?.month_card_flag.equals(WELFARE_ENJOY_CARD_FLAG)
    }

    /**
     * Mirror of showPayTag. The shared container is shown for an enjoy card; otherwise it is
     * hidden only if the pay tag does not apply.
     */
    private fun showWelfareEnjoyCard(view: View, enjoyCard: View, item: VipUserCouponBean) {
        if (isWelfareEnjoyCard(item)) {
            view.visibility = View.VISIBLE
            enjoyCard.visibility = View.VISIBLE
        } else {
            if (!isPayTag(item)) {
                view.visibility = View.GONE
            }
            enjoyCard.visibility = View.GONE
        }
    }

    /**
     * Binding entry point for list rows. showData sets tvReceive's label before showButton may
     * replace it, and showMark runs last because this showData does not set the mark. A null
     * isVipCoupon reaches showButton as true. The button and the row both use index 0, so their
     * reports carry item_pos 0.
     */
    fun setVoucherData(
        viewBinding: ItemVoucherBinding,
        itemData: VipUserCouponBean,
        type: Int,
        reportPageParamBean: ReportPageParamBean? = null,
        itemClick: () -> Unit = {},
    ) {
        // 设置面值
        showFaceAmountPattern(viewBinding, itemData.faceAmountPattern)
        // 设置金额的颜色
        setItemViewColor(viewBinding, itemData)
        // 设置field
        showData(viewBinding, itemData)
        // 设置领取按钮
        showButton(viewBinding.tvReceive, itemData.isReceive, itemData.isVipCoupon ?: true, type, itemData, 0, itemClick)
        // 设置item点击
        setItemViewClick(viewBinding.voucherLayout, itemData, type, 0, itemClick, reportPageParamBean = reportPageParamBean)
        // 设置礼券数量
        showCouponNum(viewBinding.tvCouponNum, itemData, type)
        // 设置过期时间的样式
        showMark(type, viewBinding.tvDataExpiringSoon, itemData)
    }

    /**
     * Holder entry point. showData already runs showMark here, so there is no separate mark step.
     * The row click reports holder.layoutPosition as the item position, while the GOODS button
     * still passes 0.
     */
    fun setVoucherData(
        holder: BaseViewHolder,
        itemData: VipUserCouponBean,
        type: Int,
        reportBaseParams: VoucherReportBaseParams?,
        reportPageParamBean: ReportPageParamBean? = null,
        itemClick: () -> Unit = {},
        ) {
        // 设置面值
        showFaceAmountPattern(holder, itemData.faceAmountPattern)
        // 设置金额的颜色
        setItemViewColor(holder, itemData)
        // 设置field
        showData(holder, itemData, type)
        // 设置领取按钮
        showButton(holder.getView(R.id.tv_receive), itemData.isReceive, itemData.isVipCoupon ?: true, type, itemData, 0, itemClick)
        // 设置item点击
        setItemViewClick(holder.getView(R.id.voucher_layout), itemData, type, holder.layoutPosition, itemClick, reportBaseParams, reportPageParamBean)
        // 设置礼券数量
        showCouponNum(holder.getView(R.id.tv_coupon_num), itemData, type)
    }

    /**
     * Display-only binding: the receive button is hidden and no click listener is set. markType
     * only steers showMark, and isShowVoucherTag controls the corner badge in showData.
     */
    fun setVoucherDetail(
        viewBinding: ItemVoucherBinding,
        itemData: VipUserCouponBean,
        markType: Int,
        isShowVoucherTag: Boolean? = false
    ) {
        // 设置面值
        showFaceAmountPattern(viewBinding, itemData.faceAmountPattern)
        // 设置金额的颜色
        setItemViewColor(viewBinding, itemData)
        // 设置field
        showData(viewBinding, itemData, isShowVoucherTag)
        // 不需要显示按钮
        viewBinding.tvReceive.visibility = View.GONE
        // 设置过期时间的样式
        showMark(markType, viewBinding.tvDataExpiringSoon, itemData)
    }

    /**
     * Sends one base and one marketing report for RECEIVE, USED and EXPIRED, the VIP pair for VIP,
     * and nothing for any other type. In the first three, the marketing page_pos is one higher
     * than the base one: RECEIVE 0 and 1, USED 1 and 2, EXPIRED 2 and 3. Base fields other than
     * ass_id, positions, type and coupon name and id come from reportBaseParams, so all are null
     * when it is null.
     */
    private fun reportClick(
        coupon_name: String,
        coupon_id: String?,
        couponType: Int?,
        datatype: Int,
        item_pos: Int,
        reportBaseParams: VoucherReportBaseParams? = null
    ) {
        when (datatype) {
            RECEIVE -> {
                reportCouponClick(
                    first_page_code = reportBaseParams?.first_page_code,
                    current_page_code = reportBaseParams?.current_page_code,
                    first_page_id = reportBaseParams?.first_page_id,
                    current_page_id = reportBaseParams?.current_page_id,
                    from_page_code = reportBaseParams?.from_page_code,
                    from_page_id = reportBaseParams?.from_page_id,
                    from_ass_id = reportBaseParams?.from_ass_id,
                    ass_id = "F45",
                    page_pos = 0,
                    item_pos = item_pos,
                    type = couponType,
                    coupon_name = coupon_name,
                    coupon_id = coupon_id,
                    src_package = reportBaseParams?.src_package,
                    src_channel = reportBaseParams?.src_channel,
                    src_pg = reportBaseParams?.src_pg,
                    src_ssd = reportBaseParams?.src_ssd,
                    src_pos = reportBaseParams?.src_pos,
                    src_type = reportBaseParams?.src_type,
                    from_package = reportBaseParams?.from_package,
                    from_type = reportBaseParams?.from_type
                )
                XMarketingReportManager.reportCouponClick(
                    ass_id = "F45",
                    page_pos = 1,
                    item_pos = item_pos,
                    type = couponType,
                    coupon_name = coupon_name
                )
            }

            USED -> {
                reportCouponClick(
                    first_page_code = reportBaseParams?.first_page_code,
                    current_page_code = reportBaseParams?.current_page_code,
                    first_page_id = reportBaseParams?.first_page_id,
                    current_page_id = reportBaseParams?.current_page_id,
                    from_page_code = reportBaseParams?.from_page_code,
                    from_page_id = reportBaseParams?.from_page_id,
                    from_ass_id = reportBaseParams?.from_ass_id,
                    ass_id = "F45",
                    page_pos = 1,
                    item_pos = item_pos,
                    type = couponType,
                    coupon_name = coupon_name,
                    coupon_id = coupon_id,
                    src_package = reportBaseParams?.src_package,
                    src_channel = reportBaseParams?.src_channel,
                    src_pg = reportBaseParams?.src_pg,
                    src_ssd = reportBaseParams?.src_ssd,
                    src_pos = reportBaseParams?.src_pos,
                    src_type = reportBaseParams?.src_type,
                    from_package = reportBaseParams?.from_package,
                    from_type = reportBaseParams?.from_type
                )
                XMarketingReportManager.reportCouponClick(
                    ass_id = "F45",
                    page_pos = 2,
                    item_pos = item_pos,
                    type = couponType,
                    coupon_name = coupon_name
                )
            }

            EXPIRED -> {
                reportCouponClick(
                    first_page_code = reportBaseParams?.first_page_code,
                    current_page_code = reportBaseParams?.current_page_code,
                    first_page_id = reportBaseParams?.first_page_id,
                    current_page_id = reportBaseParams?.current_page_id,
                    from_page_code = reportBaseParams?.from_page_code,
                    from_page_id = reportBaseParams?.from_page_id,
                    from_ass_id = reportBaseParams?.from_ass_id,
                    ass_id = "F45",
                    page_pos = 2,
                    item_pos = item_pos,
                    type = couponType,
                    coupon_name = coupon_name,
                    coupon_id = coupon_id,
                    src_package = reportBaseParams?.src_package,
                    src_channel = reportBaseParams?.src_channel,
                    src_pg = reportBaseParams?.src_pg,
                    src_ssd = reportBaseParams?.src_ssd,
                    src_pos = reportBaseParams?.src_pos,
                    src_type = reportBaseParams?.src_type,
                    from_package = reportBaseParams?.from_package,
                    from_type = reportBaseParams?.from_type
                )
                XMarketingReportManager.reportCouponClick(
                    ass_id = "F45",
                    page_pos = 3,
                    item_pos = item_pos,
                    type = couponType,
                    coupon_name = coupon_name
                )
            }

            // VIP clicks take page and module context from MainAssReportHelper, not from
            // reportBaseParams. status is 2 when logged in and 1 otherwise. The marketing
            // report fixes ass_id to "F47", while the base report takes it from the helper.
            VIP -> {
                GCReportManager.reportWelfareCenterVipClick(
                    first_page_code = MainAssReportHelper.first_page_code,
                    first_page_id = MainAssReportHelper.first_page_id.toString(),
                    second_page_code = MainAssReportHelper.second_page_code,
                    current_page_code = MainAssReportHelper.current_page_code,
                    current_page_id = MainAssReportHelper.current_page_id.toString(),
                    second_page_pos = MainAssReportHelper.second_page_pos,
                    ass_id = MainAssReportHelper.ass_id,
                    ass_pos = MainAssReportHelper.ass_pos,
                    click_type = 1,
                    grade = MainAssReportHelper.grade,
                    status = if (GcAccountManager.isUserLogin()) 2 else 1,
                    coupon_name = coupon_name
                )
                XMarketingReportManager.reportWelfareCenterVipClick(
                    first_page_code = MainAssReportHelper.first_page_code,
                    first_page_id = MainAssReportHelper.first_page_id,
                    current_page_code = MainAssReportHelper.current_page_code,
                    current_page_id = MainAssReportHelper.current_page_id,
                    ass_id = "F47",
                    ass_pos = MainAssReportHelper.ass_pos,
                    vip_click_type = 1,
                    grade = MainAssReportHelper.grade,
                    status = if (GcAccountManager.isUserLogin()) 2 else 1,
                    coupon_name = coupon_name
                )
            }
        }
    }

    /**
     * Carries the coupon-click event id in its annotation and has an empty body. Callers in this
     * object pass from_page_code and from_ass_id explicitly, so those defaults only apply to calls
     * that omit them.
     */
    @GCVarReportPoint(eventId = "8810504503")
    fun reportCouponClick(
        first_page_code: String?,
        current_page_code: String?,
        first_page_id: String?,
        current_page_id: String?,
        from_page_code: String? = ReportArgsHelper.from_page_code,
        from_page_id: Int?,
        from_ass_id: String? = XReportParams.AssParams.from_ass_id,
        ass_id: String,
        page_pos: Int?,
        item_pos: Int?,
        type: Int?,
        coupon_name: String?,
        coupon_id: String?,
        src_package: String?,
        src_channel: String?,
        src_pg: String?,
        src_ssd: String?,
        src_pos: String?,
        src_type: String?,
        from_package: String?,
        from_type: Int?
    ) {

    }

    /**
     * Copies the display fields and subBizType and sets the receive counters from isReceive. True gives
     * toReceiveNum 1 and receivedNum 0; false gives the reverse. Fields not passed here, such as
     * couponNo, the validity times and sortAmount, take the constructor defaults.
     */
    fun checkNewCouponData(data: VipUserCouponBean, isReceive: Boolean): VipUserCouponBean {
        val newBean = VipUserCouponBean(
            batchTag = data.batchTag,
            validCondition = data.validCondition,
            couponDesc = data.couponDesc,
            couponName = data.couponName,
            productScopeInfo = data.productScopeInfo,
            scopeInfo = data.scopeInfo,
            toReceiveNum = if (isReceive) 1 else 0,
            userTotalLimitNum = data.userTotalLimitNum,
            receivedNum = if (isReceive) 0 else 1,
            validTimeDesc = data.validTimeDesc,
            faceAmountPattern = data.faceAmountPattern,
            isReceive = isReceive,
            isVipCoupon = data.isVipCoupon,
            isAboutToExpire = data.isAboutToExpire,
            newFlag = data.newFlag,
            newFlagDesc = data.newFlagDesc,
            subBizType = data.subBizType
        )
        return newBean
    }

    /**
     * Maps 1 to 7 onto Monday through Sunday. Any other value, such as 0 or 8, also gives Monday.
     */
    fun getWeekDay(day: Int): String {
        return when (day) {
            5 -> {
                AppContext.appContext.getString(R.string.friday)
            }

            6 -> {
                AppContext.appContext.getString(R.string.saturday)
            }

            7 -> {
                AppContext.appContext.getString(R.string.sunday)
            }

            1 -> {
                AppContext.appContext.getString(R.string.monday)
            }

            2 -> {
                AppContext.appContext.getString(R.string.tuesday)
            }

            3 -> {
                AppContext.appContext.getString(R.string.wednesday)
            }

            4 -> {
                AppContext.appContext.getString(R.string.thursday)
            }

            else -> {
                AppContext.appContext.getString(R.string.monday)
            }
        }
    }

    /**
     * Copies the bean with a new isReceive and a computed sortAmount. sortAmount is the third '|'
     * segment when faceAmountPattern has exactly three segments, otherwise discountFormat parsed
     * as a number; "¥|L|30" gives 30.0. A null discountFormat without three segments leaves 0.0.
     * Unlike checkNewCouponData, this copy keeps the receive counters, validity times and
     * couponNo, but it does not copy subBizType.
     */
    fun checkVipCouponData(data: VipUserCouponBean, isReceive: Boolean): VipUserCouponBean {
        var sortAmount = 0.0
        try {
            val faceAmount = data.faceAmountPattern.split("|")
            if (faceAmount.size == 3) {
                sortAmount = faceAmount[2].toDouble()
            } else {
                data.discountFormat?.let { sortAmount = it.toDouble() }
            }
        } catch (e: Throwable) {
            GCLog.e(TAG, "checkNewCouponData sortAmount abnormal")
        }
        val newBean = VipUserCouponBean(
            batchTag = data.batchTag,
            validCondition = data.validCondition,
            couponDesc = data.couponDesc,
            couponName = data.couponName,
            productScopeInfo = data.productScopeInfo,
            scopeInfo = data.scopeInfo,
            toReceiveNum = data.toReceiveNum,
            userTotalLimitNum = data.userTotalLimitNum,
            receivedNum = data.receivedNum,
            validTimeDesc = data.validTimeDesc,
            faceAmountPattern = data.faceAmountPattern,
            isReceive = isReceive,
            isVipCoupon = data.isVipCoupon,
            isAboutToExpire = data.isAboutToExpire,
            newFlag = data.newFlag,
            newFlagDesc = data.newFlagDesc,
            validEndTime = data.validEndTime,
            validStartTime = data.validStartTime,
            couponState = data.couponState,
            level = data.level,
            currencySymbol = data.currencySymbol,
            discountFormat = data.discountFormat,
            couponNo = data.couponNo,
            sortAmount = sortAmount
        )
        return newBean
    }

    /**
     * 福利中心礼券折扣卡列表数据整理
     */
    fun getWelfareEnjoyCardCouponListFormData(coupons: List<VipUserCouponBean>?): List<VipUserCouponBean> {
        // Adds each coupon batchReceiveCounter times; a null, zero or negative count adds nothing.
        // The same instance is repeated, not copied. Counters 2 and 0 give a list holding two
        // references to the first coupon, and a null input list gives an empty result.
        val datas = ArrayList<VipUserCouponBean>()
        coupons?.forEach { couponDto ->
            var enjoyCardNum = couponDto.batchReceiveCounter ?: 0
            while (enjoyCardNum > 0) {
                datas.add(couponDto)
                --enjoyCardNum
            }
        }
        return datas
    }
}

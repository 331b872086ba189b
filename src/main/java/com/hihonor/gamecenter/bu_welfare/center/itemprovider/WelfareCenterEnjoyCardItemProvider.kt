/*
 * Shows the enjoy-card summary item in a multi-type assembly list. convert first sets the title,
 * then showData branches on userMonthlyCardStatus. Statuses 0, 2 and 4 use the advanced style and
 * advancedRight; statuses 1 and 3 use the ordinary style and ordinarRight. Each branch fills the
 * three coupon blocks from that privilege bean, then sets the card name, the validity line and the
 * claim button. Holders are recycled, and each style method resets every background and colour it
 * touches, so a holder that switches tiers shows no leftover styling.
 */
package com.hihonor.gamecenter.bu_welfare.center.itemprovider

import android.annotation.SuppressLint
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.WelfareEnjoyCardDataBean
import com.hihonor.gamecenter.base_net.data.WelfareEnjoyCardPrivilegeBean
import com.hihonor.gamecenter.bu_base.adapter.base.AssemblyPressedTouchPerformClickListener
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.com_utils.utils.AppContext

/**
 * 类的介绍：玩享卡卡片信息
 */
class WelfareCenterEnjoyCardItemProvider : BaseItemProvider<AssemblyInfoBean>() {

  /**
   * The multi-type adapter routes items to providers by this value, so 58 must not be used by
   * another provider in the same adapter.
   */
  override val itemViewType: Int get() {
    return 58
  }

  override val layoutId: Int get() {
    return R.layout.item_provider_welfare_center_enjoy_card
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
    super.onViewHolderCreated(viewHolder, viewType)
    // Installed once per holder rather than in convert, so every item later bound to this holder
    // shares it. If view_welfare_enjoy_card_item is missing, let yields null and the container
    // gets a null touch listener.
    viewHolder.getViewOrNull<ConstraintLayout>(R.id.ll_welfare_center_enjoy_card)?.setOnTouchListener(
      viewHolder.getViewOrNull<View>(R.id.view_welfare_enjoy_card_item)
        ?.let {
          AssemblyPressedTouchPerformClickListener(
            it
          )
        }
    )
  }

  /**
   * Both steps read userMonthlyCardStatus; showTitle also runs when mcardInfo is null, so the
   * title is always refreshed.
   */
  override fun convert(helper: BaseViewHolder, item: AssemblyInfoBean) {
    showTitle(helper, item)
    showData(helper, item)
  }

  @SuppressLint("ClickableViewAccessibility")
  fun showData(helper: BaseViewHolder, item: AssemblyInfoBean) {
    // With no card info, the method returns after the title is set and leaves the coupon, name and
    // button views untouched.
    val mCardInfo: WelfareEnjoyCardDataBean = item.mcardInfo ?: return
    // A status outside 0..4 matches no branch, so styles, coupons, name and buttons are left as
    // they were.
    when (mCardInfo.userMonthlyCardStatus) {
      // The not-claimed card uses the advanced look but shows setNotOpenCardData text, which
      // passes false to setButtonVisible, so a claim button stays visible.
      0 -> {
        // 0：未领取暗色调卡
        setAdvancedRightStyle(helper)
        mCardInfo.advancedRight?.let {
          setPrivilege(helper, it)
        }
        setNotOpenCardData(helper, mCardInfo.activeAdvancedDiscount)
      }
      1 -> {
        //  1：有效期内普通卡
        setOrdinaryStyle(helper)
        mCardInfo.ordinarRight?.let {
          setPrivilege(helper, it)
        }
        // Passing true and the bean shows the validity period built from endTime and hides both
        // claim buttons.
        setOrdinaryCardData(helper, true, mCardInfo)
      }
      2 -> {
        //   2：有效期内高级卡
        setAdvancedRightStyle(helper)
        mCardInfo.advancedRight?.let {
          setPrivilege(helper, it)
        }
        setAdvancedRightCardData(helper, true, mCardInfo)
      }
      3 -> {
        //  3：有效期内已过期无领取记录用户来自普通卡
        setOrdinaryStyle(helper)
        mCardInfo.ordinarRight?.let {
          setPrivilege(helper, it)
        }
        // The defaults (false, null) select the expired text and leave one claim button visible.
        setOrdinaryCardData(helper)
      }
      4 -> {
        //   4：有效期内已过期无领取记录用户来自高级卡
        setAdvancedRightStyle(helper)
        mCardInfo.advancedRight?.let {
          setPrivilege(helper, it)
        }
        setAdvancedRightCardData(helper)
      }

    }
  }


  /**
   * 设置权益
   */
  private fun setPrivilege(helper: BaseViewHolder, right: WelfareEnjoyCardPrivilegeBean) {


    // 无门槛优惠券展示
    helper.setText(R.id.tv_price_unconditional, right.unconditionalCoupon?.currencySymbol ?: "")

    // 满减优惠券
    helper.setText(R.id.tv_price_threshold, right.thresholdCoupon?.currencySymbol ?: "")

    // 折扣券
    helper.setText(R.id.tv_price_discount, right.discountCoupon?.currencySymbol ?: "")

    // Each coupon block is hidden when its coupon is null. The count and amount below still fall
    // back to 0 and convertToYuan(0), so the hidden views always get text.
    helper.setGone(R.id.ll_unconditional_coupon_content, right.unconditionalCoupon == null)
    // 无门槛优惠券展示
    val unConditionalCanUseAmount =
      right.unconditionalCoupon?.couponCount ?: 0
    val unConditionalCanUseFree: String =
      WelfareEnjoyCardEx.convertToYuan(
        right.unconditionalCoupon?.totalAmount ?: 0
      )
    // The count is inserted as a string argument into the coupon-number format. For example,
    // couponCount 3 is passed as "3".
    helper.setText(
      R.id.tv_coupon_unconditional_num,
      WelfareEnjoyCardEx.getStringById(
        R.string.welfare_card_guide_info_coupon_num,
        unConditionalCanUseAmount.toString()
      )
    )
    helper.setText(R.id.tv_money_unconditional, unConditionalCanUseFree)

    // 满减优惠券
    helper.setGone(
      R.id.ll_threshold_coupon_content,
      right.thresholdCoupon == null
    )
    // Same steps as the unconditional block, reading thresholdCoupon.
    val areaConditionalCanUseAmount =
      right.thresholdCoupon?.couponCount ?: 0
    val areaConditionalCanUseFree: String =
      WelfareEnjoyCardEx.convertToYuan(
        right.thresholdCoupon?.totalAmount ?: 0
      )
    helper.setText(
      R.id.tv_coupon_threshold_num,
      WelfareEnjoyCardEx.getStringById(
        R.string.welfare_card_guide_info_coupon_num,
        areaConditionalCanUseAmount.toString()
      )
    )
    helper.setText(R.id.tv_money_threshold, areaConditionalCanUseFree)

    // 折扣券
    helper.setGone(
      R.id.ll_discount_coupon_content,
      right.discountCoupon == null
    )


    // Same steps again, reading discountCoupon.
    val discountConditionalCanUseAmount =
      right.discountCoupon?.couponCount ?: 0
    val discountConditionalCanUseFree: String =
      WelfareEnjoyCardEx.convertToYuan(
        right.discountCoupon?.totalAmount ?: 0
      )
    helper.setText(
      R.id.tv_coupon_discount_num,
      WelfareEnjoyCardEx.getStringById(
        R.string.welfare_card_guide_info_coupon_num,
        discountConditionalCanUseAmount.toString()
      )
    )
    helper.setText(R.id.tv_money_discount, discountConditionalCanUseFree)
  }

  /**
   * 未开通时的卡片信息
   */
  @SuppressLint("StringFormatInvalid", "StringFormatMatches")
  private fun setNotOpenCardData(helper: BaseViewHolder, activeAdvancedDiscount: Int) {
    // activeAdvancedDiscount is converted by convertToYuanByTips. markDateString then combines it
    // with the title format and a colour resource, and the result becomes the card name.
    val money = WelfareEnjoyCardEx.convertToYuanByTips(activeAdvancedDiscount)
    val result =
      WelfareEnjoyCardEx.markDateString(
        R.string.welfare_enjoy_card_item_title,
        money,
        R.color.common_color_FA2A2D,
        true,
        ""
      )
    helper.setText(R.id.tv_card_name, result)

    // The format argument here is the fixed 1000, not a value from the card bean.
    helper.setText(
      R.id.tv_card_data,
      AppContext.appContext.getString(R.string.welfare_enjoy_card_item_info, 1000)
    )

    // False means a claim button is shown.
    setButtonVisible(helper, false)
  }

  /**
   * 根据语言决定显示哪个领取按钮
   */
  private fun setButtonVisible(helper: BaseViewHolder, isCardAvailable: Boolean) {
    // A non-Chinese language on a phone-column layout uses btn_submit; any other case uses
    // btn_submit_cn. The unused button is always gone, and the chosen one is gone when
    // isCardAvailable is true. For example, "en" on a phone with isCardAvailable false shows
    // btn_submit and hides btn_submit_cn. "zh" with the same input shows btn_submit_cn instead.
    val language = DateTimeUtils.getSysPreferredLocale().language
    if (!language.startsWith("zh") && UIColumnHelper.isPhoneColumn()) {
      helper.setGone(R.id.btn_submit, isCardAvailable)
      helper.setGone(R.id.btn_submit_cn, true)
    } else {
      helper.setGone(R.id.btn_submit_cn, isCardAvailable)
      helper.setGone(R.id.btn_submit, true)
    }
  }

  /**
   * 高级卡卡片
   */
  private fun setAdvancedRightCardData(
    helper: BaseViewHolder,
    isCardAvailable: Boolean = false,
    bean: WelfareEnjoyCardDataBean? = null
  ) {
    // The button state is set before any text, and only isCardAvailable decides it; bean is not
    // read here.
    setButtonVisible(helper, isCardAvailable)
    val enjoyTxt = WelfareEnjoyCardEx
      .getStringById(R.string.welfare_enjoy_card_title)
    val advancedTxt = WelfareEnjoyCardEx
      .getStringById(R.string.welfare_card_advanced_title)
    val markTxt = WelfareEnjoyCardEx
      .getStringById(R.string.welfare_card_mark_tips, advancedTxt)
    // The name is the card title followed by the mark-tips string, which is formatted with the
    // advanced tier title.
    helper.setText(R.id.tv_card_name, enjoyTxt + markTxt)
    if (isCardAvailable) {
      // A missing bean or endTime passes an empty string into the validity format.
      val endTime: String = bean?.endTime ?: ""
      helper.setText(
        R.id.tv_card_data,
        WelfareEnjoyCardEx.getStringById(
          R.string.net_accel_validity_period,
          endTime
        )
      )
    } else {
      // Used by status 4, and by any caller relying on the default isCardAvailable = false.
      helper.setText(R.id.tv_card_data, R.string.app_welfare_gift_receive_dated)
    }


  }

  /**
   * 普通卡卡片
   */
  private fun setOrdinaryCardData(
    helper: BaseViewHolder,
    isCardAvailable: Boolean = false,
    bean: WelfareEnjoyCardDataBean? = null
  ) {
    setButtonVisible(helper, isCardAvailable)
    val enjoyTxt = WelfareEnjoyCardEx
      .getStringById(R.string.welfare_enjoy_card_title)
    val ordinaryTxt = WelfareEnjoyCardEx
      .getStringById(R.string.welfare_card_ordinary_title)
    val markTxt = WelfareEnjoyCardEx
      .getStringById(R.string.welfare_card_mark_tips, ordinaryTxt)
    // Same composition as the advanced card, formatted with the ordinary tier title.
    helper.setText(R.id.tv_card_name, enjoyTxt + markTxt)
    if (isCardAvailable) {
      val endTime: String = bean?.endTime ?: ""
      helper.setText(
        R.id.tv_card_data,
        WelfareEnjoyCardEx.getStringById(
          R.string.net_accel_validity_period,
          endTime
        )
      )
    } else {
      helper.setText(
        R.id.tv_card_data,
        R.string.app_welfare_gift_receive_dated
      )
    }

  }


  /**
   * This method and setOrdinaryStyle set the same 22 views. Each tier switch on a recycled holder
   * therefore overwrites every one of them, so a view added to one method must also be added to
   * the other.
   */
  private fun setAdvancedRightStyle(helper: BaseViewHolder) {
    helper.setBackgroundResource(
      R.id.ll_welfare_center_enjoy_card,
      R.drawable.shape_bg_welfare_card_privilege_info_bg_advanced
    )
    helper.setBackgroundResource(
      R.id.iv_welfare_enjoy_card,
      R.drawable.ic_welfare_advanced_enjoy_card
    )
    helper.setBackgroundResource(
      R.id.btn_submit,
      R.drawable.shape_bg_welfare_card_bottom_btn_bg_advanced
    )
    helper.setBackgroundResource(
      R.id.btn_submit_cn,
      R.drawable.shape_bg_welfare_card_bottom_btn_bg_advanced
    )


    helper.setBackgroundResource(
      R.id.ll_unconditional_coupon_content,
      R.drawable.welfare_enjoy_card_coupon_bg_advanced_vertical
    )
    helper.setBackgroundResource(
      R.id.ll_threshold_coupon_content,
      R.drawable.welfare_enjoy_card_coupon_bg_advanced_vertical
    )
    helper.setBackgroundResource(
      R.id.ll_discount_coupon_content,
      R.drawable.welfare_enjoy_card_coupon_bg_advanced_vertical
    )

    // The money and currency-symbol texts share one colour, and the coupon labels and counts each
    // get their own.
    helper.setTextColor(
      R.id.tv_money_unconditional,
      WelfareEnjoyCardEx.getColorById(R.color.privileged_welfare_card_ordinary_advanced_color)
    )
    helper.setTextColor(
      R.id.tv_money_threshold,
      WelfareEnjoyCardEx.getColorById(R.color.privileged_welfare_card_ordinary_advanced_color)
    )
    helper.setTextColor(
      R.id.tv_money_discount,
      WelfareEnjoyCardEx.getColorById(R.color.privileged_welfare_card_ordinary_advanced_color)
    )
    helper.setTextColor(
      R.id.tv_price_unconditional,
      WelfareEnjoyCardEx.getColorById(R.color.privileged_welfare_card_ordinary_advanced_color)
    )
    helper.setTextColor(
      R.id.tv_price_threshold,
      WelfareEnjoyCardEx.getColorById(R.color.privileged_welfare_card_ordinary_advanced_color)
    )
    helper.setTextColor(
      R.id.tv_price_discount,
      WelfareEnjoyCardEx.getColorById(R.color.privileged_welfare_card_ordinary_advanced_color)
    )
    helper.setTextColor(
      R.id.tv_coupon_unconditional,
      WelfareEnjoyCardEx.getColorById(R.color.welfare_card_guide_text_second_advanced_color)
    )
    helper.setTextColor(
      R.id.tv_coupon_threshold,
      WelfareEnjoyCardEx.getColorById(R.color.welfare_card_guide_text_second_advanced_color)
    )
    helper.setTextColor(
      R.id.tv_coupon_discount,
      WelfareEnjoyCardEx.getColorById(R.color.welfare_card_guide_text_second_advanced_color)
    )
    helper.setTextColor(
      R.id.tv_coupon_unconditional_num,
      WelfareEnjoyCardEx
        .getColorById(R.color.welfare_card_privilege_info_card_coupon_num_text_color_advanced)
    )
    helper.setTextColor(
      R.id.tv_coupon_threshold_num,
      WelfareEnjoyCardEx
        .getColorById(R.color.welfare_card_privilege_info_card_coupon_num_text_color_advanced)
    )
    helper.setTextColor(
      R.id.tv_coupon_discount_num,
      WelfareEnjoyCardEx
        .getColorById(R.color.welfare_card_privilege_info_card_coupon_num_text_color_advanced)
    )


  }

  /**
   * Mirrors setAdvancedRightStyle view for view, using the ordinary drawables and colours.
   */
  private fun setOrdinaryStyle(helper: BaseViewHolder) {
    helper.setBackgroundResource(
      R.id.iv_welfare_enjoy_card,
      R.drawable.ic_welfare_ordinary_enjoy_card
    )
    helper.setBackgroundResource(
      R.id.ll_welfare_center_enjoy_card,
      R.drawable.shape_bg_welfare_card_privilege_info_bg_ordinary
    )
    helper.setBackgroundResource(
      R.id.btn_submit,
      R.drawable.shape_bg_welfare_card_bottom_btn_bg_ordinary
    )
    helper.setBackgroundResource(
      R.id.btn_submit_cn,
      R.drawable.shape_bg_welfare_card_bottom_btn_bg_ordinary
    )


    helper.setBackgroundResource(
      R.id.ll_unconditional_coupon_content,
      R.drawable.welfare_enjoy_card_coupon_bg_ordinary_vertical
    )
    helper.setBackgroundResource(
      R.id.ll_threshold_coupon_content,
      R.drawable.welfare_enjoy_card_coupon_bg_ordinary_vertical
    )
    helper.setBackgroundResource(
      R.id.ll_discount_coupon_content,
      R.drawable.welfare_enjoy_card_coupon_bg_ordinary_vertical
    )
    helper.setTextColor(
      R.id.tv_money_unconditional,
      WelfareEnjoyCardEx.getColorById(R.color.welfare_card_guide_text_first_ordinary_color)
    )
    helper.setTextColor(
      R.id.tv_money_threshold,
      WelfareEnjoyCardEx.getColorById(R.color.welfare_card_guide_text_first_ordinary_color)
    )
    helper.setTextColor(
      R.id.tv_money_discount,
      WelfareEnjoyCardEx.getColorById(R.color.welfare_card_guide_text_first_ordinary_color)
    )
    helper.setTextColor(
      R.id.tv_price_unconditional,
      WelfareEnjoyCardEx.getColorById(R.color.welfare_card_guide_text_first_ordinary_color)
    )
    helper.setTextColor(
      R.id.tv_price_threshold,
      WelfareEnjoyCardEx.getColorById(R.color.welfare_card_guide_text_first_ordinary_color)
    )
    helper.setTextColor(
      R.id.tv_price_discount,
      WelfareEnjoyCardEx.getColorById(R.color.welfare_card_guide_text_first_ordinary_color)
    )
    helper.setTextColor(
      R.id.tv_coupon_unconditional,
      WelfareEnjoyCardEx.getColorById(R.color.welfare_card_guide_text_second_ordinary_color)
    )
    helper.setTextColor(
      R.id.tv_coupon_threshold,
      WelfareEnjoyCardEx.getColorById(R.color.welfare_card_guide_text_second_ordinary_color)
    )
    helper.setTextColor(
      R.id.tv_coupon_discount,
      WelfareEnjoyCardEx.getColorById(R.color.welfare_card_guide_text_second_ordinary_color)
    )
    helper.setTextColor(
      R.id.tv_coupon_unconditional_num,
      WelfareEnjoyCardEx
        .getColorById(R.color.welfare_card_privilege_info_card_coupon_num_text_color_ordinary)
    )
    helper.setTextColor(
      R.id.tv_coupon_threshold_num,
      WelfareEnjoyCardEx
        .getColorById(R.color.welfare_card_privilege_info_card_coupon_num_text_color_ordinary)
    )
    helper.setTextColor(
      R.id.tv_coupon_discount_num,
      WelfareEnjoyCardEx
        .getColorById(R.color.welfare_card_privilege_info_card_coupon_num_text_color_ordinary)
    )

  }

  // 显示标题
  private fun showTitle(helper: BaseViewHolder, t: AssemblyInfoBean) {
    // Only statuses 1 and 2, the valid cards, get the "my card" title. Every other status,
    // including a null status when mcardInfo is absent, gets the general title.
    val status = t.mcardInfo?.userMonthlyCardStatus
    if (status == 2 || status == 1) {
      helper.setText(R.id.tv_title, R.string.welfare_my_enjoy_card_title)
    } else {
      helper.setText(R.id.tv_title, R.string.welfare_enjoy_card_title)
    }

    // The "more" entry is hidden for every status.
    helper.setGone(R.id.tv_more, true)
  }

}

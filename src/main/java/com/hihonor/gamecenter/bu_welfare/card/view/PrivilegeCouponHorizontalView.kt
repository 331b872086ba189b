/*
 * Draws a privilege coupon in a horizontal layout: a face amount shown on the left or right side,
 * a coupon name, a status label and a background chosen by card level. setData drives it. It
 * returns at once for a null bean, and otherwise applies the amount pattern, the level styling,
 * the status text and then the name, in that order. All views are inflated and cached once at
 * construction, and each step touches only its own views, so repeated calls restyle the same view.
 */
package com.hihonor.gamecenter.bu_welfare.card.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.base_net.utils.CountryCodeProvider
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.uikit.hwtextview.widget.HwTextView

/**
 * 省省卡特权券优惠券样式
 */
class PrivilegeCouponHorizontalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Fields sit above the init block so their null initializers run before findViewById fills
     * them.
     */
    private var mRightPrice: HwTextView? = null
    private var mPrice: HwTextView? = null
    private var mRightMoney: HwTextView? = null
    private var mMoney: HwTextView? = null
    private var couponName: HwTextView? = null
    private var couponStatus: HwTextView? = null
    private var mBackground: View? = null

    init {
        initView()
    }


    private fun initView() {
        LayoutInflater.from(context).inflate(
            R.layout.view_privilege_coupon_horizontal,
            this,
            true
        )
        findViewById()
    }

    private fun findViewById() {
        mBackground = this.findViewById(R.id.coupon_background)
        mRightPrice = this.findViewById(R.id.tv_price_right)
        mPrice = this.findViewById(R.id.tv_price)
        mRightMoney = this.findViewById(R.id.tv_money_right)
        mMoney = this.findViewById(R.id.tv_money)
        couponName = this.findViewById(R.id.coupon_name)
        couponStatus = this.findViewById(R.id.coupon_status)
    }

    /**
     * Value 2 selects the advanced colors and background; every other value, including 0 or
     * unknown levels, falls back to the ordinary style. All four amount texts get the same color,
     * so either side matches.
     */
    private fun setStyle(cardInfoType: Int) {
        // 2：高级卡样式
        if (cardInfoType == 2) {
            mRightPrice?.setTextColor(WelfareEnjoyCardEx.getColorById(R.color.privileged_welfare_card_ordinary_advanced_color))
            mRightMoney?.setTextColor(WelfareEnjoyCardEx.getColorById(R.color.privileged_welfare_card_ordinary_advanced_color))
            mPrice?.setTextColor(WelfareEnjoyCardEx.getColorById(R.color.privileged_welfare_card_ordinary_advanced_color))
            mMoney?.setTextColor(WelfareEnjoyCardEx.getColorById(R.color.privileged_welfare_card_ordinary_advanced_color))
            couponName?.setTextColor(WelfareEnjoyCardEx.getColorById(R.color.welfare_card_privilege_advanced_coupon_name_color))
            couponStatus?.setTextColor(WelfareEnjoyCardEx.getColorById(R.color.welfare_card_privilege_advanced_coupon_status_color))
            mBackground?.setBackgroundResource(R.drawable.ic_welfare_card_coupon_background_advanced_litter)
        } else {
            mRightPrice?.setTextColor(WelfareEnjoyCardEx.getColorById(R.color.privileged_welfare_card_ordinary_price_color))
            mRightMoney?.setTextColor(WelfareEnjoyCardEx.getColorById(R.color.privileged_welfare_card_ordinary_price_color))
            mPrice?.setTextColor(WelfareEnjoyCardEx.getColorById(R.color.privileged_welfare_card_ordinary_price_color))
            mMoney?.setTextColor(WelfareEnjoyCardEx.getColorById(R.color.privileged_welfare_card_ordinary_price_color))
            couponName?.setTextColor(WelfareEnjoyCardEx.getColorById(R.color.welfare_card_privilege_ordinary_coupon_name_color))
            couponStatus?.setTextColor(WelfareEnjoyCardEx.getColorById(R.color.welfare_card_privilege_ordinary_coupon_status_color))
            mBackground?.setBackgroundResource(R.drawable.ic_welfare_card_coupon_background_ordinary_litter)
        }
    }

    //开通省省卡
    private fun setStatusName(isOpen: Boolean) {
        //中文时状态文本宽度为一个字
        if (LanguageHelper.isChinese(CountryCodeProvider.getDeviceCountryCode())){
            // Only Chinese device settings set a one-em width; the width is left untouched for
            // other languages.
            couponStatus?.setEms(1)
        }
        // isOpen picks between the show text and the activate prompt, the same two strings
        // ItemCouponView uses.
        if (isOpen) {
            couponStatus?.text =
                AppContext.appContext.getString(R.string.app_welfare_gift_show)
        } else {
            couponStatus?.text =
                AppContext.appContext.getString(R.string.welfare_card_activated_provide)
        }
    }

    /**
     * 展示面额替换符* *|*R*|**
     * @param faceAmountPatterns 展示面额替换符
     */
    private fun showFaceAmountPatterns(faceAmountPatterns: String?) {
        // A null pattern, or one that does not split into exactly three parts on '|', returns
        // early and leaves both sides as they were.
        if (faceAmountPatterns == null) {
            return
        }
        val split = faceAmountPatterns.split("|")
        if (split.size != 3) {
            return
        }
        // Only the middle part is trimmed before comparing. For example "X|R|Y" shows X and Y in
        // the right-side views and hides the left ones, while "X|L|Y" or any other middle value
        // does the reverse.
        if ("R" == split[1].trim()) {
            /*右侧的样式*/
            mRightPrice?.visibility = View.VISIBLE
            mRightMoney?.visibility = View.VISIBLE
            /*左侧设置为GONE*/
            mPrice?.visibility = View.GONE
            mMoney?.visibility = View.GONE
            mRightPrice?.text = split[0]
            mRightMoney?.text = split[2]
        } else {
            /*右侧设置为GONE*/
            mRightPrice?.visibility = View.GONE
            mRightMoney?.visibility = View.GONE
            /*左侧的样式*/mPrice?.visibility = View.VISIBLE
            mMoney?.visibility = View.VISIBLE
            mPrice?.text = split[0]
            mMoney?.text = split[2]
        }
    }

    /**
     * 设置视图数据
     * @param couponBean 券实体类
     * @param cardInfoType 省省卡等级
     */
    @SuppressLint("SetTextI18n")
    fun setData(couponBean: VipUserCouponBean?, cardInfoType: Int, isOpen: Boolean) {
        // A null bean leaves every view as it was.
        couponBean ?: return
        showFaceAmountPatterns(couponBean.faceAmountPattern)
        // Styling runs after the amount pattern but only sets colors and the background, so the
        // visibility chosen by the pattern is not affected.
        setStyle(cardInfoType)
        setStatusName(isOpen)
        couponName?.text = couponBean.validCondition
    }
}

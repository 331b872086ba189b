/*
 * Renders one coupon in a vertical layout: construction inflates the layout and looks up its seven
 * child views once, and setData then fills them from a VipUserCouponBean. setData first picks
 * which price/amount pair to show from the face-amount pattern. It then colors every text view and
 * the background by card type, sets the status text from the open flag, and writes the
 * valid-condition text. Nothing is reset between calls, so anything one call leaves untouched
 * keeps its earlier value.
 */
package com.hihonor.gamecenter.bu_welfare.card.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx.getColorById
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.hwtextview.widget.HwTextView

/**
 * 优惠券样式(垂直布局)
 */
class PrivilegeCouponVerticaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Looked up once after inflation; each field stays null if the layout lacks its id, and every
     * later use goes through ?. so such a view is simply skipped.
     */
    private var mBackground: View? = null
    /**
     * mRightPrice/mRightMoney and mPrice/mMoney are two alternative pairs, and
     * showFaceAmountPatterns makes exactly one pair visible.
     */
    private var mRightPrice: HwTextView? = null
    private var mPrice: HwTextView? = null
    private var mRightMoney: HwTextView? = null
    private var mMoney: HwTextView? = null
    private var couponDes: HwTextView? = null
    private var couponStatus: HwTextView? = null

    init {
        initView()
    }

    private fun findViewById() {
        mBackground = findViewById(R.id.ll_unconditional_coupon_content)
        mRightPrice = findViewById(R.id.tv_price_right)
        mPrice = findViewById(R.id.tv_price)
        mRightMoney = findViewById(R.id.tv_money_right)
        mMoney = findViewById(R.id.tv_money)
        couponDes = findViewById(R.id.tv_dec)
        couponStatus = findViewById(R.id.tv_status_name)
    }

    private fun initView() {
        // attachToRoot is true, so the layout's views become children of this ConstraintLayout and
        // the lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_privilege_coupon_vertical, this, true)
        findViewById()
    }

    /**
     * Only the text changes here; the status color comes from setStyle.
     */
    private fun setStatusName(isOpen: Boolean) {
        when {
            isOpen -> {
                couponStatus?.text =
                    AppContext.appContext.getString(R.string.app_welfare_gift_show)
            }
            else -> {
                couponStatus?.text =
                    AppContext.appContext.getString(R.string.welfare_card_activated_provide)
            }
        }
    }

    /**
     * Only type 2 gets the advanced color and background resources, and every other value falls
     * back to the ordinary set. Both branches set the same seven properties, so restyling a reused
     * view fully overwrites the previous style.
     */
    private fun setStyle(cardInfoType: Int) {
        when (cardInfoType) {
            2 -> {
                mRightPrice?.setTextColor(
                    getColorById(
                        R.color.privileged_welfare_card_ordinary_advanced_color
                    )
                )
                mRightMoney?.setTextColor(
                    getColorById(
                        R.color.privileged_welfare_card_ordinary_advanced_color
                    )
                )
                mPrice?.setTextColor(
                    getColorById(
                        R.color.privileged_welfare_card_ordinary_advanced_color
                    )
                )
                mMoney?.setTextColor(
                    getColorById(
                        R.color.privileged_welfare_card_ordinary_advanced_color
                    )
                )
                couponDes?.setTextColor(
                    getColorById(
                        R.color.welfare_card_privilege_advanced_coupon_name_color
                    )
                )
                couponStatus?.setTextColor(
                    getColorById(
                        R.color.welfare_card_privilege_advanced_coupon_status_color
                    )
                )
                mBackground?.setBackgroundResource(R.drawable.welfare_enjoy_card_coupon_bg_advanced_vertical_little)
            }
            else -> {
                mRightPrice?.setTextColor(
                    getColorById(
                        R.color.privileged_welfare_card_ordinary_price_color
                    )
                )
                mRightMoney?.setTextColor(
                    getColorById(
                        R.color.privileged_welfare_card_ordinary_price_color
                    )
                )
                mPrice?.setTextColor(
                    getColorById(
                        R.color.privileged_welfare_card_ordinary_price_color
                    )
                )
                mMoney?.setTextColor(
                    getColorById(
                        R.color.privileged_welfare_card_ordinary_price_color
                    )
                )
                couponDes?.setTextColor(
                    getColorById(
                        R.color.welfare_card_privilege_ordinary_coupon_name_color
                    )
                )
                couponStatus?.setTextColor(
                    getColorById(
                        R.color.welfare_card_privilege_ordinary_coupon_status_color
                    )
                )
                mBackground?.setBackgroundResource(R.drawable.welfare_enjoy_card_coupon_bg_ordinary_vertical_little)
            }
        }
    }

    /**
     * Expects exactly three '|'-separated parts, and the middle part chooses the pair. For example
     * "a|R|b" shows "a" in mRightPrice and "b" in mRightMoney, while "a|L|b" shows them in mPrice
     * and mMoney instead. A null pattern or any other part count, such as "a|b", changes nothing.
     */
    private fun showFaceAmountPatterns(faceAmountPattern: String?) {
        faceAmountPattern?.apply {
            val showRight: List<String> = split("|")
            if (showRight.size == 3) {
                // The marker is trimmed but compared case-sensitively, so " R " selects the right
                // pair and "r" does not.
                if ("R" == showRight[1].trim()) {
                    mRightPrice?.visibility = VISIBLE
                    mRightMoney?.visibility = VISIBLE
                    mPrice?.visibility = GONE
                    mMoney?.visibility = GONE
                    // The outer parts are used untrimmed, so any spaces around them appear in the
                    // text.
                    mRightPrice?.text = showRight[0]
                    mRightMoney?.text = showRight[2]
                } else {
                    mRightPrice?.visibility = GONE
                    mRightMoney?.visibility = GONE
                    mPrice?.visibility = VISIBLE
                    mMoney?.visibility = VISIBLE
                    mPrice?.text = showRight[0]
                    mMoney?.text = showRight[2]
                }
            }
        }
    }

    /**
     * A null bean is ignored entirely. Inside apply, faceAmountPattern and validCondition are the
     * bean's properties, while couponDes is this view's field.
     */
    fun setData(couponBean: VipUserCouponBean?, cardInfoType: Int, isOpen: Boolean) {
        couponBean?.apply {
            showFaceAmountPatterns(faceAmountPattern)
            setStyle(cardInfoType)
            setStatusName(isOpen)
            couponDes?.text = validCondition
        }
    }

}

/*
 * Shows one section of the card's equity statement: a coupon view for one of three coupon kinds,
 * or a gift view, chosen by the coupon type in the arguments. onCreateView reads the card type,
 * coupon type and RightInfo from the arguments before delegating to the base class. lazyLoad adds
 * the matching view into nestedScrollView and records the chosen coupon in currentCouponInfo.
 * onVisible reads that field when it reports the visit and the list exposure, so the coupon amount
 * it reports depends on lazyLoad having run first. A configuration change only refreshes the gift
 * view's adapter.
 */
package com.hihonor.gamecenter.bu_welfare.card.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.gamecenter.base_net.response.CouponInfo
import com.hihonor.gamecenter.base_net.response.GiftListInfo
import com.hihonor.gamecenter.base_net.response.RightInfo
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseUIFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.EmptyViewModel
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardReportHelper
import com.hihonor.gamecenter.bu_welfare.card.view.WelfareEnjoyCardCouponView
import com.hihonor.gamecenter.bu_welfare.card.view.WelfareEnjoyCardGiftView
import com.hihonor.gamecenter.bu_welfare.databinding.FragmentEquityStatementBinding
import com.hihonor.secure.android.common.intent.IntentUtils

/**
 * 游享卡权益声明
 */
class EquityStatementFragment : BaseUIFragment<EmptyViewModel, FragmentEquityStatementBinding>() {
    /**
     * Defaults to 1 here, in newInstance and in onCreateView.
     */
    private var mCardType = 1
    /**
     * Takes one of the four constants below and picks both the view built in lazyLoad and the
     * exposure report in onVisible.
     */
    private var mCouponType = 0
    private var mRightInfo: RightInfo? = null
    /**
     * Kept in a field only for the gift branch, so onConfigurationChanged can refresh its adapter.
     */
    private var giftView: WelfareEnjoyCardGiftView? = null
    /**
     * Set only in the coupon branches and stays null for GIFT_LIST or unknown types.
     */
    private var currentCouponInfo: CouponInfo? = null

    companion object {
        const val TAG = "EquityStatementFragment"
        private const val COUPON_TYPE = "coupon_type"
        private const val COUPON_DATA = "coupon_data"
        private const val CARD_TYPE = "card_type"

        /**
         * 无门槛兑换券
         */
        const val UNCONDITIONAL_COUPON = 0

        /**
         * 满减券
         */
        const val THRESHOLD_COUPON = 1

        /**
         * 折扣券
         */
        const val DISCOUNT_COUPON = 2

        /**
         * 礼包
         */
        const val GIFT_LIST = 3

        /**
         * The whole RightInfo is serialized; lazyLoad later picks the field that matches
         * couponType.
         */
        fun newInstance(
            cardType: Int = 1, couponType: Int = UNCONDITIONAL_COUPON,
            rightInfo: RightInfo?
        ): EquityStatementFragment {
            val fragment = EquityStatementFragment()
            val bundle = Bundle()
            bundle.putInt(CARD_TYPE, cardType)
            bundle.putInt(COUPON_TYPE, couponType)
            bundle.putSerializable(COUPON_DATA, rightInfo)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(
        inflater: LayoutInflater?, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_equity_statement
    }

    override fun initView() {

    }

    override fun initData() {
    }

    override fun lazyLoad() {
        // Returns before adding any view when the fragment is not attached to an activity.
        activity ?: return
        // The three coupon branches differ only in which coupon of RightInfo they show; an unknown
        // type adds nothing.
        when (mCouponType) {
            UNCONDITIONAL_COUPON -> {
                val couponView = WelfareEnjoyCardCouponView(requireActivity())
                binding.nestedScrollView.addView(couponView)
                currentCouponInfo = mRightInfo?.unconditionalCoupon
                couponView.initData(mCardType, mCouponType, currentCouponInfo)
            }

            THRESHOLD_COUPON -> {
                val couponView = WelfareEnjoyCardCouponView(requireActivity())
                binding.nestedScrollView.addView(couponView)
                currentCouponInfo = mRightInfo?.thresholdCoupon
                couponView.initData(mCardType, mCouponType, currentCouponInfo)
            }

            DISCOUNT_COUPON -> {
                val couponView = WelfareEnjoyCardCouponView(requireActivity())
                binding.nestedScrollView.addView(couponView)
                currentCouponInfo = mRightInfo?.discountCoupon
                couponView.initData(mCardType, mCouponType, currentCouponInfo)
            }

            GIFT_LIST -> {
                giftView = WelfareEnjoyCardGiftView(requireActivity())
                binding.nestedScrollView.addView(giftView!!)
                giftView?.initData(mCardType, mRightInfo?.gift)
            }

            else -> {}
        }
    }


    override fun onVisible() {
        super.onVisible()
        // Types are reported one-based, e.g. THRESHOLD_COUPON (1) is sent as 2 and GIFT_LIST (3)
        // as 4.
        WelfareEnjoyCardReportHelper.reportWelfareEnjoyCardStatementVisit(
            mCardType,
            mCouponType + 1,
            WelfareEnjoyCardEx.welfareEnjoyCardActivatedType
        )
        if (mCouponType == GIFT_LIST) {
            // Builds one JSON object per gift. gift_id is left out when null or empty, e.g. gifts
            // (id "a", name "x") and (no id, name "y") give
            // [{"gift_id":"a","gift_name":"x"},{"gift_name":"y"}]. A null list gives "[]".
            val giftInfos = JsonArray()
            val listGift: MutableList<GiftListInfo>? = mRightInfo?.gift?.giftList
            if (listGift != null) {
                for (item in listGift) {
                    val giftInfo = JsonObject()
                    if (!item.giftId.isNullOrEmpty())
                        giftInfo.addProperty("gift_id", item.giftId)
                    giftInfo.addProperty("gift_name", item.giftName)
                    giftInfos.add(giftInfo)
                }
            }
            WelfareEnjoyCardReportHelper.reportWelfareEnjoyCardStatementGiftListExposure(
                mCardType,
                mCouponType + 1,
                giftInfos.toString()
            )
        } else {
            // If no coupon was chosen, the nullable toString sends the string "null" as the
            // amount.
            WelfareEnjoyCardReportHelper.reportWelfareEnjoyCardStatementCouponListExposure(
                mCardType,
                mCouponType + 1,
                currentCouponInfo?.totalAmount.toString()
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Arguments are read before super.onCreateView. Any exception while reading is caught and
        // ignored, leaving the defaults: card type 1, unconditional coupon, null info.
        val args = arguments
        if (args != null) {
            runCatching {
                mCardType = args.getInt(CARD_TYPE, 1)

                mCouponType = args.getInt(COUPON_TYPE, UNCONDITIONAL_COUPON)

                mRightInfo = IntentUtils.safeGetSerializable(args, COUPON_DATA, RightInfo::class.java)

            }.onFailure {
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the gift view is refreshed; coupon views are left as they are, and for coupon types
        // giftView is null.
        giftView?.updateAdapter()
    }
}

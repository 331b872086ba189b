/*
 * Shows one welfare card's benefits as a sub-tab pager, with one tab each for the unconditional,
 * threshold and discount coupons and for exclusive gifts. newInstance packs the card type, target
 * benefit index, first-entry flag and RightInfo into arguments, and onCreateView reads them back
 * before the base page is built. The tab titles and the pages are built from the same checks on
 * RightInfo, so they line up by position. initData runs once lazyLoad has marked the page loaded;
 * it then recolours the tabs and, on first entry, jumps to the requested benefit. getCouponType
 * maps the pager position back to a benefit index.
 */
package com.hihonor.gamecenter.bu_welfare.card.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.hihonor.gamecenter.base_net.response.RightInfo
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseCommonPageFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.EmptyViewModel
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.bu_welfare.databinding.FragmentSubEquityStatementBinding
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.secure.android.common.intent.IntentUtils
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget
import com.hihonor.uikit.hwviewpager.widget.HwViewPager
import unnamed.LogRegistryHelper

/**
 * cardType also goes into the arguments bundle, and the bundle value replaces mRightType in
 * onCreateView.
 */
class EquityStatementSubFragment constructor(
    cardType: Int = 1
) : BaseCommonPageFragment<EmptyViewModel, FragmentSubEquityStatementBinding>() {

    companion object {
        private const val RIGHT_TYPE = "right_type"
        private const val RIGHT_INDEX = "right_index"
        const val IS_FIRST_ENTER = "is_first_enter"
        private const val RIGHT_DATA = "right_data"
        const val DELAY_ANCHOR_POSITION = 200L
        const val TAG = "EquityStatementSubFragment"

        /**
         * rightIndex uses the benefit numbering 0 to 3 shared with startAnchored, and -1 means no
         * tab to jump to.
         */
        fun newInstance(
            cardType: Int = 1,
            rightIndex: Int = -1,
            isFirstEnter: Boolean = false,
            rightBean: RightInfo?
        ): EquityStatementSubFragment {
            val fragment = EquityStatementSubFragment(cardType)
            val args = Bundle()
            args.putInt(RIGHT_TYPE, cardType)
            args.putInt(RIGHT_INDEX, rightIndex)
            args.putBoolean(IS_FIRST_ENTER, isFirstEnter)
            args.putSerializable(RIGHT_DATA, rightBean)
            fragment.arguments = args
            return fragment
        }
    }

    private var mRightType = cardType
    private var mRightInfo: RightInfo? = null
    private var mRightIndex = -1
    /**
     * Holds one benefit index per built page, in page order, so that pager positions can be turned
     * back into benefit indexes.
     */
    private var mCouponPageList: MutableList<Int> = ArrayList()
    private var mCurrentCouponPagePosition = 0
    private var isFirstEnter = false

    override fun getIndicator(): HwSubTabWidget {
            // A card type of 1 uses the ordinary indicator, and any other value uses the advanced
            // one.
            return if (mRightType == 1) {
                binding.indicatorContainerOrdinary
            } else {
                binding.indicatorContainerAdvanced
            }
        }

    override fun getLayoutId(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_sub_equity_statement
    }

    /**
     * The order and conditions here must match getFragmentList, because startAnchored uses a
     * title's position as the pager index. The three coupons only need to be non-null, while the
     * gift tab needs a non-empty gift list.
     */
    override fun getTitleList(): MutableList<String> {
            val titleList = ArrayList<String>()
            mRightInfo?.let { rightInfo ->
                rightInfo.unconditionalCoupon?.let {
                    titleList.add(
                        AppContext.appContext.getString(R.string.privilege_unconditional_coupon)
                    )
                }
                rightInfo.thresholdCoupon?.let {
                    titleList.add(
                        AppContext.appContext.getString(R.string.privilege_threshold_coupon)
                    )
                }
                rightInfo.discountCoupon?.let {
                    titleList.add(
                        AppContext.appContext.getString(R.string.privilege_discount_coupon)
                    )
                }
                rightInfo.gift?.giftList?.takeIf { it.isNotEmpty() }?.let {
                    titleList.add(AppContext.appContext.getString(R.string.exclusive_gift))
                }
            }
            return titleList
        }

    /**
     * Each page it adds also appends its benefit index to mCouponPageList. For example, if only
     * the threshold coupon and gifts are present, two pages are built and the list becomes [1, 3].
     */
    override fun getFragmentList(): MutableList<Fragment> {
            val fragmentList = ArrayList<Fragment>()
            mRightInfo?.let { rightInfo ->
                rightInfo.unconditionalCoupon?.let {
                    fragmentList.add(
                        EquityStatementFragment.newInstance(
                            mRightType,
                            0,
                            rightInfo
                        )
                    )
                    mCouponPageList.add(0)
                }

                rightInfo.thresholdCoupon?.let {
                    fragmentList.add(
                        EquityStatementFragment.newInstance(
                            mRightType,
                            1,
                            rightInfo
                        )
                    )
                    mCouponPageList.add(1)
                }

                rightInfo.discountCoupon?.let {
                    fragmentList.add(
                        EquityStatementFragment.newInstance(
                            mRightType,
                            2,
                            rightInfo
                        )
                    )
                    mCouponPageList.add(2)
                }
            }

            val giftList = mRightInfo?.gift?.giftList
            // The caller asked to open the gift tab on first entry but no gifts remain, so the
            // user is told and the shared flag is cleared instead of a tab being added.
            if (isFirstEnter && giftList.isNullOrEmpty() && mRightIndex == 3) {
                XToast.showShortToast(R.string.welfare_card_gift_expiration_reminder)
                WelfareEnjoyCardEx.mEquityStatementShowGiftTab = false
            }

            if (!giftList.isNullOrEmpty()) {
                fragmentList.add(
                    EquityStatementFragment.newInstance(
                        mRightType,
                        3,
                        mRightInfo
                    )
                )
                mCouponPageList.add(3)
            }
            return fragmentList
        }

    override fun getViewPage(): HwViewPager = binding.viewPager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The arguments are read before super.onCreateView, so the fields are set before the base
        // page is built. If reading fails, the error is logged and the default field values stay
        // in place.
        arguments?.let { args ->
            runCatching {
                isFirstEnter = args.getBoolean(IS_FIRST_ENTER, false)
                mRightType = args.getInt(RIGHT_TYPE, 1)
                mRightIndex = args.getInt(RIGHT_INDEX, -1)
                // The pager starts at position 0 until startAnchored moves it.
                mCurrentCouponPagePosition = 0
                mRightInfo =
                    IntentUtils.safeGetSerializable(args, RIGHT_DATA, RightInfo::class.java)
            }.onFailure {
                LogRegistryHelper.logError("onCreateView error:", it.message, TAG)
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initView() {
    }

    override fun initData() {
        // isLoaded is set only in lazyLoad, so any earlier call returns here. Tab colouring and
        // anchoring run after super.initData and read the tab count and titles at that point.
        if (!isLoaded) {
            return
        }
        getIndicator().visibility = View.VISIBLE
        super.initData()
        updateSubTabColor()
        startAnchored()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        isLoaded = true
        initData()
    }

    /**
     * Any failure of the reflective write is swallowed, and notifyDataSetChanged and
     * setCurrentItem still run with animation off.
     */
    private fun setViewPagerDefaultItem(item: Int = 0) {
        // Write mCurItem directly so the pager starts on the target page before setCurrentItem
        runCatching {
            HwViewPager.PAGE_SCROLL_VERTICAL
            val field = HwViewPager::class.java.getDeclaredField("mCurItem")
            field.isAccessible = true
            field.setInt(binding.viewPager, item)
        }
        binding.viewPager.adapter?.notifyDataSetChanged()
        binding.viewPager.setCurrentItem(item, false)
    }

    /**
     * The recorded position is what getCouponType uses to pick the benefit of the visible page.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        updateSubTabColor()
        mCurrentCouponPagePosition = position
    }

    /**
     * The requested benefit index is turned into its tab title and then located among the current
     * titles. For example, with rightIndex 2 and titles [threshold, discount], the pager moves to
     * position 1.
     */
    private fun startAnchored() {
        if (mRightIndex == -1) return
        val couponType: String? = when (mRightIndex) {
            0 -> {
                this.getString(R.string.privilege_unconditional_coupon)
            }

            1 -> {
                this.getString(R.string.privilege_threshold_coupon)
            }

            2 -> {
                this.getString(R.string.privilege_discount_coupon)
            }

            3 -> {
                this.getString(R.string.exclusive_gift)
            }

            else -> ""
        }
        val titleList = getTitleList()
        if (titleList.contains(couponType)) {
            val index = titleList.indexOf(couponType)
            // The jump happens only once, because both isFirstEnter and mRightIndex are cleared
            // after it. A later initData call leaves the tab the user chose alone.
            if (isFirstEnter) {
                isFirstEnter = false
                setViewPagerDefaultItem(index)
                mCurrentCouponPagePosition = index.coerceAtLeast(0)
                mRightIndex = -1
            }
        }
    }

    private fun updateSubTabColor() {
        val size = getIndicator().subTabCount
        // The colour is chosen with WelfareEnjoyCardEx.isOrdinaryType, not with the card type 1
        // test that getIndicator uses.
        val idResColor = if (WelfareEnjoyCardEx.isOrdinaryType(mRightType)) {
            R.color.tab_welfare_enjoy_card_ordinary
        } else {
            R.color.tab_welfare_enjoy_card_advanced
        }
        // The same colour state list is applied to every sub-tab the indicator currently holds.
        for (i in 0 until size) {
            getIndicator().getSubTabViewAt(i)?.setSubTabColor(
                AppContext.appContext
                    .getColorStateList(idResColor)
            )
        }
    }

    /**
     * Returns the benefit index of the visible page. With mCouponPageList [1, 3] at position 1 it
     * returns 3, and an index out of range is caught by runCatching and gives 0.
     */
    fun getCouponType(): Int {
        var couponType = 0
        runCatching { couponType = mCouponPageList[mCurrentCouponPagePosition] }
        return couponType
    }
}

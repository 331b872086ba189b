/*
 * Shows the rights of two card types side by side, ordinary (type 1) and advanced (type 2), in a
 * non-swipeable pager under a two-tab header. initParam reads the intent extras and starts the
 * view-model fetch. Each live-data emission rebuilds the pager through initAdapter and then
 * restyles everything through updateViewBackground. Tab clicks call updateViewBackground again.
 * That call also sets the shared WelfareEnjoyCardEx.welfareEnjoyCardActivatedType, which the
 * action button passes on when it opens the activation flow. A purchase success, an account-info
 * finish or a logout starts a new fetch, and onDestroy clears the held references and bus
 * observers.
 */
package com.hihonor.gamecenter.bu_welfare.card

import android.content.res.Configuration
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.boot.export.event.AccountLogoutEvent
import com.hihonor.gamecenter.bu_base.adapter.HwCommonStatePagerAdapter
import com.hihonor.gamecenter.bu_base.constant.BizConstants
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.fragment.EquityStatementSubFragment
import com.hihonor.gamecenter.bu_welfare.card.model.EquityStatementViewModel
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardReportHelper
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityEquityStatementBinding
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.immersionbar.BarHide
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.picture.lib.tools.ScreenUtils
import java.lang.ref.WeakReference
import unnamed.LogRegistryHelper

class EquityStatementActivity :
    BaseUIActivity<EquityStatementViewModel, ActivityEquityStatementBinding>() {

    /**
     * Null until the first data emission. It is then 2 if the user was active before and 1 if not,
     * and it is only passed to the button-click report.
     */
    private var badgeType: Int? = null
    private var mAdapter: HwCommonStatePagerAdapter? = null
    /**
     * Weak handles to the pager fragments, read back in getPrivilegeType. The strong references
     * are held by mRightFragmentList and the adapter.
     */
    private var ordinaryRightFragment: WeakReference<EquityStatementSubFragment>? = null
    private var advancedRightFragment: WeakReference<EquityStatementSubFragment>? = null
    private var mRightFragmentList: MutableList<Fragment>? = null
    /**
     * Passed to every sub-fragment. initParam overwrites it, so it becomes -1 when the intent has
     * no tab extra.
     */
    private var mTabIndex = NORMAL_PAGE_NUMBER
    /**
     * 1 is ordinary and 2 is advanced. After updateViewBackground runs, it also records which tab
     * is currently selected.
     */
    private var mWelfareEnjoyCardType = 1
    /**
     * Only used to hide the action button on the advanced tab when
     * WelfareEnjoyCardEx.isOpenTwoYears reports true for it.
     */
    private var mCardEndDate: String? = null

    companion object {
        const val TAG = "EquityStatementActivity"
        /**
         * Pager positions that updateViewBackground jumps to for the advanced and ordinary tabs.
         */
        const val PREMIUM_PAGE_NUMBER = 1

        const val NORMAL_PAGE_NUMBER = 0
        const val HAVE_PRODUCT = 1
        /**
         * Intent extra keys read in initParam.
         */
        const val IS_ACTIVE_BEFORE = "is_active_before"
        const val JUMP_TAB_TYPE = "jump_tab_type"
        const val JUMP_CARD_TYPE = "jump_card_type"
        const val CARD_END_DATE = "card_end_date"
    }

    private var mFromAssId: String? = ""
    private var mFromPageCode: String? = ""
    /**
     * Defaults to true when the extra is absent. It chooses between the limited-time and newcomer
     * label text and sets badgeType.
     */
    private var mIsActiveBefore = true

    /**
     * The pager page and the top backgrounds change only when the type differs from the current
     * one or isFirstEnter is true. Tab names, button state, fonts and colors are reapplied on
     * every call. For example, tapping the ordinary tab while it is already shown skips
     * setCurrentItem but still recomputes the button.
     */
    private fun updateViewBackground(cardType: Int = 1, isFirstEnter: Boolean = false) {
        if (mWelfareEnjoyCardType != cardType || isFirstEnter) {
            mWelfareEnjoyCardType = cardType
            when (cardType) {
                1 -> {
                    binding.viewBg.setBackgroundResource(R.drawable.shape_bg_welfare_card_top_bg_ordinary)
                    binding.titleMiddle.setBackgroundResource(R.drawable.ic_card_ordinary_middle_background)
                    binding.viewPager.setCurrentItem(NORMAL_PAGE_NUMBER, false)
                }

                2 -> {
                    binding.viewBg.setBackgroundResource(R.drawable.shape_bg_welfare_card_top_bg_advanced)
                    binding.titleMiddle.setBackgroundResource(R.drawable.ic_card_advanced_middle_background)
                    binding.viewPager.setCurrentItem(PREMIUM_PAGE_NUMBER, false)
                }
            }
        }
        binding.ordinaryVersion.text = WelfareEnjoyCardEx.getCardTypeName(1)
        binding.advancedVersion.text = WelfareEnjoyCardEx.getCardTypeName(2)

        // activated type: 1 activate, 2 renew, 3 upgrade
        when (viewModel.mEquityStatementInfo?.userMonthlyCardStatus) {
            1 -> {
                if (cardType == 1) {
                    binding.activatedBtn.visibility =
                        if (viewModel.mEquityStatementInfo?.ordinarRight?.hasProduct() == true) View.VISIBLE else View.GONE
                    binding.activatedBtn.text = getString(R.string.welfare_card_renewal)
                    // This shared value is what the click listener in initView sends on, so it
                    // must match the tab shown last.
                    WelfareEnjoyCardEx.welfareEnjoyCardActivatedType = 2
                } else {
                    binding.activatedBtn.visibility =
                        if (viewModel.mEquityStatementInfo?.advancedRight?.hasProduct() == true) View.VISIBLE else View.GONE
                    binding.activatedBtn.text = getString(R.string.welfare_card_upgrade)
                    WelfareEnjoyCardEx.welfareEnjoyCardActivatedType = 3
                }
            }

            2 -> {
                if (cardType == 1) {
                    // Continuous renewal hides the ordinary button whatever the product state.
                    if (viewModel.mEquityStatementInfo?.isContinuousRenewal() == true) {
                        binding.activatedBtn.visibility = View.GONE
                    } else {
                        binding.activatedBtn.visibility =
                            if (viewModel.mEquityStatementInfo?.ordinarRight?.hasProduct() == true) View.VISIBLE else View.GONE
                        binding.activatedBtn.text = getString(R.string.welfare_card_renewal)
                    }
                } else {
                    binding.activatedBtn.visibility =
                        if (viewModel.mEquityStatementInfo?.advancedRight?.hasProduct() == true) View.VISIBLE else View.GONE
                    binding.activatedBtn.text = getString(R.string.welfare_card_renewal)
                }
                // The type is set to 2 in both branches, including when the button ends up hidden.
                WelfareEnjoyCardEx.welfareEnjoyCardActivatedType = 2
            }

            else -> {
                // A null info object or status also lands here, because a when on null falls
                // through to else.
                binding.activatedBtn.text = getString(R.string.welfare_enjoy_card_activate_now)
                if (cardType == 1) {
                    binding.activatedBtn.visibility =
                        if (viewModel.mEquityStatementInfo?.ordinarRight?.hasProduct() == true) View.VISIBLE else View.GONE
                } else {
                    binding.activatedBtn.visibility =
                        if (viewModel.mEquityStatementInfo?.advancedRight?.hasProduct() == true) View.VISIBLE else View.GONE
                }
                WelfareEnjoyCardEx.welfareEnjoyCardActivatedType = 1
            }
        }

        // The selected tab gets the medium font, its accent color and a background, and the other
        // tab gets the regular font, the secondary color and no background. A type other than 1 or
        // 2 skips this styling entirely.
        if (cardType == 1) {
            binding.ordinaryVersion.setTypeface(
                Typeface.create(
                    AppContext.appContext.resources.getString(R.string.magic_text_font_family_medium),
                    Typeface.NORMAL
                )
            )
            binding.advancedVersion.setTypeface(
                Typeface.create(
                    AppContext.appContext.resources.getString(R.string.magic_text_font_family_regular),
                    Typeface.NORMAL
                )
            )
            binding.ordinaryVersionBackground.setBackgroundResource(R.drawable.ic_card_ordinary_left_background)
            binding.advancedVersionBackground.background = null
            binding.ordinaryVersion.setTextColor(
                ContextCompat.getColor(
                    AppContext.appContext, R.color.
                    privileged_welfare_card_equity_tab_ordinary_color
                )
            )
            binding.advancedVersion.setTextColor(
                ContextCompat.getColor(
                    AppContext.appContext, R.color.
                    textColorSecondary
                )
            )
            binding.mainBackground.setBackgroundResource(R.drawable.ic_card_ordinary_bottom_background)
            binding.activatedBtn.background = ContextCompat.getDrawable(
                AppContext.appContext,
                R.drawable.privileged_welfare_card_ordinary_btn_background
            )
        } else if (cardType == 2) {
            binding.ordinaryVersion.setTypeface(
                Typeface.create(
                    AppContext.appContext.resources.getString(R.string.magic_text_font_family_regular),
                    Typeface.NORMAL
                )
            )
            binding.advancedVersion.setTypeface(
                Typeface.create(
                    AppContext.appContext.resources.getString(R.string.magic_text_font_family_medium),
                    Typeface.NORMAL
                )
            )
            binding.ordinaryVersionBackground.background = null
            binding.advancedVersionBackground.setBackgroundResource(R.drawable.ic_card_advanced_right_background)
            binding.ordinaryVersion.setTextColor(
                ContextCompat.getColor(
                    AppContext.appContext, R.color.
                    textColorSecondary
                )
            )
            binding.advancedVersion.setTextColor(
                ContextCompat.getColor(
                    AppContext.appContext, R.color.
                    privileged_welfare_card_equity_tab_advanced_color
                )
            )
            binding.mainBackground.setBackgroundResource(R.drawable.ic_card_advanced_bottom_background)
            binding.activatedBtn.background = ContextCompat.getDrawable(
                AppContext.appContext,
                R.drawable.privileged_welfare_card_advanced_btn_background
            )
            // This runs after the status logic, so it overrides any visibility chosen there for
            // the advanced tab.
            if (WelfareEnjoyCardEx.isOpenTwoYears(mCardEndDate)) {
                binding.activatedBtn.visibility = View.GONE
            }
        }
        // Depends on the final button visibility, so it has to stay after the two-year check. It
        // always reads the advanced right's promptTagStatus, even on the ordinary tab. A null
        // advancedRight yields null, which is not 0, so the label shows whenever the button is
        // visible.
        binding.preferentialLabel.visibility =
            if (binding.activatedBtn.visibility == View.VISIBLE &&
                viewModel.mEquityStatementInfo?.advancedRight?.promptTagStatus != 0
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Returns the coupon type of the fragment for the current tab, or 0 if that fragment is
     * missing or already collected. Any unknown type falls back to the ordinary fragment. The
     * click report adds 1, so the reported value starts at 1.
     */
    private fun getPrivilegeType(): Int {
        var type: Int
        when (mWelfareEnjoyCardType) {
            2 -> {
                type = advancedRightFragment?.get()?.getCouponType() ?: 0
            }

            1 -> {
                type = ordinaryRightFragment?.get()?.getCouponType() ?: 0
            }

            else -> {
                type = ordinaryRightFragment?.get()?.getCouponType() ?: 0
            }
        }
        return type
    }

    /**
     * Builds a fresh list on every emission and adds a fragment only for a non-null right, so the
     * pager holds 0, 1 or 2 pages. Each fragment is told it is selected when its type equals
     * mWelfareEnjoyCardType. For example, if only advancedRight is present, its fragment sits at
     * index 0.
     */
    private fun initAdapter() {
        mRightFragmentList = ArrayList()
        viewModel.mEquityStatementInfo?.ordinarRight?.let {
            ordinaryRightFragment = WeakReference(
                EquityStatementSubFragment.newInstance(
                    1,
                    mTabIndex,
                    mWelfareEnjoyCardType == 1,
                    viewModel.mEquityStatementInfo?.ordinarRight
                )
            )
            ordinaryRightFragment?.get()?.let { mRightFragmentList?.add(it) }
        }
        viewModel.mEquityStatementInfo?.advancedRight?.let {
            advancedRightFragment = WeakReference(
                EquityStatementSubFragment.newInstance(
                    2,
                    mTabIndex,
                    mWelfareEnjoyCardType == 2,
                    viewModel.mEquityStatementInfo?.advancedRight
                )
            )
            advancedRightFragment?.get()?.let { mRightFragmentList?.add(it) }
        }
        mRightFragmentList?.let { mAdapter = HwCommonStatePagerAdapter(supportFragmentManager, it) }
        // Replaces any adapter left over from an earlier emission.
        binding.viewPager.adapter = mAdapter
    }

    override fun getLayoutId() = R.layout.activity_equity_statement

    override fun getTopbarStyle() = TOPBAR_STYLE.OVERLAY

    /**
     * Sizes the status spacer to the real status-bar height before applying the title and
     * transparent top bar.
     */
    private fun initTopBar() {
        val statusHeight = ScreenUtils.getStatusBarHeight(this)
        val layoutParams = binding.viewStatus.layoutParams
        layoutParams.height = statusHeight
        binding.viewStatus.layoutParams = layoutParams
        HonorDeviceUtils.showViewStatus(this, binding.viewStatus)

        setActivityTitle(R.string.welfare_card_rights_description)

        setTopBarTransparent(true)
        setTopBarWithColor(0)

        setTopBarStatusBarHeight()
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // initAdapter must run before updateViewBackground, because that call switches pager
        // pages. isFirstEnter is true so the pager page and backgrounds are applied even when the
        // card type has not changed.
        viewModel.mEquityStatementLiveData.observe(this) {
            initAdapter()
            updateViewBackground(mWelfareEnjoyCardType, true)
            binding.preferentialLabel.text = if (mIsActiveBefore) {
                getString(R.string.welfare_card_limited_time_discount)
            } else {
                getString(R.string.welfare_card_newcomer_discounts)
            }
            // Matches the label text chosen just above: 2 for limited-time and 1 for newcomer.
            badgeType = if (mIsActiveBefore) 2 else 1
            binding.layoutContent.background = ContextCompat.getDrawable(
                AppContext.appContext,
                R.drawable.privileged_welfare_card_equity_statement_main_background
            )
        }
        XEventBus.observe<Int>(
            this@EquityStatementActivity,
            "refresh_flash_sale_all",
            true
        ) {
            GCLog.i(TAG, "purchase state:$it")
            // Every purchase state is logged, but only success triggers a refetch.
            if (BizConstants.PurchaseState.isPurchaseSuccess(it)) {
                viewModel.getWelfareEnjoyCardEquityStatementInfo()
            }
        }
        XEventBus.observe<AccountInfoFinishEvent>(this, "AccountInfoFinishEvent", false) {
            // The old adapter and pager views are dropped before refetching, so the next emission
            // builds new fragments for the new account state.
            mAdapter = null
            binding.viewPager.adapter = null
            binding.viewPager.removeAllViews()
            viewModel.getWelfareEnjoyCardEquityStatementInfo()
        }
        XEventBus.observe<AccountLogoutEvent>(this, "AccountLogoutEvent", false) {
            mAdapter = null
            binding.viewPager.adapter = null
            binding.viewPager.removeAllViews()
            viewModel.getWelfareEnjoyCardEquityStatementInfo()
        }
    }

    /**
     * Defaults: card type 1, tab -1, active-before true. The fetch started here delivers its
     * result to the observer registered in initLiveDataObserve.
     */
    override fun initParam(): Boolean {
        mWelfareEnjoyCardType =
            intent.getIntExtra(JUMP_CARD_TYPE, 1)
        mTabIndex = intent.getIntExtra(JUMP_TAB_TYPE, -1)
        mFromAssId = intent.getStringExtra("from_ass_id")
        mFromPageCode = intent.getStringExtra("from_page_code")
        mIsActiveBefore = intent.getBooleanExtra(IS_ACTIVE_BEFORE, true)
        mCardEndDate = intent.getStringExtra(CARD_END_DATE)
        viewModel.getWelfareEnjoyCardEquityStatementInfo()
        return super.initParam()

    }

    override fun initView() {
        initTopBar()
        // With swiping off, the pager page changes only through the header clicks that go through
        // updateViewBackground.
        binding.viewPager.setScrollable(false)
        binding.ordinaryVersion.setOnClickListener {
            updateViewBackground(1, isFirstEnter = false)
        }
        binding.advancedVersion.setOnClickListener {
            updateViewBackground(2, isFirstEnter = false)
        }

        // Uses whatever activated type the last updateViewBackground call left in
        // WelfareEnjoyCardEx.
        binding.activatedBtn.setOnClickListener {
            WelfareEnjoyCardEx.toMonthlyCardActivatedActivity(
                mWelfareEnjoyCardType,
                WelfareEnjoyCardEx.welfareEnjoyCardActivatedType,
                "F190",
                ReportPageCode.PAGE_WELFARE_ENJOY_CARD_STATEMENT.code
            )
            WelfareEnjoyCardReportHelper.reportWelfareEnjoyCardStatementButtonClick(
                mWelfareEnjoyCardType,
                getPrivilegeType() + 1,
                badgeType,
                WelfareEnjoyCardEx.welfareEnjoyCardActivatedType
            )
        }
        // Initial background chosen from the intent type before any data arrives.
        // updateViewBackground later replaces it for types 1 and 2.
        binding.activatedBtn.background = ContextCompat.getDrawable(
            AppContext.appContext,
            if (WelfareEnjoyCardEx
                    .isOrdinaryType(mWelfareEnjoyCardType)
            ) {
                R.drawable.privileged_welfare_card_ordinary_btn_background
            } else {
                R.drawable.privileged_welfare_card_advanced_btn_background
            }
        )

        LayoutHelper.rotationLayoutFromIsRtl(binding.ordinaryVersionBackground)
        LayoutHelper.rotationLayoutFromIsRtl(binding.advancedVersionBackground)
        LayoutHelper.rotationLayoutFromIsRtl(binding.titleMiddle)
        LayoutHelper.rotationLayoutFromIsRtl(binding.mainBackground)
    }

    override fun initData() {
    }

    override fun setStatusBar() {
        // This tests the night bit in uiMode. Light mode gets dark status bar text and dark
        // navigation bar icons.
        val nightMode =
            (AppContext.appContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_YES) != 0

        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .statusBarDarkFont(!nightMode)
            .keyboardEnable(true)
            .navigationBarDarkIcon(!nightMode)
            .navigationBarColor(R.color.magic_color_bg_cardview)
            .init()
    }

    override fun supportBlurTopAndBottomBar() = false
    override fun supportLoadAndRetry() = true
    /**
     * Only a retry started from the retry view refetches the data.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        if (isRetryView) {
            viewModel.getWelfareEnjoyCardEquityStatementInfo()
        }
    }

    /**
     * Drops the fragment references and detaches the adapter and observers before the base class
     * tears down.
     */
    override fun onDestroy() {
        ordinaryRightFragment = null
        advancedRightFragment = null
        mRightFragmentList = null
        mAdapter = null
        binding.viewPager.adapter = null
        viewModel.mEquityStatementLiveData.removeObservers(this)

        XEventBus.apply {
            removeObserve("refresh_flash_sale_all", this@EquityStatementActivity)
            removeObserve("AccountInfoFinishEvent", this@EquityStatementActivity)
            removeObserve("AccountLogoutEvent", this@EquityStatementActivity)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Widths come from the current column layout and are reapplied on every resume, then
        // requestLayout applies them.
        binding.activatedBtn.layoutParams.width =
            UIColumnHelper.getWelfareEnjoyCardEquityStatementButtonWidth()
        binding.layoutContent.layoutParams.width =
            UIColumnHelper.getWelfareEnjoyCardMainPageWidth()
        binding.pageContent.requestLayout()

        // Report page codes are set on each resume, so they are current whenever this page comes
        // back to the foreground.
        ReportArgsHelper.run {
            LogRegistryHelper.setPageCodes(
                ReportPageCode.PAGE_WELFARE_ENJOY_CARD_STATEMENT,
                this
            )
            // The origin page code and ass id are written only when the intent supplied them, so a
            // null leaves the existing report values unchanged.
            mFromPageCode?.let { from_page_code = it }
        }
        XReportParams.PagesParams.run {
            current_page_type = "F83"
            first_page_type = "F83"
        }
        mFromAssId?.let { XReportParams.AssParams.from_ass_id = it }
    }

    /**
     * Repeats the status-bar and width setup, because a configuration change can alter both.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        HonorDeviceUtils.showViewStatus(this, binding.viewStatus)
        setTopBarStatusBarHeight()
        binding.activatedBtn.layoutParams.width =
            UIColumnHelper.getWelfareEnjoyCardEquityStatementButtonWidth()
        binding.layoutContent.layoutParams.width =
            UIColumnHelper.getWelfareEnjoyCardMainPageWidth()
        binding.pageContent.requestLayout()
    }

    override fun onEmptyViewCreated(emptyView: View) {
        super.onEmptyViewCreated(emptyView)
        // The empty state shows no refresh button.
        emptyView.findViewById<View?>(R.id.empty_refresh_btn)?.visibility = View.GONE
    }
}

/*
 * Shows the membership card page: it loads card data through the view model, builds a RecyclerView
 * list for the selected tab, and starts a purchase by creating an order and opening a payment
 * fragment. Data arrives in onCardDataLoaded, which stores it in mCardData. initCartType then
 * picks the tab (cardInfoType 1 or 2), and displayData rebuilds the rows in a fixed order: card
 * info, privilege, products, three coupon groups and gifts. Each row builder uses checkIndex to
 * reuse an existing adapter row of its type or to insert a new one, and it mirrors the rows it
 * built into dataList for exposure reports. Dialogs share the mToBeShowDialogList queue: a new
 * dialog is shown at once only when the queue was empty, and the "dialog_fragment_dismiss" event
 * shows the next one. Event-bus messages about account changes and purchase results trigger
 * reloads, and a successful purchase writes GcSPHelper.payStatus before reloading so the reload
 * can show the status dialog.
 */
package com.hihonor.gamecenter.bu_welfare.card

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.DiscountDialogInfo
import com.hihonor.gamecenter.base_net.data.ProductBean
import com.hihonor.gamecenter.base_net.data.StartFlashSaleBean
import com.hihonor.gamecenter.base_net.data.VipUserCouponBean
import com.hihonor.gamecenter.base_net.data.WelfareEnjoyCardBizInfo
import com.hihonor.gamecenter.base_net.data.WelfareEnjoyCardDataBean
import com.hihonor.gamecenter.base_net.data.WelfareEnjoyCardFlagTags
import com.hihonor.gamecenter.base_net.data.WelfareEnjoyCardPrivilegeBean
import com.hihonor.gamecenter.base_net.response.ProductComboBean
import com.hihonor.gamecenter.base_net.response.WelfareEnjoyCardOrderBean
import com.hihonor.gamecenter.base_net.response.WelfareEnjoyCardResp
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.boot.export.event.AccountLogoutEvent
import com.hihonor.gamecenter.bu_base.constant.BizConstants
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.fragment.PaymentFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.isFastExecute
import com.hihonor.gamecenter.bu_base.vip.VoucherEx
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.adapter.WelfareEnjoyCardAdapter
import com.hihonor.gamecenter.bu_welfare.card.data.WelfareEnjoyCardBean
import com.hihonor.gamecenter.bu_welfare.card.fragment.DiscountWelfareDialogFragment
import com.hihonor.gamecenter.bu_welfare.card.fragment.WelfareEnjoyCardStatusDialogFragment
import com.hihonor.gamecenter.bu_welfare.card.model.WelfareEnjoyCardDataViewModel
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardReportHelper
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityWelfareCardBinding
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.smartlog.SmartLog
import com.hihonor.gamecenter.com_utils.smartlog.SmartLogEvent
import com.hihonor.gamecenter.com_utils.smartlog.SmartLogGroupEvent
import com.hihonor.gamecenter.com_utils.utils.AMSCountryCodeHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.DarkThemeHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.immersionbar.BarHide
import com.hihonor.immersionbar.ImmersionBar
import com.hihonor.picture.lib.tools.ScreenUtils
import com.hihonor.secure.android.common.intent.IntentUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.LogRegistryHelper

/**
 * 会员月卡页
 */
@NBSInstrumented
class WelfareEnjoyCardActivity : BaseUIActivity<WelfareEnjoyCardDataViewModel, ActivityWelfareCardBinding>() {
    /**
     * TAG is also the debounce key for isFastExecute. The two KEY_ constants name intent extras
     * that are read in mightShowDiscountDialog and onNewIntent. MAX_WAIT_TIME_WHEN_CLICK is passed
     * as the wait argument of the click-to-pay SmartLog begin event.
     */
    companion object {
        const val TAG = "WelfareEnjoyCardActivity"
        const val KEY_CARD_TYPE = "key_card_type"
        const val KEY_PRODUCT_ID = "key_product_id"
        const val MAX_WAIT_TIME_WHEN_CLICK = 60
    }
    /**
     * Delay used by resetTotalScrollY before it zeroes the scroll counter, giving the smooth
     * scroll to the top time to run first.
     */
    private val delayScrollTime = 500L // 延迟0.5 秒滚动回顶部
    /**
     * Sentinel meaning no card data has been loaded yet; onCardDataLoaded resets the scroll
     * position only when a real previous status exists and differs from the new one.
     */
    private val defaultStatus = -1
    private var userMonthlyCardStatus = defaultStatus

    /**
     * Tab requested through the intent, where 0 means none. It only takes effect when
     * pendingProductId is also non-empty, and it is set back to 0 by initCartType or displayData,
     * so it applies to at most one build.
     */
    private var pendingCardType = 0
    /**
     * Product id requested through the intent. addProductInfoItem uses it to preselect a product
     * and then clears it, whether or not a match was found.
     */
    private var pendingProductId: String? = null
    /**
     * Scroll distance in pixels over which the header background fades from fully visible to
     * transparent; see setBgAlpha.
     */
    private val size = SizeHelper.getPxFromDp(R.dimen.compat_width_height_203dp)
    /**
     * Sum of every dy reported by onScrolled since the last reset; it drives the background alpha.
     */
    private var totalScrollY = 0
    /**
     * Running number given to each coupon or gift row that is actually shown. displayData resets
     * it, so hidden groups leave no gaps in the numbering.
     */
    private var privilegeIndex = 0
    private var mAdapter: WelfareEnjoyCardAdapter? = null
    /**
     * Rows built in the current displayData pass, in display order, used for exposure reporting.
     * It is a separate list from the adapter's data, and its size is used as the insertion index
     * for new rows.
     */
    private val dataList = mutableListOf<WelfareEnjoyCardBean>()
    /**
     * Selected tab. Value 2 makes the builders read the advanced* product and right fields; value
     * 1 reads the ordinary ones.
     */
    private var cardInfoType = 1
    /**
     * Set only by updateCreateButton to 1, 2 or 3 from the card status and tab. saveCardStatus and
     * the click reports read it.
     */
    private var mWelfareEnjoyCardActivatedType = 1
    /**
     * Index of the selected product inside the product row, sent with the click reports.
     */
    private var mSelectedComboPosition = 0
    /**
     * Value checkIndex returns when no adapter row of the requested type exists.
     */
    private var defaultIndex = -1
    private var isCN = false
    /**
     * nickname and iconUrl are filled by initUserInfo right before the card-info row is built, and
     * are copied into that row.
     */
    private var nickname = ""
    private var iconUrl = ""
    /**
     * Dialog queue of (tag, fragment) pairs. The head is the dialog currently meant to be on
     * screen, and later entries wait for the dismiss event. onStop clears the queue.
     */
    private val mToBeShowDialogList = ArrayList<Pair<String, DialogFragment>>()
    /**
     * Product chosen in productSelect. Its productId is what every order-creation path sends, and
     * its productType and price feed the order bean and the button text.
     */
    private var mSelectedProduct: ProductComboBean? = null
    /**
     * Last successful response. A failed refresh keeps it, so the page stays filled instead of
     * showing the retry view.
     */
    private var mCardData: WelfareEnjoyCardResp? = null

    /**
     * Reloads the card after account info finishes loading, so the header and prices match the
     * current account.
     */
    private val getInfoSuccess = Observer<AccountInfoFinishEvent> {
        viewModel.getCardInfo(BaseDataViewModel.GetListDataType.PULL_REFRESH)
    }

    /**
     * Reloads only when the account is really logged out at the moment the event arrives.
     */
    private val accountLoginOutObserver = Observer<AccountLogoutEvent> {
        if (!GcAccountManager.isUserLogin()) {
            viewModel.getCardInfo(BaseDataViewModel.GetListDataType.PULL_REFRESH) // 刷新面板
        }
    }

    /**
     * Removes every queued entry whose tag matches the dismissed dialog, then shows whatever is
     * now at the head. For example, with the queue [status dialog, discount dialog], dismissing
     * the status dialog leaves [discount dialog], reports its popId and shows it.
     */
    private val dialogFragmentDismissObserver = Observer<String> { dialogFragmentTag ->
        mToBeShowDialogList.removeIf { item -> item.first == dialogFragmentTag }
        if (mToBeShowDialogList.isNotEmpty()) {
            val (tag, fragment) = mToBeShowDialogList[0]
            if (tag == "DiscountWelfareDialogFragment") {
                // The popId comes from the current value of discountDialogLiveData, and it is
                // reported only when the discount dialog is taken from the queue, not when it is
                // first enqueued behind another dialog.
                viewModel.discountDialogLiveData.value?.run {
                    popId?.run { viewModel.reportDiscountDialogRecord(this) }
                }
            }
            fragment.show(supportFragmentManager, tag)
        }
    }

    /**
     * Prepares the list: no item animator, no overscroll, no physical fling, a linear layout, a
     * new adapter with an empty footer, and the child-click handlers. It must run before any row
     * builder, because they all go through mAdapter.
     */
    private fun initAdapter() {
        isCN = AMSCountryCodeHelper.isChinaCountryCode(BootController.countryCode)
        // Without an item animator, the notifyItemChanged calls used on tab switches redraw rows
        // in place with no change animation.
        binding.rvList.itemAnimator = null
        binding.rvList.itemAnimator?.changeDuration = 0
        binding.rvList.enableOverScroll(false)//禁用过度滑动回弹效果
        binding.rvList.enablePhysicalFling(false)//禁用物理惯性滑动
        binding.rvList.layoutManager = LinearLayoutManager(this)
        mAdapter = WelfareEnjoyCardAdapter()
        binding.rvList.adapter = mAdapter
        // The footer is inflated against the list's parent to get layout params, but it is not
        // attached to it; the adapter owns the footer view.
        val view = layoutInflater.inflate(
            R.layout.recycler_footer_empty_view,
            binding.rvList.parent as ViewGroup,
            false
        )
        mAdapter?.setFooterView(view)
        DeviceCompatUtils.regionCompat(binding.rvList) // 兼容布局
        initItemClick()
    }

    /**
     * Dispatches every child click in the list by view id. Most branches open another screen and
     * send a report built from the current mCardData and cardInfoType.
     */
    private fun initItemClick() {
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.view_product_item_click -> { // 商品选择点击
                    // The clicked product view carries its index within the product row in its
                    // tag. A missing tag, row or product ends the handling silently.
                    val index = (view.tag ?: return@setOnItemChildClickListener) as Int
                    val data = mAdapter?.data?.getOrNull(position) ?: return@setOnItemChildClickListener
                    val productBean = data.productList?.getOrNull(index) ?: return@setOnItemChildClickListener
                    productSelect(productBean, index)
                }
                R.id.cv_account_content -> {
                    WelfareEnjoyCardEx.go2Account()
                    // Reports 1 when the user is logged in and 0 otherwise.
                    WelfareEnjoyCardReportHelper.reportWelfareEnjoyCardAccountClick(
                        if (BootController.isLoginAccount()) 1 else 0
                    )
                }
                R.id.view_coupon_item_click -> {// 优惠卷
                    val couponInfo = view.tag ?: return@setOnItemChildClickListener
                    // Before the coupon detail opens, the code attaches a biz-info object with
                    // month_card_flag "1" to the coupon bean itself, so the same bean instance now
                    // carries that tag.
                    if (couponInfo is VipUserCouponBean) {
                        val ex = WelfareEnjoyCardBizInfo()
                        ex.tags = WelfareEnjoyCardFlagTags().apply { month_card_flag = "1" }
                        couponInfo.bizInfo = ex
                        VoucherEx.goToDetail(couponInfo, couponInfo.couponType, position, false)
                        WelfareEnjoyCardReportHelper.reportWelfareEnjoyCardPrivilegeClick(
                            card_type = cardInfoType, // 当前的专区类型
                            amount = couponInfo.discountFormat,
                            coupon_type = couponInfo.couponType,
                            coupon_id = couponInfo.couponNo,
                            click_type = 1,
                            from_ass_id = "F190"
                        )
                    }
                }
                // Reports click_type 0 with the current status, tab and renewal flag, then opens
                // the rules dialog.
                R.id.iv_show_rights_description -> { // 权益说明
                    WelfareEnjoyCardReportHelper.reportWelfareEnjoyCardUserInfoClick(
                        status = mCardData?.data?.userMonthlyCardStatus,
                        card_type = cardInfoType,
                        is_repeat = if (mCardData?.data?.isContinuousRenewal() == true) 1 else 0,
                        click_type = 0,
                        effective_duration = WelfareEnjoyCardReportHelper.getToBeEffectiveMcard(cardInfoType, mCardData?.data?.toBeEffectiveMcard),
                        from_ass_id = "F190"
                    )
                    WelfareEnjoyCardEx.showRulesDialog(activity = this)
                }
                // Reports click_type 5, then opens the equity statement. In this branch the view
                // id is always iv_privilege_tips, so fromAssId resolves to "F188".
                R.id.iv_privilege_tips -> { // 提示
                    WelfareEnjoyCardReportHelper.reportWelfareEnjoyCardUserInfoClick(
                        status = mCardData?.data?.userMonthlyCardStatus,
                        card_type = cardInfoType,
                        is_repeat = if (mCardData?.data?.isContinuousRenewal() == true) 1 else 0,
                        click_type = 5,
                        effective_duration = WelfareEnjoyCardReportHelper.getToBeEffectiveMcard(cardInfoType, mCardData?.data?.toBeEffectiveMcard),
                        from_ass_id = "F190"
                    )
                    WelfareEnjoyCardEx.toEquityStatementActivity(
                        jumpCardType = cardInfoType,
                        isActiveBefore = mCardData?.data?.isActiveBefore() ?: true,
                        fromAssId = if (view.id == R.id.iv_privilege_tips) "F188" else "F187",
                        fromPageCode = ReportPageCode.PAGE_WELFARE_ENJOY_CARD.code,
                        cardEndDate = mCardData?.data?.endTime
                    )
                }
                // Opens a screen chosen by status and tab, then reports with click_type 6 if the
                // release record opened and 5 otherwise. A null status counts as 0. Example:
                // status 1 on tab 1 opens the release record and reports 6, while status 1 on tab
                // 2 opens the equity statement and reports 5.
                R.id.tv_card_info_tips -> {// 点击卡片信息提示语
                    var btnTips = 5
                    when (mCardData?.data?.userMonthlyCardStatus ?: 0) {
                        1 -> {
                            if (cardInfoType == 1) {
                                WelfareEnjoyCardEx.toReleaseRecordActivity()
                                btnTips = 6
                            } else {
                                WelfareEnjoyCardEx.toEquityStatementActivity(
                                    jumpCardType = cardInfoType,
                                    isActiveBefore = mCardData?.data?.isActiveBefore() ?: true,
                                    fromAssId = "F186",
                                    fromPageCode = ReportPageCode.PAGE_WELFARE_ENJOY_CARD.code,
                                    cardEndDate = mCardData?.data?.endTime
                                )
                            }
                        }
                        2 -> {
                            WelfareEnjoyCardEx.toReleaseRecordActivity()
                            btnTips = 6
                        }

                        else -> {
                            WelfareEnjoyCardEx.toEquityStatementActivity(
                                jumpCardType = cardInfoType,
                                isActiveBefore = mCardData?.data?.isActiveBefore() ?: true,
                                fromAssId = "F186",
                                fromPageCode = ReportPageCode.PAGE_WELFARE_ENJOY_CARD.code,
                                cardEndDate = mCardData?.data?.endTime
                            )
                        }
                    }
                    WelfareEnjoyCardReportHelper.reportWelfareEnjoyCardUserInfoClick(
                        status = mCardData?.data?.userMonthlyCardStatus,
                        card_type = cardInfoType,
                        is_repeat = if (mCardData?.data?.isContinuousRenewal() == true) 1 else 0,
                        click_type = btnTips,
                        effective_duration = WelfareEnjoyCardReportHelper.getToBeEffectiveMcard(cardInfoType, mCardData?.data?.toBeEffectiveMcard),
                        from_ass_id = "F190"
                    )
                }
                // Reports click_type 7, then shows the rights dialog. The dialog receives the
                // renewal flag and openAutoRenew as its callback for starting auto-renew.
                R.id.view_head_click_state_tips -> {
                    WelfareEnjoyCardReportHelper.reportWelfareEnjoyCardUserInfoClick(
                        status = mCardData?.data?.userMonthlyCardStatus,
                        card_type = cardInfoType,
                        is_repeat = if (mCardData?.data?.isContinuousRenewal() == true) 1 else 0,
                        click_type = 7,
                        effective_duration = WelfareEnjoyCardReportHelper.getToBeEffectiveMcard(cardInfoType, mCardData?.data?.toBeEffectiveMcard),
                        from_ass_id = "F190"
                    )
                    WelfareEnjoyCardEx.showRightsDescDialog(
                        this,
                        mCardData?.data?.isContinuousRenewal() == true,
                        { openAutoRenew() },
                        mCardData?.data?.toBeEffectiveMcard
                    )
                }
                // The tag holds a zero-based tab index, so adding 1 gives cardInfoType; for
                // example, tag 1 selects tab 2. The switch is posted so it runs after the current
                // click dispatch ends, and refresh=false keeps the card-info row instead of
                // rebuilding it.
                R.id.view_head_click_change -> {
                    val tabIndex = view.tag as? Int ?: 0
                    binding.rvList.post {
                        changeTabByUser(tabIndex + 1, false)
                    }
                }
                // getCouponInfo picks a coupon for this position. If none is found, no detail
                // opens but the guide click is still reported.
                R.id.view_coupon_gamelist_click, R.id.applicable_content -> {
                    // 点击优惠券
                    getCouponInfo(position)?.run {
                        VoucherEx.goToDetail(this, couponType, 0, true)
                    }
                    WelfareEnjoyCardReportHelper.reportWelfareEnjoyCardGuideClick(
                        card_type = cardInfoType, // 当前的专区类型
                        guiding_type = WelfareEnjoyCardEx.getExposureGuidingType(mCardData?.data?.userMonthlyCardStatus, mCardData?.data?.startTime),
                        click_type = 1,
                        button = WelfareEnjoyCardEx.getExposureButton(mCardData?.data?.userMonthlyCardStatus),
                        from_ass_id = "F190"
                    )
                }

                // privilegeType 1, 2 and 3 stand for the unconditional, threshold and discount
                // groups. Taps on the container id are reported as 3, and taps on its content view
                // as 2.
                R.id.ll_unconditional_coupon, R.id.ll_unconditional_coupon_content -> {
                    // 点击免费获取无门槛代金券
                    reportGuideForCoupon(view, 1, R.id.ll_unconditional_coupon, 3)
                }

                R.id.ll_threshold_coupon, R.id.ll_threshold_coupon_content -> {// 点击免费获取满减代金券
                    reportGuideForCoupon(view, 2, R.id.ll_threshold_coupon, 3)
                }

                R.id.ll_discount_coupon, R.id.ll_discount_coupon_content -> {// 点击免费获取折扣代金券
                    reportGuideForCoupon(view, 3, R.id.ll_discount_coupon, 3)
                }
                // Opens the equity statement at tab 3 and reports click_type 3 with privilege type
                // 4.
                R.id.ll_gift_view -> {
                    WelfareEnjoyCardEx.toEquityStatementActivity(
                        jumpCardType = cardInfoType,
                        jumpTabType = 3,
                        isActiveBefore = mCardData?.data?.isActiveBefore() ?: true,
                        fromAssId = "F187",
                        fromPageCode = ReportPageCode.PAGE_WELFARE_ENJOY_CARD.code,
                        cardEndDate = mCardData?.data?.endTime
                    )
                    WelfareEnjoyCardReportHelper.reportWelfareEnjoyCardGuideClick(
                        card_type = cardInfoType, // 当前的专区类型
                        guiding_type = WelfareEnjoyCardEx.getExposureGuidingType(mCardData?.data?.userMonthlyCardStatus, mCardData?.data?.startTime),
                        click_type = 3,
                        click_privilege_type = 4,
                        button = WelfareEnjoyCardEx.getExposureButton(mCardData?.data?.userMonthlyCardStatus),
                        from_ass_id = "F190"
                    )
                }
            }
        }
    }

    /**
     * Switches to selectType and rebuilds. With refresh false, the card-info row is kept and only
     * the rows after it are rebuilt; with true, everything is rebuilt. It then applies that tab's
     * backgrounds and reports exposure for the new rows.
     */
    private fun changeTabByUser(selectType: Int, refresh: Boolean = false) {
        cardInfoType = selectType
        displayData(refresh)
        if (cardInfoType == 1) {
            binding.viewBg.setBackgroundResource(R.drawable.shape_bg_welfare_card_top_bg_ordinary)
            binding.btnSubmit.setBackgroundResource(R.drawable.shape_bg_welfare_card_bottom_btn_bg_ordinary)
        } else {
            binding.viewBg.setBackgroundResource(R.drawable.shape_bg_welfare_card_top_bg_advanced)
            binding.btnSubmit.setBackgroundResource(R.drawable.shape_bg_welfare_card_bottom_btn_bg_advanced)
        }
        WelfareEnjoyCardReportHelper.reportRvExposure(binding.rvList, dataList, mCardData?.data, cardInfoType)
    }

    /**
     * Opens the equity statement at tab privilegeType - 1, so groups 1, 2 and 3 map to tabs 0, 1
     * and 2. It then reports a guide click. The amount is the totalAmount of the matching coupon
     * group for the current tab, and it is null for any other privilegeType.
     */
    private fun reportGuideForCoupon(
        view: View,
        privilegeType: Int,
        viewId: Int,
        localGuidePrivilege: Int
    ){
        // 引导获取跳转到详情页
        WelfareEnjoyCardEx.toEquityStatementActivity(
            jumpCardType = cardInfoType,
            jumpTabType = privilegeType - 1,
            isActiveBefore = mCardData?.data?.isActiveBefore() ?: true,
            fromAssId = "F187",
            fromPageCode = ReportPageCode.PAGE_WELFARE_ENJOY_CARD.code,
            cardEndDate = mCardData?.data?.endTime
        )
        // 上报引导获取点击
        val privilegeRight = if (cardInfoType == 1) {
            // Tab 1 reads ordinarRight, and any other tab value reads advancedRight.
            mCardData?.data?.ordinarRight
        } else {
            mCardData?.data?.advancedRight
        }
        WelfareEnjoyCardReportHelper.reportWelfareEnjoyCardGuideClick(
            card_type = cardInfoType, // 当前的专区类型
            guiding_type = WelfareEnjoyCardEx.getExposureGuidingType(mCardData?.data?.userMonthlyCardStatus, mCardData?.data?.startTime),
            click_type = if (view.id == viewId) localGuidePrivilege else (localGuidePrivilege - 1),
            click_coupon_type = privilegeType,
            amount = when (privilegeType) {
                1 -> privilegeRight?.unconditionalCoupon?.totalAmount
                2 -> privilegeRight?.thresholdCoupon?.totalAmount
                3 -> privilegeRight?.discountCoupon?.totalAmount
                else -> null
            },
            click_privilege_type = privilegeType,
            button = WelfareEnjoyCardEx.getExposureButton(mCardData?.data?.userMonthlyCardStatus),
            from_ass_id = "F190"
        )
    }

    /**
     * 初始化卡片类型
     */
    private fun initCartType() {
        // Stores the subscription type in shared WelfareEnjoyCardEx state, using 1 when the
        // response has no bookType.
        WelfareEnjoyCardEx.mContinuousSubscription = mCardData?.data?.bookType ?: 1
        // mActiveBefore is true when activeBefore equals 0.
        WelfareEnjoyCardEx.mActiveBefore = mCardData?.data?.activeBefore == 0
        // The status picks the default tab and the button's initial look. Statuses 1 and 3 select
        // tab 1, statuses 2 and 4 select tab 2, and anything else, including null, selects tab 1.
        // When a product gets selected, updateCreateButton later replaces this button text.
        when (mCardData?.data?.userMonthlyCardStatus ?: 0) {
            1 -> {
                binding.btnSubmit.text = if (WelfareEnjoyCardEx.isOpenTwoYears(mCardData?.data?.endTime))
                    WelfareEnjoyCardEx.getStringById(R.string.welfare_card_renewal)
                else if (mCardData?.data?.isContinuousRenewal() == true)
                    WelfareEnjoyCardEx.getStringById(R.string.welfare_card_upgrade)
                else
                    WelfareEnjoyCardEx.getStringById(R.string.welfare_card_upgrade)
                cardInfoType = 1
                binding.btnSubmit.setBackgroundResource(R.drawable.shape_bg_welfare_card_bottom_btn_bg_ordinary)
            }

            2 -> {
                cardInfoType = 2
                binding.btnSubmit.setBackgroundResource(R.drawable.shape_bg_welfare_card_bottom_btn_bg_advanced)
                binding.btnSubmit.text = WelfareEnjoyCardEx.getStringById(R.string.welfare_card_renewal)
            }

            3 -> {
                cardInfoType = 1
                binding.btnSubmit.setBackgroundResource(R.drawable.shape_bg_welfare_card_bottom_btn_bg_ordinary)
                binding.btnSubmit.text = WelfareEnjoyCardEx.getStringById(R.string.welfare_enjoy_card_activate_now)
            }

            4 -> {
                cardInfoType = 2
                binding.btnSubmit.setBackgroundResource(R.drawable.shape_bg_welfare_card_bottom_btn_bg_advanced)
                binding.btnSubmit.text = WelfareEnjoyCardEx.getStringById(R.string.welfare_enjoy_card_activate_now)
            }

            else -> {
                cardInfoType = 1
                binding.btnSubmit.setBackgroundResource(R.drawable.shape_bg_welfare_card_bottom_btn_bg_ordinary)
                binding.btnSubmit.text = WelfareEnjoyCardEx.getStringById(R.string.welfare_enjoy_card_activate_now)
            }
        }
        // 如果有选之前的产品Id选中之前的商品，权益类型，需要设置一下
        if (pendingCardType > 0 && !pendingProductId.isNullOrEmpty()) {
            cardInfoType = pendingCardType
            pendingCardType = 0
        }

        // The backgrounds are applied again because the intent override may have changed the tab
        // chosen above.
        if (cardInfoType == 1) {
            binding.viewBg.setBackgroundResource(R.drawable.shape_bg_welfare_card_top_bg_ordinary)
            binding.btnSubmit.setBackgroundResource(R.drawable.shape_bg_welfare_card_bottom_btn_bg_ordinary)
        } else {
            binding.viewBg.setBackgroundResource(R.drawable.shape_bg_welfare_card_top_bg_advanced)
            binding.btnSubmit.setBackgroundResource(R.drawable.shape_bg_welfare_card_bottom_btn_bg_advanced)
        }
    }

    /**
     * 根据不同的权益组装UI数据
     */
    private fun displayData(isAllRefresh: Boolean = true) {
        val cardInfoData = mCardData?.data
        if (cardInfoData == null) {
            showEmptyView()
            return
        }
        if (isAllRefresh) {
            dataList.clear()
            addCardInfoListItem(cardInfoData, true)
        } else {
            // A partial refresh keeps only the card-info entry (type 6) in dataList, because the
            // header row is not rebuilt on a tab switch.
            dataList.removeIf { it.type != 6 }
        }
        pendingCardType = 0
        privilegeIndex = 0
        // 添加权益展示
        addPrivilegeInfoItem(cardInfoData) // 固定显示这个项目的
        addProductInfoItem(cardInfoData) // 数据为空，就整个子条目不显示
        // 添加无条件代金券
        addUnconditionalInfo(cardInfoData)
        // 添加满减券
        addThresholdInfo(cardInfoData)
        // 添加折扣券
        addDiscountInfo(cardInfoData)
        // 添加会员专属礼包
        addGiftInfo(cardInfoData)
    }


    /**
     *   添加卡片信息条目
     */
    private fun addCardInfoListItem(cardInfoData: WelfareEnjoyCardDataBean, isFirstItem: Boolean) {
        // Loads the account name and icon first, because the card-info row copies them. An
        // existing type-6 row is updated in place and redrawn. If there is none, a new row is
        // appended; while the adapter holds no rows yet, that places it at index 0.
        initUserInfo()
        val cardInfoPosition = checkIndex(6)
        val item = mAdapter?.data?.getOrNull(cardInfoPosition) ?: WelfareEnjoyCardBean()
        item.cardInfoBean?.refresh = isFirstItem

        if (cardInfoPosition == defaultIndex) {
            item.type = 6
            item.cardInfoType = cardInfoType
            item.cardInfoBean = WelfareEnjoyCardEx.convertCardInfo(cardInfoData)
            item.cardInfoBean?.nickName = nickname
            item.cardInfoBean?.accountIcon = iconUrl
            item.toBeEffectiveMcard = cardInfoData.toBeEffectiveMcard
            mAdapter?.addData(item)
        } else {
            item.cardInfoType = cardInfoType
            item.cardInfoBean = WelfareEnjoyCardEx.convertCardInfo(cardInfoData)
            item.cardInfoBean?.nickName = nickname
            item.cardInfoBean?.accountIcon = iconUrl
            item.toBeEffectiveMcard = cardInfoData.toBeEffectiveMcard
            mAdapter?.notifyItemChanged(cardInfoPosition)
        }
        dataList.add(item)
    }

    /**
     * The helper picks the privilege row type from the status and tab. Rows of type 8 and type 7
     * count as the same slot, so a tab switch turns the existing row into the new type. If both
     * exist, the type-8 row is updated. Example: a type-8 row at index 1 with a new itemType of 7
     * is changed to 7 and redrawn.
     */
    private fun addPrivilegeInfoItem(cardInfoData: WelfareEnjoyCardDataBean) {
        val itemType = WelfareEnjoyCardEx.getPrivilegeInfoItemType(cardInfoData.userMonthlyCardStatus, cardInfoType)
        val cardPosition = checkIndex(8)
        val benefitsPosition = checkIndex(7)
        if (cardPosition == defaultIndex && benefitsPosition == defaultIndex) {
            val item = WelfareEnjoyCardBean()
            item.cardInfoType = cardInfoType
            item.type = itemType
            item.cardInfoBean = WelfareEnjoyCardEx.convertCardInfo(cardInfoData)
            mAdapter?.addData(item)
            dataList.add(item)
        } else if (cardPosition != defaultIndex) {
            val item = mAdapter?.data?.getOrNull(cardPosition) ?: WelfareEnjoyCardBean()
            item.cardInfoType = cardInfoType
            item.type = itemType
            item.cardInfoBean = WelfareEnjoyCardEx.convertCardInfo(cardInfoData)
            mAdapter?.notifyItemChanged(cardPosition, defaultIndex)
            dataList.add(item)
        } else {
            val item = mAdapter?.data?.getOrNull(benefitsPosition) ?: WelfareEnjoyCardBean()
            item.cardInfoType = cardInfoType
            item.type = itemType
            item.cardInfoBean = WelfareEnjoyCardEx.convertCardInfo(cardInfoData)
            mAdapter?.notifyItemChanged(benefitsPosition, defaultIndex)
            dataList.add(item)
        }
    }

    /**
     * 条目不存在时添加数据（addData），已存在时刷新列表（notifyItemChanged）
     */
    private fun addProductInfoItem(cardInfoData: WelfareEnjoyCardDataBean) {
        val productInfoPosition = checkIndex(9)
        val item = mAdapter?.data?.getOrNull(productInfoPosition) ?: WelfareEnjoyCardBean()
        item.type = 9
        item.cardInfoType = cardInfoType
        item.cardInfoBean = WelfareEnjoyCardEx.convertCardInfo(cardInfoData)
        item.productList = if (cardInfoType == 2) {
            cardInfoData.advancedProductList
        } else {
            cardInfoData.ordinaryProductList
        }
        var defSelectIndex = 0
        if (!item.productList.isNullOrEmpty()) {
            // 回调之前如果有选中的商品id就给选中.预置默认0
            if (!pendingProductId.isNullOrEmpty()) {
                item.productList?.run {
                    for ((index, productList) in withIndex()) {
                        if (pendingProductId.equals(productList.productId, ignoreCase = false)) {
                            defSelectIndex = index
                            pendingProductId = null
                            break
                        }
                    }
                }
            }
            item.productDefaultSelectedIndex = defSelectIndex
            if (productInfoPosition == defaultIndex) {
                // New rows are inserted at dataList.size, the position right after the rows
                // already built in this pass. With card info and privilege built, the size is 2,
                // so the product row goes to adapter index 2.
                mAdapter?.addData(dataList.size, item)
            } else {
                mAdapter?.notifyItemChanged(productInfoPosition, defaultIndex)
            }
            dataList.add(item)
            val selectedProduct = item.productList?.getOrNull(defSelectIndex) ?: return
            productSelect(selectedProduct, defSelectIndex)
            showBottomButton(true)
        } else {
            if (productInfoPosition != defaultIndex) {
                mAdapter?.removeAt(productInfoPosition)
            }
            showBottomButton(false)
        }
        // Cleared so a stale id cannot preselect a product in a later rebuild.
        pendingProductId = null
    }

    /**
     * Each of these three wrappers builds one type-4 coupon row: subtype 0 is unconditional, 1 is
     * threshold and 2 is discount. displayData calls them in that order, which fixes their order
     * on screen.
     */
    private fun addUnconditionalInfo(cardInfoData: WelfareEnjoyCardDataBean) {
        addCouponInfo(cardInfoData, 4, 0)
    }

    private fun addThresholdInfo(cardInfoData: WelfareEnjoyCardDataBean) {
        addCouponInfo(cardInfoData, 4, 1)
    }

    private fun addDiscountInfo(cardInfoData: WelfareEnjoyCardDataBean) {
        addCouponInfo(cardInfoData, 4, 2)
    }

    private fun addCouponInfo(
        data: WelfareEnjoyCardDataBean,
        tabType: Int,
        couponType: Int
    ) {
        // The lookup matches both the row type and the coupon subtype, so the three type-4 rows
        // are kept apart.
        val couponPosition = checkIndex(tabType, couponType)
        val item = mAdapter?.data?.getOrNull(couponPosition) ?: WelfareEnjoyCardBean()
        item.type = 4
        item.cardInfoType = cardInfoType
        item.couponType = couponType
        item.cardInfoBean = WelfareEnjoyCardEx.convertCardInfo(data)
        val privilegeRight = if (cardInfoType == 2) {
            data.advancedRight
        } else {
            data.ordinarRight
        }
        // 0 无门槛券，1 满减券，2 折扣券
        item.couponInfo = when (couponType) {
            0 -> privilegeRight?.unconditionalCoupon
            1 -> privilegeRight?.thresholdCoupon
            else -> privilegeRight?.discountCoupon
        }
        val couponInfoSize = item.couponInfo?.couponList?.size
        // The helper decides from the coupon count, which may be null, whether the group is
        // hidden. A hidden group has its existing row removed, or is skipped if no row exists, and
        // adds nothing to dataList.
        if (WelfareEnjoyCardEx.checkPrivilegeNeedGone(couponInfoSize)) {
            if (couponPosition == defaultIndex) return else mAdapter?.removeAt(couponPosition)
        } else {
            item.couponInfo?.couponType = couponType
            // Only groups that are shown increase the counter. Example: unconditional hidden,
            // threshold and discount shown gives threshold 1, discount 2 and then gift 3.
            privilegeIndex++
            item.privilegeIndex = privilegeIndex
            if (couponPosition == defaultIndex) {
                mAdapter?.addData(dataList.size, item)
            } else {
                mAdapter?.notifyItemChanged(couponPosition, defaultIndex)
            }
            dataList.add(item)
        }
    }

    /**
     * Follows the same reuse, add or remove pattern as addCouponInfo for the type-5 gift row,
     * using the gift list of the current tab's right.
     */
    private fun addGiftInfo(cardInfoData: WelfareEnjoyCardDataBean) {
        val giftInfoPosition = checkIndex(5)
        val item = mAdapter?.data?.getOrNull(giftInfoPosition) ?: WelfareEnjoyCardBean()
        item.type = 5
        item.cardInfoType = cardInfoType
        item.cardInfoBean = WelfareEnjoyCardEx.convertCardInfo(cardInfoData)
        val privilegeRight = if (cardInfoType == 2) {
            cardInfoData.advancedRight
        } else {
            cardInfoData.ordinarRight
        }
        item.giftList = privilegeRight?.gift?.giftList

        // 显示数据和刷新界面
        if (WelfareEnjoyCardEx.checkPrivilegeNeedGone(item.giftList?.size)) {
            if (giftInfoPosition == defaultIndex) return else mAdapter?.removeAt(giftInfoPosition)
        } else {
            privilegeIndex++
            item.privilegeIndex = privilegeIndex
            if (giftInfoPosition == defaultIndex) {
                mAdapter?.addData(dataList.size, item)
            } else {
                mAdapter?.notifyItemChanged(giftInfoPosition, defaultIndex)
            }
            dataList.add(item)
        }
    }

    /**
     * For a row that is not a coupon row, returns the first coupon of the first non-empty group,
     * checked in the order unconditional, threshold, discount. Example: with unconditional empty
     * and threshold [x, y], the result is x. For a coupon row, returns that row's first coupon. If
     * no row exists at the position, returns null.
     */
    private fun getCouponInfo(position: Int): VipUserCouponBean? {
        // 非代金券条目：依次取无门槛、满减、折扣代金券中的第一张
        val itemInfo = mAdapter?.data?.getOrNull(position)
        if (null != itemInfo && itemInfo.type != 4) {
            val bean = mCardData?.data ?: return null
            val resData = if (cardInfoType == 2) bean.advancedRight else bean.ordinarRight
            val list = listOf(
                resData?.unconditionalCoupon,
                resData?.thresholdCoupon,
                resData?.discountCoupon
            )
            list.forEach {
                // The return inside forEach's lambda returns from getCouponInfo itself, so the
                // first coupon found ends the search.
                it?.couponList?.getOrNull(0)?.let { coupon -> return coupon }
            }
            return null
        }
        // 代金券条目：取本条目的第一张
        return mAdapter?.data?.getOrNull(position)?.couponInfo?.couponList?.getOrNull(0)
    }

    /**
     *  查找指定类型条目的位置，没有则返回 defaultIndex
     */
    private fun checkIndex(type: Int, couponType: Int? = null): Int {
        var index = defaultIndex // 判断条件 表示没有这个条目，所以是-1
        mAdapter?.data?.forEachIndexed { tempIndex, temp ->
            if (type == temp.type && (couponType == null || couponType == temp.couponType)) {
                index = tempIndex
            }
        }
        return index
    }

    /**
     * The alpha falls linearly with scroll distance. Example: size 600 px and 150 px scrolled
     * gives (600 − 150) / 600 = 0.75; at 600 px or more the alpha is 0.
     */
    private fun setBgAlpha() {
        val alpha = if (totalScrollY >= size) {
            0f
        } else {
            (size - totalScrollY) / size.toFloat()
        }
        GCLog.d(TAG, "setBgAlpha  $size   $totalScrollY alpha $alpha")
        binding.viewBg.alpha = alpha
    }

    private fun resetScrollYState(){
        totalScrollY = 0
        setBgAlpha()
    }

    /**
     * Exposure is reported when scrolling stops, and also when onScrolled arrives with dx and dy
     * both 0, which RecyclerView sends after a layout changes the visible range. Every scroll step
     * also updates the background alpha.
     */
    private fun addOnScrollListener() {
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExposure(recyclerView)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalScrollY += dy
                if (dx == 0 && dy == 0) {
                    reportExposure(recyclerView)
                }
                setBgAlpha()
            }
        })
        binding.btnSubmit.setOnClickListener(::onSubmitClick)
    }

    private fun reportExposure(recyclerView: RecyclerView) {
        WelfareEnjoyCardReportHelper.reportRvExposure(
            recyclerView, dataList, mCardData?.data,cardInfoType
        )
    }

    /**
     * Reports the tap before the 200 ms debounce, so even debounced taps are counted. It then
     * requires login and may ask for privacy consent through a dialog. Otherwise it creates an
     * order for the selected product. With no selected product, nothing is ordered.
     */
    private fun onSubmitClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // True only when the consent checkbox is visible and unchecked. The report then sends "0"
        // and an empty string; otherwise it sends "1" and "2".
        val uncheckPrivacy = binding.checkBox.visibility == View.VISIBLE && !binding.checkBox.isChecked

        WelfareEnjoyCardReportHelper.reportActivatedViewClick(
            mSelectedProduct,
            cardInfoType, // 当前的专区类型
            mSelectedComboPosition,
            mWelfareEnjoyCardActivatedType, //  cardPlacement  卡片位置
            1, //   操作:  0 勾选隐私 1 开通/续费会员  2 查阅服务条款  3 自动续费条款
            if (uncheckPrivacy) "0" else "1",
            if (uncheckPrivacy) "" else "2"
        )
        if (isFastExecute(interval = 200L, key = TAG)) {
            return
        }
        SmartLog.i(TAG, "btnSubmit click").addBeginEvent(
            SmartLogEvent.EVENT_ENJOY_CARD_CLICK_TO_PAY,
            MAX_WAIT_TIME_WHEN_CLICK,
            null,
            listOf(SmartLogGroupEvent.EVENT_GROUP_NET)
        )
        // When logged out, the click-to-pay event ends with result 0 and login starts; no order is
        // created.
        if (!BootController.isLoginAccount()) {
            SmartLog.i(TAG, "unlogin").addEndEvent(SmartLogEvent.EVENT_ENJOY_CARD_CLICK_TO_PAY, 0)
            GcAccountManager.startLogin() // 未登录就去登录
            return
        }
        // 续费确认
        if (mCardData?.data?.isContinuousRenewal() == true && (mCardData?.data?.userMonthlyCardStatus == 1
                || mCardData?.data?.userMonthlyCardStatus == 2 )) {
            SmartLog.i(TAG, "1rd").addEvent(SmartLogEvent.EVENT_ENJOY_CARD_CLICK_TO_PAY, 0)
            if (binding.checkBox.visibility == View.VISIBLE) {
                SmartLog.i(TAG, "showModifyPrivacyConfirmDialog").addEvent(SmartLogEvent.EVENT_ENJOY_CARD_CLICK_TO_PAY, 0)
                WelfareEnjoyCardEx.showModifyPrivacyConfirmDialog(
                    this, binding.checkBox.isChecked,
                    DarkThemeHelper.getDarkThemeURL(AppContext.appContext, mCardData?.data?.amsLink ?: ""),
                    { reportServiceClick() },
                    DarkThemeHelper.getDarkThemeURL(AppContext.appContext, mCardData?.data?.subscriptionAmsLink ?: ""),
                    { reportRenewalClick() },
                    { reportConfirmClick() },
                    { reportCancelClickInDialog() }
                )
                return
            }
        } else {
            SmartLog.i(TAG, "2rd").addEvent(SmartLogEvent.EVENT_ENJOY_CARD_CLICK_TO_PAY, 0)
            // On the other path, the dialog appears only when the checkbox is visible and
            // unchecked; its confirm callback creates the order.
            if (binding.checkBox.visibility == View.VISIBLE && !binding.checkBox.isChecked) {
                SmartLog.i(TAG, "showPrivacyConfirmDialog").addEvent(SmartLogEvent.EVENT_ENJOY_CARD_CLICK_TO_PAY, 0)
                WelfareEnjoyCardEx.showPrivacyConfirmDialog(
                    fragmentActivity = this,
                    cancelClick = { reportCancelClick() },
                    confirmClick = { reportConfirmClickAndOrder() }
                )
                return // 这里一定要return
            }
        }
        // The order result comes back through cardCreateOrderLiveData to onCardOrderCreated, which
        // ends the click-to-pay event.
        mSelectedProduct?.productId?.apply(viewModel::welfareEnjoyCardCreateOrder)
    }

    /**
     * Ends the click-to-pay event, because the user has left to read the terms. Unlike the other
     * dialog reports, its placement argument is the card status rather than
     * mWelfareEnjoyCardActivatedType.
     */
    private fun reportServiceClick() {
        SmartLog.i(TAG, "serviceClick").addEndEvent(SmartLogEvent.EVENT_ENJOY_CARD_CLICK_TO_PAY, 0)
        WelfareEnjoyCardReportHelper.reportActivatedViewClick(
            mSelectedProduct,
            cardInfoType, // 当前的专区类型
            0,
            mCardData?.data?.userMonthlyCardStatus ?: 0, //  cardPlacement  卡片位置
            2, //   操作:  0 勾选隐私 1 开通/续费会员  2 查阅服务条款  3 自动续费条款
            "",
            ""
        )
    }

    private fun openAutoRenew() {
        WelfareEnjoyCardEx.toAutoRenewActivity()
    }

    /**
     * Ends the click-to-pay event and reports operation 3, the auto-renewal terms link in the
     * modify-consent dialog.
     */
    private fun reportRenewalClick() {
        SmartLog.i(TAG, "renewalClick").addEndEvent(SmartLogEvent.EVENT_ENJOY_CARD_CLICK_TO_PAY, 0)
        WelfareEnjoyCardReportHelper.reportActivatedViewClick(
            mSelectedProduct,
            cardInfoType, // 当前的专区类型
            0,
            mWelfareEnjoyCardActivatedType, //  cardPlacement  卡片位置
            3, //   操作:  0 勾选隐私 1 开通/续费会员  2 查阅服务条款  3 自动续费条款
            "",
            ""
        )
    }

    /**
     * The modify-consent dialog's confirm callback. It keeps the click-to-pay event open with
     * addEvent, so the event stays running until onCardOrderCreated ends it, and then it creates
     * the order.
     */
    private fun reportConfirmClick() {
        SmartLog.i(TAG, "confirmClick").addEvent(SmartLogEvent.EVENT_ENJOY_CARD_CLICK_TO_PAY, 0)
        WelfareEnjoyCardReportHelper.reportActivatedViewClick(
            mSelectedProduct,
            cardInfoType, // 当前的专区类型
            mSelectedComboPosition,
            mWelfareEnjoyCardActivatedType, //  cardPlacement  卡片位置
            1, //   操作:  0 勾选隐私 1 开通/续费会员  2 查阅服务条款  3 自动续费条款
            "0",
            "1"
        )
        mSelectedProduct?.productId?.apply(viewModel::welfareEnjoyCardCreateOrder)
    }

    /**
     * The modify-consent dialog's cancel callback. It ends the event with result -99 and reports
     * "0", "0"; no order is created.
     */
    private fun reportCancelClickInDialog() {
        SmartLog.i(TAG, "cancelClick").addEndEvent(SmartLogEvent.EVENT_ENJOY_CARD_CLICK_TO_PAY, -99)
        WelfareEnjoyCardReportHelper.reportActivatedViewClick(
            mSelectedProduct,
            cardInfoType, // 当前的专区类型
            mSelectedComboPosition,
            mWelfareEnjoyCardActivatedType, //  cardPlacement  卡片位置
            1, //   操作:  0 勾选隐私 1 开通/续费会员  2 查阅服务条款  3 自动续费条款
            "0",
            "0"
        )
    }

    /**
     * The privacy dialog's confirm callback. It reports the same values as reportConfirmClick and
     * creates the order the same way.
     */
    private fun reportConfirmClickAndOrder() {
        SmartLog.i(TAG, "confirmClick").addEvent(SmartLogEvent.EVENT_ENJOY_CARD_CLICK_TO_PAY, 0)
        WelfareEnjoyCardReportHelper.reportActivatedViewClick(
            mSelectedProduct,
            cardInfoType, // 当前的专区类型
            mSelectedComboPosition,
            mWelfareEnjoyCardActivatedType, //  cardPlacement  卡片位置
            1, //   操作:  0 勾选隐私 1 开通/续费会员  2 查阅服务条款  3 自动续费条款
            "0",
            "1"
        )
        mSelectedProduct?.productId?.apply(viewModel::welfareEnjoyCardCreateOrder)
    }

    /**
     * The privacy dialog's cancel callback. It ends the event with -99 and reports "0", "0".
     */
    private fun reportCancelClick() {
        SmartLog.i(TAG, "cancelClick").addEndEvent(SmartLogEvent.EVENT_ENJOY_CARD_CLICK_TO_PAY, -99)
        WelfareEnjoyCardReportHelper.reportActivatedViewClick(
            mSelectedProduct,
            cardInfoType, // 当前的专区类型
            mSelectedComboPosition,
            mWelfareEnjoyCardActivatedType, //  cardPlacement  卡片位置
            1, //   操作:  0 勾选隐私 1 开通/续费会员  2 查阅服务条款  3 自动续费条款
            "0",
            "0"
        )
    }

    /**
     * Called from the second link set by updatePrivacyText, reporting operation 3.
     */
    private fun reportPrivacyRenewalClick() {
        WelfareEnjoyCardReportHelper.reportActivatedViewClick(
            mSelectedProduct,
            cardInfoType, // 当前的专区类型
            0,
            mWelfareEnjoyCardActivatedType, //  cardPlacement  卡片位置
            3, //   操作:  0 勾选隐私 1 开通/续费会员  2 查阅服务条款  3 自动续费条款
            "",
            ""
        )
    }

    /**
     * Called from the first link set by updatePrivacyText, reporting operation 2 with the status
     * as placement.
     */
    private fun reportPrivacyClick() {
        WelfareEnjoyCardReportHelper.reportActivatedViewClick(
            mSelectedProduct,
            cardInfoType, // 当前的专区类型
            0,
            mCardData?.data?.userMonthlyCardStatus ?: 0, //  cardPlacement  卡片位置
            2, //   操作:  0 勾选隐私 1 开通/续费会员  2 查阅服务条款  3 自动续费条款
            "",
            ""
        )
    }

    /**
     * First-link callback that productSelect passes to setTextAutoLink.
     */
    private fun reportProductSelectView() {
        WelfareEnjoyCardReportHelper.reportActivatedViewClick(
            mSelectedProduct,
            cardInfoType, // 当前的专区类型
            0,
            mCardData?.data?.userMonthlyCardStatus ?: 0, //  cardPlacement  卡片位置
            2, //   操作:  0 勾选隐私 1 开通/续费会员  2 查阅服务条款  3 自动续费条款
            "",
            ""
        )
    }

    /**
     * Reports the product passed in, which is the one selected when the link text was built,
     * rather than the current mSelectedProduct.
     */
    private fun reportProductSelectClick(bean: ProductComboBean?) {
        WelfareEnjoyCardReportHelper.reportActivatedViewClick(
            bean,
            cardInfoType, // 当前的专区类型
            0,
            mCardData?.data?.userMonthlyCardStatus ?: 0, //  cardPlacement  卡片位置
            3, //   操作:  0 勾选隐私 1 开通/续费会员  2 查阅服务条款  3 自动续费条款
            "",
            ""
        )
    }

    /**
     * Reloads only while the shared flag is false and then sets it to true, so later resumes do
     * not reload again until something clears the flag.
     */
    private fun refreshByStatus() {
        if (!WelfareEnjoyCardEx.mEquityStatementShowGiftTab) {
            viewModel.getCardInfo(BaseDataViewModel.GetListDataType.PULL_REFRESH)
            WelfareEnjoyCardEx.mEquityStatementShowGiftTab = true
        }
    }

    /**
     * Records the purchase kind for the next load. On tab 1, activated types 1, 2 and 3 give
     * payStatus 2, 3 and 4; on tab 2 they give 5, 6 and 4. Other values leave payStatus unchanged.
     * Example: renewing on tab 2 stores 6. A value other than -1 is what lets
     * showWelfareEnjoyCardDialog proceed.
     */
    private fun saveCardStatus() {
        if (cardInfoType == 1) {
            when (mWelfareEnjoyCardActivatedType) {
                1 -> { // 开通
                    GcSPHelper.payStatus = 2
                }

                2 -> { // 续费
                    GcSPHelper.payStatus = 3
                }

                3 -> { // 升级
                    GcSPHelper.payStatus = 4
                }
            }
        } else if (cardInfoType == 2) {
            when (mWelfareEnjoyCardActivatedType) {
                1 -> { // 开通
                    GcSPHelper.payStatus = 5
                }

                2 -> { // 续费
                    GcSPHelper.payStatus = 6
                }

                3 -> { // 升级
                    GcSPHelper.payStatus = 4
                }
            }
        }
    }

    /**
     * When logged out, the nickname becomes the login prompt string and the icon URL is cleared.
     */
    private fun initUserInfo() {
        if (BootController.isLoginAccount()) {
            nickname = viewModel.getAccountUserInfo().userNickName
            iconUrl = viewModel.getAccountUserInfo().userAvatarUrl
        } else {
            nickname = AppContext.appContext.getString(R.string.login_account)
            iconUrl = ""
        }
        GCLog.d(TAG, "update  by initUserInfo -> $nickname  $iconUrl")
    }

    /**
     * Sizes the list and the bottom bar from column helpers. onConfigurationChanged calls it
     * again, so the widths follow screen changes.
     */
    private fun initPageSize() {
        binding.rvList.layoutParams.width = UIColumnHelper.getWelfareEnjoyCardMainPageWidth()
        binding.clBottom.layoutParams.width = UIColumnHelper.getWelfareEnjoyCardActivityButtonWidth()
    }

    /**
     * Sets the spacer view's height to the status bar height, then makes the top bar transparent
     * with a title and a more-menu icon.
     */
    private fun initTopBar() {
        val statusHeight = ScreenUtils.getStatusBarHeight(this)
        binding.viewStatus.layoutParams = binding.viewStatus.layoutParams.apply {
            height = statusHeight
        }
        HonorDeviceUtils.showViewStatus(this, binding.viewStatus)
        setActivityTitle(R.string.welfare_enjoy_card_title)
        setTopBarTransparent(true)
        setTopBarWithColor(Color.TRANSPARENT)
        setTopBarStatusBarHeight()
        setRightIcon()
    }

    private fun setRightIcon() {
        showIconMenu(true, R.drawable.title_icsvg_public_toolbar_more12)?.contentDescription =
            getString(R.string.zy_scroll_more_text)
    }

    /**
     * isCreateByHomePage starts false, so the first load cannot show the open dialog. payStatus -1
     * blocks the status dialog until an expire flag or a successful purchase sets it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WelfareEnjoyCardEx.isCreateByHomePage = false
        GcSPHelper.payStatus = -1
    }

    /**
     * Uses dark status and navigation icons only when night mode is off.
     */
    override fun setStatusBar() {
        val isNight = (AppContext.appContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_YES) != 0
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .statusBarDarkFont(!isNight)
            .keyboardEnable(true)
            .navigationBarDarkIcon(!isNight)
            .navigationBarColor(R.color.magic_color_bg_cardview)
            .init()
    }

    override fun getTitleType(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_welfare_card
    }

    override fun getTopbarStyle(): BaseUIActivity.TOPBAR_STYLE {
        return BaseUIActivity.TOPBAR_STYLE.OVERLAY
    }

    /**
     * The first load uses PAGE_REFRESH; the other reloads in this class use PULL_REFRESH, except
     * the retry view, which also uses PAGE_REFRESH.
     */
    override fun initData() {
        viewModel.getCardInfo(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
        mightShowDiscountDialog()
    }

    /**
     * Reads the intent extras, then asks for a discount dialog only when the intent does not carry
     * both a tab and a product id, and no discount fragment is already in the fragment manager. An
     * existing fragment becomes the only entry of the queue, so later dialogs wait for it to be
     * dismissed.
     */
    private fun mightShowDiscountDialog() {
        pendingCardType = IntentUtils.safeGetIntExtra(intent, KEY_CARD_TYPE, 0)
        pendingProductId = IntentUtils.safeGetStringExtra(intent, KEY_PRODUCT_ID)
        var showFlag = true
        val findFragment = DiscountWelfareDialogFragment.findDiscountWindowFragment(supportFragmentManager)
            ?.also {
                showFlag = false
            }
        if ((pendingCardType <= 0 || pendingProductId.isNullOrEmpty()) && showFlag) {
            viewModel.mightShowDiscountDialog(1)
        }
        if (null != findFragment) {// 已存在的弹窗放到待显示队列
            val findTag = "DiscountWelfareDialogFragment"
            mToBeShowDialogList.run {
                clear()
                add(Pair(findTag, findFragment))
            }
        }
    }

    /**
     * Sizing and the top bar come first; initAdapter must run before addOnScrollListener and
     * before any data arrives, because both use the list and its adapter.
     */
    override fun initView() {
        initPageSize()
        initTopBar()
        initAdapter()
        addOnScrollListener()
    }

    /**
     * Subscribes to four event-bus keys. The purchase-result observer is an inline lambda, so its
     * removal in removeObserveAccountMessage goes by owner rather than by observer.
     */
    private fun observeAccountMessage() {
        XEventBus.observe(this, "AccountInfoFinishEvent", false, getInfoSuccess)
        XEventBus.observe(this, "AccountLogoutEvent", true, accountLoginOutObserver)
        XEventBus.observe(this, "refresh_flash_sale_all", false, Observer<Int> { onPurchaseStateChanged(it) })
        XEventBus.observe(this, "dialog_fragment_dismiss", false, dialogFragmentDismissObserver)
    }

    private fun removeObserveAccountMessage() {
        XEventBus.removeObserve("AccountInfoFinishEvent", getInfoSuccess)
        XEventBus.removeObserve("AccountLogoutEvent", accountLoginOutObserver)
        XEventBus.removeObserve("refresh_flash_sale_all", this)
        XEventBus.removeObserve("dialog_fragment_dismiss", dialogFragmentDismissObserver)
    }

    /**
     * After a configuration change, the code resizes the page, rebuilds every row, and scrolls
     * back to the top with the header alpha reset.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        initPageSize()
        HonorDeviceUtils.showViewStatus(this, binding.viewStatus)
        setTopBarStatusBarHeight()
        displayData(true)
        resetTotalScrollY()
    }

    /**
     * Starts a smooth scroll to the first item, then zeroes the counter after delayScrollTime. The
     * reset is delayed because onScrolled keeps adding dy while the smooth scroll runs.
     */
    private fun resetTotalScrollY() {
        with(RecyclerViewHelper) { binding.rvList.smoothScrollItemToTop(0) }
        binding.rvList.postDelayed({resetScrollYState()},delayScrollTime)
    }

    /**
     * Only a request from the retry view reloads.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        if (isRetryView) {
            viewModel.getCardInfo(BaseDataViewModel.GetListDataType.PAGE_REFRESH)
        }
    }

    /**
     * Hides the empty view's refresh button.
     */
    override fun onEmptyViewCreated(emptyView: View) {
        super.onEmptyViewCreated(emptyView)
        emptyView.findViewById<View>(R.id.empty_refresh_btn)?.visibility = View.GONE
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        observeAccountMessage()
        viewModel.myWelfareCardInfoLiveData.observe(this, ::onCardDataLoaded)
        viewModel.cardCreateOrderLiveData.observe(this, ::onCardOrderCreated)
        // Null discount values are ignored.
        viewModel.discountDialogLiveData.observe(this) { it?.let(::showDiscountDialog) }
    }

    /**
     * On success, stores the response, picks the tab, rebuilds, then queues the expire dialog and
     * after it the open dialog. If the status changed from a known earlier value, for example from
     * 3 to 1 after a purchase, the list scrolls back to the top. On failure, existing data stays;
     * with no data at all, the retry view is shown.
     */
    private fun onCardDataLoaded(welfareEnjoyCardResp: WelfareEnjoyCardResp?) {
        if (welfareEnjoyCardResp != null && welfareEnjoyCardResp.data != null) {
            mCardData = welfareEnjoyCardResp
            initCartType()
            displayData()
            showExpireDialog(welfareEnjoyCardResp.data!!)
            showOpenDialog(welfareEnjoyCardResp.data!!)
            val status: Int = welfareEnjoyCardResp.data?.userMonthlyCardStatus ?: 0
            if (userMonthlyCardStatus != defaultStatus && userMonthlyCardStatus != status) {
                GCLog.d(TAG, "refresh data and show a new Status $userMonthlyCardStatus -> $status")
                resetTotalScrollY()
            }
            userMonthlyCardStatus = status
        } else if (mCardData != null) {
            GCLog.i(TAG, "refresh data error")
        } else {
            GCLog.i(TAG, "refresh data error and showRetryView ")
            showRetryView()
        }
    }

    /**
     * Ends the click-to-pay event and builds the payment request from the created order. The
     * product type comes from the selected product, or 0 when there is none. It then shows the
     * payment fragment and sets isCreateByHomePage, so the next successful load may show the open
     * dialog.
     */
    private fun onCardOrderCreated(it: WelfareEnjoyCardOrderBean) {
        SmartLog.i(TAG,"cardCreateOrderLiveData observe").addEndEvent(SmartLogEvent.EVENT_ENJOY_CARD_CLICK_TO_PAY,0)

        val productBean = ProductBean().apply {
            name = it.productName
        }
        val startFlashSaleBean = StartFlashSaleBean()
        startFlashSaleBean.sourceOfPurchasingBehavior = 1
        startFlashSaleBean.productType = mSelectedProduct?.productType ?: 0
        startFlashSaleBean.product = productBean
        startFlashSaleBean.bizOrderNo = it.bizOrderNo
        startFlashSaleBean.productId = it.pmsProductId
        startFlashSaleBean.price = it.price
        startFlashSaleBean.unPayedOrder = false
        startFlashSaleBean.useCustomPrice = it.useCustomPrice
        startFlashSaleBean.productName = it.productName
        startFlashSaleBean.secondChargeTime = it.secondChargeTime
        PaymentFragment.show(startFlashSaleBean, supportFragmentManager, "form_welfare_enjoy_card")
        WelfareEnjoyCardEx.isCreateByHomePage = true
    }

    /**
     * Registers the page codes, reports the visit and the visible rows, then runs refreshByStatus.
     */
    override fun onResume() {
        super.onResume()
        LogRegistryHelper.setPageCodes(ReportPageCode.PAGE_WELFARE_ENJOY_CARD, ReportArgsHelper)
        XReportParams.PagesParams.current_page_type = "F82"
        XReportParams.PagesParams.first_page_type = "F82"
        WelfareEnjoyCardReportHelper.reportWelfareEnjoyCardVisit()
        WelfareEnjoyCardReportHelper.reportRvExposure(
            binding.rvList,
            dataList, mCardData?.data,cardInfoType
        )

        refreshByStatus()
    }

    /**
     * Clears the report helper's map and empties the dialog queue. Dialogs still waiting in the
     * queue are dropped, and a later dismiss event finds nothing to show.
     */
    override fun onStop() {
        super.onStop()
        WelfareEnjoyCardReportHelper.clearMap()
        mToBeShowDialogList.clear()

    }
    /**
     * Removes the event-bus observers added in observeAccountMessage.
     */
    override fun onDestroy() {
        super.onDestroy()
        removeObserveAccountMessage()
    }

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    override fun supportBlurTopAndBottomBar(): Boolean {
        return false
    }

    /**
     * On success, payStatus is saved before the reload so the reload's dialogs see it. On failure,
     * payStatus goes back to -1, which suppresses the status dialog.
     */
    private fun onPurchaseStateChanged(purchaseState: Int) {
        GCLog.i(TAG, "purchase state:$purchaseState")
        if (BizConstants.PurchaseState.isPurchaseSuccess(purchaseState)) {
            saveCardStatus()
            viewModel.getCardInfo(BaseDataViewModel.GetListDataType.PULL_REFRESH)
        } else {
            GcSPHelper.payStatus = -1
            GCLog.i(TAG, "purchase failed, set default value.")
        }
    }

    override fun onIconMenuClick(view: View) {
        super.onIconMenuClick(view)
        // Debounced by isFastExecute with its default interval, under the same key as the submit
        // button.
        if (isFastExecute(key = TAG)) {
            return
        }
        WelfareEnjoyCardEx.postMenu(this, view, mCardData?.data?.isActiveBefore() ?: true, mCardData?.data?.endTime)
    }

    /**
     * setIntent makes later intent reads see the new extras. When both the tab and the product id
     * are present, it switches to that tab, with a full rebuild only if the tab differs. Example:
     * on tab 1, an intent for tab 2 with product X rebuilds everything and preselects X.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        pendingCardType = IntentUtils.safeGetIntExtra(intent, KEY_CARD_TYPE, 0)
        pendingProductId = IntentUtils.safeGetStringExtra(intent, KEY_PRODUCT_ID)
        if (pendingCardType > 0 && !pendingProductId.isNullOrEmpty()) {
            changeTabByUser(pendingCardType, pendingCardType != cardInfoType)
        }
    }

    /**
     * Stores the product and shows the consent checkbox only for subscription product types, where
     * the type defaults to 0. It refreshes the terms text with product-specific link callbacks,
     * records the position, and rewrites the submit button for the current status.
     */
    private fun productSelect(item: ProductComboBean?, position: Int) {
        mSelectedProduct = item
        binding.checkBox.visibility = if (WelfareEnjoyCardEx.isSubscriptionProducts(item?.productType ?: 0)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mSelectedProduct = item
        updatePrivacyText(item?.productType ?: 0)
        WelfareEnjoyCardEx.setTextAutoLink(
            AppContext.appContext,
            WelfareEnjoyCardEx.isOrdinaryType(cardInfoType),
            mSelectedProduct?.productType ?: 0,
            binding.monthlyPrivacy,
            DarkThemeHelper.getDarkThemeURL(AppContext.appContext, mCardData?.data?.amsLink ?: ""),
            {
                reportProductSelectView()
            },
            DarkThemeHelper.getDarkThemeURL(
                AppContext.appContext,
                mCardData?.data?.subscriptionAmsLink ?: ""
            ),
            {
                reportProductSelectClick(item)
            }
        )
        mSelectedComboPosition = position // 点击组合的UI刷新
        updateCreateButton(mCardData?.data?.userMonthlyCardStatus ?: 0)
    }

    /**
     * Does nothing if a discount window already exists or the data does not ask for a popup.
     * Otherwise it enqueues the dialog. It shows the dialog and reports its popId right away only
     * when the queue was empty; if not, the dismiss observer shows and reports it later.
     */
    private fun showDiscountDialog(discountData: DiscountDialogInfo) {
        val fragmentManager = supportFragmentManager
        if (DiscountWelfareDialogFragment.existDiscountWindow(fragmentManager)) {
            return
        }
        if (discountData.isShowPop()) {
            // 放到待显示队列，队列为空时直接显示
            val fragment = DiscountWelfareDialogFragment.getInstance(discountData, 1)
            val findTag = "DiscountWelfareDialogFragment"
            val isEmpty = mToBeShowDialogList.isEmpty()
            mToBeShowDialogList.add(Pair(findTag, fragment))
            if (isEmpty) {
                fragment.show(fragmentManager, findTag)
                viewModel.reportDiscountDialogRecord(discountData.popId ?: "")
            }
        }
    }

    /**
     * The bottom bar holds the submit button and the consent text; it is hidden when the current
     * tab has no products.
     */
    private fun showBottomButton(isShow: Boolean) {
        binding.clBottom.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Status 3 with invalidPop 1 sets payStatus 0 and uses the ordinary right; status 4 with
     * invalidPop 1 sets payStatus 1 and uses the advanced right. Setting payStatus first lets the
     * dialog pass its -1 check. Any other case passes null, and no dialog is shown.
     */
    private fun showExpireDialog(welfareEnjoyCardResp: WelfareEnjoyCardDataBean) {
        var welfareCardInfoBean: WelfareEnjoyCardPrivilegeBean? = null
        when (welfareEnjoyCardResp.userMonthlyCardStatus) {
            3 -> {
                if (welfareEnjoyCardResp.invalidPop == 1) {
                    GcSPHelper.payStatus = 0
                    welfareCardInfoBean = welfareEnjoyCardResp.ordinarRight
                }
            }

            4 -> {
                if (welfareEnjoyCardResp.invalidPop == 1) {
                    GcSPHelper.payStatus = 1
                    welfareCardInfoBean = welfareEnjoyCardResp.advancedRight
                }
            }
        }
        showWelfareEnjoyCardDialog(welfareCardInfoBean, welfareEnjoyCardResp)
    }

    /**
     * Runs only after an order was created on this page. Status 1 uses the ordinary right and
     * status 2 the advanced right. The dialog also needs payStatus other than -1, which
     * saveCardStatus sets after a successful purchase.
     */
    private fun showOpenDialog(welfareEnjoyCardResp: WelfareEnjoyCardDataBean) {
        GCLog.i(TAG, "showOpenDialog isCreateByHomePage is "+WelfareEnjoyCardEx.isCreateByHomePage)
        if (!WelfareEnjoyCardEx.isCreateByHomePage) {
            return
        }
        var welfareCardInfoBean: WelfareEnjoyCardPrivilegeBean? = null
        when (welfareEnjoyCardResp.userMonthlyCardStatus) {
            1 -> {
                welfareCardInfoBean = welfareEnjoyCardResp.ordinarRight
            }

            2 -> {
                welfareCardInfoBean = welfareEnjoyCardResp.advancedRight
            }
        }
        showWelfareEnjoyCardDialog(welfareCardInfoBean, welfareEnjoyCardResp)
    }

    /**
     * Rebuilds the terms text for the current tab and product type, using the dark-theme versions
     * of the service and subscription links.
     */
    private fun updatePrivacyText(productType: Int){
        WelfareEnjoyCardEx.setTextAutoLink(
            AppContext.appContext,
            WelfareEnjoyCardEx.isOrdinaryType(cardInfoType),
            productType,
            binding.monthlyPrivacy,
            DarkThemeHelper.getDarkThemeURL(AppContext.appContext, mCardData?.data?.amsLink ?: ""),
            {
                reportPrivacyClick()
            },
            DarkThemeHelper.getDarkThemeURL(
                AppContext.appContext,
                mCardData?.data?.subscriptionAmsLink ?: ""
            ),
            {
                reportPrivacyRenewalClick()
            }
        )
    }

    /**
     * A null right only logs, and payStatus -1 returns early. Otherwise a status dialog is built,
     * with an empty end time when none is set, and queued. It is shown at once only if the queue
     * was empty; for example, behind an open discount dialog it waits until that dialog is
     * dismissed.
     */
    private fun showWelfareEnjoyCardDialog(welfareCardInfoBean: WelfareEnjoyCardPrivilegeBean?, welfareEnjoyCardResp: WelfareEnjoyCardDataBean) {
        if (welfareCardInfoBean != null) {
            GCLog.i(TAG, "showExpireDialog true by -> "+ welfareEnjoyCardResp.userMonthlyCardStatus)
            if (GcSPHelper.payStatus == -1) {
                return
            }
            val waiCarStatusDialogFragment = WelfareEnjoyCardStatusDialogFragment.getInstance(welfareEnjoyCardResp, welfareEnjoyCardResp.endTime ?: "")
            val findTag = "WelfareEnjoyCardStatusDialogFragment"
            val isEmpty = mToBeShowDialogList.isEmpty()
            mToBeShowDialogList.add(Pair(findTag, waiCarStatusDialogFragment))
            if (isEmpty) {
                waiCarStatusDialogFragment.show(supportFragmentManager, findTag)
            }
        } else {
            GCLog.d(TAG, "showExpireDialog false ")
        }
    }

    /**
     * 刷新提交 button按钮文案
     *
     * @param userMonthlyCardStatus 当前权益状态
     */
    private fun updateCreateButton(userMonthlyCardStatus: Int) {
        val cardStateTxt: String = when (userMonthlyCardStatus) {
            1 -> {
                if (cardInfoType == 2) {
                    mWelfareEnjoyCardActivatedType = 3
                    getString(R.string.welfare_card_upgrade)
                } else {
                    mWelfareEnjoyCardActivatedType = 2
                    getString(R.string.welfare_card_renewal)
                }
            }
            2 -> {
                mWelfareEnjoyCardActivatedType = 2
                getString(R.string.welfare_card_renewal)
            }
            else -> {
                mWelfareEnjoyCardActivatedType = 1
                getString(R.string.welfare_enjoy_card_activate_now)
            }
        }

        // In right-to-left layouts, the price comes before the currency symbol; otherwise the
        // symbol comes first.
        val amtTxt = if (LayoutHelper.isRtl) {
            " ${ WelfareEnjoyCardEx.convertToYuan(mSelectedProduct?.price)} ${mCardData?.data?.currencySymbol}"
        } else {
            " ${mCardData?.data?.currencySymbol} ${WelfareEnjoyCardEx.convertToYuan(mSelectedProduct?.price)}"
        }
        binding.btnSubmit.text = cardStateTxt+ amtTxt
        binding.btnSubmit.isEnabled = true
        // The helper picks the ordinary or advanced button drawable from the current tab.
        WelfareEnjoyCardEx.setBackground(cardInfoType, binding.btnSubmit,
            R.drawable.privileged_welfare_card_ordinary_btn_background,
            R.drawable.privileged_welfare_card_advanced_btn_background
        )
    }
}

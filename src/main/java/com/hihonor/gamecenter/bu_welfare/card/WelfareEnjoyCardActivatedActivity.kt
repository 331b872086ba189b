/*
 * Presents a bottom-anchored, dialog-style page where the user picks a welfare enjoy card combo
 * and pays for it. initData reads the card type, activation type and source from the intent, binds
 * placeholder combos and asks the view model for the real list. The cardActivatedLiveData observer
 * then preselects the first product and fills the privacy text, checkbox and order button. A
 * button tap passes a debounce, a login check and, for subscription products, a change or
 * privacy-confirm dialog before the view model creates an order, whose result opens
 * PaymentFragment. A purchase event stores a pay status in GcSPHelper and refetches card info,
 * which either shows a status dialog or finishes the page.
 */
package com.hihonor.gamecenter.bu_welfare.card

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.ProductBean
import com.hihonor.gamecenter.base_net.data.StartFlashSaleBean
import com.hihonor.gamecenter.base_net.response.ProductComboBean
import com.hihonor.gamecenter.base_net.response.WelfareEnjoyCardCombo
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.constant.BizConstants
import com.hihonor.gamecenter.bu_base.ext.getNavigationBarHeight
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.fragment.PaymentFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.isFastExecute
import com.hihonor.gamecenter.bu_welfare.R
import com.hihonor.gamecenter.bu_welfare.card.fragment.WelfareEnjoyCardStatusDialogFragment
import com.hihonor.gamecenter.bu_welfare.card.model.WelfareEnjoyCardActivatedViewModel
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardEx
import com.hihonor.gamecenter.bu_welfare.card.util.WelfareEnjoyCardReportHelper
import com.hihonor.gamecenter.bu_welfare.card.view.WelfareEnjoyCardActivatedView
import com.hihonor.gamecenter.bu_welfare.databinding.ActivityWelfareEnjoyCardActivatedBinding
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.smartlog.SmartLog
import com.hihonor.gamecenter.com_utils.smartlog.SmartLogEvent
import com.hihonor.gamecenter.com_utils.smartlog.SmartLogGroupEvent
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.DarkThemeHelper
import com.hihonor.gamecenter.com_utils.utils.LayoutHelper
import com.hihonor.immersionbar.ImmersionBar

/**
 * 福利尊享权益卡激活页面
 */
class WelfareEnjoyCardActivatedActivity :
    BaseUIActivity<WelfareEnjoyCardActivatedViewModel, ActivityWelfareEnjoyCardActivatedBinding>(),
    WelfareEnjoyCardActivatedView.OnItemClickListener {
    // 当前选中的商品
    private var mSelectProduct: ProductComboBean? = null

    // 当前选中的商品（套餐）在列表中的位置
    private var mSelectedComboPosition: Int = 0

    // 当前会员状态 默认未生效
    private var mUserMonthlyCardStatus = 0

    // 当前权益卡类型 默认普通
    private var mWelfareEnjoyCardType = 1

    // 当前激活类型 默认普通
    private var mWelfareEnjoyCardActivatedType = 1

    // 预定类型
    private var mBookType = 1

    // 来源版位id
    private var mFromAssId: String? = ""

    // 来源页面页面id
    private var mFromPageCode: String? = ""
    /**
     * Currency symbol from the last combo response; it stays empty until that response arrives, so
     * a label built earlier carries no symbol.
     */
    private var mCurrencySymbol = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_welfare_enjoy_card_activated
    }

    /**
     * No top bar is drawn; the page is closed by back, by tapping the surrounding layout, or by a
     * touch outside the window.
     */
    override fun getTopbarStyle(): TOPBAR_STYLE {
        return TOPBAR_STYLE.NONE
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // Back goes through finish(false), so the dialog exit animation is applied rather than the
        // default transition.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish(false)
            }
        })
        // The outer layout acts as the backdrop, and a tap on it closes the page the same way as
        // back.
        binding.layoutContent.setOnClickListener { finish(false) }
        // 内容区域消费触摸事件，避免点击穿透到外层关闭页面
        binding.mainContent.setOnTouchListener { _, _ -> true }
        // Tapping the header image opens the rules dialog.
        binding.activatedImage.setOnClickListener { WelfareEnjoyCardEx.showRulesDialog(this) }
    }

    override fun initData() {
        // Card type and activation type fall back to 1 when the extras are absent, while mBookType
        // falls back to 0 here even though the field starts at 1.
        mWelfareEnjoyCardType = intent.getIntExtra(WELFARE_CARD_TYPE, 1)
        mWelfareEnjoyCardActivatedType =
            intent.getIntExtra(WELFARE_CARD_ACTIVATED_TYPE, 1)
        mBookType = intent.getIntExtra(WELFARE_CARD_BOOK_TYPE, 0)
        // Either source id may be null when its extra is missing; onResume copies mFromAssId into
        // the report params only when it is not null.
        mFromAssId = intent.getStringExtra("from_ass_id")
        mFromPageCode = intent.getStringExtra("from_page_code")
        // The real combo list is delivered through cardActivatedLiveData, which is handled in
        // initLiveDataObserve.
        viewModel.getWelfareEnjoyCardActivatedInfo(mWelfareEnjoyCardType)
        binding.activatedView.initData(viewModel.getPlaceholderData().productList, mWelfareEnjoyCardType,
            mWelfareEnjoyCardActivatedType, this)
        // Until real data arrives, the checkbox is hidden, the privacy text is built without a
        // product type, and the order button is disabled with the unselected background;
        // updateCreateButton enables it later.
        binding.checkBox.visibility = View.GONE
        WelfareEnjoyCardEx.setTextAutoLink(AppContext.appContext,WelfareEnjoyCardEx.isOrdinaryType(mWelfareEnjoyCardType), textView = binding.monthlyPrivacy)
        binding.createOrderBtn.isEnabled = false
        binding.createOrderBtn.background= ContextCompat.getDrawable(
            AppContext.appContext,
            R.drawable.privileged_welfare_card_combo_unselected
        )
        binding.createOrderBtn.setOnClickListener {
            GCLog.d(TAG, "productId:${mSelectProduct?.productId} , pmsProductId:${mSelectProduct?.pmsProductId}")
            // True only when the agreement checkbox is shown and still unchecked, meaning the user
            // has not yet agreed.
            val checkboxVisible = binding.checkBox.visibility == View.VISIBLE && !binding.checkBox.isChecked
            // The click is reported before the debounce check, so taps that are then dropped as
            // too fast are still reported.
            WelfareEnjoyCardReportHelper.reportActivatedViewClick(
                mSelectProduct, mWelfareEnjoyCardType,
                mSelectedComboPosition, mWelfareEnjoyCardActivatedType,
                BUTTON_OR_ITEM_CLICK, if (checkboxVisible) UNCHECKED_CHECKED_AGREEMENT else CHECKED_AGREEMENT, if (checkboxVisible) "" else RESULT_CONFIRM_ACTIVATED
            )
            // Repeated taps that isFastExecute flags within FAST_CLICK_TIME under the TAG key stop
            // here.
            if (isFastExecute(interval = FAST_CLICK_TIME, key = TAG)) return@setOnClickListener
            // Opens the click-to-pay trace. The branches below either add events to it or end it:
            // login ends it with -99, and a created order ends it in the cardCreateOrderLiveData
            // observer.
            SmartLog.i(TAG, "OrderBtn click").addBeginEvent(SmartLogEvent.EVENT_ENJOY_ACTIVE_CLICK_TO_PAY, MAX_WAIT_TIME_WHEN_CLICK, null, listOf(SmartLogGroupEvent.EVENT_GROUP_NET))
            if (!BootController.isLoginAccount()) { //未登录
                SmartLog.i(TAG, "unlogin").addEndEvent(SmartLogEvent.EVENT_ENJOY_ACTIVE_CLICK_TO_PAY, -99)
                GcAccountManager.startLogin()
                return@setOnClickListener
            }
            // A missing selection or product type is checked as type 0.
            if (WelfareEnjoyCardEx.isSubscriptionProducts(mSelectProduct?.productType ?: 0)) {
                val mWelfareEnjoyCardCombo = viewModel.mWelfareEnjoyCardCombo
                // bookType 2 from the held combo takes precedence over the checkbox, so the change
                // dialog opens even when the agreement is already checked, and it receives the
                // checkbox state.
                if (mWelfareEnjoyCardCombo?.bookType == 2) {
                    SmartLog.i(TAG, "showSubscriptionChangeDialog").addEvent(SmartLogEvent.EVENT_ENJOY_ACTIVE_CLICK_TO_PAY, 0)
                    showSubscriptionChangeDialog()
                } else if(checkboxVisible) {
                    SmartLog.i(TAG, "showConfirmPrivacy").addEvent(SmartLogEvent.EVENT_ENJOY_ACTIVE_CLICK_TO_PAY, 0)
                    showConfirmPrivacy()
                }else{
                    SmartLog.i(TAG, "start create order").addEvent(SmartLogEvent.EVENT_ENJOY_ACTIVE_CLICK_TO_PAY, 0)
                    // When no product or product id is selected, no order is requested.
                    mSelectProduct?.productId?.let { viewModel.welfareEnjoyCardCreateOrder(it) }
                }
            }else{
                // 非订阅的权益卡产品，直接走创建订单的流程
                SmartLog.i(TAG, "isSubscribProd").addEvent(SmartLogEvent.EVENT_ENJOY_ACTIVE_CLICK_TO_PAY, 0)
                mSelectProduct?.productId?.let { viewModel.welfareEnjoyCardCreateOrder(it) }
            }
        }
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        //支付完成
        XEventBus.observe<Int>(this, "refresh_flash_sale_all", false) {
            GCLog.i(TAG,"purchase state:$it")
            binding.mainContent.visibility = View.GONE
            binding.layoutContent.isEnabled = false
            WelfareEnjoyCardEx.isCreateByHomePage = false
            // State 10 refetches the combo list for the same card type; this happens separately
            // from the success check below.
            if (it == 10) {
                viewModel.getWelfareEnjoyCardActivatedInfo(mWelfareEnjoyCardType)
            }
            // On success the pay status is written before getCardInfo, because the
            // myWelfareCardInfoLiveData observer reads GcSPHelper.payStatus to choose between the
            // status dialog and finishing.
            if (BizConstants.PurchaseState.isPurchaseSuccess(it)){
                saveCardStatus()
                viewModel.getCardInfo(BaseDataViewModel.GetListDataType.PULL_REFRESH)
            }else{
                // 支付失败，浮层弹窗不弹出
                GcSPHelper.payStatus = -1
                GCLog.i(TAG,"purchase failed, set default value.")
            }
        }

        viewModel.cardActivatedLiveData.observe(this) { cardActivatedResp ->
            val mWelfareEnjoyCardCombo = cardActivatedResp
            // The first product is read from viewModel.mWelfareEnjoyCardCombo, not from the
            // emitted response. The privacy text, checkbox and price therefore follow the combo
            // the view model holds.
            val mCurrentProduct = viewModel.mWelfareEnjoyCardCombo?.productList?.getOrNull(0)
            // A first product with cardType 3 switches this page to activation type 3, which
            // reports and saveCardStatus then use; no shown code sets it back to the intent value.
            if (mCurrentProduct?.cardType == 3) {
                mWelfareEnjoyCardActivatedType = 3
            }
            // updateActivatedView also preselects the first product into mSelectProduct, so a
            // non-empty list makes the order button visible.
            updateActivatedView(mWelfareEnjoyCardCombo)
            updatePrivacyText(mCurrentProduct?.productType ?: 0)
            binding.checkBox.visibility = checkBoxVisible(mCurrentProduct)
            // Status and currency are stored before updateCreateButton, so the label uses this
            // response's values.
            mUserMonthlyCardStatus = mWelfareEnjoyCardCombo.userMonthlyCardStatus
            mCurrencySymbol = mWelfareEnjoyCardCombo.currencySymbol
            updateCreateButton(mCurrentProduct?.price?:0)
        }

        viewModel.cardCreateOrderLiveData.observe(this) {order->
            SmartLog.i(TAG, "cardCreateOrderLiveData observe").addEndEvent(SmartLogEvent.EVENT_ENJOY_ACTIVE_CLICK_TO_PAY, 0)
            // Builds the payment request from the created order; the product type comes from the
            // current selection rather than from the order.
            val productBean = ProductBean().apply {
                name = order.productName
            }
            val startFlashSaleBean = StartFlashSaleBean()
            //福利特权激活拉起支付，请使用1
            startFlashSaleBean.sourceOfPurchasingBehavior = 1
            startFlashSaleBean.productType = mSelectProduct?.productType ?: 0
            startFlashSaleBean.product = productBean
            startFlashSaleBean.bizOrderNo = order.bizOrderNo
            startFlashSaleBean.productId = order.pmsProductId
            startFlashSaleBean.price = order.price
            startFlashSaleBean.unPayedOrder = false
            startFlashSaleBean.useCustomPrice = order.useCustomPrice
            startFlashSaleBean.productName = order.productName
            startFlashSaleBean.secondChargeTime = order.secondChargeTime
            // Payment continues in PaymentFragment, shown under a fixed tag.
            PaymentFragment.show(startFlashSaleBean, supportFragmentManager, "form_welfare_enjoy_card")
        }

        viewModel.myWelfareCardInfoLiveData.observe(this){ welfareEnjoyCardResp->
            val mWelfareEnjoyCard = welfareEnjoyCardResp?.data
            // The status dialog appears only when card data came back and the stored pay status is
            // not -1, the value the failure branch above writes. Both other cases close the page.
            if(mWelfareEnjoyCard!=null){
                if(GcSPHelper.payStatus != -1){
                    val endTime = mWelfareEnjoyCard.endTime.orEmpty()
                    WelfareEnjoyCardStatusDialogFragment.getInstance(mWelfareEnjoyCard, endTime).show(supportFragmentManager, "javaClass")
                }else {
                    finish()
                }
            }else{
                finish()
            }
        }
    }

    /**
     * Subscription products show the agreement checkbox and other types hide it; a null product is
     * checked as type 0.
     */
    private fun checkBoxVisible(product: ProductComboBean?): Int {
        val productType = product?.productType ?: 0
        return if (!WelfareEnjoyCardEx.isSubscriptionProducts(productType)) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * 保存当前购买成功的权益卡
     */
    private fun saveCardStatus() {
        // Maps card type and activation type to a pay status. Type 1 gives 2, 3 or 4 for
        // activation 1, 2 or 3, and type 2 gives 5, 6 or 4, so activation 3 gives 4 under both
        // types. Any other pair leaves the previous payStatus in place.
        when(mWelfareEnjoyCardType){
            1->{
                when(mWelfareEnjoyCardActivatedType){
                    1 -> {
                        GcSPHelper.payStatus = 2
                    }

                    2 ->
                        GcSPHelper.payStatus = 3

                    3-> {
                        GcSPHelper.payStatus = 4
                    }
                }
            }

            2 -> {
                when(mWelfareEnjoyCardActivatedType){
                    1 -> {
                        GcSPHelper.payStatus = 5
                    }

                    2 -> {
                        GcSPHelper.payStatus = 6
                    }

                    3-> {
                        GcSPHelper.payStatus = 4
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Recomputes the window width and rebinds every combo item after a configuration change.
        super.onConfigurationChanged(newConfig)
        setActivityWidth()
        binding.activatedView.mComboAdapter?.notifyDataSetChanged()
    }

    /**
     * Called by the combo view on selection to update the checkbox, privacy text and button for
     * the new product. The position is used only in click reports.
     */
    override fun onProductClick(product: ProductComboBean?, position: Int) {
        mSelectProduct = product
        binding.checkBox.visibility = if(WelfareEnjoyCardEx.isSubscriptionProducts(mSelectProduct?.productType?:0)) View.VISIBLE else View.GONE
        updatePrivacyText(mSelectProduct?.productType ?: 0)
        updateCreateButton(mSelectProduct?.price ?: 0)
        mSelectedComboPosition = position
    }

    private fun updateCreateButton(price: Int) {
        // Example of the label logic: status 1 gives renewal for card type 1 and upgrade for any
        // other type, status 2 always gives renewal, and any other status gives activate now.
        val orderBtnText = when (mUserMonthlyCardStatus) {
            1 -> {
                if(mWelfareEnjoyCardType == 1)
                    getString(R.string.welfare_card_renewal)
               else getString(R.string.welfare_card_upgrade)
            }
            2 -> getString(R.string.welfare_card_renewal)
            else -> getString(R.string.welfare_enjoy_card_activate_now)
        }
        // In RTL layouts the converted price comes before the symbol, and in other layouts the
        // symbol comes first; both start with a space that separates them from the label.
        val orderBtnPrice = if(LayoutHelper.isRtl()) {
            " ${WelfareEnjoyCardEx.convertToYuan(price)} $mCurrencySymbol"
        }else{
            " $mCurrencySymbol ${WelfareEnjoyCardEx.convertToYuan(price)}"
        }
        binding.createOrderBtn.text = "$orderBtnText$orderBtnPrice"
        // The button is enabled on every call, even when it is then hidden because no product is
        // selected.
        binding.createOrderBtn.isEnabled = true
        binding.createOrderBtn.visibility = if(mSelectProduct != null) View.VISIBLE else View.GONE
        // setBackground receives the card type along with the ordinary and advanced backgrounds
        // and picks between them.
        WelfareEnjoyCardEx.setBackground(mWelfareEnjoyCardType, binding.createOrderBtn, R.drawable.privileged_welfare_card_ordinary_btn_background, R.drawable.privileged_welfare_card_advanced_btn_background)
    }

    private fun updateActivatedView(cardActivatedResp: WelfareEnjoyCardCombo) {
        // Passes the list, the currency symbol and the newcomer-discount flag to the combo view.
        binding.activatedView.updateData(
            cardActivatedResp.productList,
            cardActivatedResp.currencySymbol,
            cardActivatedResp.isNewcomerDiscount()
        )
        // An empty or null list leaves mSelectProduct null, which hides the order button on the
        // next updateCreateButton.
        mSelectProduct = cardActivatedResp.productList?.getOrNull(0)
    }

    private fun updatePrivacyText(productType: Int) {
        // Rebuilds the agreement text with service and renewal links adapted by DarkThemeHelper,
        // and a missing link falls back to an empty URL. Link taps are reported with position 0,
        // not the selected position.
        WelfareEnjoyCardEx.setTextAutoLink(
            AppContext.appContext,
            WelfareEnjoyCardEx.isOrdinaryType(mWelfareEnjoyCardType),
            productType,
            binding.monthlyPrivacy,
            serviceUrl = DarkThemeHelper.getDarkThemeURL(AppContext.appContext, viewModel.mWelfareEnjoyCardCombo?.amsLink ?: ""),
            serviceClick = {
                WelfareEnjoyCardReportHelper.reportActivatedViewClick(mSelectProduct, mWelfareEnjoyCardType,0, mWelfareEnjoyCardActivatedType, PRIVACY_CLICK, "", "")
            },
            renewalUrl = DarkThemeHelper.getDarkThemeURL(AppContext.appContext, viewModel.mWelfareEnjoyCardCombo?.subscriptionAmsLink ?: ""),
            renewalClick = {
                WelfareEnjoyCardReportHelper.reportActivatedViewClick(mSelectProduct, mWelfareEnjoyCardType,0, mWelfareEnjoyCardActivatedType, RENEWAL_PRIVACY_CLICK, "", "")
        })
    }

    private fun setActivityWidth() {
        val layoutParams = window.attributes
        // Width comes from UIColumnHelper; this runs on resume and after configuration changes.
        layoutParams.width = UIColumnHelper.getStartUpOrWelfareEnjoyCardActivatedWidth()
        window.attributes = layoutParams
    }

    override fun setStatusBar() {
        // Draws under the system bars with a transparent navigation bar and a white navigation
        // color.
        ImmersionBar.with(this).fitsSystemWindows(false).transparentNavigationBar()
            .navigationBarColor(R.color.common_color_white).init()
    }

    override fun supportBlurTopAndBottomBar(): Boolean {
        return false
    }


    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    /**
     * Retries from the base retry view repeat the combo request for the same card type.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        viewModel.getWelfareEnjoyCardActivatedInfo(mWelfareEnjoyCardType)
    }

    private fun setNavigationPadding(paddingHeight: Int) {
        // Sets only the bottom padding, to the given height, and forces the top padding to 0 while
        // keeping the side paddings.
        binding.mainContent.setPadding(binding.mainContent.paddingLeft, 0, binding.mainContent.paddingRight, paddingHeight)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The animation, bottom gravity and outside-touch finishing are set before super.onCreate,
        // so the window opens anchored to the bottom edge.
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit)
        window.setGravity(Gravity.BOTTOM)
        setFinishOnTouchOutside(true)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Posted to the view's queue, so the navigation bar height is read and applied after the
        // current frame's work.
        binding.activatedView.post {
            setNavigationPadding(getNavigationBarHeight())
        }
        setActivityWidth()
        mFromAssId?.let {
            XReportParams.AssParams.from_ass_id = it
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears the combo view's exposure list each time the page stops.
        binding.activatedView.clearExposureList()
    }

    override fun onDestroy() {
        // Observers and the event-bus subscription tied to this activity are removed before
        // super.onDestroy.
        viewModel.cardActivatedLiveData.removeObservers(this)
        viewModel.cardCreateOrderLiveData.removeObservers(this)
        XEventBus.removeObserve("refresh_flash_sale_all", this)
        super.onDestroy()
    }


    private fun showConfirmPrivacy() {
        // Confirm reports RESULT_CONFIRM with the unchecked-agreement code and then creates the
        // order. Cancel ends the trace with -99 and creates nothing.
        WelfareEnjoyCardEx.showPrivacyConfirmDialog(this,
            confirmClick = {
                SmartLog.i(TAG, "confirmClick").addEvent(SmartLogEvent.EVENT_ENJOY_ACTIVE_CLICK_TO_PAY, 0)
                WelfareEnjoyCardReportHelper.reportActivatedViewClick(mSelectProduct, mWelfareEnjoyCardType, mSelectedComboPosition, mWelfareEnjoyCardActivatedType,
                    BUTTON_OR_ITEM_CLICK, UNCHECKED_CHECKED_AGREEMENT, RESULT_CONFIRM)
                mSelectProduct?.productId?.let { viewModel.welfareEnjoyCardCreateOrder(it) }
            },
            cancelClick = {
                SmartLog.i(TAG, "cancelClick").addEndEvent(SmartLogEvent.EVENT_ENJOY_ACTIVE_CLICK_TO_PAY, -99)
                WelfareEnjoyCardReportHelper.reportActivatedViewClick(mSelectProduct, mWelfareEnjoyCardType, mSelectedComboPosition, mWelfareEnjoyCardActivatedType,
                    BUTTON_OR_ITEM_CLICK, UNCHECKED_CHECKED_AGREEMENT, RESULT_CANCEL)
            })
    }
    private fun showSubscriptionChangeDialog() {
        // Confirm and cancel behave as in showConfirmPrivacy, while taps on the service or renewal
        // link are reported and end the trace with code 0.
        WelfareEnjoyCardEx.showModifyPrivacyConfirmDialog(this,binding.checkBox.isChecked,
            serviceUrl = DarkThemeHelper.getDarkThemeURL(AppContext.appContext, viewModel.mWelfareEnjoyCardCombo?.amsLink ?: ""),
            serviceClick = { SmartLog.i(TAG, "serviceClick").addEndEvent(SmartLogEvent.EVENT_ENJOY_ACTIVE_CLICK_TO_PAY, 0)
                WelfareEnjoyCardReportHelper.reportActivatedViewClick(mSelectProduct, mWelfareEnjoyCardType, 0, mWelfareEnjoyCardActivatedType,
                PRIVACY_CLICK, "", "")},
            renewalUrl = DarkThemeHelper.getDarkThemeURL(AppContext.appContext, viewModel.mWelfareEnjoyCardCombo?.subscriptionAmsLink ?: ""),
            renewalClick = { SmartLog.i(TAG, "renewalClick").addEndEvent(SmartLogEvent.EVENT_ENJOY_ACTIVE_CLICK_TO_PAY, 0)
                WelfareEnjoyCardReportHelper.reportActivatedViewClick(mSelectProduct, mWelfareEnjoyCardType, 0, mWelfareEnjoyCardActivatedType,
                RENEWAL_PRIVACY_CLICK, "", "")},
            confirmClick = { SmartLog.i(TAG, "confirmClick").addEvent(SmartLogEvent.EVENT_ENJOY_ACTIVE_CLICK_TO_PAY, 0)
                WelfareEnjoyCardReportHelper.reportActivatedViewClick(mSelectProduct, mWelfareEnjoyCardType, mSelectedComboPosition, mWelfareEnjoyCardActivatedType,
                    BUTTON_OR_ITEM_CLICK, UNCHECKED_CHECKED_AGREEMENT, RESULT_CONFIRM)
                mSelectProduct?.productId?.let { viewModel.welfareEnjoyCardCreateOrder(it) }
            },
            cancelClick = { SmartLog.i(TAG, "cancelClick").addEndEvent(SmartLogEvent.EVENT_ENJOY_ACTIVE_CLICK_TO_PAY, -99)
                WelfareEnjoyCardReportHelper.reportActivatedViewClick(mSelectProduct, mWelfareEnjoyCardType, mSelectedComboPosition, mWelfareEnjoyCardActivatedType,
                    BUTTON_OR_ITEM_CLICK, UNCHECKED_CHECKED_AGREEMENT, RESULT_CANCEL)
            })
    }

    fun finish(isOutSide: Boolean) {
        // With isOutSide false, the dialog animation is applied right after finish(); with true,
        // the default transition runs. Both back and backdrop taps pass false.
        finish()
        if (!isOutSide) {
            overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit)
        }
    }

    companion object {
        /**
         * Report result codes: 0 for cancel, 1 for confirm in a dialog, and 2 for an order started
         * straight from the button.
         */
        const val RESULT_CANCEL = "0"
        const val RESULT_CONFIRM = "1"
        const val RESULT_CONFIRM_ACTIVATED = "2"
        /**
         * Agreement codes: 1 when no unchecked agreement blocked the tap, and 0 when the checkbox
         * was shown but unchecked.
         */
        const val CHECKED_AGREEMENT = "1"
        const val UNCHECKED_CHECKED_AGREEMENT = "0"
        const val TAG = "WelfareEnjoyCardActivatedActivity"
        const val WELFARE_CARD_TYPE = "welfare_card_type"
        const val WELFARE_CARD_ACTIVATED_TYPE = "welfare_card_activated_type"
        /**
         * Click kinds for reports: 1 for the order button or an item, 2 for the service link, and
         * 3 for the renewal link.
         */
        const val BUTTON_OR_ITEM_CLICK = 1
        const val PRIVACY_CLICK = 2
        const val RENEWAL_PRIVACY_CLICK = 3
        const val WELFARE_CARD_BOOK_TYPE = "welfare_card_book_type"
        /**
         * Wait limit passed to SmartLog when the click-to-pay trace begins.
         */
        const val MAX_WAIT_TIME_WHEN_CLICK = 60
        /**
         * Interval passed to isFastExecute to drop repeated order-button taps.
         */
        const val FAST_CLICK_TIME = 200L
    }


}

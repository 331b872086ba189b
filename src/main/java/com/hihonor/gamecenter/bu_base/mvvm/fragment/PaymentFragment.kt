/*
 * Runs one in-app purchase for a flash-sale order inside a transparent dialog that shows a loading
 * layout. show serializes a StartFlashSaleBean and a source tag into the arguments. initData reads
 * them back and either opens the wait-payment dialog for an unpaid order or checks the IAP
 * environment and asks PaymentViewModel to start payment. The view model answers through three
 * LiveData streams: a payment Intent that is launched for a result, or an order status code before
 * or after payment. onActivityResult parses the purchase, reports it and posts a refresh event.
 * Failure paths end either in dimissOnResult, which closes the EVENT_PAY log event begun in show,
 * or in the wait-payment dialog.
 */
package com.hihonor.gamecenter.bu_base.mvvm.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.StartFlashSaleBean
import com.hihonor.gamecenter.base_ui.dialog.TransparentDialogFragment
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.mvvm.dialog.WaitPaymentDialog
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.PaymentViewModel
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.PayReportHelper
import com.hihonor.gamecenter.bu_base.uitls.PayRiskControlHelper
import com.hihonor.gamecenter.bu_base.uitls.PaymentHelper
import com.hihonor.gamecenter.bu_base.widget.SearchLoadingLayout
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.smartlog.SmartLog
import com.hihonor.gamecenter.com_utils.smartlog.SmartLogEvent.EVENT_PAY
import com.hihonor.gamecenter.com_utils.smartlog.SmartLogGroupEvent.EVENT_GROUP_NET
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.iap.framework.data.ApiException
import com.hihonor.iap.sdk.bean.ProductInfoReq
import com.hihonor.iap.sdk.bean.PurchaseProductInfo
import com.hihonor.iap.sdk.utils.IapUtil
import com.hihonor.secure.android.common.intent.IntentUtils

class PaymentFragment : TransparentDialogFragment() {

    /**
     * Read from the arguments in initData and shared by every handler below; when it is null,
     * initData dismisses at once.
     */
    private var mStartFlashSaleBean: StartFlashSaleBean? = null
    private var viewModel: PaymentViewModel? = null
    /**
     * A shared IAP client from PaymentHelper that performs the environment check and the product
     * query.
     */
    private val iapClient = PaymentHelper.iapClient
    /**
     * When this equals PAYMENT_FROM_WELFARE_ENJOY_CARD, initData stores no waitPaymentId, no
     * success toast is shown, and the wait dialog is replaced by an immediate failed dismissal.
     */
    private var mFrom: String? = null

    /**
     * 检查IAP环境，就绪后执行 success
     */
    private fun checkEnvReady(success: () -> Unit) {
        SmartLog.i(TAG, "checkEnvReady start").addEvent(EVENT_PAY, 0)
        // Start time, so both listeners can log how long the environment check took.
        val time = System.currentTimeMillis()
        iapClient.checkEnvReady()
            .addOnSuccessListener { result ->
                SmartLog.i(TAG, "checkEnvReady  time = ${System.currentTimeMillis() - time}")
                    .addEvent(EVENT_PAY, 0)
                // The payment request runs only here, after the environment is reported ready.
                success()
            }?.addOnFailureListener { e: ApiException ->
                GCLog.e("checkEnvReady  time = ${System.currentTimeMillis() - time}")
                SmartLog.e(
                    TAG,
                    "checkEnvReady OnFailure %d %s".format(e.errorCode, e.message)
                ).addEvent(EVENT_PAY, -99)
                // The toast tells an offline device apart from an IAP service that is unavailable
                // while the network is up.
                if (!NetworkHelper.isNetAvailable()) {
                    XToast.showShortToast(R.string.upsdk_no_available_network_prompt_toast)
                } else {
                    XToast.showShortToast(R.string.payment_not_available)
                }
                // A failed check does not close the flow; it falls back to the wait dialog so the
                // user can query or cancel the order.
                showWaitPaymentDialog()
            }
    }

    /**
     * Closes the dialog, then posts the EVENT_PAY end marker to the main looper with code 0 on
     * success and -99 otherwise, the same codes every addEvent call in this class uses.
     */
    private fun dimissOnResult(success: Boolean) {
        dismiss()
        Handler(Looper.getMainLooper()).post {
            SmartLog.i(TAG, "pay end")
                .addEndEvent(EVENT_PAY, if (success) 0 else -99)
        }
    }

    private fun getProductInfo(productId: String) {
        // Requests product type 0 for a single id; the result is only written to the log and is
        // not used by the payment flow.
        val req = ProductInfoReq()
        req.productType = 0
        val list: MutableList<String> = ArrayList()
        list.add(productId)
        req.productIds = list
        iapClient.getProductInfo(req).addOnSuccessListener {
            SmartLog.e("PaymentFragment", "product data is：${it.productInfos}")
                .addEvent(EVENT_PAY, 0)
        }.addOnFailureListener {
            SmartLog.i(
                TAG,
                "getProductInfo %d %s".format(it.errorCode, it.message)
            ).addEvent(EVENT_PAY, -99)
        }
    }

    /**
     * 查询订单状态
     */
    private fun queryOrderState() {
        SmartLog.i(TAG, "queryOrderState").addEvent(EVENT_PAY, 0)
        // With no order number there is nothing to query, so the flow ends as a failure.
        if (mStartFlashSaleBean?.bizOrderNo.isNullOrEmpty()) {
            dimissOnResult(false)
            SmartLog.i(TAG, "bizOrderNo is empty").addEvent(EVENT_PAY, -99)
        } else {
            // The wait dialog hid the loading layout, so it is shown again while the status
            // request runs; the answer arrives through orderStatusLiveData.
            rootView?.visibility = View.VISIBLE
            viewModel?.getOrderStatus(mStartFlashSaleBean?.bizOrderNo!!)
        }
    }

    private fun showWaitPaymentDialog() {
        // Welfare enjoy card purchases skip the wait dialog and end the flow as a failure.
        if (mFrom == PAYMENT_FROM_WELFARE_ENJOY_CARD) {
            // 特权礼包抢购进入支付，不需要取消订单
            SmartLog.i(TAG, "welfare enjoy card don't need to cancel the order, return")
                .addEvent(EVENT_PAY, -99)
            dimissOnResult(false)
            return
        }
        // childFragmentManager throws when the fragment is not attached, so a late callback after
        // dismissal does nothing here.
        if (!isAdded) return
        if (mStartFlashSaleBean != null) {
            // The loading layout is hidden so that only the wait dialog is visible.
            rootView?.visibility = View.INVISIBLE
            val waitPaymentDialog = WaitPaymentDialog.getInstance(mStartFlashSaleBean!!)
            waitPaymentDialog.show(childFragmentManager, "WaitPaymentDialog")
            // The first callback queries the order status again; the second ends the flow as a
            // cancelled failure.
            waitPaymentDialog.clickListener({
                queryOrderState()
            }, {
                dimissOnResult(false)
                SmartLog.i(TAG, "onCancel").addEvent(EVENT_PAY, -99)
            })
        } else {
            dimissOnResult(false)
            SmartLog.i(TAG, "salebean is null").addEvent(EVENT_PAY, -99)
        }
    }

    private fun startPayment(data: StartFlashSaleBean) {
        SmartLog.i(TAG, "startPayment").addEvent(EVENT_PAY, 0)
        // The loading layout stays visible until the view model answers through paymentLiveData.
        rootView?.visibility = View.VISIBLE
        checkEnvReady {
            // A useCustomPrice value of 1 takes the custom-price request; any other value,
            // including null, takes the standard request.
            if (data.useCustomPrice == PAYMENT_USE_CUSTOM_PRICE) {
                viewModel?.paymentWithCustomPrice(data)
            } else {
                viewModel?.payment(data)
            }
        }
    }

    override fun getRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A loading layout with the mask colour and an empty tip serves as the whole dialog body.
        val rootView = SearchLoadingLayout(context)
        // The background colour is set only when a context is available.
        context?.let {
            rootView.setBackgroundColor(ContextCompat.getColor(it, R.color.magic_mask_regular))
        }
        rootView.getLoadingTipTextView()?.text = ""
        return rootView
    }

    override fun initView() {
    }

    override fun initData() {
        // The view model is scoped to this fragment, so the observers and requests below share one
        // instance.
        viewModel = ViewModelProvider(this)[PaymentViewModel::class.java]
        // Any exception while reading the arguments is swallowed and leaves the fields null, which
        // the null check below turns into a dismissal.
        try {
            mStartFlashSaleBean =
                IntentUtils.safeGetSerializable(arguments, START_FLASH_SALE_BEAN, StartFlashSaleBean::class.java)
            mFrom = arguments?.getString(FROM_KEY)
        } catch (e: Throwable) {
        }

        SmartLog
            .i(TAG, "initData: unPayedOrder ${mStartFlashSaleBean?.unPayedOrder}")
            .addEvent(EVENT_PAY, 0)
        // A missing bean ends the flow, but execution continues and the observers are still
        // registered.
        if (mStartFlashSaleBean == null) {
            SmartLog.e(TAG, "initData ,mStartFlashSaleBean is null")
                .addEvent(EVENT_PAY, -99)
            dimissOnResult(false)
        }
        mStartFlashSaleBean?.let {
            if (mFrom != PAYMENT_FROM_WELFARE_ENJOY_CARD) {
                // The pending order is recorded as "bizOrderNo,flowCode" through a string
                // template; for example, order 42 with flow code abc gives "42,abc". A successful
                // purchase in onActivityResult clears it again.
                GcSPHelper.waitPaymentId = "${it.bizOrderNo},${PayRiskControlHelper.flowCode}"
            }
            // An order already marked unpaid is not paid again; the user picks query or cancel in
            // the wait dialog.
            if (it.unPayedOrder == true) {
                showWaitPaymentDialog()
                SmartLog
                    .i(TAG, "initData showWaitPaymentDialog")
                    .addEvent(EVENT_PAY, 0)
            } else {
                val productId = it.productId
                val bizOrderNo = it.bizOrderNo
                // Both the order number and the product id are required before payment can start.
                if (bizOrderNo.isNullOrEmpty() || productId.isNullOrEmpty()) {
                    dimissOnResult(false)
                    XToast.showShortToast(R.string.flash_sale_error)
                    SmartLog.e(
                        TAG,
                        "bizOrderNo.isEmpty=${bizOrderNo.isNullOrEmpty()} productId.isEmpty=${productId.isNullOrEmpty()}"
                    ).addEvent(EVENT_PAY, -99)
                } else {
                    startPayment(it)
                    SmartLog
                        .i(TAG, "initData startPayment")
                        .addEvent(EVENT_PAY, 0)
                }
            }
        }

        // LiveData hands a new observer its latest value once the fragment's lifecycle is active,
        // so a result set before this call is still delivered.
        initLiveDataObserve()
    }

    fun initLiveDataObserve() {
        // Status before payment: 0 starts payment, 1 and 4 (logged as refund) and 3 and -1 (logged
        // as canceled) end in failure with a toast, and any other value reopens the wait dialog.
        viewModel?.orderStatusLiveData?.observe(this) {
            SmartLog.i(TAG, "orderStatusLiveData: status = $it")
                .addEvent(EVENT_PAY, 0)
            when (it) {
                0 -> {
                    // The bean cannot be null here, because queryOrderState requests the status
                    // only when bean?.bizOrderNo is non-empty.
                    startPayment(mStartFlashSaleBean!!)
                }

                1 -> {
                    dimissOnResult(false)
                    XToast.showShortToast(R.string.flash_sale_error)
                    SmartLog.i(TAG, "refund").addEvent(EVENT_PAY, -99)
                }

                3 -> {
                    dimissOnResult(false)
                    XToast.showShortToast(R.string.verification_faild)
                    SmartLog.i(TAG, "canceled").addEvent(EVENT_PAY, -99)
                }

                4 -> {
                    dimissOnResult(false)
                    XToast.showShortToast(R.string.flash_sale_error)
                    SmartLog.i(TAG, "refund").addEvent(EVENT_PAY, -99)
                }

                -1 -> {
                    dimissOnResult(false)
                    XToast.showShortToast(R.string.verification_faild)
                    SmartLog.i(TAG, "canceled").addEvent(EVENT_PAY, -99)
                }

                else -> {
                    showWaitPaymentDialog()
                    rootView?.visibility = View.INVISIBLE
                    XToast.showShortToast(R.string.flash_sale_error)
                }
            }
        }
        // Status after payment: 0 reports result type 3 and reopens the wait dialog instead of
        // dismissing, -1 ends with the wait toast, and 1, 3 and 4 end in failure.
        viewModel?.orderStatusAfterPaymentLiveData?.observe(this) {
            SmartLog.i(TAG, "orderStatusAfterPaymentLiveData: status = $it")
                .addEvent(EVENT_PAY, 0)
            when (it) {
                0 -> {
                    PayReportHelper.reportPaymentSuccess(
                        (mStartFlashSaleBean?.product?.productId ?: 0L).toString(),
                        (mStartFlashSaleBean?.bizOrderNo ?: 0).toString(),
                        "",
                        "3"
                    )
                    XMarketingReportManager.reportPaymentResult(
                        (mStartFlashSaleBean?.product?.productId ?: 0L).toString(),
                        (mStartFlashSaleBean?.bizOrderNo ?: 0).toString(), "", 3
                    )
                    showWaitPaymentDialog()
                }

                1 -> {
                    dimissOnResult(false)
                    XToast.showShortToast(R.string.flash_sale_error)
                    SmartLog.i(TAG, "refund").addEvent(EVENT_PAY, -99)
                }

                3 -> {
                    dimissOnResult(false)
                    XToast.showShortToast(R.string.verification_faild)
                    SmartLog.i(TAG, "Canceled").addEvent(EVENT_PAY, -99)
                }

                4 -> {
                    dimissOnResult(false)
                    XToast.showShortToast(R.string.flash_sale_error)
                    SmartLog.i(TAG, "refund").addEvent(EVENT_PAY, -99)
                }

                -1 -> {
                    dimissOnResult(false)
                    XToast.showShortToast(R.string.flash_sale_wait)
                    SmartLog.i(TAG, "empty").addEvent(EVENT_PAY, -99)
                }

                else -> {
                    showWaitPaymentDialog()
                    rootView?.visibility = View.INVISIBLE
                    XToast.showShortToast(R.string.flash_sale_error)
                }
            }
        }
        // A non-null value is the IAP payment Intent; null means the payment request failed.
        viewModel?.paymentLiveData?.observe(this) {
            SmartLog.i(TAG, "paymentLiveData").addEvent(EVENT_PAY, 0)
            if (it != null) {
                try {
                    // The result arrives in onActivityResult under REQUEST_CODE_PAY. A launch
                    // failure is logged and falls back to the wait dialog.
                    startActivityForResult(it, REQUEST_CODE_PAY)
                } catch (e: Throwable) {
                    SmartLog
                        .e(TAG, "startActivity fail : ${e.message}")
                        .addEvent(EVENT_PAY, -99)
                    showWaitPaymentDialog()
                }
            } else {
                // As in checkEnvReady, the toast depends on whether the network is up, and the
                // flow falls back to the wait dialog.
                if (!NetworkHelper.isNetAvailable()) {
                    XToast.showShortToast(R.string.upsdk_no_available_network_prompt_toast)
                } else {
                    XToast.showShortToast(R.string.flash_sale_error)
                }
                showWaitPaymentDialog()
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        SmartLog.i(TAG, "onActivityResult").addEvent(EVENT_PAY, 0)
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code is treated as a failed payment and closes the dialog.
        if (requestCode != REQUEST_CODE_PAY) {
            SmartLog.i(TAG, "onActivityResult: requestCode err, return")
                .addEvent(EVENT_PAY, -99)
            dimissOnResult(false)
            return
        }
        val purchaseResultInfo = IapUtil.parsePurchaseResultInfoFromIntent(data)
        // A cancelled activity or an unreadable result is handled by the order source, not treated
        // as a purchase.
        if (resultCode != Activity.RESULT_OK || purchaseResultInfo == null) {
            // When sourceOfPurchasingBehavior is 0, the server is asked for the order status, and
            // the answer goes to orderStatusAfterPaymentLiveData.
            if (mStartFlashSaleBean != null && mStartFlashSaleBean?.sourceOfPurchasingBehavior == 0) {
                SmartLog.i(
                    TAG,
                    "onActivityResult: purchaseResultInfo = null," +
                        "resultCode:$resultCode sourceFrom:" +
                        "${mStartFlashSaleBean?.sourceOfPurchasingBehavior}, return"
                ).addEvent(EVENT_PAY, -99)
                if (mStartFlashSaleBean?.bizOrderNo.isNullOrEmpty()) {
                    dimissOnResult(false)
                    SmartLog.i(TAG, "bizOrderNo is empty").addEvent(EVENT_PAY, -99)
                } else {
                    rootView?.visibility = View.VISIBLE
                    viewModel?.getOrderStatusAfterPayment(mStartFlashSaleBean?.bizOrderNo!!)
                }
            } else {
                SmartLog.i(
                    TAG,
                    "onActivityResult: purchaseResultInfo = null, sourceFrom:" +
                        "${mStartFlashSaleBean?.sourceOfPurchasingBehavior}, return"
                ).addEvent(EVENT_PAY, -99)
                // For any other source, the outcome is reported as result type 3 with an empty IAP
                // order id, and the user is sent to the wait dialog.
                PayReportHelper.reportPaymentSuccess(
                    (mStartFlashSaleBean?.product?.productId ?: 0L).toString(),
                    (mStartFlashSaleBean?.bizOrderNo ?: 0).toString(),
                    "",
                    "3"
                )
                XMarketingReportManager.reportPaymentResult(
                    (mStartFlashSaleBean?.product?.productId ?: 0L).toString(),
                    (mStartFlashSaleBean?.bizOrderNo ?: 0).toString(), "", 3
                )
                showWaitPaymentDialog()
            }
            return
        }

        // The purchase details arrive as a JSON string inside the result and are parsed into
        // PurchaseProductInfo.
        val purchaseProductInfo =
            GsonUtil.fromJson(purchaseResultInfo.purchaseProductInfo, PurchaseProductInfo::class.java)
        try {
            // Only purchaseState 0 counts as success; this flag both sets the log code and is
            // passed to dimissOnResult.
            val success = purchaseProductInfo?.purchaseState == 0
            SmartLog.i(
                TAG,
                "purchaseProductInfo.purchaseState = ${purchaseProductInfo?.purchaseState}, " +
                    "sourceFrom:${mStartFlashSaleBean?.sourceOfPurchasingBehavior}"
            )
                .addEvent(EVENT_PAY, if (success) 0 else -99)
            when (purchaseProductInfo?.purchaseState) {
                // Success is reported as type 1, the saved waitPaymentId is cleared, and listeners
                // are told to refresh: 10 for productType 2, otherwise 0.
                0 -> {
                    PayReportHelper.reportPaymentSuccess(
                        (mStartFlashSaleBean?.product?.productId ?: 0L).toString(),
                        (mStartFlashSaleBean?.bizOrderNo ?: 0).toString(),
                        purchaseProductInfo.orderId,
                        "1"
                    )
                    XMarketingReportManager.reportPaymentResult(
                        (mStartFlashSaleBean?.product?.productId ?: 0L).toString(),
                        (mStartFlashSaleBean?.bizOrderNo ?: 0).toString(),
                        purchaseProductInfo.orderId, 1
                    )
                    if (mFrom != PAYMENT_FROM_WELFARE_ENJOY_CARD) {
                        XToast.showShortToast(R.string.flash_sale_success)
                    }
                    GcSPHelper.waitPaymentId = ""
                    if (mStartFlashSaleBean?.productType == 2) {
                        XEventBus.post("refresh_flash_sale_all", 10)
                    } else {
                        XEventBus.post("refresh_flash_sale_all", 0)
                    }
                }

                // States 2 and 4 are reported as type 2, and the raw state is posted as the
                // refresh value; any other state reports nothing and is dismissed as a failure.
                2, 4 -> {
                    PayReportHelper.reportPaymentSuccess(
                        (mStartFlashSaleBean?.product?.productId ?: 0L).toString(),
                        (mStartFlashSaleBean?.bizOrderNo ?: 0).toString(),
                        purchaseProductInfo.orderId,
                        "2"
                    )
                    XMarketingReportManager.reportPaymentResult(
                        (mStartFlashSaleBean?.product?.productId ?: 0L).toString(),
                        (mStartFlashSaleBean?.bizOrderNo ?: 0).toString(),
                        purchaseProductInfo.orderId, 2
                    )
                    XEventBus.post("refresh_flash_sale_all", purchaseProductInfo.purchaseState)
                }
            }
            dimissOnResult(success)
        } catch (e: Throwable) {
            SmartLog.i(TAG, "onActivityResult onFailure")
                .addEvent(EVENT_PAY, -99)
            XToast.showShortToast(R.string.flash_sale_error)
            if (purchaseProductInfo != null) {
                XMarketingReportManager.reportPaymentResult(
                    (mStartFlashSaleBean?.product?.productId ?: 0L).toString(),
                    (mStartFlashSaleBean?.bizOrderNo ?: 0).toString(), purchaseProductInfo.orderId, 2
                )
            }
            showWaitPaymentDialog()
        }
    }

    companion object {
        private const val TAG = "PaymentFragment"
        private const val START_FLASH_SALE_BEAN = "StartFlashSaleBean"
        /**
         * The default source passed by show when the caller gives none.
         */
        private const val PAYMENT_FROM_MALL_COMMON = "form_mall_common"
        private const val FROM_KEY = "from"
        const val PAYMENT_FROM_WELFARE_ENJOY_CARD = "form_welfare_enjoy_card" // 特权礼包
        const val PAYMENT_CURRENCY = "CNY"
        /**
         * Compared with StartFlashSaleBean.useCustomPrice in startPayment to choose the payment
         * request.
         */
        const val PAYMENT_NOT_USE_CUSTOM_PRICE = 0
        const val PAYMENT_USE_CUSTOM_PRICE = 1

        /**
         * 5 * 60 = 300, passed as the limit of the EVENT_PAY begin event opened in show.
         */
        private const val MAX_WAIT_TIME_IN_PAY = 5 * 60
        /**
         * Sent with the payment Intent and checked in onActivityResult.
         */
        const val REQUEST_CODE_PAY = 5001
        fun show(
            bean: StartFlashSaleBean,
            manager: FragmentManager,
            from: String? = PAYMENT_FROM_MALL_COMMON
        ) {
            // Opens the EVENT_PAY log event in the network group; the addEvent calls and the end
            // marker in dimissOnResult belong to it.
            SmartLog.i(TAG, "show PaymentFragment from $from")
                .addBeginEvent(
                    EVENT_PAY,
                    MAX_WAIT_TIME_IN_PAY,
                    null,
                    listOf(EVENT_GROUP_NET)
                )
            val paymentFragment = PaymentFragment()
            val bundle = Bundle()
            bundle.putSerializable(START_FLASH_SALE_BEAN, bean)
            // The source is stored as a Serializable, and Bundle.getString in initData still reads
            // it back because the stored object is a String.
            bundle.putSerializable(FROM_KEY, from)
            paymentFragment.arguments = bundle
            paymentFragment.show(manager, "WaitPaymentDialog")
        }
    }
}

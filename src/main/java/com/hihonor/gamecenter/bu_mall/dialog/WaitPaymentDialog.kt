/*
 * Shows a flash-sale order awaiting payment and lets the user pay for it or cancel it before a
 * countdown ends. onCreateDialog reads a StartFlashSaleBean from the arguments and reports the
 * visit to two report helpers. It then builds a two-line title, the product row, the price and a
 * countdown. The buttons and the end of the countdown lead to cancelOrder or to the caller's
 * onPayment and onCancel lambdas. cancelOrder reports the click, sends a cancel request and, on
 * success, clears the stored waiting-payment id.
 */
package com.hihonor.gamecenter.bu_mall.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.core.NetRequestType
import com.hihonor.gamecenter.base_net.data.StartFlashSaleBean
import com.hihonor.gamecenter.base_net.i_mall.IMall
import com.hihonor.gamecenter.base_net.request.CancelOrderReq
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_ui.dialog.BaseDialogFragment
import com.hihonor.gamecenter.base_ui.view.CountdownView
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_mall.R
import com.hihonor.gamecenter.bu_mall.databinding.DialogWaitPaymentBinding
import com.hihonor.gamecenter.bu_mall.utils.FlashSaleLayoutHelper
import com.hihonor.gamecenter.bu_mall.utils.MallReportHelper
import com.hihonor.gamecenter.bu_mall.utils.MallRiskControlHelper
import com.hihonor.gamecenter.bu_mall.utils.MallSPHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.scope.appCoroutineScope
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.SpannableStringUtil
import com.hihonor.gamecenter.com_utils.utils.ToastHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import kotlinx.coroutines.launch

/**
 * Argument key under which the caller must put the StartFlashSaleBean that this dialog shows.
 */
const val BUNDLE_WAIT_DIALOG_KEY = "StartFlashSaleBean"
private const val TAG = "WaitPaymentDialog"

@NBSInstrumented
class WaitPaymentDialog : BaseDialogFragment() {
    /**
     * Set in onCreateDialog and read later by the button handlers and cancelOrder. When it is
     * null, reports fall back to "0" ids, the pay button only dismisses, and no cancel request is
     * sent.
     */
    private var flashSaleBean: StartFlashSaleBean? = null

    /**
     * Both default to no-ops, and they are plain properties. A fragment instance recreated by the
     * system starts with these defaults until setActionListeners is called again.
     */
    var onCancel: () -> Unit = {}
    var onPayment: () -> Unit = {}
    fun setActionListeners(onPayment: () -> Unit, onCancel: () -> Unit) {
        this.onPayment = onPayment
        this.onCancel = onCancel
    }

    override fun getDialogTheme(): Int {
        return 33948078
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        flashSaleBean =
            arguments?.getSerializable(BUNDLE_WAIT_DIALOG_KEY) as? StartFlashSaleBean
        // Visit reports go out before the null check below, so a missing bean is still reported,
        // with productId and bizOrderNo both sent as "0".
        MallReportHelper.reportWaitPaymentDialogVisit(
            (flashSaleBean?.product?.productId ?: 0L).toString(),
            (flashSaleBean?.bizOrderNo ?: 0).toString()
        )
        XMarketingReportManager.reportWaitPaymentDialogVisit(
            (flashSaleBean?.product?.productId ?: 0L).toString(),
            (flashSaleBean?.bizOrderNo ?: 0).toString()
        )
        if (flashSaleBean == null) {
            GCLog.e(TAG, "initData ,mStartFlashSaleBean is null")
            dismiss()
        }
        val builder = createDialogBuilder()
        kotlin.runCatching {
        }.onFailure {
            GCLog.e(TAG, "createCustomDialog ,get layoutId is ${it.message}")
        }
        val dialogTitle = getString(R.string.order_occupy_title)
        // 两行标题布局（标题 + 副标题）
        val customTitle = View.inflate(
            requireActivity(), 34013290, null
        )
        // The inflated title layout must contain TextViews with the platform ids title and summary
        // for these two blocks to work.
        customTitle.findViewById<TextView>(android.R.id.title).apply {
            setTextAppearance(R.style.Widget_Magic_HwDialogPattern_DialogWindowTitle)
            this.text = dialogTitle
        }
        customTitle.findViewById<TextView>(android.R.id.summary).apply {
            setTextAppearance(R.style.Widget_Magic_HwDialogPattern_DialogSubTitle)
            this.text = getString(R.string.order_occupy_content)
            this.maxLines = 2
        }
        builder.setCustomTitle(customTitle)
        val viewDataBinding = DialogWaitPaymentBinding.inflate(
            LayoutInflater.from(requireActivity()), null, false
        )
        viewDataBinding.titleText.text = flashSaleBean?.product?.name ?: ""

        //支付金额数字是否保留两位小数
        val currentPrice =
            FlashSaleLayoutHelper.formatPrice(
                flashSaleBean?.price ?: 0L
            )

        // Currency falls back to ￥ when the product or its currency is null. The result is
        // inserted into payment_amount and is also passed as the part to colour.
        val amountStr =
            (flashSaleBean?.product?.currency ?: "￥") + currentPrice

        viewDataBinding.moneyText.text =
            SpannableStringUtil.getColorSpan(getString(R.string.payment_amount, amountStr), amountStr,
                ContextCompat.getColor(requireContext(), R.color.coupon_text_color_normal_first))
        GlideHelper.loadRoundImage(
            this,
            viewDataBinding.commodityImage,
            flashSaleBean?.product?.iconUrl,
            12,
            0,
        )
        viewDataBinding.countdownView.setSeparator(":")
        viewDataBinding.countdownView.setTipText(
            R.string.remainder_time,
            R.color.coupon_text_color_normal_first,
            R.color.magic_text_primary
        )
        // expireSeconds is converted to milliseconds with a one-second step. For example, 300
        // seconds gives 300000 ms ticking every 1000 ms, and a null value gives 0 ms.
        viewDataBinding.countdownView.setCountdownTime(
            (flashSaleBean?.expireSeconds
                ?: 0L) * 1000, 1000L
        )
        viewDataBinding.countdownView.start()
        viewDataBinding.countdownView.setOnCountdownListener(object :
            CountdownView.OnCountdownListener {
            // When time runs out, the order is cancelled as with the cancel button, but here the
            // dialog is dismissed before the request is started.
            override fun onFinish() {
                GCLog.d(TAG, "countdownView onFinish")
                dismiss()
                cancelOrder()
                onCancel.invoke()
            }
        })
        builder.setView(viewDataBinding.root)
        // The null listeners are replaced in the show listener below. This keeps AlertDialog from
        // closing itself on every click, so the pay button can leave the dialog open when the
        // network check fails.
        builder.setPositiveButton(R.string.to_pay, null)
        builder.setNegativeButton(R.string.cancel_order, null)
        // Consumes the back key release, so pressing back does not close the dialog; the user must
        // pay, cancel or wait out the countdown.
        builder.setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
        }
        return builder.create().apply {
            setOnShowListener { _: DialogInterface ->
                getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                    // Without a network, the dialog stays open and only a toast appears; nothing
                    // is reported.
                    if (!NetworkHelper.isNetworkAvailable()) {
                        ToastHelper.showToast(R.string.upsdk_no_available_network_prompt_toast)
                        return@setOnClickListener
                    }
                    dismiss()
                    // Reporting and onPayment run only when the bean was read; otherwise the click
                    // just closes the dialog.
                    flashSaleBean?.let {
                        MallReportHelper.reportWaitPaymentDialogClick(
                            (flashSaleBean?.product?.productId ?: 0L).toString(),
                            (flashSaleBean?.bizOrderNo ?: 0).toString(),
                            ReportClickType.WAIT_PAYMENT_TO_PAYMENT.code
                        )
                        // XMarketing reports use 2 for paying and 1 for cancelling, alongside the
                        // ReportClickType codes sent to MallReportHelper.
                        XMarketingReportManager.reportWaitPaymentDialogClick(
                            (flashSaleBean?.product?.productId ?: 0L).toString(),
                            (flashSaleBean?.bizOrderNo ?: 0).toString(),
                            2
                        )
                        onPayment.invoke()
                    }
                }
                getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener {
                    cancelOrder()
                    dismiss()
                    onCancel.invoke()
                }
            }
        }
    }

    /**
     * Reports a cancel click to both helpers, then sends the cancel request only when bizOrderNo
     * is non-null. It is called from the cancel button and from the end of the countdown.
     */
    private fun cancelOrder() {
        MallReportHelper.reportWaitPaymentDialogClick(
            (flashSaleBean?.product?.productId ?: 0L).toString(),
            (flashSaleBean?.bizOrderNo ?: 0).toString(),
            ReportClickType.WAIT_PAYMENT_CANCEL_ORDER.code
        )
        XMarketingReportManager.reportWaitPaymentDialogClick(
            (flashSaleBean?.product?.productId ?: 0L).toString(),
            (flashSaleBean?.bizOrderNo ?: 0).toString(),
            1
        )
        flashSaleBean?.bizOrderNo?.let {
            // The request runs on appCoroutineScope rather than a scope of this fragment. The
            // cancel button starts it before dismissing, and the countdown starts it after.
            appCoroutineScope().launch {
                val req = CancelOrderReq()
                // Risk parameters are attached with a flag saying whether the stored risk token is
                // empty.
                MallRiskControlHelper.setRiskParams(
                    req, MallRiskControlHelper.getRiskToken().isEmpty()
                )
                req.orderNo = it
                val request = NetRequestFactory<IMall>().create(NetRequestType.MALL)
                val resultMallScheduleData = request.cancelOrder(req)
                // Only a successful response clears MallSPHelper.waitPaymentId. On failure the
                // stored id is left as it was, and nothing is retried or shown.
                if (resultMallScheduleData.isSuccess()) {
                    //取消订单成功
                    MallSPHelper.waitPaymentId = ""
                }
            }
        }
    }

    companion object
}

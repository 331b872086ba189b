/*
 * Shows a modal dialog for a flash-sale order that is awaiting payment. getInstance stores a
 * StartFlashSaleBean in the fragment arguments, and onCreateDialog reads it back.
 * createCustomDialog then sets the title and buttons and builds the content through initView,
 * which fills in the product name, price and image and starts a countdown. The pay button reports
 * the click and calls onPayment. The cancel button, or the countdown running out, reports the
 * cancel, sends a cancel-order request and calls onCancel. Callers supply both callbacks through
 * clickListener, and a visit is reported on every resume.
 */
package com.hihonor.gamecenter.bu_base.mvvm.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.StartFlashSaleBean
import com.hihonor.gamecenter.base_net.i_mall.IMall
import com.hihonor.gamecenter.base_net.request.CancelOrderReq
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_ui.dialog.DialogBtnClick
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.base_ui.dialog.ResourcesIdHelper
import com.hihonor.gamecenter.base_ui.view.CountdownView
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.databinding.DialogWaitPaymentBinding
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.PayReportHelper
import com.hihonor.gamecenter.bu_base.uitls.PayRiskControlHelper
import com.hihonor.gamecenter.com_utils.image.GlideHelper
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.DeviceUtils
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.SpannableStringUtil
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.secure.android.common.intent.IntentUtils
import kotlinx.coroutines.launch

class WaitPaymentDialog : DialogCustomFragment() {

    /**
     * Stays null until initView runs from createCustomDialog.
     */
    var binding: DialogWaitPaymentBinding? = null

    /**
     * Set only in onCreateDialog. When it is null, the reports fall back to "0" and the texts fall
     * back to empty.
     */
    private var mStartFlashSaleBean: StartFlashSaleBean? = null

    /**
     * Defaults to a no-op; clickListener replaces it.
     */
    var onPayment: () -> Unit = {}

    var onCancel: () -> Unit = {}

    private fun cancelOrder() {
        // Reports the cancel to both reporters, using payment_click_type 1 for marketing. The pay
        // path uses 2.
        PayReportHelper
            .reportWaitPaymentDialogClick(
                (mStartFlashSaleBean?.product?.productId ?: 0L).toString(),
                (mStartFlashSaleBean?.bizOrderNo ?: 0).toString(),
                click_type = ReportClickType.WAIT_PAYMENT_CANCEL_ORDER.code
            )
        XMarketingReportManager.reportWaitPaymentDialogClick(
            (mStartFlashSaleBean?.product?.productId ?: 0L).toString(),
            (mStartFlashSaleBean?.bizOrderNo ?: 0).toString(),
            payment_click_type = 1
        )
        // No request is sent when there is no order number. The request is launched in appScope,
        // not in a scope owned by this fragment.
        mStartFlashSaleBean?.bizOrderNo?.let {
            appScope.launch {
                val req = CancelOrderReq()
                PayRiskControlHelper.setBaseValue(req, PayRiskControlHelper.detailsPageId.isEmpty())
                req.orderNo = it
                val response = NetRequestFactory.create(IMall::class.java)
                    .cancelOrder(req)
                // The stored waitPaymentId is cleared only on success. A failed or null response
                // leaves it as it was.
                if (response?.isSuccess() == true) {
                    GcSPHelper.waitPaymentId = ""
                }
            }
        }
    }

    /**
     * Must be called before the user can press a button or the countdown can end; otherwise the
     * no-op defaults run.
     */
    fun clickListener(onPayment: () -> Unit, onCancel: () -> Unit) {
        this.onPayment = onPayment
        this.onCancel = onCancel
    }

    override fun createCustomDialog(): AlertDialog {
        // These fields are assigned before super.createCustomDialog() so they are in place when it
        // builds the dialog.
        mCustomContentView = initView()
        mTitle = getString(R.string.order_occupy_title)
        mDialogType = 9
        mPositive = LanguageHelper.lowercaseWithFirstCaps(R.string.to_pay)
        mNegative = LanguageHelper.lowercaseWithFirstCaps(R.string.cancel_order)

        // Order here: cancel the order, dismiss the dialog, then notify the caller.
        onClickNegativeListener = DialogBtnClick {
            cancelOrder()
            it.dismiss()
            onCancel.invoke()
        }
        onClickPositiveListener = DialogBtnClick {
            // With no network, only a toast is shown. The dialog stays open and nothing is
            // reported.
            if (!NetworkHelper.isNetAvailable()) {
                XToast.showShortToast(R.string.upsdk_no_available_network_prompt_toast)
                return@DialogBtnClick
            }
            it.dismiss()

            // If the bean is null, the dialog is still dismissed, but nothing is reported and
            // onPayment is not called.
            mStartFlashSaleBean?.let {
                PayReportHelper
                    .reportWaitPaymentDialogClick(
                        (mStartFlashSaleBean?.product?.productId ?: 0L).toString(),
                        (mStartFlashSaleBean?.bizOrderNo ?: 0).toString(),
                        click_type = ReportClickType.WAIT_PAYMENT_TO_PAYMENT.code
                    )
                XMarketingReportManager.reportWaitPaymentDialogClick(
                    (mStartFlashSaleBean?.product?.productId ?: 0L).toString(),
                    (mStartFlashSaleBean?.bizOrderNo ?: 0).toString(),
                    payment_click_type = 2
                )
                onPayment.invoke()
            }
        }
        val dialog = super.createCustomDialog()
        // Swallow the back key release so the dialog stays open
        dialog.setOnKeyListener { _, keyCode, event ->
            if (KeyEvent.ACTION_UP == event?.action && KeyEvent.KEYCODE_BACK == keyCode) {
                return@setOnKeyListener true
            }
            // Every other key, and the back key's ACTION_DOWN, falls through to the default
            // handling.
            return@setOnKeyListener false
        }
        return dialog
    }

    private fun initView(): View? {
        binding = DialogWaitPaymentBinding.inflate(
            LayoutInflater.from(requireActivity()), null, false
        )

        binding?.hwdialogpatternMessage?.text = mStartFlashSaleBean?.product?.name.orEmpty()
        binding?.titleText?.text = mStartFlashSaleBean?.product?.name.orEmpty()
        binding?.moneyText?.text = getMoneyContent()
        GlideHelper.loadImage(
            this@WaitPaymentDialog,
            binding?.commodityImage,
            mStartFlashSaleBean?.product?.iconUrl,
            12,
            0
        )
        binding?.countdownView?.setSplit(":")
        binding?.countdownView?.setFormatResId(
            R.string.remainder_time,
            R.color.coupon_text_color_normal_first,
            R.color.magic_text_primary
        )
        // Converts seconds to milliseconds and ticks every 1000 ms. For example, an expireSeconds
        // of 300 gives 300000 ms, or five minutes; a null value gives 0.
        binding?.countdownView?.init((mStartFlashSaleBean?.expireSeconds ?: 0L) * 1000, 1000L)
        binding?.countdownView?.start()
        binding?.countdownView?.setOnListener(object : CountdownView.OnCountdownListener {
            // Expiry takes the same steps as the cancel button, except that the dialog is
            // dismissed before cancelOrder runs.
            override fun onFinish() {
                GCLog.d(TAG, "countdownView onFinish")
                dismiss()
                cancelOrder()
                onCancel.invoke()
            }
        })

        return binding?.root
    }

    companion object {
        private const val TAG = "WaitPaymentDialog"
        const val START_FLASH_SALE_BEAN = "StartFlashSaleBean"
        /**
         * Use this factory so that the bean reaches onCreateDialog through the arguments.
         */
        fun getInstance(bean: StartFlashSaleBean): WaitPaymentDialog {
            val dialog = WaitPaymentDialog()
            val bundle = Bundle()
            bundle.putSerializable(START_FLASH_SALE_BEAN, bean)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Any exception thrown while reading the arguments is swallowed, which leaves the bean
        // null.
        runCatching {
            mStartFlashSaleBean =
                IntentUtils.safeGetSerializable(arguments, START_FLASH_SALE_BEAN, StartFlashSaleBean::class.java)
        }
        // A missing bean is logged and dismiss is requested, but a dialog is still built and
        // returned, with empty fields.
        if (mStartFlashSaleBean == null) {
            GCLog.e(TAG, "initData ,mStartFlashSaleBean is null")
            dismiss()
        }
        return createCustomDialog()
    }

    // Price is given in hundredths; whole amounts are shown without decimals
    private fun getCommodityPrice(price: Long): String {
        // For example, 2000 gives "20" and 1990 gives "19.9".
        val priceResult = if (price % 100 == 0L) {
            (price / 100).toInt().toString()
        } else {
            (price.toFloat() / 100.0f).toString()
        }
        return priceResult
    }

    private fun getMoneyContent(): SpannableString {
        val priceStr = getCommodityPrice(mStartFlashSaleBean?.price ?: 0)
        // A null currency falls back to "￥".
        val unit = mStartFlashSaleBean?.product?.currency ?: "￥"
        val result = getString(R.string.payment_amount, unit + priceStr)
        // Only the currency-plus-price substring inside the formatted sentence is coloured.
        return SpannableStringUtil.setTextColor(
            result,
            unit + priceStr,
            ContextCompat.getColor(
                requireContext(),
                R.color.coupon_text_color_normal_first
            )
        )
    }

    override fun getThemeId(): Int {
        // Non-Honor devices return 0 here.
        return if (DeviceUtils.isHonorDevice()) {
            ResourcesIdHelper.getMagicDialogThemePositive()
        } else {
            0
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the dialog reports another visit.
        PayReportHelper.reportWaitPaymentDialogVisit(
            (mStartFlashSaleBean?.product?.productId ?: 0L).toString(),
            (mStartFlashSaleBean?.bizOrderNo ?: 0).toString()
        )
        XMarketingReportManager.reportWaitPaymentDialogVisit(
            (mStartFlashSaleBean?.product?.productId ?: 0L).toString(),
            (mStartFlashSaleBean?.bizOrderNo ?: 0).toString()
        )
    }

    override fun onStart() {
        super.onStart()
        // AlertDialog buttons exist only once the dialog has been shown, which super.onStart()
        // does, so they are styled here and the null-safe calls skip them if they are missing.
        val alertDialog = dialog as? AlertDialog
        alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.apply {
            this.setBackgroundResource(R.drawable.button_highlight_game_style)
            this.setTextColor(AppContext.getColor(R.color.game_center_base_white))
        }
        val alertDialog2 = dialog as? AlertDialog
        alertDialog2?.getButton(DialogInterface.BUTTON_NEGATIVE)?.apply {
            this.setTextColor(AppContext.getColor(R.color.game_accent))
        }
    }
}

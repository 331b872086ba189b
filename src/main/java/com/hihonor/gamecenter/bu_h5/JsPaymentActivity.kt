/*
 * Runs one in-app purchase for an H5 page. onCreate reads a JSON order from the launching intent
 * and checks that the IAP environment is ready. It then asks the IAP client for a payment intent,
 * either by product id alone or with a price supplied by the page. The payment screen's outcome
 * returns through onActivityResult, which turns it into a ProductOrderCallback code and reports
 * it. The order and the page callback sit in companion fields shared by every instance, so
 * jsCallback has to be assigned before launch, and onPayEnd clears both and finishes the activity.
 */
package com.hihonor.gamecenter.bu_h5

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.appcompat.app.AppCompatActivity

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.uitls.PayReportHelper
import com.hihonor.gamecenter.bu_base.uitls.PaymentHelper
import com.hihonor.gamecenter.bu_h5.bean.ProductOrderCallback
import com.hihonor.gamecenter.bu_h5.bean.ProductOrderInfo
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.iap.sdk.bean.ProductOrderIntentReq
import com.hihonor.iap.sdk.bean.ProductOrderIntentWithPriceReq
import com.hihonor.iap.sdk.bean.PurchaseProductInfo
import com.hihonor.iap.sdk.utils.IapUtil
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * The lifecycle, touch and key overrides below only bracket or forward to the NBS hooks around the
 * normal superclass behaviour.
 */
@NBSInstrumented
class JsPaymentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // When the system recreates the activity, no second order is parsed or paid. The method
        // returns without finishing, so the companion fields keep whatever the earlier instance
        // left in them.
        if (savedInstanceState != null) {
            GCLog.e(TAG, "productOrder error, fail convert to productOrderInfo")
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }
        // 解析订单信息
        val payInfoStr = intent.getStringExtra(KEY_PAY_DATA)
        productOrderInfo = GsonUtil.fromJson(
            payInfoStr,
            ProductOrderInfo::class.java
        )
        // An order that fails to parse ends the flow through onPayEnd without invoking jsCallback,
        // so the page gets no code in this case.
        if (productOrderInfo == null) {
            GCLog.e(TAG, "productOrder error, fail convert to productOrderInfo")
            onPayEnd()
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }

        GCLog.i(TAG, "checkEnvReady start")
        val checkEnvStartTime = System.currentTimeMillis()
        // No order is created until the environment check succeeds, and each branch below ends
        // either in the payment screen or in onPayEnd.
        PaymentHelper.iapClient.checkEnvReady().addOnSuccessListener {
            GCLog.i(
                TAG,
                "checkEnvReady  time = " + (System.currentTimeMillis() - checkEnvStartTime)
            )
            // For example, payPriceType 2 takes paymentWithCustomPrice, while 1, null or any other
            // value takes payment.
            if (productOrderInfo?.payPriceType == PAYMENT_USE_CUSTOM_PRICE) {
                paymentWithCustomPrice()
            } else {
                payment()
            }
        }?.addOnFailureListener { e ->
            GCLog.e(
                TAG,
                "checkEnvReady time = " + (System.currentTimeMillis() - checkEnvStartTime) + ". OnFailure errorCode:" + e.errorCode + " " + e.message
            )
            // 无网络返回 3，其他返回 2
            val errCode = if (!NetworkHelper.isNetAvailable()) 3 else 2
            jsCallback.invoke(
                ProductOrderCallback(
                    errCode,
                    "Payment onFailure:" + e.errorCode + " " + e.message
                )
            )
            // The activity finishes here because no payment screen was started, so no result will
            // ever arrive.
            onPayEnd()
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Shared by every terminal path. It drops the order and swaps the callback for a no-op, so any
     * later result reaches no page, then finishes; onDestroy repeats the same reset.
     */
    private fun onPayEnd() {
        productOrderInfo = null
        jsCallback = {}
        finish()
    }

    private fun payment() {
        val req = ProductOrderIntentReq()
        // 产品类型
        req.productType = productOrderInfo?.productType ?: 0
        // 商品Id
        req.productId = productOrderInfo?.productId
        // 订单ID
        req.bizOrderNo = productOrderInfo?.bizOrderNo
        // 设置应用订阅支付时，是否需要进行沙盒测试
        req.needSandboxTest = 0
        // The returned intent opens the IAP payment screen, whose outcome comes back to
        // onActivityResult under REQUEST_CODE_PAY.
        val task = PaymentHelper.iapClient.createProductOrderIntent(req)
        GCLog.i(TAG, "productOrder addOnSuccessListener")
        task.addOnSuccessListener { result ->
            GCLog.i(TAG, "productOrder createProductOrder onSuccess")
            val payIntent = result.intent
            if (payIntent != null) {
                startActivityForResult(payIntent, REQUEST_CODE_PAY)
            }
        }.addOnFailureListener { e ->
            GCLog.e(TAG, "Payment onFailure:" + e.errorCode + " " + e.message)
            // Unlike the environment check, a failure here with the network up reports 4 instead
            // of 2, which lets the page tell the two stages apart.
            val errCode = if (!NetworkHelper.isNetAvailable()) 3 else 4
            jsCallback.invoke(
                ProductOrderCallback(
                    errCode,
                    "Payment onFailure:" + e.errorCode + " " + e.message
                )
            )
            onPayEnd()
        }
    }

    /**
     * Same flow as payment, but the request also carries the page's price, product name,
     * developerPayload and the fixed currency. A missing price is sent as 0.
     */
    private fun paymentWithCustomPrice() {
        val req = ProductOrderIntentWithPriceReq()
        req.bizOrderNo = productOrderInfo?.bizOrderNo
        req.productType = productOrderInfo?.productType ?: 0
        req.productId = productOrderInfo?.productId
        req.currency = PAYMENT_CURRENCY
        req.price = productOrderInfo?.price ?: 0L
        req.productName = productOrderInfo?.productName
        req.developerPayload = productOrderInfo?.developerPayload
        // 设置应用订阅支付时，是否需要进行沙盒测试
        req.needSandboxTest = 0
        val task = PaymentHelper.iapClient.createProductOrderIntentWithPrice(req)
        GCLog.i(TAG, "productOrder addOnSuccessListener")
        task.addOnSuccessListener { result ->
            GCLog.i(TAG, "productOrder createProductOrder onSuccess")
            val payIntent = result.intent
            if (payIntent != null) {
                startActivityForResult(payIntent, REQUEST_CODE_PAY)
            }
        }.addOnFailureListener { e ->
            GCLog.e(TAG, "Payment onFailure:" + e.errorCode + " " + e.message)
            val errCode = if (!NetworkHelper.isNetAvailable()) 3 else 4
            jsCallback.invoke(
                ProductOrderCallback(
                    errCode,
                    "Payment onFailure:" + e.errorCode + " " + e.message
                )
            )
            onPayEnd()
        }
    }

    /**
     * Touch events reach the gesture hook first, then the normal dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * Only the key code reaches the hook, and the key is then handled as usual.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Restart, start and resume are each wrapped by matching begin and end markers around the
     * superclass call.
     */
    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * Stop has a single marker, placed before the superclass call.
     */
    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    @Suppress("deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        GCLog.i(TAG, "onActivityResult")
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code is treated as a cancel (code 1) and is not reported.
        if (requestCode != REQUEST_CODE_PAY) {
            GCLog.i(TAG, "onActivityResult: requestCode err, return")
            jsCallback.invoke(ProductOrderCallback(1, "Cancel payment"))
            onPayEnd()
            return
        }
        val purchaseResultInfo = IapUtil.parsePurchaseResultInfoFromIntent(data)
        var callbackResultInfo: PurchaseProductInfo? = null
        // Only RESULT_OK with parsed result info reaches the purchaseState check; every other
        // combination counts as a cancel.
        if (resultCode == Activity.RESULT_OK && purchaseResultInfo != null) {
            try {
                // 以 PurchaseProductInfo 中的 purchaseState 判断是否支付成功
                val jsonData = purchaseResultInfo.getPurchaseProductInfo()
                callbackResultInfo = GsonUtil.fromJson(jsonData, PurchaseProductInfo::class.java)
                GCLog.i(
                    TAG,
                    "purchaseProductInfo.purchaseState = ${callbackResultInfo?.purchaseState}"
                )
                // purchaseState 0 means paid. Whatever the outcome, the report goes through
                // reportPaymentSuccess, with status 1 for success, 2 for failure and 3 for cancel.
                if (callbackResultInfo != null && callbackResultInfo.purchaseState == 0) {
                    jsCallback.invoke(
                        ProductOrderCallback(
                            0,
                            "Payment successful"
                        )
                    )
                    // A missing productId or bizOrderNo is reported as the string "0".
                    PayReportHelper.reportPaymentSuccess(
                        (productOrderInfo?.productId ?: 0).toString(),
                        (productOrderInfo?.bizOrderNo ?: 0).toString(),
                        callbackResultInfo.orderId,
                        "1"
                    )
                } else {
                    jsCallback.invoke(ProductOrderCallback(999, "Payment failed"))
                    PayReportHelper.reportPaymentSuccess(
                        (productOrderInfo?.productId ?: 0).toString(),
                        (productOrderInfo?.bizOrderNo ?: 0).toString(),
                        callbackResultInfo?.orderId ?: "",
                        "2"
                    )
                }
            } catch (e: Throwable) {
                // A parse or report exception returns 999 to the page but sends no report;
                // onPayEnd still runs below.
                GCLog.e(TAG, "Payment exception:" + e.message)
                jsCallback.invoke(ProductOrderCallback(999, "Payment exception:" + e.message))
            }
        } else {
            GCLog.i(TAG, "onActivityResult: purchaseResultInfo = null")
            jsCallback.invoke(ProductOrderCallback(1, "Cancel payment"))
            PayReportHelper.reportPaymentSuccess(
                (productOrderInfo?.productId ?: 0).toString(),
                (productOrderInfo?.bizOrderNo ?: 0).toString(),
                "",
                "3"
            )
        }
        // Reached on every path past the request-code check, so the activity finishes after any
        // payment result.
        onPayEnd()
    }

    /**
     * Clears the shared fields again, which also covers a destruction that did not go through
     * onPayEnd.
     */
    override fun onDestroy() {
        super.onDestroy()
        GCLog.i(TAG, "onDestroy")
        productOrderInfo = null
        jsCallback = {}
    }

    companion object {
        const val TAG = "JsPaymentActivity"
        /**
         * Lets onActivityResult tell the payment screen's result apart from any other result.
         */
        const val REQUEST_CODE_PAY = 5002
        const val KEY_PAY_DATA = "key_pay_data"
        /**
         * Lives in the companion, so it outlives one instance; the pay methods and the reports
         * read it after onCreate has set it.
         */
        private var productOrderInfo: ProductOrderInfo? = null
        /**
         * Used only by the custom-price request.
         */
        const val PAYMENT_CURRENCY = "CNY"

        const val PAYMENT_USE_CUSTOM_PRICE = 2 // 使用H5 传入的价格

        /**
         * Page codes: 0 paid, 1 cancelled, 2 or 4 IAP failure with the network up, 3 no network,
         * 999 failed purchase or exception.
         */
        var jsCallback: (ProductOrderCallback) -> Unit = {}
    }

}

/*
 * Runs the payment flow of a store screen: it checks order status against the mall service, asks
 * the IAP client for a payment intent, and starts flash sales. Network calls go through the
 * inherited requestData with a request builder, an error handler and a data handler, while IAP
 * calls use success and failure listeners. Results come back through three LiveData fields that
 * views observe, and a flash sale success instead opens PaymentFragment directly. Every mall
 * request is first filled by PayRiskControlHelper.setBaseValue.
 */
package com.hihonor.gamecenter.bu_base.mvvm.viewmodel

import android.app.Application
import android.content.Intent
import android.os.SystemClock
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.StartFlashSaleBean
import com.hihonor.gamecenter.base_net.i_mall.IMall
import com.hihonor.gamecenter.base_net.request.BaseMallReq
import com.hihonor.gamecenter.base_net.request.StartFlashSaleReq
import com.hihonor.gamecenter.bu_base.mvvm.fragment.PaymentFragment
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseRepository
import com.hihonor.gamecenter.bu_base.uitls.PayRiskControlHelper
import com.hihonor.gamecenter.bu_base.uitls.PaymentHelper
import com.hihonor.gamecenter.com_utils.smartlog.SmartLog
import com.hihonor.gamecenter.com_utils.smartlog.SmartLogEvent
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.iap.sdk.bean.ProductOrderIntentReq
import com.hihonor.iap.sdk.bean.ProductOrderIntentWithPriceReq
import java.lang.ref.WeakReference

class PaymentViewModel(application: Application) : BaseDataViewModel<BaseRepository>(application) {

    /**
     * Holds the order status from getOrderStatus, or -1 when the request fails or the response
     * carries no data or status.
     */
    val orderStatusLiveData = MutableLiveData<Int>()

    /**
     * Filled by the same query as orderStatusLiveData but kept apart, so observers of the
     * post-payment check never react to the earlier status check.
     */
    val orderStatusAfterPaymentLiveData = MutableLiveData<Int>()

    /**
     * Holds the payment intent on success or null on failure, so observers must handle null as a
     * failed order creation.
     */
    val paymentLiveData = MutableLiveData<Intent?>()

    fun getOrderStatus(orderNo: String) {
        SmartLog.i(TAG, "getOrderStatus").addEvent(SmartLogEvent.EVENT_PAY, 0)
        requestData({
            // The base values are filled before the call, so each status query carries the same
            // common fields as the other mall requests.
            val baseMallReq = PayRiskControlHelper.setBaseValue(BaseMallReq())
            NetRequestFactory.create<IMall>().getOrderStatus(orderNo, baseMallReq)
        }, requestError = {
            orderStatusLiveData.value = -1
            true
        }, dealData = {
            val orderStatus = it.data?.status ?: -1
            orderStatusLiveData.value = orderStatus
        })
    }

    /**
     * Issues the same getOrderStatus request as getOrderStatus, differing only in the LiveData it
     * writes, with -1 again standing for failure or missing status.
     */
    fun getOrderStatusAfterPayment(orderNo: String) {
        SmartLog.i(TAG, "getOrderStatusAfterPayment").addEvent(SmartLogEvent.EVENT_PAY, 0)
        requestData({
            val baseMallReq = PayRiskControlHelper.setBaseValue(BaseMallReq())
            NetRequestFactory.create<IMall>().getOrderStatus(orderNo, baseMallReq)
        }, requestError = {
            orderStatusAfterPaymentLiveData.value = -1
            true
        }, dealData = {
            val orderStatus = it.data?.status ?: -1
            orderStatusAfterPaymentLiveData.value = orderStatus
        })
    }

    /**
     * Builds a fixed-product order request from the flash sale data and asks the IAP client for an
     * intent, timing the call from this point until a listener fires.
     */
    fun payment(data: StartFlashSaleBean) {
        //记录点击支付时间
        val startTime = System.currentTimeMillis()
        //创建调起支付的请求对象
        val request = ProductOrderIntentReq()
        request.productType = data.productType
        request.productId = data.productId
        request.bizOrderNo = data.bizOrderNo
        request.developerPayload = data.developerPayload
        request.needSandboxTest = 0
        // secondChargeTime is copied only when it is non-null and non-empty, so an empty string
        // leaves the request's own default untouched.
        data.secondChargeTime?.let {
            if (it.isNotEmpty()) {
                request.secondChargeTime = data.secondChargeTime
            }
        }
        SmartLog.i(TAG, "createProductOrderIntent sourceFrom:${data.sourceOfPurchasingBehavior}")
            .addEvent(SmartLogEvent.EVENT_PAY, 0)
        // The call is asynchronous and exactly one listener runs: success logs the elapsed
        // milliseconds and posts the intent, while failure logs event code -99 and posts null.
        PaymentHelper.iapClient.createProductOrderIntent(request)
            .addOnSuccessListener { result ->
                SmartLog.i(TAG, "payment  time = ${System.currentTimeMillis() - startTime}")
                    .addEvent(SmartLogEvent.EVENT_PAY, 0)
                paymentLiveData.value = result.intent
            }
            .addOnFailureListener { exception ->
                GCLog.e(TAG,
                    "payment  time = ${System.currentTimeMillis() - startTime}")
                SmartLog.e(TAG, "createProductOrderIntent Failure:$exception")
                    .addEvent(SmartLogEvent.EVENT_PAY, -99)
                paymentLiveData.value = null
            }
    }

    /**
     * Variant for a caller-set price. It also sends the product name and price, fixes the currency
     * to "CNY" and never sends secondChargeTime.
     */
    fun paymentWithCustomPrice(data: StartFlashSaleBean) {
        //记录点击支付时间
        val startTime = System.currentTimeMillis()
        //创建调起支付的请求对象
        val request = ProductOrderIntentWithPriceReq()
        request.productType = data.productType
        request.currency = "CNY"
        request.productName = data.productName
        request.productId = data.productId
        request.bizOrderNo = data.bizOrderNo
        request.developerPayload = data.developerPayload
        request.price = data.price
        request.needSandboxTest = 0
        SmartLog.i(TAG, "productOrderIntentWithPriceReq sourceFrom:${data.sourceOfPurchasingBehavior}")
            .addEvent(SmartLogEvent.EVENT_PAY, 0)
        PaymentHelper.iapClient.createProductOrderIntentWithPrice(request)
            .addOnSuccessListener { result ->
                SmartLog.i(TAG, "paymentWithPrice time = ${System.currentTimeMillis() - startTime}")
                    .addEvent(SmartLogEvent.EVENT_PAY, 0)
                paymentLiveData.value = result.intent
            }
            .addOnFailureListener { exception ->
                GCLog.e(TAG,
                    "paymentWithPrice time = ${System.currentTimeMillis() - startTime}")
                SmartLog.e(TAG, "paymentWithPrice createProductOrderIntent Failure:$exception")
                    .addEvent(SmartLogEvent.EVENT_PAY, -99)
                paymentLiveData.value = null
            }
    }

    /**
     * Holds the fragment only weakly, so a pending request does not keep a closed screen in
     * memory.
     */
    fun startFlashSale(productId: Long, scheduleId: Long, fragment: Fragment) {
        val fragmentRef = WeakReference(fragment)
        requestData({
            val req = StartFlashSaleReq()
            PayRiskControlHelper.setBaseValue(req)
            req.productId = productId
            req.scheduleId = scheduleId
            NetRequestFactory.create<IMall>().startFlashSale(req)
        }, requestError = {
            XToast.showShortToast(it.errMsg)
            true
        }, dealData = {
            if (it.isSuccess() && it.data != null) {
                // Stamps the data with elapsedRealtime, a clock in milliseconds since boot that
                // ignores wall-clock changes, before the fragment receives it.
                it.data?.currentTime = SystemClock.elapsedRealtime()
                val host = fragmentRef.get()
                // If the fragment was collected or detached while the request ran, the result is
                // dropped and no dialog is shown.
                if (host != null && host.isAdded) {
                    // it.data was checked as non-null just above, and the fragment is hosted in
                    // the child manager of the caller's fragment.
                    PaymentFragment.show(it.data!!, host.childFragmentManager)
                }
            }
        })
    }

    companion object {
        private val TAG = PaymentViewModel::class.java.simpleName
    }
}

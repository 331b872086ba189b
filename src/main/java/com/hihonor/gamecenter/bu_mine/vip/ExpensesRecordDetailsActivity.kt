/*
 * Shows the details of one payment or refund record. The data arrives once as intent extras and is
 * rendered into the bound layout. initParam copies the extras into fields, and initView only
 * formats those fields, so initParam must run first. Each amount row appears only when its parsed
 * value is above zero, and the points-message row is laid out differently depending on the system
 * language. onResume writes this page into shared report state and sends a visit report, and the
 * lifecycle and input overrides wrap their superclass calls in instrumentation hooks.
 */
package com.hihonor.gamecenter.bu_mine.vip

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.EmptyViewModel
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivityExpenseDetailsBinding
import com.hihonor.gamecenter.bu_mine.utils.HonorPointsHelper
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.SizeHelper
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.util.LinkedHashMap

import unnamed.LogRegistryHelper

@NBSInstrumented
class ExpensesRecordDetailsActivity : BaseUIActivity<EmptyViewModel, ActivityExpenseDetailsBinding>() {

    /**
     * True for a payment and false for a refund; it picks the status text and colour, and whether
     * the points-message row can be shown.
     */
    private var payStatus: Boolean = false
    /**
     * Milliseconds value from the extra, 0 when the extra is absent; initView formats it with
     * DateTimeUtils.
     */
    private var transactionTime: Long = 0
    private var payAmount: String = ""
    private var payAmountDot: String = ""
    private var productName: String = ""
    private var appName: String = ""
    private var transactionNumber: String = ""
    /**
     * Sizes in dp, converted with SizeHelper.dp2px for the points-message margins in initView; the
     * negative SIZE_8F top margin pulls that row upward.
     */
    var SIZE_0 = 0f
    var SIZE_15 = 15f
    var SIZE_4 = 4f
    var SIZE_8F = -8f
    /**
     * These amounts are kept as the raw strings received; they are parsed only for the show or
     * hide checks and are displayed as passed.
     */
    var totalHnCoinAmount = ""
    var refundHonorCoin = ""
    var totalCouponAmount = ""
    var orderMoney = ""
    var refundHnCoinStatus = ""

    /**
     * Returns the installed label for pkgName, or null when the context is null or the lookup
     * throws, for example when the package is not installed.
     */
    private fun getGameManagerName(context: Context?, pkgName: String): String? {
        return try {
            val packageManager = context?.packageManager
            // Without a package manager there is no label; otherwise the label is stringified even when missing
            packageManager?.let {
                it.getPackageInfo(pkgName, 0)?.applicationInfo?.loadLabel(it).toString()
            }
        } catch (t: Throwable) {
            LogRegistryHelper.logError("getGameManagerName() Exception: ", t.message, "BaseUIActivity")
            null
        }
    }

    private fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Null or unparseable text becomes 0, so "" and "abc" both give 0f, while "12.5" gives 12.5f;
     * a zero result hides the matching row.
     */
    private fun toSafeFloat(value: String?): Float {
        return value?.toFloatOrNull() ?: 0f
    }

    override fun initData() {
    }

    /**
     * Reads every extra into its field and then returns the superclass result.
     */
    override fun initParam(): Boolean {
        payStatus = intent.getBooleanExtra(
            "key_pay_status",
            payStatus
        )
        // A missing extra becomes an empty string. For the amount fields, toSafeFloat reads it as
        // 0, which hides their rows.
        payAmountDot = intent.getStringExtra("key_pay_amount_dot") ?: ""
        payAmount = intent.getStringExtra("key_pay_amount") ?: ""
        // A missing name becomes an empty string, so the ifEmpty fallback in initView applies.
        productName = intent.getStringExtra("key_product_name") ?: ""
        appName = intent.getStringExtra("key_app_name") ?: ""
        refundHonorCoin = intent.getStringExtra("key_refundhonorcoin") ?: ""
        totalCouponAmount = intent.getStringExtra("key_totalcouponamount") ?: ""
        totalHnCoinAmount = intent.getStringExtra("key_totalhncoinamount") ?: ""
        refundHnCoinStatus = intent.getStringExtra("key_refundhncoinstatus") ?: ""
        orderMoney = intent.getStringExtra("key_ordermoney") ?: ""
        // Only this one package name is replaced with its readable label; if the label cannot be
        // read the package name stays, and all other app names are shown as passed.
        if (appName == "com.hihonor.gameassistant") {
            appName = (getGameManagerName(AppContext.appContext, "com.hihonor.gameassistant")
                    ?: appName)
        }
        transactionNumber = intent.getStringExtra("key_transaction_number") ?: ""
        transactionTime = intent.getLongExtra(
            "key_transaction_time",
            0
        )
        return super.initParam()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView() {
        binding.ivPaymentStatus.setImageDrawable(
            AppContext.appContext.getDrawable(R.drawable.iv_pay_success)
        )
        // The amount and its dot text are shown exactly as received, with no parsing or
        // formatting.
        binding.tvPaymentDot.text = payAmountDot
        binding.tvPaymentAmount.text = payAmount
        binding.tvPaymentStatus.text = getString(
            if (payStatus)
                R.string.expenses_record_payment_successful
            else
                R.string.expenses_record_refund_successfully
        )
        binding.tvPaymentStatus.setTextColor(
            if (payStatus)
                getColor(R.color.magic_color_text_secondary)
            else
                getColor(R.color.magic_color_8)
        )
        binding.tvName.text = productName.ifEmpty { getString(R.string.game_props) }
        binding.tvAppName.text = appName
        binding.tvNumber.text = transactionNumber
        binding.tvTime.text = DateTimeUtils.getTimeToShortHourAndSeconds(transactionTime)
        // 人民币
        toSafeFloat(orderMoney).let {
            // The text below is set even when the row is hidden, so an orderMoney of "0" hides the
            // row but is still formatted.
            setVisible(binding.rlMoney, it > 0F)
            binding.tvMoneyNum.text =
                HonorPointsHelper.getStringById(R.string.ren_min_bi, orderMoney)
        }
        // 优惠券
        toSafeFloat(totalCouponAmount).let {
            setVisible(binding.rlTotalCouponAmount, it > 0F)
           // Unlike the money row, this text is filled only when the row is shown.
           if( it > 0.0F){
               binding.tvTotalCouponAmountNum.text =
                   HonorPointsHelper.getStringById(
                       R.string.ren_min_bi,
                       totalCouponAmount
                   )
           }
        }

        // hnCoin is the parsed totalHnCoinAmount and refundHnCoin is the parsed refundHonorCoin;
        // both are compared as floats.
        toSafeFloat(totalHnCoinAmount).let { hnCoin ->
            val refundHnCoin = toSafeFloat(refundHonorCoin)
            setVisible(binding.rlHonorPoints, hnCoin > 0F)
            // The points message row is shown only for a refund of an order that used points.
            setVisible(binding.rlHonorPointsMessage, !payStatus && hnCoin > 0F)
            if (hnCoin > 0F)
                binding.tvHonorPoints.text =
                    HonorPointsHelper.getStringById(R.string.ren_min_bi, totalHnCoinAmount)
            // When the two floats are equal, for example "5" and "5.0", the message says all
            // points were returned. Otherwise refundHonorCoin is inserted, with any value that
            // parses to 0 shown as "0". With no points used both values are 0 and the "all" text
            // is chosen, but the row is hidden then.
            binding.tvHonorPointsMessage.text =
                if (refundHnCoin == hnCoin)
                    getString(R.string.expenses_record_points_amount_all)
                else
                    HonorPointsHelper.getStringById(
                        R.string.expenses_record_points_amount,
                        refundHonorCoin.let {
                            if (toSafeFloat(refundHonorCoin) == 0.0F) "0" else it
                        }
                    )
        }
        // A system language starting with "zh" places the points row and its message side by side
        // with zero margins and centred text. Every other language stacks them vertically with
        // right-aligned text.
        val currentLanguage = LanguageHelper.getSysPreferredLocale().language
        if (currentLanguage.startsWith("zh")) {
            binding.llHonorPoints.orientation = LinearLayout.HORIZONTAL

            // The cast needs the parent to be a LinearLayout, and the params must be assigned back
            // for the new margins to take effect.
            var params = binding.rlHonorPointsMessage.layoutParams as
                    LinearLayout.LayoutParams
            params.setMargins(
                SizeHelper.dp2px(this, SIZE_0),
                SizeHelper.dp2px(this, SIZE_0),
                SizeHelper.dp2px(this, SIZE_0),
                SizeHelper.dp2px(this, SIZE_0)
            )
            binding.rlHonorPointsMessage.layoutParams = params

            binding.tvHonorPointsMessage.gravity = Gravity.CENTER
        } else {
            binding.llHonorPoints.orientation = LinearLayout.VERTICAL
            var params = binding.rlHonorPointsMessage.layoutParams as
                    LinearLayout.LayoutParams

            // Margins are given as left, top, right, bottom, which here is 15, -8, 0 and 15 dp.
            params.setMargins(
                SizeHelper.dp2px(this, SIZE_15),
                SizeHelper.dp2px(this, SIZE_8F),
                SizeHelper.dp2px(this, SIZE_0),
                SizeHelper.dp2px(this, SIZE_15)
            )
            binding.rlHonorPointsMessage.layoutParams = params
            binding.tvHonorPointsMessage.gravity = Gravity.RIGHT
        }
        return
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_expense_details
    }

    /**
     * Layout the base activity uses for its empty state on this page.
     */
    override fun customEmptyLayoutId(): Int {
        return R.layout.activity_expense_empty
    }

    /**
     * These lifecycle overrides call the instrumentation begin hook before super and the end hook
     * after it; onStop only reports before super.
     */
    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    /**
     * Records the key code, then leaves handling entirely to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // This must be set before the report call, because the report reads it back as
        // first_page_code.
        ReportArgsHelper.first_page_code = ReportPageCode.EXPENSE_DETAILS.code
        // The visit report names the expense record list as the page it came from and passes the
        // transaction number as its id.
        GCReportManager.reportExpenseDetailsVisible(
            from_page_code = ReportPageCode.EXPENSE_RECORD.code,
            from_ass_id = 0,
            first_page_code = ReportArgsHelper.first_page_code,
            current_page_code = ReportPageCode.EXPENSE_DETAILS.code,
            transaction_id = transactionNumber
        )
        // Set after the report so that the next page reports this details page as its source; the
        // page types and the cleared association id update the second set of report parameters the
        // same way.
        ReportArgsHelper.from_page_code = ReportPageCode.EXPENSE_DETAILS.code
        XReportParams.PagesParams.first_page_type = "F62"
        XReportParams.PagesParams.current_page_type = "F62"
        XReportParams.PagesParams.from_page_type = "F61"
        XReportParams.AssParams.from_ass_id = ""

        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Each touch is passed to the gesture instrumentation before normal dispatch, and the result
     * comes only from the superclass.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Extra visit-report parameters: a fixed "0" association id and the transaction number,
     * matching the values sent in onResume.
     */
    override fun addSpecialReportVisitParam(): LinkedHashMap<String, String> {
        return LinkedHashMap<String, String>().apply {
            this["from_ass_id"] = "0"
            this["transaction_id"] = transactionNumber
        }
    }

    /**
     * Returns false to the base activity's load-and-retry query, since everything shown comes from
     * the intent extras.
     */
    override fun supportLoadAndRetry(): Boolean {
        return false
    }

    override fun getActivityTitle(): String {
        return getString(R.string.expenses_details)
    }
}

/*
 * Shows the upgrade coupons for the VIP grade held in VipEx.selectGrade, with a header for that
 * grade and a rule footer. initView reads the intent extras, builds the coupon list and fills the
 * header and footer. initData asks the view model for coupons, and the observer switches between
 * the empty block and the list. Tapping a coupon's receive button opens the voucher detail page
 * and sends click reports. onResume sets this page's report codes, and the lifecycle overrides
 * wrap their super calls in NBS instrumentation calls.
 */
package com.hihonor.gamecenter.bu_mine.voucher.upgrade

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivityUpgradeCouponListBinding
import com.hihonor.gamecenter.bu_mine.vip.state.MineRankFactory
import com.hihonor.gamecenter.bu_mine.vip.util.VipEx
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.io.Serializable
import java.util.LinkedHashMap

@NBSInstrumented
class UpgradeCouponListActivity :
    BaseUIActivity<UpgradeCouponListViewModel, ActivityUpgradeCouponListBinding>() {

    /**
     * Log tag, used when the coupon response comes back empty.
     */
    val TAG: String = "UpgradeCouponListActivity"
    /**
     * Experience still needed, from the "needExp" extra (0 when absent); used only in the plural
     * text shown when viewing another grade.
     */
    private var mExpNum = 0
    private var mAdapter: CouponAdapter? = null
    /**
     * Rule text from the "rule" extra, or empty when absent; showRule splits it at the first
     * newline into title and body.
     */
    private var mRule: String = ""

    /**
     * Adds the selected grade as vip_level to the page-visit report parameters.
     */
    override fun addSpecialReportVisitParam(): LinkedHashMap<String, String> {
        val params = LinkedHashMap<String, String>()
        params["vip_level"] = VipEx.selectGrade.toString()
        return params
    }

    override fun getActivityTitle(): String {
        return getString(R.string.upgrade_gift)
    }

    override fun getLayoutId(): Int = R.layout.activity_upgrade_coupon_list

    override fun supportLoadAndRetry(): Boolean {
        return true
    }

    /**
     * A grade of 0 or below sends no request and shows the empty view; otherwise the stored vipId
     * and the grade as a string are passed to the view model.
     */
    override fun initData() {
        if (VipEx.selectGrade > 0) {
            viewModel.getUpgradeCouponList(
                GcSPHelper.vipId,
                VipEx.selectGrade.toString()
            )
        } else {
            showEmptyView()
        }
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // showContentView runs for every emission; a null response then leaves the list and empty
        // block unchanged. In both non-null branches llBottom is set visible, even if showRule hid
        // it.
        viewModel.vipUserCouponRespLiveData.observe(this) { response ->
            showContentView()
            if (response != null) {
                if (response.isEmpty()) {
                    binding.llEmpty.visibility = View.VISIBLE
                    binding.rvList.visibility = View.GONE
                    binding.llBottom.visibility = View.VISIBLE
                    GCLog.i(TAG, "coupons data is isEmpty")
                } else {
                    binding.llEmpty.visibility = View.GONE
                    binding.rvList.visibility = View.VISIBLE
                    // mAdapter is created in initView, so this does nothing if that has not run.
                    mAdapter?.setList(response)
                    binding.llBottom.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initView() {
        mExpNum = intent.getIntExtra("needExp", 0)
        mRule = intent.getStringExtra("rule")?:""
        binding.sv.fullScroll(View.FOCUS_DOWN)
        binding.rvList.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        // True when the grade being viewed is not the user's own grade.
        val selectHistory = VipEx.selectGrade != VipEx.userGrade
        // 0 for the user's own grade, 4 for a grade that is only being viewed
        val type = if (selectHistory) 4 else 0
        binding.rvList.disallowIntercept = false
        // Nested scrolling is off so the list moves with the enclosing scroll view sv instead of
        // scrolling on its own.
        binding.rvList.setHasFixedSize(true)
        binding.rvList.isNestedScrollingEnabled = false
        mAdapter = CouponAdapter(type)
        binding.rvList.adapter = mAdapter
        // The position is stored into both report holders before the view id is checked, so a tap
        // on any child view updates item_pos.
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            ReportArgsHelper.item_pos = position
            XReportParams.AssParams.item_pos = position
            if (view.id == R.id.tv_receive) {
                val couponList = mAdapter?.data
                // Guards against a missing or empty adapter list before indexing by position.
                if (couponList != null && couponList.isNotEmpty() && couponList.size >= position) {
                    val card = GoRouterHelper.build("/bu_mine/VoucherDetailActivity")
                    // The coupon goes to the detail page as a Serializable under "scopeInfo", and
                    // the list type (0 or 4) goes under "voucherType".
                    card.putSerializable("scopeInfo", couponList[position] as  Serializable?)
                    card.putInt(
                        type,
                        "voucherType"
                    )
                    // safeGo is a member extension of GoRouterHelper, so with() brings it into
                    // scope for card.
                    with(GoRouterHelper) { card.safeGo() }
                    // The first page code here is the one onResume set for this page.
                    GCReportManager.reportUpgradeCouponListItemClick(
                        ReportArgsHelper.first_page_code,
                        ReportPageCode.VIP.code,
                        position,
                        ReportClickType.TAG.code
                    )
                    XMarketingReportManager.reportUpgradeCouponListItemClick(
                        position,
                        ReportClickType.TAG.code
                    )
                }
            }
        }
        showRule()
        showVip()
    }

    /**
     * An empty rule, or one with no newline, hides the whole footer. For "Rules\nUse within 7
     * days" the title is "Rules" and the body is "Use within 7 days". For "Rules\n  " the body is
     * blank, so the content view is hidden, though its text is still set.
     */
    private fun showRule() {
        if (TextUtils.isEmpty(mRule) || !mRule.contains("\n")) {
            binding.llBottom.visibility = View.GONE
            return
        }
        val index = mRule.indexOf("\n")
        val title = mRule.substring(0, index)
        val description = mRule.substring(index + 1, mRule.length)
        if (TextUtils.isEmpty(description.trim())) {
            binding.tvContent.visibility = View.GONE
        }
        binding.tvTitle.text = title
        binding.tvContent.text = description
    }

    private fun showVip() {
        val importTypeLevel = VipEx.selectGrade
        // ranks supplies the grade name, font colour, level icon and star drawables used below.
        val ranks = MineRankFactory.rankLevel(importTypeLevel)
        val level = ranks.getRank()
        binding.tvVipName.text = level
        binding.tvVipName.setTextColor(
            ContextCompat.getColor(
                AppContext.appContext, ranks.fontColor()
            )
        )
        // For the user's own grade a fixed unlock text is shown. Otherwise mExpNum is both the
        // plural quantity and the formatted argument, so a missing extra shows 0.
        val isSelf = importTypeLevel == VipEx.userGrade
        val content = if (isSelf) {
            getString(R.string.vip_upgrade_unlock)
        } else {
            resources.getQuantityString(
                R.plurals.vip_upgrade_unlock_tint_dec,
                mExpNum,
                mExpNum.toString()
            )
        }
        binding.tvDiscription.setTextColor(
            ContextCompat.getColor(AppContext.appContext, ranks.fontColor())
        )
        binding.tvDiscription.text = content
        binding.clVipInfo.setBackgroundResource(getVipBg(importTypeLevel))
        binding.ivVipLevel.setImageDrawable(ranks.levelDrawable())
        binding.ratingBar.setStarEmptyDrawable(ranks.controlBackColorEmpty())
        binding.ratingBar.setStarFillDrawable(ranks.controlBackColorFill())
        // Each tier spans three grades, and the star count is the position within the tier: grade
        // 4 gives 1 star, 5 gives 2, and 6 gives 3 because 6 % 3 is 0 and is mapped to 3.
        var count = (importTypeLevel % 3).toFloat()
        if (count == 0f) {
            count = 3f
        }
        binding.ratingBar.setStar(count)
        binding.ratingBar.setStarEmptyDrawable(ranks.controlBackColorEmpty())
        binding.ratingBar.setStarFillDrawable(ranks.controlBackColorFill())
    }

    /**
     * Maps each block of three grades to a tier background. Grade 0, negatives and anything above
     * 15 fall back to copper.
     */
    private fun getVipBg(importTypeLevel: Int): Int {
        return when (importTypeLevel) {
            1, 2, 3 -> R.drawable.shape_bg_vip_copper
            4, 5, 6 -> R.drawable.shape_bg_vip_silver
            7, 8, 9 -> R.drawable.shape_bg_vip_gold
            10, 11, 12 -> R.drawable.shape_bg_vip_platinum
            13, 14, 15 -> R.drawable.shape_bg_vip_drill
            else -> R.drawable.shape_bg_vip_copper
        }
    }

    /**
     * Passes the touch to NBS gesture tracking before normal dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * The NBS begin and end calls bracket super.onCreate so the measured time covers the base
     * setup.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    /**
     * This runs on every return to the page, so current and first page codes point at the upgrade
     * coupon page and a visit is reported each time.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        val page = ReportPageCode.VIP_UPGRADE_COUPON
        ReportArgsHelper.current_page_code = page.code
        ReportArgsHelper.first_page_code = page.code
        XReportParams.PagesParams.current_page_type = "F60"
        XReportParams.PagesParams.first_page_type = "F60"
        GCReportManager.reportUpgradeCouponPageVisit(
            page.code,
            ReportPageCode.VIP.code,
            VipEx.selectGrade
        )
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * A retry repeats the grade check and the coupon request.
     */
    override fun onRetryRequestData(isRetryView: Boolean) {
        super.onRetryRequestData(isRetryView)
        initData()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * Only one NBS call is made here, before super.onStop.
     */
    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}

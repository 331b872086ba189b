/*
 * Shows the user's vouchers on three tabs, one VoucherFragment per tab, with tab titles that carry
 * counts fetched through MyVoucherViewModel. onCreate reads the intent extras and builds
 * mReportBaseParams. The fragments and the page-visit reports all use these params. initData
 * passes the ids to the view model and observes the count LiveData. When counts arrive, it stores
 * them and calls updateTabTitle. Each resume and each tab change reports a coupon page visit. The
 * lifecycle and input methods are wrapped in NBS instrumentation calls.
 */
package com.hihonor.gamecenter.bu_mine.voucher.receive

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.CouponNumResp
import com.hihonor.gamecenter.base_report.bean.SourceInfoBean
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.databinding.ComPageLayoutBinding
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseComViewPageActivity
import com.hihonor.gamecenter.bu_base.uitls.GCReportUtils
import com.hihonor.gamecenter.bu_base.vip.VoucherReportBaseParams
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.voucher.receive.fragment.VoucherFragment
import com.hihonor.gamecenter.bu_mine.voucher.util.VoucherReportHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget
import com.hihonor.uikit.hwviewpager.widget.HwViewPager
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class MyVoucherActivity: BaseComViewPageActivity<MyVoucherViewModel, ComPageLayoutBinding>() {
    /**
     * Parsed from the "fromType" extra with a default of 0. A value of 0 makes onCreate send null
     * for every source field in mReportBaseParams.
     */
    private var fromType: Int = 0
    private var fromPackage: String? = null
    private var sourceInfo: SourceInfoBean? = null
    private var mReportBaseParams: VoucherReportBaseParams? = null
    /**
     * Both ids end up as "" rather than null when the extra is missing, because onCreate falls
     * back to "". They are passed unchanged to all three fragments and to the view model.
     */
    private var mAppId: String? = ""
    private var mCpId: String? = ""
    /**
     * -1 marks a count that has not been loaded yet, for this field and the two below. A loaded
     * count of 0 still shows as a number.
     */
    private var availableNum = -1 //可用数目
    private var usedNum = -1 //已使用数目
    private var expiredNum = -1 //已过期数目

    private var fromPageCode: String? = null
    private var fromAssId: String? = null

    companion object {
        val TAG = "MyVoucherActivity"
    }

    override fun getActivityTitle(): String = getString(R.string.app_my_voucher)

    /**
     * Builds one title per count, in the order available, used, expired. Each title has a number
     * only once its count is zero or more. For example, availableNum = 3 uses the
     * couponun_available_num format with 3, while -1 uses the plain couponun_available string.
     */
    override fun getTitleList(): MutableList<String> {
            val titleList = mutableListOf<String>()
            if (availableNum >= 0) {
                val titleFuse = getString(R.string.couponun_available_num, availableNum)
                titleList.add(titleFuse)
            } else {
                val title = getString(R.string.couponun_available)
                titleList.add(title)
            }
            if (usedNum >= 0) {
                val titleFuse = getString(R.string.app_welfare_gift_receive_share_num, usedNum)
                titleList.add(titleFuse)
            } else {
                val title = getString(R.string.app_welfare_gift_receive_share)
                titleList.add(title)
            }
            if (expiredNum >= 0) {
                val titleFuse = getString(R.string.app_welfare_gift_receive_dated_num, expiredNum)
                titleList.add(titleFuse)
            } else {
                val title = getString(R.string.app_welfare_gift_receive_dated)
                titleList.add(title)
            }
            return titleList
        }

    /**
     * The three fragments get types 1, 2 and 3. They follow the same order as the titles from
     * getTitleList, so index i of both lists describes the same tab. All three share the same
     * report params and ids.
     */
    override fun getFragmentList(): MutableList<Fragment> {
        val fragmentList = mutableListOf<Fragment>()
        fragmentList.add(VoucherFragment.getInstance(1, mReportBaseParams, mAppId, mCpId))
        fragmentList.add(VoucherFragment.getInstance(2, mReportBaseParams,  mAppId, mCpId))
        fragmentList.add(VoucherFragment.getInstance(3, mReportBaseParams,  mAppId, mCpId))
        return fragmentList
    }

    override fun getLayoutId(): Int = R.layout.com_page_layout

    override fun getIndicator(): HwSubTabWidget = binding.indicatorContainer

    override fun getViewPage(): HwViewPager = binding.viewPager

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Hands the event to the gesture instrumentation first, then returns whatever the normal
        // dispatch returns.
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun initData() {
        super.initData()
        // The ids are set on the view model before getUserCouponNum is called below, so the
        // request can read them.
        viewModel.mAppId = mAppId
        viewModel.mCpId = mCpId
        // If data is null, the three counts keep their previous values (initially -1), but
        // updateTabTitle still runs.
        viewModel.userAvailNumLiveData.observe(this) { couponNumResp: CouponNumResp ->
            couponNumResp.data?.let {
                usedNum = it.usedNum
            }
            couponNumResp.data?.let {
                expiredNum = it.invalidNum
            }
            couponNumResp.data?.let {
                availableNum = it.availableNum
            }
            // Runs only after all three counts are stored, so the titles are built from one
            // consistent response.
            updateTabTitle()
        }
        viewModel.getUserCouponNum()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        intent.extras?.let { extras ->
            fromType = StringUtil.parseInt(extras.getString("fromType"), 0)
            fromPackage = extras.getString("from_package_name")
            sourceInfo = GCReportUtils.dealSourceInfo(extras.getString("sourceInfo"))
            fromPageCode = extras.getString("from_page_code")
            fromAssId = extras.getString("from_ass_id")
            mAppId = extras.getString("appId") ?: ""
            mCpId = extras.getString("cpId") ?: ""
        } ?: run {
            // With no extras, every field keeps its default. fromType stays 0, so the report
            // params carry no source info, and the page code and ass id come from
            // ReportArgsHelper.
            GCLog.d(TAG, "No extras found in the intent")
        }

        // This is built before super.onCreate so that fromPageCode, fromAssId and the ids are
        // already read from the intent. fromType 0 means no outside source, so every src_ field,
        // from_package and from_type are sent as null.
        mReportBaseParams = VoucherReportBaseParams(
            first_page_code = ReportPageCode.COUPON_LIST.code,
            current_page_code = ReportPageCode.COUPON_LIST.code,
            null,
            null,
            from_page_code = fromPageCode ?: ReportArgsHelper.from_page_code,
            from_page_id = ReportArgsHelper.from_page_id,
            from_ass_id = fromAssId ?: ReportArgsHelper.from_ass_id,
            src_package = if (fromType == 0) {null} else {sourceInfo?.srcPackage},
            src_channel = if (fromType == 0) {null} else {sourceInfo?.srcChannel},
            src_pg = if (fromType == 0) {null} else {sourceInfo?.srcPg},
            src_ssd = if (fromType == 0) {null} else {sourceInfo?.srcSsd},
            src_pos = if (fromType == 0) {null} else {sourceInfo?.srcPos},
            src_type = if (fromType == 0) {null} else {sourceInfo?.srcType},
            from_package = if (fromType == 0) {null} else {fromPackage},
            from_type = if (fromType == 0) {null} else {fromType},
        )
        GCLog.d(TAG, "fromPackage: $fromPackage, fromType:$fromType, sourceInfo:$sourceInfo")
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // The visit is reported with getMCurrentItem() rather than the position argument, after
        // the base class has handled the page change.
        VoucherReportHelper.reportOnCouponPageVisit(mReportBaseParams, getMCurrentItem())
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // The intent values overwrite the global report fields only when present. Otherwise the
        // globals keep whatever value they already hold. mReportBaseParams was built in onCreate,
        // so these writes do not change it.
        intent.getStringExtra("from_page_code")?.let {
            ReportArgsHelper.from_page_code = it
        }
        intent.getStringExtra("from_ass_id")?.let {
            XReportParams.AssParams.from_ass_id = it
        }

        // Fixed page and asset codes are written to the global report params on every resume,
        // before the visit report below.
        XReportParams.AssParams.ass_id = "F45"
        XReportParams.PagesParams.current_page_type = "F50"
        XReportParams.PagesParams.first_page_type = "F50"
        ReportArgsHelper.current_page_code = ReportPageCode.COUPON_LIST.code
        // A visit is reported on each resume as well as on each tab change. Both use getMCurrentItem().
        VoucherReportHelper.reportOnCouponPageVisit(mReportBaseParams, getMCurrentItem())
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}

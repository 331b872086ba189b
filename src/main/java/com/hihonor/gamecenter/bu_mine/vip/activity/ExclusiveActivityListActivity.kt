/*
 * Hosts a tabbed pager of exclusive VIP activities on the shared page layout, giving the base
 * view-pager activity its pager, tab strip, titles and fragments. Titles and fragments are built
 * as two parallel lists, so they must keep the same length and order: ongoing goes with type 2,
 * preview with type 1, and ended with type 3. Each resume rewrites the global report page
 * parameters and fires a visit event, so this page is marked as current again after the user
 * returns to it.
 */
package com.hihonor.gamecenter.bu_mine.vip.activity

import android.view.MotionEvent
import androidx.fragment.app.Fragment
import com.hihonor.gamecenter.base_report.aop.annotation.GCVarReportPoint
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.bu_base.databinding.ComPageLayoutBinding
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseComViewPageActivity
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.voucher.receive.MyVoucherViewModel
import com.hihonor.uikit.hwsubtab.widget.HwSubTabWidget
import com.hihonor.uikit.hwviewpager.widget.HwViewPager

class ExclusiveActivityListActivity : BaseComViewPageActivity<MyVoucherViewModel, ComPageLayoutBinding>() {

    @Override
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }
    override fun getLayoutId(): Int {
        return R.layout.com_page_layout
    }

    override fun getActivityTitle(): String {
        return getString(R.string.vip_exclusive_activity_title)
    }
    override fun getViewPage(): HwViewPager {
        return binding.viewPager
    }
    /**
     * Tab labels in display order. The label at index i must describe the fragment at index i of
     * getFragmentList.
     */
    override fun getTitleList(): List<String> {
        val list = arrayListOf<String>()
        list.add(getString(R.string.vip_exclusive_activity_title_ongoing))
        list.add(getString(R.string.vip_exclusive_activity_title_preview))
        list.add(getString(R.string.vip_exclusive_activity_title_end))
        return list
    }

    /**
     * The type codes are not in ascending order. The first tab (ongoing) gets 2, the second
     * (preview) gets 1 and the third (ended) gets 3, matching the titles above.
     */
    override fun getFragmentList(): List<Fragment> {
        val list = arrayListOf<Fragment>()
        list.add(ExclusiveActivityListFragment.getInstance(2))
        list.add(ExclusiveActivityListFragment.getInstance(1))
        list.add(ExclusiveActivityListFragment.getInstance(3))
        return list
    }
    override fun getIndicator(): HwSubTabWidget {
        return binding.indicatorContainer
    }

    override fun onResume() {
        super.onResume()
        setPageParams()
    }

    /**
     * Called from onResume rather than once at creation, because the params object and the current
     * page code are global and are not owned by this activity.
     */
    private fun setPageParams() {
        XReportParams.PagesParams.apply {
            this.from_page_type = "F40"
            this.first_page_type = "F63"
            this.current_page_type = "F63"
        }
        ReportArgsHelper.current_page_code = ReportPageCode.VIP_EXCLUSIVE_ACTIVITY.code
        // Reports the VIP page code as the source and this page's code as the first page.
        reportExclusiveActivityVisit(ReportPageCode.VIP.code, ReportPageCode.VIP_EXCLUSIVE_ACTIVITY.code)
    }

    // Body is empty: reporting is woven in by the annotation, which reads the parameter names
    @GCVarReportPoint(eventId = "8810637901")
    fun reportExclusiveActivityVisit(from_page_code: String?, first_page_code: String?) {
    }

}

/*
 * Shows the floating layer's activities as a vertical list and opens a tapped activity through a
 * deep link. initView builds the views and the adapter, initData fills the adapter from the view
 * model, and initObserve then wires list refreshes, the back button and item clicks, so it needs
 * initView to have run first. A click collapses the window, records the item position for
 * reporting, launches the deep link and clears that item's red point before redrawing the list.
 */
package com.hihonor.gamecenter.bu_floatinglayer.page

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_report.utils.XReportUpdateParamHelper
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_floatinglayer.R
import com.hihonor.gamecenter.bu_floatinglayer.adapter.FloatingActivitiesPageAdapter
import com.hihonor.gamecenter.bu_floatinglayer.bean.FloatingLayerActivityBean
import com.hihonor.gamecenter.bu_floatinglayer.layer.FloatingLayerViewModel
import com.hihonor.gamecenter.bu_floatinglayer.layer.GCJointFloatingLayer
import com.hihonor.gamecenter.bu_floatinglayer.report.FloatingLayerReportHelper
import com.hihonor.gamecenter.bu_floatinglayer.report.XFloatingLayerReportManager
import com.hihonor.gamecenter.bu_floatinglayer.util.FloatingLayerConstant
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * desc   : 悬浮窗Activity列表页
 */
class FloatingActivitiesPage(layer: GCJointFloatingLayer,
                             viewModel: FloatingLayerViewModel,
) : BaseFloatingPage<GCJointFloatingLayer, FloatingLayerViewModel>(layer, viewModel) {

    private var mLayoutInflater: LayoutInflater? = null
    private var mFloatingActivitiesPageLayout: View? = null
    private var mFloatingActivitiesPageFrameLayout: FrameLayout? = null
    private var mTvTitle: HwTextView? = null
    private var mIvBack: HwImageView? = null
    private var mActivitiesRecycleView: HwRecyclerView? = null
    /**
     * Created in initView; until then every call made through it does nothing.
     */
    internal var mActivitiesAdapter: FloatingActivitiesPageAdapter? = null

    private var activitylist = arrayListOf<FloatingLayerActivityBean>()

    private fun collapseWindow() {
        layer.collapseWindow()
    }

    override fun initView() {
        mLayoutInflater = LayoutInflater.from(AppContext.appContext)
        // Inflated with a null parent. getPageView returns the inner frame layout, not this root.
        mFloatingActivitiesPageLayout = mLayoutInflater?.inflate(R.layout.gc_joint_floating_activities_page, null)
        mFloatingActivitiesPageFrameLayout = mFloatingActivitiesPageLayout?.findViewById(R.id.fl_view_floating_activities_page)
        mTvTitle = mFloatingActivitiesPageLayout?.findViewById(R.id.tv_title)
        mIvBack = mFloatingActivitiesPageLayout?.findViewById(R.id.iv_back)
        mActivitiesRecycleView = mFloatingActivitiesPageLayout?.findViewById(R.id.rv_floating_list)

        mActivitiesRecycleView?.layoutManager = LinearLayoutManager(AppContext.appContext, LinearLayoutManager.VERTICAL, false)
        mActivitiesAdapter = FloatingActivitiesPageAdapter(AppContext.appContext)
        mActivitiesRecycleView?.adapter = mActivitiesAdapter
    }

    override fun initData() {
        // Later clicks index viewModel.getActivityList() by adapter position, so this list and the
        // adapter must stay in the same order.
        mActivitiesAdapter?.setList(viewModel.getActivityList())
    }

    override fun initParam() {
    }

    override fun getPageView() = mFloatingActivitiesPageFrameLayout

    override fun initObserve() {
        // Each emission only redraws the whole list. It does not call setList again, so the
        // adapter shows whatever its current list already holds.
        asyncOnUI {
            viewModel.floatingLayerHomePageInfoFlow.collect {
                mActivitiesAdapter?.notifyDataSetChanged()
            }
        }

        mIvBack?.setOnClickListener {
            // Sets the "F69" from-params before going back; onResume uses the same id for the page
            // params.
            XReportUpdateParamHelper.updateFromParam("0", "F69", "0")
            layer.back()
        }

        mActivitiesAdapter?.setOnItemClickListener { adapter, view, position ->
            collapseWindow()
            // Position is zero-based here. The click and visit reports below get position + 1, so
            // the first item is stored as 0 but reported as 1.
            ReportArgsHelper.item_pos = position
            XReportParams.AssParams.item_pos = position
            // Assumes the view model's list still has an entry at this adapter position.
            val bean = viewModel.getActivityList()[position]
            FloatingLayerReportHelper.floatingLayerActivityListClick(position + 1)
            XFloatingLayerReportManager.reportItemClick(item_pos = position, click_type = ReportClickType.ITEM.code, ass_id = "F12")
            XReportParams.AssParams.from_ass_id = "F12"
            //link后面跟authCheck,authCheck为是否需要鉴权
            DeepLinkUtils.deeplinkJumpInPIP(FloatingLayerConstant.DeepLink.LINK_ACTIVITY,bean.link,if (bean.authCheck) "1" else "0")
            FloatingLayerReportHelper.floatingLayerActivityDetailVisit(position+1,bean.id)
            // Clears the red point in the view model's data; the following notifyDataSetChanged
            // redraws the row without the dot.
            viewModel.changeActivityDisplayRedPointState(position,false)
            mActivitiesAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Releases the inflater and the layout roots, but the title, back button, recycler view and
     * adapter references stay set.
     */
    override fun onDestroy() {
        GCLog.d(TAG, "onDestroy")
        mLayoutInflater=null
        mFloatingActivitiesPageLayout = null
        mFloatingActivitiesPageFrameLayout = null
    }

    companion object {
        const val TAG = "FloatingActivitiesPage"
    }

    override fun onResume() {
        // Runs on every resume, so the page params are set back to "F69" each time this page comes
        // to the front.
        XReportUpdateParamHelper.updatePageParam("F69", "F69")
    }
}

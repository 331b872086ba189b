/*
 * Builds a floating-layer page that lists community posts in a two-column grid and opens a tapped
 * post through a deep link carrying its id. initView inflates the layout, finds the views and
 * attaches the adapter. initData fills the adapter from the view model's current posts.
 * initObserve then replaces that list whenever the home-page info flow emits, and wires the back
 * and item clicks. The later steps act on the views and adapter that initView creates; before it
 * runs, their null-safe calls do nothing.
 */
package com.hihonor.gamecenter.bu_floatinglayer.page

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_report.utils.XReportUpdateParamHelper
import com.hihonor.gamecenter.base_ui.layoutManager.WrapGridLayoutManager
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_floatinglayer.R
import com.hihonor.gamecenter.bu_floatinglayer.adapter.FloatingCommunityPostsAdapter
import com.hihonor.gamecenter.bu_floatinglayer.layer.FloatingLayerViewModel
import com.hihonor.gamecenter.bu_floatinglayer.layer.GCJointFloatingLayer
import com.hihonor.gamecenter.bu_floatinglayer.util.FloatingLayerConstant
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class FloatingCommunityPostsPage(layer: GCJointFloatingLayer, viewModel: FloatingLayerViewModel
) : BaseFloatingPage<GCJointFloatingLayer, FloatingLayerViewModel>(layer, viewModel) {
    private var layoutInflater: LayoutInflater? = null
    private var floatingCommunityPostsPageLayout: View? = null
    private var floatingCommunityPostsPageFrameLayout: FrameLayout? = null
    private var ivBack: HwImageView? = null
    private var tvTitle: HwTextView? = null
    private var communityPostsRecycleView: HwRecyclerView? = null
    internal var communityPostsAdapter: FloatingCommunityPostsAdapter? = null

    companion object {
        private const val TAG = "FloatingCommunityPostsPage"
    }

    override fun initView() {
        layoutInflater = LayoutInflater.from(AppContext.appContext)
        // Inflated with no parent, so the page is built detached; only the inner frame layout is
        // handed out by getPageView.
        floatingCommunityPostsPageLayout = layoutInflater?.inflate(R.layout.gc_joint_floating_community_page, null)
        floatingCommunityPostsPageFrameLayout = floatingCommunityPostsPageLayout?.findViewById<FrameLayout>(R.id.fl_view_floating_community_page)
        tvTitle = floatingCommunityPostsPageLayout?.findViewById<HwTextView>(R.id.tv_title)
        ivBack = floatingCommunityPostsPageLayout?.findViewById<HwImageView>(R.id.iv_back)
        communityPostsRecycleView = floatingCommunityPostsPageLayout?.findViewById<HwRecyclerView>(R.id.rv_floating_list)

        // Two spans, vertical, not reversed, so posts fill left to right, two per row.
        communityPostsRecycleView?.layoutManager = WrapGridLayoutManager(AppContext.appContext, 2, RecyclerView.VERTICAL, false)
        communityPostsAdapter = FloatingCommunityPostsAdapter(AppContext.appContext)
        communityPostsRecycleView?.adapter = communityPostsAdapter
    }

    override fun initParam() {
    }

    override fun initData() {
        communityPostsAdapter?.setList(viewModel.getCommunityPosts())
    }

    override fun initObserve() {
        // The collection runs inside asyncOnUI, so each emission updates the adapter from that
        // block.
        asyncOnUI {
            viewModel.floatingLayerHomePageInfoFlow.collect {
                // Each emission swaps in the whole communityPostList rather than merging it with
                // the posts already shown.
                communityPostsAdapter?.setList(it.communityPostList)
            }
        }

        ivBack?.setOnClickListener {
            // Report parameters are updated before leaving, so the back event is recorded against
            // this page.
            XReportUpdateParamHelper.updateFromParam("0", "F68", "0")
            layer.back()
        }
        communityPostsAdapter?.setOnItemClickListener { adapter, view, position ->
            // 热帖
            collapseWindow()
            ReportArgsHelper.item_pos = position
            XReportParams.AssParams.item_pos = position
            // The post is looked up by position in the view model's list, not the adapter's. A
            // null id is sent as "0".
            viewModel.getCommunityPosts().get(position).apply {
                DeepLinkUtils.deeplinkJumpInPIP(FloatingLayerConstant.DeepLink.LINK_COMMUNITY_POST, this.id ?: "0")
            }
        }

    }

    override fun getPageView(): View? {
        return floatingCommunityPostsPageFrameLayout
    }

    override fun onResume() {
        // Page report parameters are set again on every resume, so they hold after returning from
        // another page.
        XReportUpdateParamHelper.updatePageParam("F68", "F68")
    }

    override fun onDestroy() {
        GCLog.d(TAG, "onDestroy")
        // Only the inflater and the layout references are cleared; the adapter and the child views
        // stay referenced.
        layoutInflater = null
        floatingCommunityPostsPageLayout = null
        floatingCommunityPostsPageFrameLayout = null
    }

    private fun collapseWindow(){
        layer.collapseWindow()
    }
}

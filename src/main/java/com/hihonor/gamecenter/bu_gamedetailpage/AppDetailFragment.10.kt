package com.hihonor.gamecenter.bu_gamedetailpage

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.response.AppNode
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.bu_base.adapter.base.BaseAssemblyProviderMultiAdapter
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.CommunityAssReportHelper
import com.hihonor.gamecenter.bu_base.community.adapter.CommunityAssemblyAdapter
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseCommonAssemblyFragment
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.report.ReportManager
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.widget.GravitySnapHelper
import com.hihonor.gamecenter.bu_base.widget.ItemEventNodeView
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppDetailHorizontalScroll1Adapter
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.AppRecommendProviderMultiAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.adapter.PlayerCommentAdapter
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppBriefInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnCommentClickListener
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailPageFragmentBinding
import com.hihonor.gamecenter.com_eventbus.XEventBus
import java.util.ArrayList

/**
 * 应用详情页
 *
 */
class AppDetailFragment : BaseCommonAssemblyFragment<NewAppDetailsViewModel, ZyAppDetailPageFragmentBinding,
        AssemblyInfoBean>(), OnCommentClickListener {

    companion object {
        /**
         * Six density-independent pixels converted with the system display density, computed once
         * when the companion loads. At density 3.0 this gives 18 px; toInt() truncates, so 2.75
         * gives 16 px.
         */
        private val DEFAULT_MARGIN = (6 * Resources.getSystem().displayMetrics.density).toInt()
    }

    private val logTag = "AppDetailFragment"

    private var isPendingRefresh: Boolean = false

    private var dialogFragment: DialogCustomFragment? = null

    private var pendingGift: GiftInfoBean? = null


    private var communityAdapter: CommunityAssemblyAdapter? = null
    private var recommendAdapter: AppRecommendProviderMultiAdapter? = null
    private var playerCommentAdapter: PlayerCommentAdapter? = null
    private var appDetailInfo: AppDetailInfoBean? = null


    private var isMinorsMode = false

    private var isFragmentVisible = false
    private var isPageLoaded = false
    private var needsAdapterRefresh = false
    private var giftList: List<GiftInfoBean>? = null

    private var exposedPositions = ArrayList<Int>()
    private var reportedPositions = ArrayList<Int>()

    private val handler = Handler(Looper.getMainLooper())
    private lateinit var scrollRunnable: Runnable
    private lateinit var accountInfoListener: Observer<Any>
    private lateinit var accountLogoutListener: Observer<Any>


    override fun getReportPageId(): String {
        return "8810083004"
    }

    override fun initView() {
        // The list is registered before the base initView runs, since getAssemblyRecyclerView() is
        // read right after it.
        setAssemblyRecyclerView(getBinding().rvAssembly)
        super.initView()
        getAssemblyRecyclerView()?.isNestedScrollingEnabled = false
        val smartRefreshLayout = getBinding().smartRefreshLayout
        smartRefreshLayout.p()
        smartRefreshLayout.o()
        smartRefreshLayout.q(1.0f)
        GravitySnapHelper().attachToRecyclerView(getBinding().zyAppDetailShotList)
        getBinding().zyAppDetailShotList.enableOverScroll(false)
        getBinding().zyAppDetailShotList.enablePhysicalFling(false)
        // Re-applies the welfare margins whenever the side region finishes initialising; removed
        // again in onDestroyView.
        XEventBus.observe(this, "side_region_init_success", true) {
            adjustWelfareLayoutMargin()
        }
        val clAboutApp = getBinding().clAboutApp
        val linearAboutContent = getBinding().linearAboutContent
        DeviceCompatUtils.adaptView(clAboutApp)
        DeviceCompatUtils.adaptView(linearAboutContent)
        val clWelfareMore = getBinding().clWelfareMore
        val linearGift = getBinding().linearGift
        DeviceCompatUtils.adaptView(clWelfareMore)
        DeviceCompatUtils.adaptView(linearGift)
        val zyAppDetailPermissionDetail = getBinding().zyAppDetailPermissionDetail
        DeviceCompatUtils.adaptView(zyAppDetailPermissionDetail)
        val zyAppDetailPrivacyPolicy = getBinding().zyAppDetailPrivacyPolicy
        DeviceCompatUtils.adaptView(zyAppDetailPrivacyPolicy)
        DeviceCompatUtils.adaptView(getBinding().zyAppDetailShotList)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun refreshUi() {
        // The screenshot list is redrawn only when comments are enabled.
        if (commentEnabled()) {
            GCLog.d(logTag, "uiReset")
            getBinding().zyAppDetailShotList.adapter?.notifyDataSetChanged()
        }
    }

    override fun getAssemblyAdapter(): BaseAssemblyProviderMultiAdapter<AssemblyInfoBean>? {
        return recommendAdapter
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        // The click flag is set before the base handler runs, so any reporting it does sees the
        // click. Returning true marks the click as consumed.
        ReportArgsHelper.setItemClicked(true)
        super.onItemClick(adapter, view, position)
        return true
    }

    override fun onAppBriefLoaded(bean: AppBriefInfoBean?) {
        // A missing apk id or version code is reported as -1.
        NewAppDetailsViewModel.reportBriefInfo(
            appDetailInfo?.getPName(), null, appDetailInfo?.getApkId()?:-1, appDetailInfo?.getVerCode()?:-1, 0,
            DEFAULT_MARGIN
        )
        (activity as? NewAppDetailActivity)?.showAppBrief()
    }


    override fun onBannerImageLoaded(view: ImageView, index: Int, total: Int) {

    }

    private var isFirstLoad = false
    override fun onDataReady() {
    }

    override fun onInvisible() {
        super.onInvisible()
        GCLog.i(logTag, "onInvisible")
        isFragmentVisible = false
        val previewController = getShotAdapter()?.getPlayerView()
        val player = previewController?.getPlayer()
        if (getShotAdapter()?.hasVideo == true) {
            updateVideoPlayback(player, false)
        }
        // Cleared so items are counted as exposed again the next time the page becomes visible.
        reportedPositions.clear() // 清空已上报位置记录

        exposedPositions.clear()
        getViewModel().onPageInvisible()
        // Sends queued community exposure reports before the page goes out of view.
        CommunityAssReportHelper.flush()
    }

    override fun onVisible() {
        super.onVisible()
        GCLog.i(logTag, "onVisible")
        // Set by onConfigurationChanged while the page was hidden, so the screenshot list picks up
        // the new orientation once it is shown.
        if (needsAdapterRefresh) {
            getShotAdapter()?.notifyDataSetChanged()
            needsAdapterRefresh = false
        }
        this.isPageLoaded = false
        isPendingRefresh = false
        isFragmentVisible = true
        val previewController = getShotAdapter()?.getPlayerView()
        val player = previewController?.getPlayer()
        if (getShotAdapter()?.hasVideo == true) {
            updateVideoPlayback(player, true)
        }
        // Posted to the view's queue so the check runs after the pending layout pass, when
        // scrollLayout's y reflects the new position.
        getBinding().scrollLayout.post(
            DelayedReportRunnable(this, 2)
        )
        reportWelfareGiftVisible(giftList)
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        recommendAdapter?.notifyDataSetChanged()

        // 刷新横屏还是竖屏样式
        playerCommentAdapter?.notifyDataSetChanged()
        // The screenshot list is rebuilt at once only when visible; otherwise the rebuild is
        // deferred to onVisible.
        if (isFragmentVisible) {
            getShotAdapter()?.notifyDataSetChanged()
            needsAdapterRefresh = false
        } else {
            needsAdapterRefresh = true
        }
        // 调整福利视图的边距
        adjustWelfareLayoutMargin()
        // 刷新节点
        getBinding().itemEventNodeViewTop.refresh()
        getBinding().itemEventNodeViewBottom.refresh()


        // 刷新组件适配器
        communityAdapter?.notifyDataSetChanged()
    }


    override fun onResume() {
        super.onResume()
        // Minors mode is re-read on every resume; live data is observed only outside minors mode.
        isMinorsMode = MinorsModeSetting.isMinorsMode()
        if (!isMinorsMode) {
            observeLiveData()
        }
        appDetailInfo?.let {
            // A null package name is stored as an empty string, never as null.
            ReportArgsHelper.setPackageName(it.getPName() ?: "")
            ReportArgsHelper.setVerCode(it.getVerCode())
            ReportArgsHelper.setApkId(it.getApkId())
            // The apk id is widened to Long for the business parameters.
            XReportParams.BusinessParams.setApkId(it.getApkId().toLong())
            XReportParams.BusinessParams.setPackageName(it.getPName() ?: "")
            XReportParams.BusinessParams.setVerCode(it.getVerCode())
        }
    }


    override fun onPageScrolled(position: Int) {
    }

    override fun onLoadMore() {
        loadListData(BaseDataViewModel.GetListDataType.LOAD_MORE)
    }

    override fun onDestroyView() {
        // Pending callbacks are removed first so none run against a destroyed view.
        handler.removeCallbacks(scrollRunnable)
        (getBinding().zyAppDetailShotList.adapter as? AppDetailHorizontalScroll1Adapter)?.release()
        XEventBus.remove("WELFARE_GIFT_RECEIVE_SUCCESS", this)
        XEventBus.remove("video_sound_status_change", this)
        XEventBus.remove("app_install_success", this)
        XEventBus.removeObserver("AccountInfoFinishEvent", accountInfoListener)
        XEventBus.removeObserver("AccountLogoutEvent", accountLogoutListener)
        getShotAdapter()?.setVideoListener(null)
        XEventBus.remove("side_region_init_success", this)
        // The dialog is dismissed and dropped so it does not outlive the view.
        dialogFragment?.dismiss()
        dialogFragment = null
        // The base call comes last so the binding is still usable for the cleanup above.
        super.onDestroyView()
    }

    fun reportAppNodeClick(appNode: AppNode){
        ItemEventNodeView.handleNodeClick(appNode)
        reportActivityNodeClick(ReportManager.GameBigEventClick.APP.type)
    }
    fun reportActivityBtnClick(index: Int) {
        ReportManager.reportAppGameEventActivityBtnClick(sourceType = ReportArgsHelper.getSourceType(),
            pageCode = ReportPageCode.AppDetails.code,
            hasLogin = ReportArgsHelper.getLoginStatus(),
                gameType = ReportArgsHelper.getGameType(),
            channel = ReportArgsHelper.getChannel(),
            gameScene = ReportArgsHelper.getGameScene(),
            gameGroup = XReportParams.AssParams.getGameGroup(),
            operationGroupType = appDetailInfo?.getFirstNode()?.getPositionType(),
            operationTab = 0,
            pkgName = appDetailInfo?.getPName(),
            promotionId = appDetailInfo?.getApkId(),
            verCode = appDetailInfo?.getVerCode(),
            adId = appDetailInfo?.getFirstNode()?.getApplyId(),
            onlineTime = appDetailInfo?.getFirstNode()?.getOnlineTime(),
            activityType = appDetailInfo?.getFirstNode()?.getNodeType(),
            jumpType = appDetailInfo?.getFirstNode()?.getJumpType(),
            jumpLink = appDetailInfo?.getFirstNode()?.getJumpLink(),
            operationSlideNum = index,
            trackingParameter = appDetailInfo?.getFirstNode()?.getTrackingParameter()
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The fragment is the lifecycle owner, so the recommend list is refreshed only while the
        // fragment is active.
        getViewModel().getRefreshLiveData().observe(this) {
            recommendAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Scrolls zyScrollView back to the top when scrollLayout sits above startY. With startY 2, a y
     * of 1.9 truncates to 1, which is below 2, so the scroll resets.
     */
    class DelayedReportRunnable(private val owner: AppDetailFragment,private val startY: Int,) : Runnable {
        override fun run() {
            if (owner.getBinding().scrollLayout.y.toInt() < startY) {
                owner.getBinding().zyScrollView.scrollTo(0, 0)
            }
        }
    }

}

package com.hihonor.gamecenter.module.newmain

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.viewModelScope
import com.hihonor.gamecenter.R as GameCenterR
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.constant.GcConstant
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.quickgame.QuickGameHelper
import com.hihonor.gamecenter.bu_base.uitls.DeepLinkUtils
import com.hihonor.gamecenter.bu_base.widget.LoadingMoreView
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.RecyclerViewHelper
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.databinding.FragmentCommonSubBinding
import com.hihonor.gamecenter.module.newmain.helper.RankFilterSwitchHelper
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class HomePageComSubFragment<VM : HomePageComSubViewModel> :
    HomePageComSubBaseFragment<VM, FragmentCommonSubBinding>() {

    private var resp: PageAssemblyListResp? = null
    private var dataRankStandBy: ArrayList<AssemblyInfoBean> = ArrayList()
    private var isShowFilterProvider = false
    private var isRankSwitchOn = false
    private var isFilterProviderVisible = false
    private var itemStyle = 0
    private var immersiveColor = Color.TRANSPARENT
    private var fromPage: String? = null
    private var mUri: Uri? = null
    private var mAssIndex: Int? = 1

    companion object {
        private const val STOP_BUTTON_ANIM_DELAY_TIME = 300L
    }

    /**
     * 后台触发刷新：仅处理当前Activity且页面可见时
     */
    private fun onBackendRefreshEvent(activityHashCode: Int) {
        val activity = activity
        // Only the fragment inside the Activity whose hash matches, and only while visible to the
        // user, refreshes, so a backend event never reloads hidden pages or pages in other
        // Activities.
        if (activity != null && activityHashCode == activity.hashCode() && isVisibleToUser) {
            viewModel.mRefreshType = ReportClickType.REFRESH_TYPE_BACKEND.code
            onPullRefresh(true)
        }
    }

    /**
     * 当前页面收到回到顶部事件时滚动列表
     */
    private fun onScrollToTopEvent(pageId: Int) {
        if (mPageId == pageId) {
            // Posted so the scroll runs after any pending layout of the list.
            binding.recyclerView.post { scrollListToTop() }
        }
    }

    /**
     * 设置页面背景样式
     */
    private fun initPageStyle() {
        setImmersivePage(false)
        immersiveColor = Color.TRANSPARENT
        setTabBackgroundColor(
            AppContext.appContext.getColor(
                R.color.magic_color_bg_cardview
            ))
        itemStyle = 0
        binding.layoutCommonSub.setBackgroundColor(AppContext.getColor(GameCenterR.color.transparent))
        // Falls back to this fragment's tab color when the shared value is null, and to pageId -1
        // without a subMenuBean.
        mainShareViewModel?.setTabViewBackground(
            this,
            mainShareViewModel?.tabBackgroundColorForNonImmersivePage
                ?: getTabBackgroundColor(),
            subMenuBean?.pageId ?: -1
        )
        mainShareViewModel?.setNavBackgroundColor(
            this,
            true
        )
        mainShareViewModel?.setWindowBackgroundColor(
            this,
            true
        )

        assAdapter?.loadMoreModule?.loadMoreView =
            LoadingMoreView(
                AppContext.getColor(GameCenterR.color.textColorSecondary)
            )
        setRefreshProgressBarColor(isImmersivePage)


    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initRecyclerViewTouchListener() {
        var startX = 0f
        var canExposure = true
        assRecyclerView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = event.x
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Movement past the touch slop counts as a horizontal swipe. Exposure
                        // reporting is held back until the gesture ends.
                        if (Math.abs(event.x - startX) > ViewConfiguration.get(v.context).scaledTouchSlop) {
                            canExposure = false
                        }
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // 横向滑动结束后补充曝光上报
                        if (!canExposure) {
                            // Reports the items scrolled into view during the swipe. The flag
                            // reset below readies the next gesture.
                            reportExposureOnLayout()
                        }
                        canExposure = true
                    }

                    else -> {}
                }
                // Returns false so the RecyclerView still receives and handles every touch.
                return false
            }
        })
    }


    /**
     * 曝光上报
     */
    private fun reportExposureOnLayout() {
        assAdapter?.data?.let {
            reportRvExposure(binding.recyclerView, it, false)
        }
    }

    /**
     * 延迟执行间隔时间 300 毫秒
     */
    private fun scheduleStopRunnable(stopRunnable: Runnable, view: View?, viewW: Int, viewH: Int, x: Int, y: Int ) {
        // Removing before posting keeps at most one pending run, fired 300 ms after the latest
        // call.
        AppExecutors.mainThread().removeCallbacks(stopRunnable)
        AppExecutors.mainThread().execute(stopRunnable, STOP_BUTTON_ANIM_DELAY_TIME)
    }

    /**
     * 首个组件为自动取色的沉浸式大卡时返回true
     */
    private fun isAutoColorBg(respData: PageAssemblyListResp?): Boolean {
        val immersivePageDetailVO = respData?.immersivePageDetailVO ?: return false
        if ("1" != immersivePageDetailVO.pageColorMode) {
            return false
        }
        val bean = respData.assList?.getOrNull(0) ?: return false
        if (bean.type != 23 || bean.style != 95) {
            return false
        }
        val imageBean = bean.imgList.getOrNull(0) ?: return false
        return "1".toInt() == imageBean.smartElementBgColor
    }

    private fun isFromAppDetailPage(): Boolean {
        // Plain string comparison, so a null fromPage gives false.
        return TextUtils.equals(fromPage,"NewAppDetailActivity")
    }

    /**从玩法直接进入的榜单页 */
    private fun isRankingPageDeeplink () : Boolean {
        val pageId = DeepLinkUtils.getUriValue(mUri, "pageid")
        //* top id
        val rankTopID = DeepLinkUtils.getUriValue(mUri, "topid")
        // True only when the deeplink pageid is the TOP page and topid parses to this tab's
        // pageId. A null subMenuBean gives false.
        return GcConstant.EPageId.TOP.pageId == pageId && subMenuBean?.pageId == StringUtil.parseInt(rankTopID)
    }

    private fun moveToPosition(position: Int) {
        // The first visible position, or -1 when nothing is visible, which takes the smooth-scroll
        // branch.
        val visionPosition = RecyclerViewHelper.getVisibleItemPosition((binding.recyclerView.layoutManager)).getOrElse(0) {-1}
        // Within the first 15 items the list smooth-scrolls straight to the target. Farther down
        // it jumps to item 15 first, then smooth-scrolls 50 ms later, so the animated part stays
        // short. For example, from item 80 to item 2 it jumps to 15, then animates to 2.
        if (visionPosition <= 15) {
            RecyclerViewHelper.smoothScrollItemToTop(
                binding.recyclerView,
                position
            )
        } else {
            binding.recyclerView.scrollToPosition(15)
            binding.recyclerView.postDelayed({ scrollToPositionTop(position) }, 50)
        }
    }

    private fun scrollListToTop() {
        binding.recyclerView.scrollToTop()
    }

    private fun scrollToPositionTop(position: Int) {
        RecyclerViewHelper.smoothScrollItemToTop(binding.recyclerView, position)
    }

    private fun observeMessage() {
        viewModel.loadMoreResult.observe(this) {
            onLoadMoreChanged(it)
        }

        viewModel.pageAssListLiveData.observe(this) {
            onPageAssListChanged(it)
        }

        viewModel.pageRankAssListLiveData.observe(this) {
            onRankListChanged(it)
        }

        viewModel.updateMallAssListLiveData.observe(this) {
            onMallListChanged(it)
        }

        viewModel.waitNotifyMallAssListLiveData.observe(this) {
            onUpdateMallAssList(it)
        }

        QuickGameHelper.getInstance().respMapMutableLiveData.observe(this) {
            onRespMapChanged(it)
        }
    }

    /**
     * 处理loadMore结果
     */
    private fun onLoadMoreChanged(it: Boolean) {
        // A failed load shows the retry state. Success needs nothing here.
        if (!it) {
            //加载失败设置加载更多失败，提供重试
            assAdapter?.loadMoreModule?.loadMoreFail()
        }

    }

    private fun onPageAssListChanged(resp: PageAssemblyListResp?) {
        dealData(resp)
    }

    private fun onRankListChanged(resp: PageAssemblyListResp?) {
        // 首次拿到全部榜单数据时，在榜单数据前插入筛选行header
        if (resp?.getAllRankPkgs == true && !isShowFilterProvider) {
            resp.assList?.let {
                // This holds the same list as resp.assList, not a copy, so inserting the header at
                // index 0 also changes the response list. The helpers below then see the header as
                // well.
                dataRankStandBy = it
                dataRankStandBy.add(0, RankFilterSwitchHelper.addRankFilterHeader())
                if (resp.rankStyle == 1) {
                    RankFilterSwitchHelper.initRankFilterCardType(it)
                    RankFilterSwitchHelper.isNewStyleViewData(it, resp.rankStyleInfoVOList)
                }
                isShowFilterProvider = true
            }
        }
        // 同步接口返回的筛选行与榜单样式字段
        if (dataRankStandBy.size !=0) {
            dataRankStandBy.forEach {
                it.appInfo?.showFilter = resp?.showFilter
                it.appInfo?.rankStyle = resp?.rankStyle
            }
        }
    }

    private fun onMallListChanged(resp: PageAssemblyListResp?) {
        // Counts every emission, including null ones, and passes the count on to dealMallAssData.
        viewModel.retryUpdateMallCount++
        resp?.let { response ->
            val pageId = response.pageId
            dealMallAssData(
                "HomePageComSubFragment",
                response.assList,
                assAdapter,
                {
                    retryRequestMallAssData(
                        assAdapter,
                        mScheduleChangeBean?.assId,
                        mScheduleChangeBean?.flashShopActivityEmpty ?: false
                    )
                },
                { assInfoBean -> postWaitNotifyMall(assInfoBean) },
                viewModel.retryUpdateMallCount
            )
        }
    }

    private fun postWaitNotifyMall(assInfoBean: AssemblyInfoBean?) {
        assInfoBean?.mallRefreshData = true
        // postValue allows calls from any thread. The observer applies the update only while the
        // page is visible, otherwise it is dropped.
        viewModel.waitNotifyMallAssListLiveData.postValue(assInfoBean)

    }

    private fun onUpdateMallAssList(assInfoBean: AssemblyInfoBean?) {
        if (mIsPageVisible) {
            updateMallAssInfo(
                "HomePageComSubFragment",
                mScheduleChangeBean?.assId ?: -1,
                assAdapter,
                assInfoBean,
                false
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onRespMapChanged(respMap: ConcurrentHashMap<String, String>) {
        // Skips the refresh when the page is hidden, its view is destroyed, or no quick game has
        // been played.
        if (mIsPageVisible && viewModel.mHasPlayedQuickGame && !mIsDestroyView) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // 快游戏状态变化后刷新列表
                if (respMap.isNotEmpty()) {
                    // notifyDataSetChanged must run on the main thread, so this hops back from IO.
                    // An empty map triggers nothing.
                    withContext(Dispatchers.Main) {
                        assAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun reportExposureAfterConfig() {
        // 配置变化后补充曝光上报
        assAdapter?.data?.let {
            reportRvExposure(binding.recyclerView, it, false)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onPullDown() {
        if (isShowFilterProvider) {
            // Runs only once the filter header has been inserted.
            RankFilterSwitchHelper.changeRankFilterState(isRankSwitchOn, resp?.assList, resp, assAdapter, isRankingPage) {
                onFilterProviderVisibleChanged(it)
            }
        }
    }
    /**
     * 筛选行header是否展示
     */
    private fun onFilterProviderVisibleChanged(isFilterProviderVisible: Boolean) {
        this.isFilterProviderVisible = isFilterProviderVisible
        // Only turns visibility on. A false value leaves each item's flag as it was.
        if (isFilterProviderVisible) {
            resp?.assList?.forEach {
                it.appInfo?.setFilterProviderVisible(true)
            }
        }
    }

    private fun onRefresh(isFromPullOrAuto: Boolean = false) {
        // Clears cached packages and resets paging to page 1 before the pull refresh, so loading
        // restarts from the first page.
        viewModel.apkPackageMap.clear()
        viewModel.rpkPackageMap.clear()
        mAssIndex=1
        viewModel.isContinueRequest = false
        viewModel.lastAssPageIndex = 1
        getPageData(BaseDataViewModel.GetListDataType.PULL_REFRESH, "invoke_from_on_refresh", isFromPullOrAuto)
    }

}

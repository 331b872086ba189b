package com.hihonor.gamecenter.module.newmain

import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.palette.graphics.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.ImageAssInfoBean
import com.hihonor.gamecenter.base_net.response.ImmersivePageDetailVO
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_report.constant.ReportHomePageType
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.boot.export.event.AccountInfoFinishEvent
import com.hihonor.gamecenter.boot.export.event.BootStartupResultEvent
import com.hihonor.gamecenter.bu_base.adapter.itemprovider.help.MainAssReportHelper
import com.hihonor.gamecenter.bu_base.bean.GestureBean
import com.hihonor.gamecenter.bu_base.listener.onColorListener
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.uitls.PaletteForHeaderImageHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.ColorUtils
import com.hihonor.gamecenter.databinding.FragmentCommonSubBinding
import java.util.concurrent.ConcurrentHashMap
import unnamed.MiscHelperUtils
import unnamed.NetworkLoggerHelper

/**
 * 首页 新一级Tab页的二级Tab页面
 */
open class HomePageComSubFragment<VM : HomePageComSubViewModel> :
    HomePageComSubBaseFragment<VM, FragmentCommonSubBinding>() {

    private var innerStyle = 0
    private var isAlreadyRegisterStartUp = false
    private var isAutoRefresh = false
    private var isImmersive = false
    private var isSkipCheck = false
    private var itemStyle = 0
    private var itemViewType = 0
    private var mBrowseTask: String? = null
    private var mHomeId: String? = null
    private var mSafeUdId: String? = null
    private var mUri: Uri? = null
    private var packageName: String? = null
    private var reservationType = 0

    private var tabContainerView: View? = null

    private var totalY = 0
    private var mAssIndex: Int? = 1
    private var pageIndex = 1
    private var isVerticalScrollTop = false

    private lateinit var bootColdStartUp: Observer<BootStartupResultEvent>
    private lateinit var accountInfoFinish: Observer<AccountInfoFinishEvent>
    private lateinit var waitTimeOutRunnable: Runnable

    private fun extReportParamHashMap(eventId: String) {
        // Extra browse params are filled only when this tab is the requested home page and both
        // the browse task and the uri are non-empty. Otherwise they are cleared.
        if (TextUtils.equals(mHomeId, getSubMenuBean()?.pageId?.toString())
            && mBrowseTask.isNullOrEmpty().not() && mUri?.toString().isNullOrEmpty().not()) {
            if (getMExtFragmentReportParamMap() == null) {
                setMExtFragmentReportParamMap(ConcurrentHashMap())
            }
            // Cleared before refilling so keys from a previous event don't leak into this one.
            getMExtFragmentReportParamMap()?.clear()
            fragmentBrowseExtReportParamMap(
                browseTask = mBrowseTask,
                uriString = mUri?.toString(),
                safeUdid = mSafeUdId,
                extFragmentReportParamMap = getMExtFragmentReportParamMap(),
                eventId = eventId
            )
        } else {
            clearExtReportParamMap()
        }
    }

    private fun getPageData(
        getListDataType: BaseDataViewModel.GetListDataType = BaseDataViewModel.GetListDataType.DEFAULT,
        invokeFrom: String = "invoke_from_lazy_load",
        isFromPullOrAuto: Boolean = false
    ) {
        val isBootReady = BootController.isBootReady()
        // 用户已登录但Token为空
        val isUserTokenEmpty = GcAccountManager.run {
            isUserLogin() && getAccessToken().isEmpty()
        }
        GCLog.i(
            "HomePageComSubFragment",
            "HomePageComSubFragment getPageData() getListDataType is:" +
                    "$getListDataType, isBootReady:$isBootReady, isUserTokenEmpty:$isUserTokenEmpty pageIndex:$pageIndex"
        )

        // Requests wait for boot. A logged-in user with an empty token also waits, unless
        // isSkipCheck is set. A logged-out user is never blocked by the token check.
        if (isBootReady && (!isUserTokenEmpty || isSkipCheck)) {
            // The request is going out now, so a pending wait timeout must not fire afterwards.
            AppExecutors.mainThread().removeCallbacks(waitTimeOutRunnable)
            if (invokeFrom == "invoke_from_lazy_load") {
                // Start time is recorded only for lazy loads, so refreshes and pagination don't
                // reset the measurement.
                getViewModel().setSubFragmentRequestStartTime(System.currentTimeMillis())
            }
            getViewModel().getPageAssList(
                getListDataType,
                subMenuBean = getSubMenuBean(),
                mAssIndex = mAssIndex ?: 1,
                pageIndex = pageIndex, // 当前页
                innerStyle = innerStyle,
                packageName = packageName,
                reservationType = reservationType,
                assListItemStyle = itemViewType,
                invokeFrom = invokeFrom,
                isFromPullOrAuto = isFromPullOrAuto
            )
        } else {
            GCLog.e("HomePageComSubFragment", "HomePageComSubFragment wait BootControl boot ready")
            // The loading view is shown only for a full page refresh. Paging and other loads keep
            // the current content while waiting.
            if (getListDataType == BaseDataViewModel.GetListDataType.PAGE_REFRESH) {
                showLoadingView()
            }
            // Observers are registered at most once per fragment, however often loading is retried
            // before boot is ready.
            if (!isAlreadyRegisterStartUp) {
                GCLog.i("HomePageComSubFragment", "wait login")
                isAlreadyRegisterStartUp = true
                XEventBus.observe(this, "BootHotStartup", false, bootColdStartUp)
                XEventBus.observe(
                    this,
                    "AccountInfoFinishEvent",
                    false,
                    accountInfoFinish
                )
                // Any earlier timeout is removed before scheduling a new one, so at most one 35000
                // ms (35 s) wait is pending.
                AppExecutors.mainThread().removeCallbacks(waitTimeOutRunnable)
                AppExecutors.mainThread()
                    .execute(waitTimeOutRunnable, 35000L)
            }
        }
    }

    private fun rollImmersiveBannerAfterDeal(fragment: HomePageComSubFragment<VM>) {
        val rv = fragment.getBinding().recyclerView
        // A dy of 0 with the accumulated totalY re-applies the banner state for the current scroll
        // position without moving it.
        fragment.rollImmersiveBanner(rv, 0, fragment.totalY)
    }

    private fun rollRankingBannerAfterDeal(fragment: HomePageComSubFragment<VM>) {
        val rv = fragment.getBinding().recyclerView
        fragment.rollImmersiveByRankingPage(rv, 0, fragment.totalY)
    }

    private fun autoPlayAfterDeal(fragment: HomePageComSubFragment<VM>) {
        fragment.getPagePlayDetector()?.autoPlay()
    }

    private fun reportExposureAfterDeal(
        it: PageAssemblyListResp,
        fragment: HomePageComSubFragment<VM>
    ) {
        // This is a topic page if either the current page type or the first page code says so.
        val isTopicPage = XReportParams.PagesParams.current_page_type ==
                ReportHomePageType.PAGE_TYPE_GC_TOPIC.code.toString()
                || MainAssReportHelper.first_page_code == ReportPageCode.GC_TOPIC_PAGE.code
        it.assList?.run {
            fragment.reportRvExposure(fragment.getBinding().recyclerView, this, isTopicPage)
        }
    }

    /**
     * 排行样式为1时，上报位置中第1、2项互换
     */
    private fun onAssItemClick(
        fragment: HomePageComSubFragment<VM>,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        val assemblyInfoBean: AssemblyInfoBean? = fragment.getAssAdapter()?.getItemOrNull(i)
        var iAdjust = i
        // With rankStyle 1 the reported positions of items 1 and 2 are swapped. E.g. i = 1 reports
        // 1, i = 2 reports 0, i = 3 reports 2.
        if (assemblyInfoBean?.rankStyle == 1) {
            if (iAdjust == 1) {
                iAdjust = 2
            } else if (iAdjust == 2) {
                iAdjust = 1
            }
        }
        ReportArgsHelper.item_pos = iAdjust - 1
        XReportParams.AssParams.item_pos = iAdjust - 1
        // The click callback still receives the unadjusted adapter index; only the reported
        // position is adjusted.
        fragment.onItemClickCallBack(assemblyInfoBean, view, i)
    }

    private fun getItemStyle(): Int {
        return itemStyle
    }

    private fun getMainNavFragment(): MainNavFragment? {
        // Looks at the direct parent first, then the grandparent, since this fragment can sit one
        // level deeper.
        return this.parentFragment as? MainNavFragment
            ?: this.parentFragment?.parentFragment as? MainNavFragment
    }

    private fun getTabContainerView(): View? {
        // The lookup is retried while the result is null, so a call before the view exists doesn't
        // cache a miss.
        if (tabContainerView == null) {
            tabContainerView = this.view?.findViewById(R.id.tab_container)
        }
        return tabContainerView
    }

    /**
     * 初始化页面沉浸式样式
     * @return false 需等待异步取色回调后再刷新列表
     */
    private fun initImmersiveData(respData: PageAssemblyListResp?): Boolean {
        val tag = MiscHelperUtils.concat("initImmersiveData ", respData?.pageName)
        // Checks run in priority order: app detail page, old framework, sub tab, then the page's
        // own immersive settings.
        if (isFromAppDetailPage()) {
            if (isImmersive) {
                itemStyle = 2
                NetworkLoggerHelper.logWithPrefix(tag, " appDetailPage immersive", "HomePageComSubFragment")
                return true
            }
            NetworkLoggerHelper.logWithPrefix(tag, " appDetailPage no immersive", "HomePageComSubFragment")
            return true
        }
        if (!getViewModel().mIsNewFramework) {
            initPageStyle()
            NetworkLoggerHelper.logWithPrefix(tag, " is old framework", "HomePageComSubFragment")
            return true
        }
        if (isSubTab()) {
            initPageStyle()
            NetworkLoggerHelper.logWithPrefix(tag, " is sub tab", "HomePageComSubFragment")
            return true
        }
        val immersivePageDetailVO: ImmersivePageDetailVO? = respData?.immersivePageDetailVO
        val needChangeBg = getImmersiveHScrollBannerHelper()?.needToChangeImmersiveBg(
            respData?.assList?.getOrNull(0)?.imgList?.getOrNull(0)
        )
        if (immersivePageDetailVO == null) {
            // A null needChangeBg counts as needing a change, so the default style is kept unless
            // the horizontal banner is showing and reported false.
            if (!isImmersiveHScrollBannerShow() || needChangeBg != false) {
                initPageStyle()
            }
            NetworkLoggerHelper.logWithPrefix(tag, " immersivePageDetailVO is null", "HomePageComSubFragment")
            return true
        }
        if ("1" == immersivePageDetailVO.pageColorMode) {
            // respData is non-null here because immersivePageDetailVO was read from it. An
            // immersive banner takes priority over sampling the first item's colour.
            if (respData!!.immersiveBannerDetail != null) {
                initPageStyle()
                NetworkLoggerHelper.logWithPrefix(tag, " auto color has immersive banner", "HomePageComSubFragment")
                return true
            }
            val assemblyInfoBean: AssemblyInfoBean? = respData.assList?.getOrNull(0)
            if (assemblyInfoBean == null) {
                initPageStyle()
                NetworkLoggerHelper.logWithPrefix(tag, " assemblyInfoBean is null", "HomePageComSubFragment")
                return true
            }
            // Colour sampling applies only to a first item of type 23 with style 95. Any other
            // first item falls through to the default style.
            if (assemblyInfoBean.type == 23 && assemblyInfoBean.style == 95) {
                val imageAssInfoBean: ImageAssInfoBean? = assemblyInfoBean.imgList.getOrNull(0)
                if (imageAssInfoBean == null) {
                    initPageStyle()
                    NetworkLoggerHelper.logWithPrefix(tag, " imageAssInfoBean is null", "HomePageComSubFragment")
                    return true
                }
                // "0".toInt() is simply 0, so this branch takes the configured element colour
                // as-is, with no image sampling.
                if (imageAssInfoBean.smartElementBgColor == "0".toInt()) {
                    NetworkLoggerHelper.logWithPrefix(tag, " smartElementBgColor", "HomePageComSubFragment")
                    setPageImmersiveStyle(ColorUtils.getColorFormStringColor(imageAssInfoBean.elementBgColor))
                    return true
                }
                if (imageAssInfoBean.smartElementBgColor == "1".toInt()) {
                    val imgUrl = assemblyInfoBean.imgList.getOrNull(0)?.imageUrl
                    if (imgUrl == null) {
                        initPageStyle()
                        NetworkLoggerHelper.logWithPrefix(tag, " imgUrl is null", "HomePageComSubFragment")
                        return true
                    }
                    // Colour is sampled from the first image with Target.DARK_VIBRANT. onError
                    // resets immersiveColor to 0 and falls back to the default page style.
                    PaletteForHeaderImageHelper.onImageMainColorFromUrl(imgUrl, object : onColorListener {
                        override fun onBgColor(bgColor: Int, bgDrawable: GradientDrawable?) {
                            setPageImmersiveStyle(bgColor)
                            getAssAdapter()?.itemStyle = getItemStyle()
                            getAssAdapter()?.immersiveColor = bgColor
                            getAssAdapter()?.setList(respData.assList)
                            showContentView()
                            GCLog.d("HomePageComSubFragment", "$tag onColorListener onBgcolor")
                            reportPageExposure()
                        }

                        override fun onError(msg: String) {
                            showContentView()
                            getAssAdapter()?.itemStyle = getItemStyle()
                            getAssAdapter()?.immersiveColor = 0
                            getAssAdapter()?.setList(respData.assList)
                            initPageStyle()
                            GCLog.e("HomePageComSubFragment", "$tag onColorListener  onError $msg")
                            reportPageExposure()
                        }
                    }, Target.DARK_VIBRANT)
                    // Only this path returns false: the list is filled and content shown later,
                    // inside the palette callback, on both success and error.
                    return false
                }
            }
            initPageStyle()
            NetworkLoggerHelper.logWithPrefix(tag, " auto color end", "HomePageComSubFragment")
            return true
        }
        // The manual colour counts only when setPageImmersiveStyle accepts it. Otherwise this
        // falls through to the no-immersive handling below.
        if ("0" == immersivePageDetailVO.pageColorMode
            && setPageImmersiveStyle(ColorUtils.getColorFormStringColor(immersivePageDetailVO.pageBackgroundColor))
        ) {
            NetworkLoggerHelper.logWithPrefix(tag, " manual color end", "HomePageComSubFragment")
            return true
        }
        if (!isImmersiveHScrollBannerShow() || needChangeBg != false) {
            initPageStyle()
        }
        NetworkLoggerHelper.logWithPrefix(tag, " no immersive", "HomePageComSubFragment")
        return true
    }

    private val bottomMenuTabClick: (GestureBean) -> Unit = {
        GCLog.i("HomePageComSubFragment", "BOTTOM_MENU_TAB_CLICK: $it}")
        if (it.index == 0) {
            // 如果是二级落地页 则不关注tab 的点击
            if (!isFromAppDetailPage() && isVisibleToUser()) {
                // Only a repeated tap on the already selected first tab reacts. Posting waits
                // until the list has laid out.
                if (it.lastIndex == it.index) {
                    getBinding().recyclerView.post {
                        isVerticalScrollTop = true
                        when (it.clickType) {
                            0 -> {
                                // At the top, the tap triggers a pull-to-refresh. Otherwise it
                                // scrolls back to position 0.
                                if (getBinding().recyclerView.computeVerticalScrollOffset() <= 0) {
                                    simulateSwipeDown(getBinding().swipeRefreshLayout)
                                } else {
                                    moveToPosition(0)
                                }
                            }
                            1 -> {
                                if (getBinding().recyclerView.computeVerticalScrollOffset() <= 0) {
                                    simulateSwipeDown(getBinding().swipeRefreshLayout)
                                } else {
                                    moveToPosition(0)
                                    // For click type 1, a refresh is also flagged to run
                                    // automatically once the list has scrolled back.
                                    isAutoRefresh = true
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

package com.hihonor.gamecenter.bu_gamedetailpage

import android.os.Handler
import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.ActivityInfoBean
import com.hihonor.gamecenter.base_net.data.AppDetailInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.CardType
import com.hihonor.gamecenter.base_net.data.GiftInfoBean
import com.hihonor.gamecenter.base_net.response.GetActivityListResp
import com.hihonor.gamecenter.base_net.response.GetIntelligentRecommendResp
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_net.response.WelfareGiftListResp
import com.hihonor.gamecenter.base_report.constant.Constant
import com.hihonor.gamecenter.base_report.constant.ReportPageCode
import com.hihonor.gamecenter.boot.export.AccountManager
import com.hihonor.gamecenter.boot.export.event.AccountLogoutEvent
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.mvvm.fragment.BaseCommonAssemblyFragment
import com.hihonor.gamecenter.bu_base.report.ReportManager
import com.hihonor.gamecenter.bu_base.report.XMarketingReportManager
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_base.router.nav.WelfareNavHelper
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import com.hihonor.gamecenter.bu_base.uitls.ViewClickUtil
import com.hihonor.gamecenter.bu_gamedetailpage.bean.AppBriefInfoBean
import com.hihonor.gamecenter.bu_gamedetailpage.comment.OnCommentClickListener
import com.hihonor.gamecenter.bu_gamedetailpage.databinding.ZyAppDetailPageFragmentBinding
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.ToastHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.launch
import unnamed.Outlined

/**
 * Game detail fragment that shows assembly cards page by page and also handles like/dislike clicks
 * on comments.
 */
@NBSInstrumented
class AppDetailFragment :
    BaseCommonAssemblyFragment<
        NewAppDetailsViewModel, ZyAppDetailPageFragmentBinding, AssemblyInfoBean
        >(),
    OnCommentClickListener {
    private val logTag: String = javaClass.simpleName
    private var appDetailInfo: AppDetailInfoBean? = null
    private var appBriefInfo: AppBriefInfoBean? = null
    private var isFirstLoad = true
    private var isFirstPageLoaded: Boolean = false
    private var commentEnabled: Boolean = false
    private var giftList: MutableList<GiftInfoBean>? = null
    private var contentRecyclerView: RecyclerView? = null

    private var isImmersive: Boolean = false

    private var isBottomLoading: Boolean = false
    private var isRefreshing: Boolean = false

    private var lastNetworkType: Int = 0

    private var isPageLoaded: Boolean = false
    private var isPendingRefresh: Boolean = false

    private val handler = Handler()
    private val refreshDelayMillis = 500L
    private val scrollRunnable =
        Runnable {
        }

    companion object {
        private const val DEFAULT_ITEM_SPACING = 8
        private const val COMMENT_SPACING_PX = 18
        private const val DEFAULT_CARD_MARGIN_DP = 16
        private const val TAB_ID_PERMISSION = 10001
        private const val DEFAULT_MARGIN = 16
    }

    // The first page replaces the adapter list and later pages are appended. Every path except the
    // early return saves the received cards and updates the page state, even when resp is null.
    private fun onPageAssemblyListChanged(resp: PageAssemblyListResp?) {
        GCLog.d(logTag, "pageAssListLiveData $resp")
        // From page 2 on, a response whose pageNum equals the current index and is not assembly
        // page data is dropped whole. Nothing is saved and the page state is left unchanged.
        if (getPageIndex() > 1 && resp != null && getPageIndex() == resp.pageNum && !resp.isAssPageData) {
            GCLog.e(logTag, "dealData: pageIndex = respData.pageNum(${getPageIndex()}),return")
            return
        }
        if (getViewModel().isFirstPageData(resp?.getListDataType)) {
            if (resp != null && !resp.assList.isNullOrEmpty()) {
                GCLog.i(logTag, "dealWithFirstPageData respData is not null")
                getPagePlayDetector()?.reset()
                showContentView()
                // Keeping the scroll position is one-shot: the flag is cleared after every
                // first-page load, so the next load scrolls to the top again.
                if (!getViewModel().isKeepScrollPosition()) {
                    getRecyclerView()?.scrollToPosition(0)
                }
                getViewModel().setKeepScrollPosition(false)
                val firstInfo = resp.assList?.firstOrNull()
                // Inner style and reservation type are taken only from a first card with
                // innerStyle 1 that carries no app list and no appInfo.
                if (firstInfo != null && firstInfo.innerStyle == 1 && firstInfo.appList.isEmpty() &&
                    firstInfo.appInfo == null
                ) {
                    setInnerStyle(firstInfo.innerStyle)
                    setReservationType(firstInfo.reservationType)
                }
                getAppDetailAdapter()?.setList(resp.assList)
                GCLog.i(logTag, "dealWithFirstPageData respData is not null   mAdapter = ${getAppDetailAdapter()}")
                if (firstInfo != null) {
                    addItemViewType(firstInfo.itemViewType)
                }
            } else {
                GCLog.i(logTag, "dealWithFirstPageData respData is null")
                showContentView()
            }
        } else if (resp != null && !resp.assList.isNullOrEmpty()) {
            resp.assList?.let { list ->
                val lastInfo = getViewModel().getLastAssemblyInfo()
                // 新一页首个卡片为中部/底部样式时，上一页最后一个卡片需改为相连样式
                val isJoined =
                    list.first().cardType == CardType.MIDDLE || list.first().cardType == CardType.BOTTOM
                // SINGLE becomes TOP and any other style becomes MIDDLE. The last card is already
                // bound, so it must be redrawn below.
                if (lastInfo != null && isJoined) {
                    if (lastInfo.cardType == CardType.SINGLE) {
                        lastInfo.cardType = CardType.TOP
                    } else {
                        lastInfo.cardType = CardType.MIDDLE
                    }
                    getAppDetailAdapter()?.let { adapter ->
                        val columnCount = UIColumnHelper.getColumnCount()
                        // With one column only the last item changes row. Otherwise the last 2 ×
                        // columnCount positions are redrawn and positions before 0 are skipped.
                        // For example, 2 columns and 3 items give i = 1..4, which redraws
                        // positions 2, 1 and 0 and skips i = 4.
                        if (columnCount == 1) {
                            adapter.notifyItemChanged(adapter.data.size - 1)
                        } else {
                            // 刷新末尾两行，使卡片背景随样式更新
                            for (i in 1..columnCount * 2) {
                                if (adapter.data.size >= i) {
                                    adapter.notifyItemChanged(adapter.data.size - i)
                                }
                            }
                        }
                    }
                }
                getAppDetailAdapter()?.n()?.u(list.size)
                getAppDetailAdapter()?.n()?.l()
                if (list.isEmpty()) {
                    getAppDetailAdapter()?.n()?.r(false)
                } else {
                    getAppDetailAdapter()?.addData(list)
                }
            }
            // Each appended card registers its item view type, while the first page registers only
            // the first card's type.
            resp.assList?.forEach { info ->
                addItemViewType(info.itemViewType)
            }
        } else {
            getAppDetailAdapter()?.n()?.r(false)
        }
        resp?.assList?.let { getViewModel().saveAssemblyList(it) }
        handlePageState(getViewModel(), resp)
    }

    private fun postDelayedRefresh() {
        // Removing first keeps at most one pending runnable, so calls less than 500 ms apart push
        // it back instead of stacking.
        handler.removeCallbacks(scrollRunnable)
        handler.postDelayed(scrollRunnable, refreshDelayMillis)
    }

    /**
     * 推荐应用点击事件函数
     */
    private fun onRecommendItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
        appList: ArrayList<*>
    ) {
        NewAppDetailsViewModel.jumpToRecommendApp(
            appBriefInfo,
            appList,
            position,
        )
    }

    private fun onWelfareMoreClick(view: View) {
        // Repeated taps within the double-click window are ignored, so only one page is opened.
        if (ViewClickUtil.isFastDoubleClick()) {
            GCLog.d(logTag, "isFastDoubleClick")
            return
        }
        WelfareNavHelper.toWelfarePage(
            appDetailInfo?.pName,
            appDetailInfo?.apkName,
            pageCode = ReportPageCode.AppDetails.code,
        )
    }

    private fun onActivityItemClick(
        item: ActivityInfoBean?,
        view: View,
    ) {
        if (ViewClickUtil.isFastDoubleClick()) {
            GCLog.d(logTag, "isFastDoubleClick")
            return
        }

        // Opens the activity URL in the common web page with its title and the inside flag set. A
        // null item passes null URL and title.
        Outlined.withStringAndBoolean(
            Outlined.routeWithString(GoRouterHelper, "/bu_h5/WebViewCommonActivity", "key_web_url", item?.url),
            "key_web_title",
            item?.title,
            "key_is_inside",
            true,
        )

        ReportManager.reportActivitiesBtnClick(
            ReportPageCode.AppDetails.code,
            appDetailInfo?.pName ?: "",
            appDetailInfo?.verCode ?: 0,
            item?.activityCode,
            8,
        )

        XAppDetailPageReportManager.reportActivityClick(
            ReportPageCode.AppDetails.code,
            appDetailInfo?.pName,
            appDetailInfo?.verCode,
            item?.activityCode,
        )
    }

    private fun onLikeDislikeError(exception: Exception) {
        GCLog.e(logTag, "likeOrDislikeComment error, errorMsg = ${exception.message}")
        ToastHelper.showToast(exception.message ?: "")
    }

    private fun onIntelligentRecommendChanged(resp: GetIntelligentRecommendResp?) {
        // A null or empty recommendation list hides the whole container.
        if (resp == null || resp.appList.size == 0) {
            GCLog.e(
                logTag,
                "getIntelligentRecommendRespLiveData error, " +
                    "resp == null || resp.getAppList() == null || resp.getAppList().size() == 0",
            )
            getBinding()
                .zyAppDetailRecommendContainer.setVisibility(View.GONE)
            return
        }

        // Launched on the fragment lifecycle's scope, so the job is cancelled once that lifecycle
        // is destroyed.
        lifecycle.coroutineScope.launch {
            getBinding().zyAppDetailRecommendContainer.setVisibility(View.VISIBLE)
        }
    }

    private fun onWelfareGiftListChanged(
        it: GetActivityListResp?,
        resp: WelfareGiftListResp?,
    ) {
        // Returns without touching views when the list is null or empty or the fragment has no
        // context.
        if (resp == null ||
            resp.data == null ||
            resp.data!!.size == 0 ||
            context == null
        ) {
            GCLog.e(
                logTag,
                "getReserveGiftListLiveData error, resp == null || resp.getData() == null || resp.getData().size() == 0",
            )
            return
        }

        // activity is checked first so requireActivity() cannot throw here.
        val isSuitable =
            activity != null &&
                !requireActivity().isFinishing()
        val getProType = appDetailInfo?.proType
        if (!isSuitable) {
            GCLog.e(
                logTag,
                "setWelfareGiftVipData type = $getProType return",
            )
            return
        }

        GCLog.d(BaseUIActivity.getLogTag(), "setWelfareGiftVipData")

        giftList = resp.data as MutableList<GiftInfoBean>

        getBinding()
            .ivWelfareMore
            .setVisibility(View.VISIBLE)

        getBinding()
            .clWelfareMore
            .setEnabled(true)

        // Only the first 5 gifts are bound, but the exposure reports below still cover every entry
        // of resp.data.
        if (giftList != null && giftList!!.size > 5) {
            giftList = giftList!!.subList(0, 5)
        }

        bindWelfare(giftList, 0, it)

        resp.data?.let { data ->
            if (data.isNotEmpty()) {
                val dataArray = JsonArray()
                for (i in data.indices) {
                    val giftInfo = data.getOrNull(i)
                    // One object per gift, with item_id defaulting to "" when giftId is null. Two
                    // gifts give a two-element array string.
                    dataArray.add(
                        JsonObject().apply {
                            addProperty(
                                "item_id",
                                giftInfo?.giftId ?: "",
                            )
                            addProperty(Constant.getTrackingParameter(), giftInfo?.channelInfo)
                        },
                    )
                }

                ReportManager.reportWelfareGiftVisible(
                    ReportPageCode.AppDetails.code,
                    appDetailInfo?.pName ?: "",
                    appDetailInfo?.apkId ?: 0,
                    appDetailInfo?.verCode ?: 0,
                    dataArray.toString(),
                )

                XMarketingReportManager.reportWelfareGiftVisible(
                    appDetailInfo?.pName ?: "",
                    appDetailInfo?.apkId ?: 0,
                    appDetailInfo?.verCode ?: 0,
                    dataArray.toString(),
                )
            }
        }
    }

    private fun onAccountLogout(event: AccountLogoutEvent) {
        // Welfare and reserve-welfare data are reloaded only when the account is no longer logged
        // in.
        if (!AccountManager.instance.isLoggedIn()) {
            GCLog.i(logTag, "accountLoginOutObserver")
            loadWelfareData()
            loadAppReserveWelfare()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.zy_app_detail_page_fragment
    }

    override fun onScrollStateChanged(scrollState: Int) {
    }

    override fun onLikeOrDislikeClick(
        dy: Int,
        position: Int,
        assType: Int,
    ) {
        // Comment items (assType 0) report a spacing of 18, and every other type reports 16.
        val itemSpacing = if (assType == 0) COMMENT_SPACING_PX else DEFAULT_CARD_MARGIN_DP

        // The click is reported before the login check, so clicks from logged-out users are
        // counted too.
        NewAppDetailsViewModel.reportCommentLikeClick(
            appDetailInfo?.pName,
            position.toString(),
            appDetailInfo?.apkId ?: -1,
            appDetailInfo?.verCode ?: -1,
            dy,
            itemSpacing,
        )
        lastNetworkType = dy
        val accountManager = AccountManager.instance
        // Logged-out clicks clear the account and never reach the view model.
        if (!accountManager.isLoggedIn()) {
            accountManager.clearAccount()
            return
        }
        // A network type of -1 is treated as offline and only shows the no-network toast.
        if (NetworkHelper.getNetworkType() != -1) {
            getViewModel().likeOrDislikeComment(
                position,
                assType,
                appDetailInfo?.pName,
            )
        } else {
            ToastHelper.showToast(AppContext.context?.getString(R.string.zy_no_network_error) ?: "")
        }
    }
}

package com.hihonor.gamecenter.module.newmain

import android.content.Intent
import android.os.SystemClock
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AppType
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.data.BriefIntroductionSaleInfos
import com.hihonor.gamecenter.base_net.data.OrderInfoBean
import com.hihonor.gamecenter.base_net.data.ScheduleBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseAssemblyRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseBuViewModel
import com.hihonor.gamecenter.bu_base.uitls.NodeDataHelper
import com.hihonor.gamecenter.bu_base.uitls.ReserveTimeUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import unnamed.LogRegistryHelper

open class HomePageComSubViewModel : BaseBuViewModel<BaseAssemblyRepository>() {

    companion object {
        private const val TAG = "CommonSubViewModel"
    }

    private var isSubTab = false
    private var isRankingPage = false
    private var isContinueRequest = false
    private var intent: Intent? = null
    private var mIsNewFramework = false
    private var lastItemOnlineTime = ""
    private var recommendStr = ""

    private fun processOnlineDesc(type: Int, input: AppInfoBean) {
        if (input.locked == true) {
            // Locked items show a fixed label instead of a computed time. Type 0 and any unknown
            // type both fall back to the reserve label.
            recommendStr = when (type) {
                0 -> AppContext.appContext.getString(R.string.excellent_reserve)
                1 -> AppContext.appContext.getString(R.string.excellent_beta)
                2 -> AppContext.appContext.getString(R.string.game_recommendation)
                else -> AppContext.appContext.getString(R.string.excellent_reserve)
            }
            // Writes happen only when the text differs from the previous item's, so a run of
            // consecutive items with the same text labels only the first. The field persists
            // across calls, so the comparison carries over between calls.
            if (lastItemOnlineTime != recommendStr) {
                // Type 1 stores the text on innerTestInfo. If that is null, nothing is written,
                // yet lastItemOnlineTime still advances.
                if (type == 1) {
                    input.innerTestInfo?.apply {
                        onlineTmStr = recommendStr
                    }
                } else {
                    // Every other type stores the text on orderInfo, which is created first when
                    // missing so the text is never dropped.
                    if (input.orderInfo == null) {
                        input.orderInfo = OrderInfoBean()
                    }
                    input.orderInfo?.apply {
                        onlineTmStr = recommendStr
                    }
                }
                lastItemOnlineTime = recommendStr
            }
        } else {
            val briefOnlineDesc: String
            val onlineTime: String
            briefOnlineDesc = if (type == 1) {
                onlineTime = input.innerTestInfo?.testStartTime ?: ""
                input.innerTestInfo?.briefOnlineDesc ?: ""
            } else if (type == 2) {
                onlineTime = input.newGameInfo?.formalOnlineDesc ?: ""
                input.newGameInfo?.briefOnlineDesc ?: ""
            } else {
                // Pre-download apps use effectTime as both the description and the time.
                if (AppType.isPreDownloadApp(input)) {
                    onlineTime = input.effectTime ?: ""
                    input.effectTime ?: ""
                } else {
                    // When proType is 0 the time comes from onlineTm; otherwise it comes from
                    // publishTime.
                    val onlineSource =
                        if (input.proType == 0) input.orderInfo?.onlineTm else input.orderInfo?.publishTime
                    onlineTime = onlineSource ?: ""
                    input.orderInfo?.briefOnlineDesc ?: ""
                }
            }

            val onlineTimeDesc =
                ReserveTimeUtil.getReserveTime(
                    briefOnlineDesc,
                    onlineTime,
                    withDate = false,
                    isDetail = true,
                    isApkPush = input.proType == 7
                )
            if (lastItemOnlineTime != onlineTimeDesc) {
                if (type == 1) {
                    input.innerTestInfo?.apply {
                        onlineTmStr = onlineTimeDesc
                    }
                } else {
                    if (input.orderInfo == null) {
                        input.orderInfo = OrderInfoBean()
                    }
                    input.orderInfo?.apply {
                        onlineTmStr = onlineTimeDesc
                    }
                }
                lastItemOnlineTime = onlineTimeDesc
            }
        }
    }

    private fun setCurrentTime(input: MutableList<ScheduleBean>?) {
        input?.forEach {
            // elapsedRealtime is monotonic and unaffected by wall-clock changes. Each item reads
            // it separately, so the values may differ slightly.
            it.currentTime = SystemClock.elapsedRealtime()
        }
    }

    internal fun setImmersiveBannerData(resp: PageAssemblyListResp) {
        // The banner is built only on the new framework, outside sub-tabs, when the response
        // carries banner detail, and only for pull or page refreshes.
        if (mIsNewFramework && !isSubTab && resp.immersiveBannerDetail != null && isPullOrPageRefresh(
                resp.getListDataType
            )
        ) {
            val immersiveBanner =
                AssemblyInfoBean().apply {
                    type = 1001
                    style = 1001
                    itemViewType = 1001
                    immersiveBannerDetail = resp.immersiveBannerDetail
                    recognitionId = "F212"
                    appInfo = immersiveBannerDetail?.appInfo
                    appInfo?.salePointFeatureInfo?.apply {
                        iconCorner = null
                        subTextIconInfo = null
                    }
                }

            // For upgrade reservations, the node is copied onto the banner's appInfo before
            // transAppNode runs.
            val isUpgradeFocus = resp.immersiveBannerDetail?.isUpgradeReserve_2 ?: false
            if (isUpgradeFocus) {
                resp.immersiveBannerDetail
                    ?.appInfo
                    ?.firstNode
                    ?.let { appNewFirstNode ->
                        immersiveBanner.appInfo?.firstNode = appNewFirstNode
                        NodeDataHelper.transAppNode(appNewFirstNode, immersiveBanner.appInfo)
                    }
            }

            var briefIntroductionSaleInfos =
                immersiveBanner.appInfo?.saleInfo?.briefIntroductionSaleInfos
            if (!briefIntroductionSaleInfos.isNullOrEmpty()) {
                // Copying into a new ArrayList keeps the later add off the original list. For
                // example, 4 entries become 2, plus at most one category label, for 3 at most.
                if (briefIntroductionSaleInfos.size > 2) {
                    briefIntroductionSaleInfos = ArrayList(briefIntroductionSaleInfos.subList(0, 2))
                }
                // The category label is appended only when the first entry is not already a label.
                if (!briefIntroductionSaleInfos.first().islLabel) {
                    immersiveBanner.appInfo?.secondLevelCategory?.let {
                        briefIntroductionSaleInfos.add(
                            BriefIntroductionSaleInfos(
                                null,
                                null,
                                it.classifyName,
                                null,
                            ).apply { islLabel = true },
                        )
                    }
                }
                immersiveBanner.appInfo?.saleInfo?.briefIntroductionSaleInfos =
                    briefIntroductionSaleInfos
            }

            if (resp.assList.isNullOrEmpty()) {
                resp.assList = ArrayList()
            }

            val firstAssInfo = resp.assList?.getOrNull(0)
            // If index 0 already holds a type-1001 banner from an earlier refresh, it is replaced
            // rather than stacked.
            if (firstAssInfo != null && firstAssInfo.itemViewType == 1001) {
                resp.assList?.set(0, immersiveBanner)
            } else {
                resp.assList?.add(0, immersiveBanner)
            }
        }

        // This runs whether or not a banner was inserted.
        initImmersiveHead(resp)
    }

    private fun setNonStdTrackingParameter(
        input: AssemblyInfoBean?,
        style: Int?,
        reqPageNum: String?,
        reqId: String?
    ) {
        // Only these item types carry per-image tracking parameters
        when (style) {
            52,
            95,
            121,
            11,
            23,
            123,
            22 -> {
                // Only the styles listed above reach this point. A null assembly is skipped.
                if (input == null) return
                val bannerList = input.imgList
                if (bannerList != null) {
                    val wrap = TrackingChannelHelper
                    bannerList.forEachIndexed { index, item ->
                        val itemDownloadInfo = item.adAppInfo
                        val nonStandardTrackingParameter =
                            wrap.generateNonStdTrackingParameter(
                                downloadInfo = itemDownloadInfo,
                                channel = itemDownloadInfo?.channelInfo,
                                reqPageNum,
                                input.assId,
                                reqId,
                                index,
                                wrap.algoTraceIdDiv("", input.algoId, input.algoSceneId),
                                recognitionId = input.recognitionId
                            )
                        // Images without ad download info keep the parameter on the item itself.
                        // The image's index in imgList is passed as its position.
                        if (itemDownloadInfo == null) {
                            item.itemOriginChannelInfo = nonStandardTrackingParameter
                        } else {
                            item.adAppInfo?.originChannelInfo = nonStandardTrackingParameter
                        }
                    }
                }
            }

            else -> {}
        }
    }

    internal suspend fun transAssList(resp: PageAssemblyListResp, reqPageNum: String) {
        try {
            initImmersiveHScrollBanner(resp)
            NodeDataHelper.transReserveOnlineList(resp.pageNum, resp.assList)
            NodeDataHelper.processReserveNode(resp.assList, reqPageNum, resp.reqId, intent)
            NodeDataHelper.transNewGameZoneList(resp.assList)
            NodeDataHelper.transRankingTabList(resp.assList)
            NodeDataHelper.transNetNewRecommendVScrollList(resp.assList, reqPageNum, resp.reqId)
            NodeDataHelper.transRecommendVScrollList(resp.assList)
            NodeDataHelper.transGridSingleLineVScrollList(
                resp.assList,
                isRankingPage,
                pageNum = resp.pageNum,
                isContinueRequest = isContinueRequest
            )
            NodeDataHelper.transNewRecommendGridSingleLineVScrollList(resp.assList)
            // When the first element is the immersive banner, the element after it gets an
            // immersive title unless its view type draws the title inside the card.
            if (resp.assList?.getOrNull(0)?.itemViewType == 1001) {
                resp.assList?.getOrNull(1)?.titleIsImmersive =
                    !(
                        (resp.assList?.getOrNull(1)?.itemViewType)
                            ?.let { isTitleInsideItemCard(it) } ?: false
                        )
            }
            // This is set only when every step above completes. Any throwable is logged and leaves
            // it unset.
            resp.trans = true
        } catch (throwable: Throwable) {
            LogRegistryHelper.log("transAssList error by ", throwable.message, TAG)
        }
    }
}

package com.hihonor.gamecenter.module.newmain

import android.content.Intent
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.base_report.utils.ReportArgsHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.mvvm.repository.BaseAssemblyRepository
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseBuViewModel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

open class HomePageComSubViewModel : BaseBuViewModel<BaseAssemblyRepository>() {

    companion object {
        private const val TAG = "CommonSubViewModel"
        // 冰点卡片
        private const val ICE_BREAKER_CARD: Int = 108
    }

    private val dealDataMutex = Mutex()
    private var mChannelInfoPageIdNo: String = ""
    private var intent :Intent? = null

    private suspend fun dealCacheData(resp: PageAssemblyListResp, pageId: Int?) {
        // The lock keeps two responses, such as cached and network data, from updating the same
        // items at the same time. An empty or null list returns early and skips the banner and
        // list steps below.
        dealDataMutex.withLock {
            if (resp.assList.isNullOrEmpty()) {
                return
            }
            var pageInfoPageIdNo = mChannelInfoPageIdNo
            // 为空时使用全局参数，若与本页参数不一致则以本页参数为准
            if (pageInfoPageIdNo.isEmpty()) {
                // Example: a global first_page_id of "F1" and a pageId of 5 give "F1_5". A null
                // pageId gives "F1_null".
                val fristPageParam = ReportArgsHelper.first_page_id + "_" + pageId
                val localFirstPageId = reportPageParamBean?.first_page_id + "_" + pageId
                GCLog.d(TAG,"tp_page_info local param :"+localFirstPageId+",global param ="+fristPageParam)
                pageInfoPageIdNo = fristPageParam
                // The null check is needed because a null local first_page_id would still
                // concatenate to "null_5", which would wrongly win over the global value.
                if(reportPageParamBean?.first_page_id != null && fristPageParam!=localFirstPageId){
                     GCLog.e(TAG,"tp_page_error local param :"+localFirstPageId+",global param ="+fristPageParam)
                    pageInfoPageIdNo = localFirstPageId
                }
            }
            resp.assList?.forEach {
                setCurrentTime(it?.flashSaleScheduleList)
                // Each item gets this page's id, or 0 when pageId is null, so later reporting
                // never sees a null.
                it?.pageId = pageId ?: 0
                // Only an explicit true allows ads. A null isInstallShow counts as false.
                val isAllowAd = it?.isInstallShow == true
                it?.appInfo?.let {app->
                    if (!isFilterItem(app,isAllowAd)) {
                        syncItemAppInfo(
                            app,pageInfoPageIdNo,it.assId,null,TrackingChannelHelper.algoTraceIdDiv(it.algoTraceId,it.algoId,it.algoSceneId),intent,resp.reqId, it.recognitionId
                        )
                    }
                }
                // 位置计数只在同步过的应用上递增
                var index = 0
                //1.2 推广位资源应用信息
                it?.appList?.forEach { app ->
                    if(app!=null){
                        // App and image lists pass the item itself to the filter; the single
                        // appInfo and the benefit list do not.
                        if (!isFilterItem(app,isAllowAd,it)) {
                            syncItemAppInfo(
                                app,
                                pageInfoPageIdNo,
                                it.assId,
                                index,
                                TrackingChannelHelper.algoTraceIdDiv(
                                    it.algoTraceId,
                                    it.algoId,
                                    it.algoSceneId
                                ),
                                intent,resp.reqId, it.recognitionId
                            )
                            index++
                        }
                    }
                }

                //1.3 同步广告应用信息
                it?.imgList?.forEach { img ->
                    img?.adAppInfo?.let {app->
                        if (!isFilterItem(app,isAllowAd,it)) {
                            syncItemAppInfo(
                                app, pageInfoPageIdNo, it.assId, null, TrackingChannelHelper.algoTraceIdDiv(it.algoTraceId, it.algoId, it.algoSceneId),intent,resp.reqId, it.recognitionId
                            )
                        }
                    }
                }

                // The count restarts here, so benefit positions start at 0 and do not continue
                // from the app list.
                index = 0
                it?.benefitBriefList?.forEach { app ->
                    app?.appInfo?.let { appInfo->
                        if (!isFilterItem(appInfo,isAllowAd)) {
                            syncItemAppInfo(
                                appInfo,
                                pageInfoPageIdNo,
                                it.assId,
                                index,
                                TrackingChannelHelper.algoTraceIdDiv(
                                    it.algoTraceId,
                                    it.algoId,
                                    it.algoSceneId
                                ),
                                intent,resp.reqId, it.recognitionId
                            )
                            index++
                        }
                    }
                }
                var itemType = AssemblyItemTypes.getItemType(it?.type,it?.style)
                //1.6 冰点卡片在请求接口时候是downloadBenefit，处理展示逻辑时候是appInfo
                if (itemType == ICE_BREAKER_CARD) {
                    if (isShowIceBreakerCard(it?.downloadBenefit?.appInfo) && it != null) {
                        // The app is copied into appInfo because display code reads appInfo, not
                        // downloadBenefit. It is always synced at position 0.
                        it.appInfo = it.downloadBenefit?.appInfo
                        syncItemAppInfo(
                            it.appInfo,
                            pageInfoPageIdNo,
                            it.assId,
                            0,
                            TrackingChannelHelper.algoTraceIdDiv(it.algoTraceId,it.algoId,it.algoSceneId),
                            intent,resp.reqId,it.recognitionId
                        )
                    }
                }
                index = 0
                //1.7 同步排行榜应用信息
                it?.allRankList?.forEach { rank ->
                    rank?.appList?.forEach { app->
                        syncItemAppInfo(
                            app, pageInfoPageIdNo, it.assId, null, TrackingChannelHelper.algoTraceIdDiv(it.algoTraceId, it.algoId, it.algoSceneId),intent,resp.reqId, it.recognitionId
                        )
                        index++
                    }
                }
                //此处非标填充
                setNonStdTrackingParameter(it,itemType,pageInfoPageIdNo,resp.reqId)
            }

            // These run once, after every item has its pageId and synced app info, and still hold
            // the lock.
            setImmersiveBannerData(resp)
            transAssList(resp,pageInfoPageIdNo)
        }
    }
}

package com.hihonor.gamecenter.bu_base.mvvm.fragment

import android.annotation.SuppressLint
import androidx.viewbinding.ViewBinding
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.bu_base.bean.RecommendAppPageAssemblyInfoBean
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.bu_base.uitls.NewGameZoneHelper
import com.hihonor.gamecenter.bu_base.uitls.PictureInfoHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LogRegistryHelper

//页面具备下载功能的基类fragment
abstract class BaseAssembliesDownloadFragment<VM : BaseViewModel, VB : ViewBinding, T> :
    BaseAssemblyPageFragment<VM, VB, T>() {

    /**
     * 通用的 ItemRefresh
     */
    @SuppressLint("NotifyDataSetChanged")
    protected suspend fun refreshItem(refreshBean: AssemblyRefreshBean) = runCatching {
        // Any exception thrown inside this pass ends the remaining items and is only logged, never
        // rethrown.
        val mAdapter = assembliesAdapter
        val dataList = mAdapter?.data
        if (!dataList.isNullOrEmpty()) {
            for (pos in dataList.indices) {
                // The data index is used directly as the adapter position, with no header offset.
                val assAdapterPos = pos
                val assBean = dataList.getOrNull(pos) as AssemblyInfoBean?
                assBean ?: continue

                // An intercepted item skips every refresh below, including all its nested
                // children.
                if (onInterceptItemRefresh(
                        assInfoBean = assBean,
                        downloadState = refreshBean.downloadState
                    )
                ) {
                    GCLog.i(
                        TAG,
                        "onInterceptItemRefresh pName=${assBean.appInfo?.packageName}, pos = $assAdapterPos"
                    )
                    continue
                }
                //item外层数据
                if (assBean.appInfo.isCanRefreshItem(refreshBean)) {
                    refreshBean.syncDataToAppInfo(assBean.appInfo)
                    // Adapter notifications have to run on the main thread. The app info is synced
                    // before switching so the rebound view reads the new state.
                    withContext(Dispatchers.Main) {
                        assembliesAdapter?.notifyItemChanged(assAdapterPos)
                    }
                }

                //item外层Image数据
                if (assBean.imageAssInfoBean?.adAppInfo.isCanRefreshItem(refreshBean)) {
                    // This can notify the same adapter position a second time when both the outer
                    // app and the image ad app match.
                    refreshBean.syncDataToAppInfo(assBean.imageAssInfoBean?.adAppInfo)
                    withContext(Dispatchers.Main) {
                        assembliesAdapter?.notifyItemChanged(assAdapterPos)
                    }
                }

                // 白名单占满格
                assBean.appList.forEachIndexed { index, appInfoBean ->
                    notifyChildItemChanged(
                        appInfoBean = appInfoBean,
                        refreshBean = refreshBean,
                        groupPosition = pos,
                        childPosition = index
                    )
                }

                // 轮播图
                val imgSize = assBean.imgList.size
                for (childPosition in 0 until imgSize) {
                    val adAppInfo = assBean.imgList[childPosition].adAppInfo
                    var indicatorPos = childPosition
                    if (NewGameZoneHelper.isNewGameZoneHorizontal(assBean.itemViewType) ||
                        PictureInfoHelper.isNoLimitLoop(assBean.itemViewType, assBean.autoPlay)
                    ) {
                        // In looping or horizontal new-game-zone layouts the original child
                        // position is used. One past the real count is also mirrored back, e.g.
                        // imgSize 5 and original 7 notify both 7 and 2. Only values strictly above
                        // imgSize get the second notify.
                        indicatorPos = adAppInfo?.childPositionOriginal ?: childPosition
                        if (indicatorPos > imgSize) {
                            val childPos = indicatorPos - imgSize
                            notifyChildItemChanged(
                                appInfoBean = adAppInfo,
                                refreshBean = refreshBean,
                                groupPosition = pos,
                                childPosition = childPos
                            )
                        }
                    }

                    notifyChildItemChanged(
                        appInfoBean = adAppInfo,
                        refreshBean = refreshBean,
                        groupPosition = pos,
                        childPosition = indicatorPos
                    )
                }

                //礼包
                for (childPosition in assBean.benefitBriefList.indices) {
                    notifyChildItemChanged(
                        appInfoBean = assBean.benefitBriefList[childPosition].appInfo,
                        refreshBean = refreshBean,
                        groupPosition = pos,
                        childPosition = childPosition
                    )
                }

                //二级页2列列表
                if (assBean.allRankList.isNotEmpty()) {
                    for (rank in assBean.canShowRankList) {
                        for (app in rank.appList) {
                            if (app.isCanRefreshItem(refreshBean)) {
                                // Every matching app in every shown rank is reported at child
                                // position 0 with isForce off, since rank entries are not mapped
                                // to their own child index here.
                                notifyChildItemChanged(
                                    appInfoBean = app,
                                    refreshBean = refreshBean,
                                    groupPosition = pos,
                                    childPosition = 0,
                                    isForce = false
                                )
                            }
                        }
                    }
                }

                //预约专区
                val nodeSize = assBean.gameNodeList.size
                for (childPosition in 0 until nodeSize) {
                    val size = assBean.gameNodeList[childPosition].appList.size
                    for (index in 0 until size) {
                        // The page position is the node's index in gameNodeList, and the child
                        // position is the app's index within that node.
                        notifyChildViewPage2ItemChanged(
                            appInfoBean = assBean.gameNodeList[childPosition].appList[index],
                            refreshBean = refreshBean,
                            groupPosition = pos,
                            pagePosition = childPosition,
                            childPosition = index
                        )
                    }

                }
                if (assBean is RecommendAppPageAssemblyInfoBean) {
                    // A null recommend list counts as empty. getOrNull skips indices that are no
                    // longer present.
                    val size = assBean.recommendAppList?.size ?: 0
                    for (index in 0 until size) {
                        val appInfo = assBean.recommendAppList?.getOrNull(index)?.appInfo
                        if (appInfo.isCanRefreshItem(refreshBean)) {
                            notifyChildItemChanged(
                                appInfoBean = appInfo,
                                refreshBean = refreshBean,
                                groupPosition = pos,
                                childPosition = index
                            )
                        }
                    }
                }
            }
        }
    }.onFailure { e ->
        LogRegistryHelper.logError("refreshItem onFailure:", e.message, TAG)
    }
}

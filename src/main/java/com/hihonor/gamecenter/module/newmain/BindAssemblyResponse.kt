/*
 * Applies one CMS assembly response to the label-list activity. It settles the page title, creates
 * the RecyclerView adapter if needed, turns the assembly into list items, and then either replaces
 * the adapter data or appends a page. On load-more it joins the first card of the new page to the
 * previous page's last card by rewriting that card's cardType. It then sets the load-more view
 * from the list size and the page counters. State is shared through the activity (mAdapter,
 * assType, isSingleAssembly, gameWallBean) and the view model (labelName, lastItemData).
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.response.GetCMSAssemblyAppResp
import com.hihonor.gamecenter.bu_ad.bean.FilterAssInfoBean
import com.hihonor.gamecenter.bu_base.budownloadinstall.BuDownloadManager
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel.GetListDataType
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.base_net.data.CardType

/**
 * Private, and called only from the post at the end of bindAssemblyResponse when the shared
 * animation has started.
 */
private fun AssemblyLabelListActivity.reportNetworkExposureList() {
    reportAssListExposureList("netWork")
}

/**
 * The body sits in run so that return@run skips the card handling but still reaches the pagination
 * checks below.
 */
internal suspend fun AssemblyLabelListActivity.bindAssemblyResponse(resData: GetCMSAssemblyAppResp) {
    run {
        val info = resData.assemblyInfo
        // The title is resolved only while labelName is empty: personalizationTitle on Wi-Fi,
        // otherwise assName; if both are empty, an empty title is set.
        if (viewModel.labelName.isEmpty()) {
            GCLog.d(TAG, " personalization title ")
            //标题优先使用个性化标题（仅WiFi下）
            if (!info?.personalizationTitle.isNullOrEmpty() && NetworkHelper.isWifiNetWork()) {
                viewModel.labelName = info?.personalizationTitle ?: ""
            } else if (!info?.assName.isNullOrEmpty()) {
                viewModel.labelName = info?.assName ?: ""
            }
            setActivityTitle(viewModel.labelName)
            viewModel.title = viewModel.labelName
        }
        if (info != null) {
            // assType comes from the server's type and style, before any shared-animation override
            // below.
            assType = AssemblyItemTypes.getItemType(info.type, info.style)
        }
        // The adapter is built lazily on the first response and bound to the download manager with
        // the "F45" tag.
        if (mAdapter == null) {
            initRecyclerView()
            (getDownloadLifecycleProxy() as? BuDownloadManager)?.bindAdapter(mAdapter,
                "F45")
        }
        // A null assembly ends load-more, but the page-count checks after run still apply.
        if (info == null) {
            mAdapter?.loadMoreModule?.loadMoreEnd(true)
            return@run
        }

        //单个卡片时
        if (info.appList.isEmpty() && AssemblyItemTypes.belongCommScrollChildViewType(assType)) {
            if (info.imgList.isNotEmpty()) {
                isSingleAssembly = false
            }
        } else {
            isSingleAssembly = true
        }
        // Padding is recalculated on first load or refresh, never on load-more, and never when
        // newLabel is set.
        if (resData.getListDataType != GetListDataType.LOAD_MORE.type
            && !viewModel.newLabel
        ) {
            //重新计算RecyclerView的padding
            recalculateRecyclerViewPadding()
        }
        info.isSharedAnim = isSharedAnimStarted
        // assType was already taken from the server values, so only info's type and style change
        // here.
        if (isSharedAnimStarted) {
            // 共享动画时使用固定的卡片类型和样式
            info.type = 23
            info.style = 112
        }
        // transformData fills filterList, which is reported only for itemViewType 10.
        val filterList = arrayListOf<FilterAssInfoBean>()
        val list = viewModel.transformData(
            info,
            arrayListOf(),
            resData.getListDataType,
            resData.reqId,
            mDpExChannelInfo, isShowInstall, filterList, resData.reqId
        ) as ArrayList<AssemblyInfoBean>
        if (info.itemViewType == 10) {
            viewModel.assMorePageFilterAdDataReport(resData, filterList)
        }

        // Outside load-more, the whole list is replaced, with gameWallBean first when present, and
        // tracking positions start at 0.
        if (resData.getListDataType != GetListDataType.LOAD_MORE.type) {
            if (gameWallBean != null) {
                list.add(0, gameWallBean!!)
            }
            val curPosition = 0
            viewModel.setNonStdTrackingParameter(list, curPosition, resData.reqId)
            mAdapter?.setList(list)
        } else {
            // An empty load-more page adds nothing and leaves the previous last card unchanged.
            if (list.isNotEmpty()) {
                // 后台返回的第一个卡片要跟上一页的最后一个卡片合并显示到一起
                val lastItem = viewModel.lastItemData
                val isBeyond =
                    list.first().cardType == CardType.MIDDLE || list.first().cardType == CardType.BOTTOM
                lastItem?.let {
                    if (isBeyond && list.isNotEmpty()) {
                        // Example for type 51: a SINGLE last card whose onlineTmStr matches the
                        // new first card becomes TOP; a SINGLE with a different time stays SINGLE;
                        // any other becomes MIDDLE.
                        if (lastItem.itemViewType == 51) {
                            // 按上线时间是否相同决定上一页最后一个卡片的类型
                            val onlineTime =
                                lastItem.appInfo?.orderInfo?.onlineTmStr
                            val onlineTime2 =
                                list.first().appInfo?.orderInfo?.onlineTmStr
                            if (lastItem.cardType == CardType.SINGLE
                                && onlineTime == onlineTime2
                            ) {
                                lastItem.cardType = CardType.TOP
                            } else if (lastItem.cardType == CardType.SINGLE) {
                                lastItem.cardType = CardType.SINGLE
                            } else {
                                lastItem.cardType = CardType.MIDDLE
                            }
                        } else {
                            lastItem.cardType = CardType.MIDDLE
                        }

                        // Writes the edited card back to the adapter's last position so it rebinds
                        // with its new cardType.
                        lastItem.let { it1 ->
                            val width = mAdapter?.data?.size ?: 0
                            mAdapter?.setData(width - 1, it1)
                        }
                    }
                }
                // Tracking positions continue from the current adapter size, e.g. 20 existing
                // items give the new first item position 20.
                val width = mAdapter?.data?.size ?: 0
                val curPosition = width
                viewModel.setNonStdTrackingParameter(list, curPosition, resData.reqId)
                mAdapter?.addData(list)
            }
        }

        if (isSharedAnimStarted) {
            binding.recyclerView.post(Runnable {
                reportNetworkExposureList()
            })
        }
        viewModel.saveLastSingleItem(list)
        // A non-empty page re-enables load-more; the page-count check below can still end it.
        if (list.isEmpty()) {
            mAdapter?.loadMoreModule?.loadMoreEnd(true)
            anchorPosition()
        } else {
            //手动控制LoadMoreView的状态
            mAdapter?.loadMoreModule?.loadMoreEnd(false)
            mAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }
    //判断分页状态
    if (resData.pageTotal > -1 && resData.pageNum >= resData.pageTotal) {
        mAdapter?.loadMoreModule?.loadMoreEnd(true)
        mAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        anchorPosition()
    } else {
        // Below the last page, the anchor is applied from page 2 onward.
        if (resData.pageNum >= 2) {
            anchorPosition()
        }
    }
    if (isFirstShowData) {
        isFirstShowData = false
    }
}

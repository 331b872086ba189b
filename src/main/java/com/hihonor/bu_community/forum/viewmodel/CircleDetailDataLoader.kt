/*
 * Loads a community circle's detail page. It starts four requests at once in the caller's
 * coroutine scope, then waits for them in a fixed order and writes each wait time into the
 * caller's Ref holders. The combined responses become one CircleDetailsAllBean. If the first
 * category has no forums, the page state is set to EMPTY. Otherwise the per-tab LiveData and sort
 * state are set up on first load, type-1 resources are moved, and circleDetailDataLoad finishes
 * the work on the main thread.
 */
package com.hihonor.bu_community.forum.viewmodel

import androidx.lifecycle.MutableLiveData

import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.bean.CircleDetailsAllBean
import com.hihonor.bu_community.forum.repository.PreLoadCommunityData
import com.hihonor.gamecenter.base_net.response.GameCircleDetailResp
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseDataViewModel
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import unnamed.LogRegistryHelper

/**
 * Results come out through the Ref parameters and the model's LiveData rather than a return value,
 * and getListDataType is passed on to whichever main-thread handler runs.
 */
internal suspend fun CoroutineScope.loadCircleDetailData(
    model: CommunityCircleDetailsViewModel,
    isPreLoad: Boolean,
    reqTimeCircleDetail: Ref.LongRef,
    reqTimeCircleBanner: Ref.LongRef,
    reqTimeCircleTagCategory: Ref.LongRef,
    reqTimeCirclePostList: Ref.LongRef,
    getListDataType: Ref.ObjectRef<BaseDataViewModel.GetListDataType>
) {
    try {
        if (isPreLoad && !model.isSingleForum) {
            // A preload takes this forum id out of the pending preload set before any request
            // starts; single-forum pages skip this.
            PreLoadCommunityData.preloadCircleIdSet.remove(model.forumId)
        }
        GCLog.i(model.TAG, "getCircleDetailData(), isPreLoad=$isPreLoad, isFromAppDetail=${model.isFromAppDetail}")
        val startTime = System.currentTimeMillis()
        // Nothing is awaited until all four async blocks have started, so the four requests
        // overlap.
        val forumDetailDef = async {
            forumDetailDef(model, isPreLoad)
        }
        val bannerDef = async {
            bannerDef(model, isPreLoad)
        }
        val forumTagCategoryDef = async {
            forumTagCategoryDef(model, isPreLoad)
        }
        val postListDef = async {
            postListDef(model, isPreLoad)
        }

        val detailStartMs = System.currentTimeMillis()
        val circleDetailResp = forumDetailDef.await()
        // Each timing counts only the wait from its own await onward. If the banner finishes while
        // the detail is still being awaited, the banner's recorded time is close to 0.
        reqTimeCircleDetail.element = System.currentTimeMillis() - detailStartMs

        val bannerStartMs = System.currentTimeMillis()
        val bannerResp = bannerDef.await()
        reqTimeCircleBanner.element = System.currentTimeMillis() - bannerStartMs

        val tagCategoryStartMs = System.currentTimeMillis()
        val allForumResp = forumTagCategoryDef.await()
        reqTimeCircleTagCategory.element = System.currentTimeMillis() - tagCategoryStartMs

        val postListStartMs = System.currentTimeMillis()
        val postListResp = postListDef.await()
        reqTimeCirclePostList.element = System.currentTimeMillis() - postListStartMs

        val endTime = System.currentTimeMillis()
        // This total runs from before the requests were launched to after the last await, so it
        // covers the whole concurrent phase.
        val requestTime = endTime - startTime
        GCLog.i(model.TAG, "CircleReqLoadDrawTime requestTime=$requestTime")

        // Null detail data is replaced by an empty GameCircleDetailResp, so the bean always gets a
        // non-null detail.
        val circleDetailsAllBean = CircleDetailsAllBean(
            circleDetailResp.data ?: GameCircleDetailResp(), bannerResp,
            postListResp, allForumResp, circleDetailResp.reqId
        )
        val circleDetailData = circleDetailsAllBean.forumDetail.forumInfo
        val firstCategoryForums = circleDetailData?.categoryList?.getOrNull(0)?.forumList
        // A null or empty forum list both lead here; the early return skips the main-thread
        // handler.
        if (firstCategoryForums.isNullOrEmpty()) {
            model.pageStateLiveData.postValue(BaseViewModel.PageState.EMPTY)
            return
        }

        //初始化数据结构
        if (model.postListDataMap.size == 0) {
            // This runs only while the map is empty, so reloads keep the existing LiveData and
            // their observers. Sub-forums without an id get no tab.
            model.postListDataMap[model.allTabId] = MutableLiveData()
            model.tabSortStateMap[model.allTabId] = model.currentType
            allForumResp.subForums?.forEach {
                val subForumsId = it.subForumsId
                if (subForumsId != null) {
                    model.postListDataMap[subForumsId] = MutableLiveData()
                    model.tabSortStateMap[subForumsId] = model.currentType
                }
            }
        }

        // Resources of type 1 are moved from the resource list into the ad resource list
        val resources = circleDetailResp.data?.resources
        if (resources != null) {
            // An explicit iterator lets items be removed while looping without a
            // ConcurrentModificationException.
            val each = resources.iterator()
            while (each.hasNext()) {
                val pBean = each.next()
                if (pBean.resourceType != 1) {
                    continue
                }
                circleDetailResp.data?.adResourcesList?.add(pBean)
                each.remove()
            }
        }

        // The bean is handed to circleDetailDataLoad on Main, where LiveData can be set directly.
        withContext(Dispatchers.Main) {
            circleDetailDataLoad(
                model,
                isPreLoad,
                circleDetailsAllBean,
                getListDataType,
                endTime,
                requestTime,
                reqTimeCircleDetail,
                reqTimeCircleBanner,
                reqTimeCircleTagCategory,
                reqTimeCirclePostList
            )
        }
    } catch (e: Throwable) {
        // A failure from any await or any later step ends up here, and the list-load type is
        // reported as failed on Main.
        LogRegistryHelper.logError("getCircleDetailData error , message:", e.message, model.TAG)
        withContext(Dispatchers.Main) {
            model.loadListDataFail(getListDataType.element)
        }
    }
}

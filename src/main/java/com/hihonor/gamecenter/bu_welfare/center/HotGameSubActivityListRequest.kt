/*
 * Fetches one page of hot-game sub-activities and publishes the result through the view model's
 * hotGameActivitiesLiveData. HotGameSubActivityListTask calls viewModel.requestData, passing
 * HotGameSubActivityListRequest as the fetch step and HotGameSubActivityListResultHandler as the
 * data handler. The handler caches each page in hotGameActivitySubListMap, keyed first by
 * selectedPos and then by pageNum, and posts a Pair of selectedPos and the activity list. Each
 * failure path shown here posts null: a nonzero error code, null data, the requestError callback
 * and any thrown exception. Observers must therefore treat null as a failed load.
 */
package com.hihonor.gamecenter.bu_welfare.center

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.cache.NetCacheParam
import com.hihonor.gamecenter.base_net.exception.RequestErrorException
import com.hihonor.gamecenter.base_net.response.WelfareCenterHotGameActivitiesResp
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList
import java.util.HashMap

private const val TAG = "WelfareCenterViewModel"

/**
 * 按类型与页码请求热门游戏子活动列表
 */
internal class HotGameSubActivityListRequest(
    private val viewModel: WelfareCenterViewModel,
    private val type: Int,
    private val pageNum: Int
) : suspend (NetCacheParam?) -> WelfareCenterHotGameActivitiesResp {
    override suspend fun invoke(param: NetCacheParam?): WelfareCenterHotGameActivitiesResp {
        // The NetCacheParam argument is ignored; only type and pageNum choose the page that is
        // fetched.
        return viewModel.mRepository.getHotGameActivitySubList(type, pageNum)
    }
}

/**
 * 处理请求结果：缓存该页数据，并推送所选位置的活动列表
 */
internal class HotGameSubActivityListResultHandler(
    private val viewModel: WelfareCenterViewModel,
    private val selectedPos: Int,
    private val pageNum: Int
) : suspend (WelfareCenterHotGameActivitiesResp) -> Unit {
    override suspend fun invoke(resp: WelfareCenterHotGameActivitiesResp) {
        if (resp.errorCode == 0) {
            val data = resp.data
            if (data != null) {
                // The outer map entry for selectedPos is created on first use, and a repeated
                // pageNum overwrites the page cached earlier.
                val pageMap = viewModel.hotGameActivitySubListMap.getOrPut(selectedPos) { HashMap() }
                pageMap[pageNum] = data
                // A null activityList becomes an empty ArrayList, so a successful response always
                // posts a non-null list.
                val list = (data.activityList ?: emptyList()).toCollection(ArrayList())
                viewModel.hotGameActivitiesLiveData.postValue(Pair(selectedPos, list))
            } else {
                GCLog.e(TAG, "requestHotGameSubActivityList has No Data")
                viewModel.hotGameActivitiesLiveData.postValue(null)
            }
        } else {
            GCLog.e(TAG, "requestHotGameSubActivityList errorCode:" + resp.errorCode)
            viewModel.hotGameActivitiesLiveData.postValue(null)
        }
    }
}

/**
 * 发起热门游戏子活动列表请求，任何异常都会推送空结果
 */
internal class HotGameSubActivityListTask(
    private val viewModel: WelfareCenterViewModel,
    private val type: Int,
    private val pageNum: Int,
    private val selectedPos: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching turns any exception that escapes requestData into a logged null post.
        runCatching {
            viewModel.requestData(
                HotGameSubActivityListRequest(viewModel, type, pageNum),
                requestError = { e: RequestErrorException ->
                    GCLog.e(TAG, "requestHotGameSubActivityList exception:" + e.message + ", it")
                    viewModel.hotGameActivitiesLiveData.postValue(null)
                    true
                },
                dealData = HotGameSubActivityListResultHandler(viewModel, selectedPos, pageNum)
            )
        }.onFailure { e ->
            GCLog.e(TAG, "requestHotGameSubActivityList exception2:" + e.message)
            viewModel.hotGameActivitiesLiveData.postValue(null)
        }
    }
}

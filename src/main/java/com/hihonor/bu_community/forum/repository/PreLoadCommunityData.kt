/*
 * Preloads community screens in the background so their first data is ready before the user opens
 * them. Home results go into the shared taskMap under the string keys below, and preGetRespData
 * hands each one out once. Game circle results fill a fresh map for each forum, which is stored in
 * gameCircleMap only after loading completes and is read without removal. Each entry point starts
 * its own IO-dispatcher coroutine, so callers never wait for the requests.
 */
package com.hihonor.bu_community.forum.repository

import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.bu_community.util.CommunityCircleHelper
import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.bean.Forum
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_community.ICommunity
import com.hihonor.gamecenter.base_net.request.SendPostReq
import com.hihonor.gamecenter.base_net.response.GameCircleDetailResp
import com.hihonor.gamecenter.base_net.response.StrategyGuideDetailResp
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.uitls.FixedSizeMap
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.LogRegistryHelper

object PreLoadCommunityData {
    @JvmStatic
    fun preCommunityHomeData(scope: CoroutineScope) {
        // All loads wait 3000 ms and then run as concurrent child coroutines; the end log below is
        // written once they are launched, not when they finish.
        scope.launch {
            val delayTime = 3 * 1000L
            delay(delayTime)
            launch {
                preCommunityHomeBanner()
            }
            launch {
                preloadCommunityHomeBanner()
            }
            launch {
                preCommunityHomeHotPost()
            }
            launch {
                preloadHotForums()
            }
            launch {
                val req = SendPostReq()
                val userId: String? = CommunityUserInfoManager.instance.getUserId()

                // Without a logged-in user the request keeps its default loginUserId.
                if (userId != null) {
                    req.loginUserId = userId
                }
                // The key equals HOME_FORUMS, so preGetRespData(HOME_FORUMS) returns this result.
                taskMap["home_forums"] = NetRequestFactory.create<ICommunity>().getForums(req)
            }
            GCLog.d("PreLoadCommunityData", "preCommunityHomeData end")
        }
    }

    /**
     * These are the keys for the preload maps; refreshCirclePreloadData looks up a circle detail
     * as CIRCLE_DETAIL plus the forum id, for example "circle_detail42" for forum 42.
     */
    const val HOME_BANNER_TYPE_HOME_BANNER = "home_banner_type_home_banner"

    const val HOME_BANNER_TYPE_SPEED_GATE = "home_banner_type_speed_gate"

    const val HOME_HOT_POST = "home_hot_post"

    const val HOME_FORUMS = "home_forums"

    const val HOT_FORUMS = "hot_forums"

    const val CIRCLE_DETAIL = "circle_detail"

    const val CIRCLE_BANNER = "circle_banner"

    const val CIRCLE_TAG_CATEGORY = "circle_tag_category"

    const val CIRCLE_POST_LIST = "circle_post_list"

    /**
     * This is the delay before loading the circle tab's first screen; game circles use the shorter
     * 500 ms below.
     */
    private const val WAIT_PRELOAD_TIME = 3000L

    private const val GAME_CIRCLE_WAIT_PRELOAD_TIME = 500L

    const val TAG = "PreLoadCommunityData"

    /**
     * Holds home preload results until preGetRespData removes them; hasPreload checks it for the
     * home banner entry.
     */
    var taskMap = HashMap<String, Any?>()

    /**
     * Per-forum preload results, where each map is put here only after its loading completes.
     */
    var gameCircleMap = FixedSizeMap<String, HashMap<String, Any?>>(5)

    var strategyDataMap = FixedSizeMap<String, StrategyGuideDetailResp?>(5)

    var preloadCircleIdSet = mutableSetOf<String>()

    /**
     * 预加载游戏圈子数据
     */
    fun gamePreCommunityCircleData(forumId: String?) {
        if (forumId.isNullOrEmpty()) {
            return
        }
        val tempMap = HashMap<String, Any?>()
        // Results collect in tempMap and reach gameCircleMap only through the complete callback,
        // so readers see a forum only after its load has finished.
        preSelectedCommunityCircleData(forumId, tempMap, GAME_CIRCLE_WAIT_PRELOAD_TIME) {
            gameCircleMap[forumId] = tempMap
        }
    }

    /**
     * 获取预加载的游戏圈子
     */
    fun getGameCircleDetail(forumId: String, dataKey: String): Any? {
        // Returns null when the forum or key is absent or the stored value is null; the entry
        // stays, so repeated reads return it again.
        if (gameCircleMap.containsKey(forumId)) {
            val dataMap = gameCircleMap[forumId]
            if (dataMap?.containsKey(dataKey) == true) {
                return dataMap[dataKey]
            }
        }
        return null
    }

    /**
     * 获取预加载的攻略详情
     */
    fun getStrategyGuideDetail(forumId: String): StrategyGuideDetailResp? {
        if (strategyDataMap.containsKey(forumId)) {
            return strategyDataMap[forumId]
        }
        return null
    }

    /**
     * 是否已经预加载
     */
    fun hasPreload(): Boolean {
        // Both checks are needed because a key may be present with a null value.
        return taskMap.containsKey(HOME_BANNER_TYPE_HOME_BANNER)
                && taskMap[HOME_BANNER_TYPE_HOME_BANNER] != null
    }

    fun preCommunityHomeData() {
        GCLog.d(TAG, "preCommunityHomeData start")
        // Nothing is preloaded while the community is hidden.
        if (BaseConfigMonitor.isHideCommunity()) {
            GCLog.i(TAG, "preCommunityHomeData return, community is hide.")
            return
        }
        // A new scope is created on every call, so the work is not tied to any caller's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            preCommunityHomeData(this)
        }
    }

    fun <T> preGetRespData(requestType: String?): T? {
        LogRegistryHelper.logDebug("preGetRespData is:", requestType, TAG)
        // remove returns the stored value, so each preload is handed out at most once and later
        // calls get null.
        val resp = if (taskMap.containsKey(requestType)) {
            taskMap[requestType]
            taskMap.remove(requestType)
        } else {
            null
        }

        // When offline, null is returned even though the entry was already removed above.
        if (!NetworkHelper.isNetworkAvailable()) {
            LogRegistryHelper.logDebug("NetworkAvailable false is:", requestType, TAG)
            return null
        }
        if (resp != null) {
            GCLog.d(TAG, "preGetRespData requestType end:$requestType + $resp")
        }
        // The cast is unchecked, so T must match the type stored under requestType.
        @Suppress("UNCHECKED_CAST")
        return resp as T?
    }

    /**
     * 预加载圈子tab首屏数据
     */
    fun preHomePageCommunityCircleData() {
        val index = CommunityCircleHelper.getCircleListJumpIndex()
        // getOrNull yields null for a missing list or an index out of range, which leads to the
        // early return.
        val forumId = CommunityCircleHelper.circleList?.getOrNull(index)?.forumId
        if (forumId.isNullOrEmpty()) {
            GCLog.e(TAG, "preHomePageCommunityCircleData() forumId is null, return")
            return
        }
        // Records the forum id, then loads into the object's taskMap after 3000 ms.
        preloadCircleIdSet.add(forumId)
        preSelectedCommunityCircleData(forumId, taskMap, WAIT_PRELOAD_TIME)
    }

    /**
     * 预加载圈子帖子
     */
    fun preSelectedCommunityCircleData(
        forumId: String?,
        taskMap: HashMap<String, Any?>,
        delayTime: Long = 0,
        complete: () -> Unit = {},
    ) {
        if (forumId.isNullOrEmpty()) {
            return
        }
        GCLog.d(TAG, "preSelectedCommunityCircleData() start")
        // Results go into the taskMap parameter, which may not be the object's field; the call
        // goes to the overload that takes delayTime first.
        CoroutineScope(Dispatchers.IO).launch {
            preSelectedCommunityCircleData(delayTime, complete, forumId, taskMap)
        }
    }

    /**
     * 预加载攻略详情
     */
    fun preloadStrategyGuideDetail(forumId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            preloadStrategyGuideDetail(forumId)
        }
    }

    /**
     * 刷新预加载的数据
     */
    fun refreshCirclePreloadData(forum: Forum?) {
        val forumId = forum?.forumId
        // Replaces the first forum of the first category in the cached circle detail with the
        // given forum; a null anywhere along the chain leaves the cache unchanged.
        if (forumId.isNullOrEmpty()) {
            return
        }
        ((getGameCircleDetail(forumId, "$CIRCLE_DETAIL$forumId") as? CommonDataResponse<*>)
            ?.data as GameCircleDetailResp?)
            ?.forumInfo
            ?.categoryList
            ?.getOrNull(0)
            ?.forumList
            ?.set(0, forum)
    }
}

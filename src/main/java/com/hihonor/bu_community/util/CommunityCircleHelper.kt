/*
 * Keeps process-wide state for the community circle entry: the circle icon to show, its forum id,
 * the cached icon request and response, and the tab position of the red dot. The shown icon is set
 * in one of two ways. Assigning circleIconListResp makes the first server entry the shown icon.
 * setLastPlayCircle picks the most recently played circle when dotCount is 0.
 * getCircleListJumpIndex reads showIconForumId, while findIconByForumId and isShowRedDot search
 * circleIconListResp. getCircleIconShowReq builds a request from local play-time data gathered by
 * getInstalledPackages, and clearData resets the state.
 */
package com.hihonor.bu_community.util

import android.content.pm.ApplicationInfo
import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.net.login.CommunityUserInfoManager
import com.hihonor.gamecenter.base_net.bean.CommunityCircleBean
import com.hihonor.gamecenter.base_net.data.PlayingDurationBean
import com.hihonor.gamecenter.base_net.request.CircleIconShowReq
import com.hihonor.gamecenter.base_net.response.GameCircleIconListResp
import com.hihonor.gamecenter.base_net.response.GameCircleIconResp
import com.hihonor.gamecenter.bu_base.bean.MainTabNotifyDotBean
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.router.provider.getSpaceProvider
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import com.hihonor.gamecenter.com_utils.utils.AppUseUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LogRegistryHelper

/**
 * Description:社区圈子助手
 */
object CommunityCircleHelper {

    private const val TAG = "CommunityCircleHelper"

    var showIconBean: GameCircleIconResp? = null

    //帖子列表id
    var forumList: ArrayList<String>? = ArrayList()

    //帖子id
    var forumId: String = ""

    var circleList: ArrayList<CommunityCircleBean>? = null

    var circleNumber: Int = 0

    var circlePageId: Int = 0

    /**
     * Holds the first and second tab indices of the circle tab; -1 means no index, and getOrNull
     * falls back to -1 if the array is shorter.
     */
    var tabCircleIndex: IntArray = intArrayOf(-1, -1)

    var isLongUnClickCommunity: Boolean = false

    /**
     * 设置小圆点的显示与否
     */
    fun clearCommunityRedDot() {
        // Hides the dot on the main tab at tabCircleIndex, then asks listeners on the other bus to
        // refresh the circle icon.
        FlowEventBus.postEvent(
            "refresh_tab_red_dot", MainTabNotifyDotBean().apply {
                firstTabIndex = tabCircleIndex.getOrNull(0) ?: -1
                secondTabIndex = tabCircleIndex.getOrNull(1) ?: -1
                isShowNotifyDot = false
            })

        XEventBus.post("refresh_circle_icon", true)
    }

    fun clearData() {
        GCLog.e(TAG, "clearData()")
        circleNumber = 0
        showIconBean = null
        showIconForumId = null
        circleList = null
        // Assigning null here also runs the setter, which sets showIconBean and showIconForumId to
        // null again.
        circleIconListResp = null
        isLongUnClickCommunity = false
        // Empties the existing list in place; if forumList is null, nothing happens.
        forumList?.clear()
        forumId = ""
        circleIconShowReq = null
    }

    fun clearLongUnClickCommunityRedDot() {
        // The flag makes this post at most once until something sets isLongUnClickCommunity to
        // true again.
        if (isLongUnClickCommunity) {
            isLongUnClickCommunity = false
            FlowEventBus.postEvent(
                "refresh_tab_red_dot", MainTabNotifyDotBean().apply {
                    firstTabIndex = tabCircleIndex.getOrNull(0) ?: -1
                    secondTabIndex = tabCircleIndex.getOrNull(1) ?: -1
                    isShowNotifyDot = false
                })
        }
    }

    var circleIconShowReq: CircleIconShowReq? = null

    /**
     * 返回已缓存的请求，否则新建一个（不写回缓存）
     */
    suspend fun getCircleIconShowReq(): CircleIconShowReq {
        // The new request is not stored, so each call without a cached request queries installed
        // packages again.
        return circleIconShowReq ?: CircleIconShowReq().apply {
            forumId = CommunitySPHelper.lastVisitCircle
            playTimeList = getInstalledPackages()
            loginUserId = CommunityUserInfoManager.instance.getUserId()
        }
    }

    var circleIconListResp: GameCircleIconListResp? = null
        set(value) {
            // Runs before the field is stored; a null response or an empty list gives a null
            // showIconBean and a null showIconForumId.
            showIconBean = value?.gameCircleInfoList?.getOrNull(0)
            showIconForumId = showIconBean?.forumId
            field = value
        }

    var showIconForumId: String? = null

    val iconUrl: String?
        get() = showIconBean?.iconUrl

    val isExistIconUrl: Boolean
        get() = !showIconBean?.iconUrl.isNullOrEmpty()

    /**
     * 返回列表中最后一个与 showIconForumId 匹配的下标，没有则为 0
     */
    fun getCircleListJumpIndex(gameCircleList: ArrayList<CommunityCircleBean>? = circleList): Int {
        // Keeps the last match: with showIconForumId "b" and forum ids [a, b, b], the result is 2.
        // With no match, or a null or empty showIconForumId, it stays 0.
        var jumpIndex = 0
        gameCircleList?.forEachIndexed { index, bean ->
            if (!showIconForumId.isNullOrEmpty() && showIconForumId == bean.forumId) {
                jumpIndex = index
            }
        }
        return jumpIndex
    }

    fun findIconByForumId(forumId: String?): GameCircleIconResp? {
        if (forumId.isNullOrEmpty()) {
            return null
        }
        // Returns the first matching entry, or null when the response or its list is null.
        circleIconListResp?.gameCircleInfoList?.forEach {
            if (forumId == it.forumId) {
                return it
            }
        }
        return null
    }

    fun isShowRedDot(forumId: String?): Boolean {
        if (forumId.isNullOrEmpty()) {
            return false
        }
        return findIconByForumId(forumId) != null
    }

    fun setLastPlayCircle(circleList: GameCircleIconListResp?) {
        LogRegistryHelper.logInfoString("setLastPlayCircle start ", circleList?.dotCount.toString(), TAG)
        // Only a dotCount of exactly 0 changes the shown icon; any other count or a null list
        // leaves it as it was.
        if (circleList != null && circleList.dotCount == 0) {
            val circleListFinal = ArrayList<CommunityCircleBean>()
            circleList.gameCircleList?.let { gameCircleList ->
                gameCircleList.forEach { circleListFinal.add(it) }
                if (circleListFinal.size > 1) {
                    // Newest first: play start times 100, 300, 200 sort to 300, 200, 100, so the
                    // circle with 300 is shown. An empty list still builds a bean, with every
                    // field null.
                    circleListFinal.sortByDescending { it.playStartTime }
                }
                val first = circleListFinal.firstOrNull()
                showIconBean = GameCircleIconResp(
                    iconUrl = first?.iconUrl,
                    packageName = first?.packageName,
                    forumId = first?.forumId,
                    forumName = first?.forumName
                )
                showIconForumId = showIconBean?.forumId
            }
        }
        GCLog.i(TAG, "setLastPlayCircle end")
    }

    suspend fun getInstalledPackages(filterSystem: Boolean = true): List<PlayingDurationBean> {
        GCLog.i(TAG, "getInstalledPackages(): start")
        var playTimeList = mutableListOf<PlayingDurationBean>()
        // Runs on the IO dispatcher; a failure is logged and whatever was collected before it is
        // returned.
        withContext(Dispatchers.IO) {
            kotlin.runCatching {
                if (!AppUseUtil.appUsageMapIsEmpty()) {
                    GetAppInfoRepository.queryInstalledPackage().forEach {
                        // With filterSystem true, packages whose flags include FLAG_SYSTEM are
                        // skipped.
                        if (it.applicationInfo != null && it.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM > 0 && filterSystem) {
                            return@forEach
                        }

                        val lastTimeUsed = AppUseUtil.getAppLastTimeUsedByPkgName(it.packageName)

                        //最近打开的游戏
                        if (lastTimeUsed > 0) {
                            // Keeps only packages used at least once; sumTime is the total use
                            // over the last 7 days.
                            PlayingDurationBean().apply {
                                packageName = it.packageName
                                playStartTime = lastTimeUsed
                                sumTime = AppUseUtil.getAppTotalTimeUsedInDays(
                                    7, it.packageName
                                )
                                playTimeList.add(this)
                            }
                        }
                    }
                    GCLog.i(TAG, "getInstalledPackages(): getUsageStats finish")
                } else {
                    // With no usage data, the play times come from the space provider; if there is
                    // no provider, the list stays empty.
                    getSpaceProvider()?.let {
                        playTimeList = it.getPlayTime().toMutableList()
                    }
                    GCLog.i(
                        TAG,
                        "getInstalledPackages(): getSpaceGamesPlayTime finish, return "
                    )
                    return@withContext
                }

            }.onFailure {
                LogRegistryHelper.logErrorThrowable("getInstalledPackages(): onFailure:", it, TAG)
            }
        }
        return playTimeList
    }
}

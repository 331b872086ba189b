/*
 * Caches data for the mine page in one process-wide object and fills it from background IO
 * coroutines. The game space list is parsed from the game assistant client's JSON and then
 * completed from installed-package details. Mine info and community user info are fetched by
 * same-named top-level functions in this package. Each prefetch call starts its own new
 * CoroutineScope and returns at once. Failures are caught and logged rather than thrown.
 */
package com.hihonor.gamecenter.module.mine

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.CommunityUserInfoResp
import com.hihonor.gamecenter.base_net.response.MineInfoResp
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_game_space.bean.SpaceGameAppBean
import com.hihonor.gamecenter.bu_game_space.utils.GameAssistantClient
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PreMineRepository {

const val TAG: String = "PreMineRepository"

/**
 * 预新等待的时间
 */
private const val WAIT_LOGIN_TIME = 2000L//等待登录信息n秒后通知
private const val WAIT_GET_GAME_SPACE = 30 //等待游戏空间 n ms状态查询

/**
 * 是否正在获取游戏空间数据
 */
var isPreSpaceGaming = false

/**
 * 我的游戏空间数据，包括游戏列表
 */
var gameSpaceData: List<SpaceGameAppBean>? = null

/**
 * 社区用户信息
 */
var communityMeInfoLiveData: MutableLiveData<CommunityUserInfoResp> =
    MutableLiveData()

/**
 * 我的页面信息
 */
var mineInfo: MineInfoResp? = null

/**
 * 预请求游戏空间数据并给mine页面livedata是否已经获取数据
 */
var spaceGamesLiveData: MutableLiveData<List<SpaceGameAppBean>> =
    MutableLiveData<List<SpaceGameAppBean>>()

/**
 * 解析游戏空间的游戏列表，并补全图标、名称、启动意图、版本号和最近启动时间
 */
/**
 * 游戏助手当前的游戏空间列表
 */
@get:JvmName("getSpaceGamesOrEmpty")
val spaceGames: List<SpaceGameAppBean>
    get() = getSpaceGames().orEmpty()

/**
 * Each call parses the JSON again and queries package details for every game, so the result is
 * rebuilt on each access. A null parse result is returned as is, and the getter above turns it
 * into an empty list.
 */
private fun getSpaceGames(): List<SpaceGameAppBean>? {
    val gameList = GsonUtil.fromJsonByType<List<SpaceGameAppBean>>(
        GameAssistantClient.spaceGames,
        object : TypeToken<List<SpaceGameAppBean>>() {}.type
    )
    // The beans are changed in place, and the relative start-time text is derived from
    // latestStartupTimeUsage.
    gameList?.forEach {
        it.iconDrawable = PackageHelper.getIconByResolveInfoFirst(
            AppContext.appContext,
            it.pkgName
        )
        it.appName = PackageHelper.getAppNameByPkgName(
            AppContext.appContext,
            it.pkgName
        )
        it.startIntent = PackageHelper.getLaunchIntentForPackage(
            AppContext.appContext,
            it.pkgName
        )
        it.versionCode = PackageHelper.getVersionByPkgName(
            AppContext.appContext,
            it.pkgName
        )
        it.latestStartupTimeUsageStr =
            DateTimeUtils.getTimeBeforeStringForGameSpace(
                it.latestStartupTimeUsage
            )
    }
    return gameList
}

fun preGameSpaceInfo(isShowGameSpace: Boolean) {
    GCLog.i(TAG, "preGameSpaceInfo start")
    // The scope has no lifecycle owner, so the work keeps running after the caller goes away.
    CoroutineScope(Dispatchers.IO).launch {
        runCatching {
            runPreGameSpaceInfo(isShowGameSpace)
        }.onFailure {
            // Clears the in-progress flag after any exception, so it does not stay true after a
            // failed prefetch.
            isPreSpaceGaming = false
            GCLog.e(TAG, "preGameSpaceInfo isPreSpaceGaming false")
            GCLog.e(TAG, "preGameSpaceInfo  $it")
        }
    }
}

fun preGetMineInfo(isLogin: Boolean) {
    CoroutineScope(Dispatchers.IO).launch {
        runCatching{
            // A logged-out caller waits WAIT_LOGIN_TIME, which is 2000 ms, before fetching; a
            // logged-in caller fetches at once.
            if (!isLogin) {
                //原有的等待登录状态再预新
                delay(WAIT_LOGIN_TIME)
            }
            // The full package name calls the top-level function; an unqualified call would
            // resolve to this member and call itself.
            com.hihonor.gamecenter.module.mine.preGetMineInfo(isLogin)
        }.onFailure {
            GCLog.e(TAG, "getMineInfo error:" + it.message)
        }
    }
}

fun preCommunityMeInfo() {
    CoroutineScope(Dispatchers.IO).launch {
        runCatching {
            com.hihonor.gamecenter.module.mine.preCommunityMeInfo()
        }.onFailure {
            GCLog.e(TAG, "getCommunityUserInfo byErrorMsg：" + it.message)
            // postValue is used because this runs on an IO thread, and null tells observers the
            // fetch failed.
            communityMeInfoLiveData.postValue(null)
        }
    }
}
}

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
private fun getSpaceGames(): List<SpaceGameAppBean>? {
    // May return null. Each parsed entry is then filled from the package manager by its pkgName.
    val gameList = GsonUtil.fromJsonByType<List<SpaceGameAppBean>>(
        GameAssistantClient.spaceGames,
        object : TypeToken<List<SpaceGameAppBean>>() {}.type
    )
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
    runCatching {
        CoroutineScope(Dispatchers.IO).launch {
            if (GameAssistantClient.checkHonorClient()) {
                // The flag is raised before the switch and wait steps, so callers can tell a fetch
                // is still running.
                isPreSpaceGaming = true
                GCLog.e(TAG, "preGameSpaceInfo honorClient true isPreSpaceGaming ${isPreSpaceGaming}")
                //有的机器可能首次启动时拿不到包名，等待 1s
                val preStartTime = System.currentTimeMillis()
                GCLog.i(TAG, "preGameSpaceInfo Setting game space switch true")
                val spaceSwitchStatus = GameAssistantClient.setSpaceSwitchStatus(true)
                GCLog.i(
                    TAG,
                    "preGameSpaceInfo isOpenApplistDialog space switch is open: $spaceSwitchStatus"
                )
                var packageManager = AppContext.appContext.packageManager
                // Polls every WAIT_GET_GAME_SPACE ms until both packages are installed, giving up
                // after 1000 ms (about 33 checks at 30 ms). Initialization continues either way,
                // so a timeout does not abort the fetch.
                while (!(PackageHelper.getInstalledAppsList(packageManager).contains(GAME_ASSISTANT_PACKAGE_NAME) && PackageHelper.getInstalledAppsList(packageManager).contains(
                        GAME_MODE_PACKAGE_NAME ))
                    && System.currentTimeMillis() - preStartTime < 1000
                ) {
                    packageManager = AppContext.appContext.packageManager
                    delay(WAIT_GET_GAME_SPACE.toLong())
                }
                GCLog.i(TAG, "preGameSpaceInfo gameAssistantClient init")
                val initSpaceData = GameAssistantClient.initSpaceData()
                GCLog.i(TAG, "preGameSpaceInfo gameAssistantClient initSpaceData $initSpaceData")
                // Cache fields and the flag are written only on the main thread, so readers there
                // see them change together.
                withContext(Dispatchers.Main) {
                    if (initSpaceData) {
                        GCLog.e(TAG, "preGameSpaceInfo initSpaceData")
                        runCatching {
                            val listGsonBean = getSpaceGames()
                            gameSpaceData = listGsonBean
                            // A list of zero or one game counts as empty. It is always posted,
                            // even when isShowGameSpace is false; longer lists are posted only
                            // when isShowGameSpace is true.
                            if ((gameSpaceData?.size ?: 0) <= 1) {
                                gameSpaceData = emptyList()
                                spaceGamesLiveData.postValue(gameSpaceData)//首次点击展示，置空
                            }else if(isShowGameSpace){
                                spaceGamesLiveData.postValue(gameSpaceData)//重新展开或支持后展示
                            }
                        }.onFailure {
                            // A parse or package lookup failure also leaves an empty cache. It is
                            // posted only when the list is being shown.
                            gameSpaceData = emptyList()//失败的情况没有数据
                            //不放给弹框数据,失败弹框直接关闭
                            if(isShowGameSpace){
                                spaceGamesLiveData.postValue(gameSpaceData)//重新展开或支持后展示
                            }
                            GCLog.e(
                                TAG,
                                "preGameSpaceInfo fromJsonByType error:${it.message}"
                            )
                        }
                    } else {
                        // When initialization fails, the cache is cleared but the LiveData is not
                        // posted, so observers keep their last value.
                        gameSpaceData = emptyList()//失败的情况没有数据
                    }
                    // The in-progress flag is reset on every initSpaceData path, on the main
                    // thread, after gameSpaceData is final.
                    isPreSpaceGaming = false
                    GCLog.e(TAG, "preGameSpaceInfo isPreSpaceGaming false")
                }
            } else {
                withContext(Dispatchers.Main) {
                    GCLog.e(TAG, "preGameSpaceInfo honorClient false")
                    isPreSpaceGaming = false
                    gameSpaceData = emptyList()//失败的情况没有数据
                    GCLog.e(TAG, "preGameSpaceInfo isPreSpaceGaming false")
                }
            }
        }
    }.onFailure {
        isPreSpaceGaming = false
        GCLog.e(TAG, "preGameSpaceInfo isPreSpaceGaming false")
        GCLog.e(TAG, "preGameSpaceInfo  $it")
    }
}

fun preGetMineInfo(isLogin: Boolean) {
    CoroutineScope(Dispatchers.IO).launch {
        runCatching{
            // A logged-out caller waits WAIT_LOGIN_TIME (2000 ms) before requesting, to give login
            // state time to settle.
            if (!isLogin) {
                //原有的等待登录状态再预新
                delay(WAIT_LOGIN_TIME)
            }
            val minInfoResp = RequestManager.getHttpService()?.getMineInfo()
            withContext(Dispatchers.Main) {
                GCLog.i(
                    TAG,
                    "getMineInfo:${GsonUtil.createGson().toJson(minInfoResp)}"
                )
                // mineInfo is replaced only on a success code. The knight house cache and avatar
                // below are updated whenever their fields are present, whatever the code.
                if (minInfoResp?.code == ResponseCode.SUCCESS) {
                    UserUtil.isMigu = minInfoResp.hmsUnionMiguFlag
                    GCLog.i(
                        "PreMineRepository",
                        "return prefetch data"
                    )
                    mineInfo = minInfoResp
                }
                if (minInfoResp?.knightsHouseInfoList != null) {
                    KnightHouseLiveCacheMgr.updateCache(minInfoResp.knightsHouseInfoList)
                }
                // The avatar is applied only if the account is logged in when the response
                // arrives.
                if(AccountCenter.isLogin&& minInfoResp?.userAvatar !=null){
                    AccountCenter.setPhoto(minInfoResp.userAvatar)
                }
            }
        }.onFailure {
            GCLog.e(TAG, "getMineInfo error:" + it.message)
        }
    }
}

fun preCommunityMeInfo() {
    CoroutineScope(Dispatchers.IO).launch {
        runCatching {
        }.onFailure {
            DownloadInfoMgr.test(
                this@PreMineRepository::class.simpleName.toString(),
                "getCommunityUserInfo byErrorMsg：" + it.printStackTrace()
            )
            // Observers receive null when the community info fails.
            communityMeInfoLiveData.postValue(null)
        }
    }
}
}

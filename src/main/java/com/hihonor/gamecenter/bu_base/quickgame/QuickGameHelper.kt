/*
 * Keeps the quick game engine's recently played packages and play durations in shared lists,
 * copies them to shared preferences, and requests played quick game data for each saved assId,
 * publishing the combined result through LiveData. getQuickGameTrialInfo is the main entry point:
 * it checks the engine version, may query the engine through a suspended callback, rebuilds the
 * package list from the infos, starts the background fetch and then saves the durations. A fetch
 * does anything only after savePlayedQuickAssId has stored at least one assId and
 * mHasPlayedQuickGame is true. loadLocalPlayedQuickPackageDurationList refills both lists from
 * preferences, and all of this state lives in one lazily created instance.
 */
package com.hihonor.gamecenter.bu_base.quickgame

import androidx.lifecycle.MutableLiveData
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.PlayedQuickInfoBean
import com.hihonor.gamecenter.base_net.i_quickgame.IQuickGame
import com.hihonor.gamecenter.base_net.i_quickgame.QuickGameReqImpl
import com.hihonor.gamecenter.base_net.request.PlayedQuickGameReq
import com.hihonor.gamecenter.base_net.response.PlayedQuickGameResp
import com.hihonor.gamecenter.bu_base.bean.TrialBean
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gameengine.sdk.QuickGame
import com.hihonor.gameengine.sdk.SdkRequest
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import unnamed.EncoderFactoryHelper
import unnamed.NetworkLoggerHelper

class QuickGameHelper private constructor(){

    companion object {

        /**
         * Synchronized lazy mode means that concurrent first accesses all get the same single
         * instance.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            createInstance()
        }

        private fun createInstance() = QuickGameHelper()

        const val TRIAL_CHANGE_BROADCAST = "com.hihonor.quickgame.MINIGAME_LAUNCHED"

        //广播接收权限
        const val TRIAL_CHANGE_BROADCAST_PERMISSION = "com.hihonor.quickgame.permission.QUICK_GAME_ENGINE"

        private const val TAG = "QuickGameHelper"

        // 获取rpk信息个数的参数名
        private const val MAX_NUMBER = "max"

        // 获取rpk信息的接口
        private const val GET_RECENT_RPK_LIST = "GetRecentRpkList"


        // 查询rpk信息的最大个数
        const val QUERY_MAX_NUMBER = 100
        /**
         * Passed as the timeout argument of the engine's GetRecentRpkList query.
         */
        private const val QUERY_TIME_OUT = 30000L
        /**
         * The callback drops packages whose name equals this literal text, and also drops null or
         * empty names.
         */
        const val QUICK_GAME_NULL_PACKAGE = "null"

        /**
         * The engine's longVersionCode must be strictly greater than this value. An equal version
         * counts as unsupported.
         */
        private const val QUICK_GAME_VERSION_CODE = 160009000
        /**
         * Budget for each assId. The overall wait is this value times the number of assIds, so 3
         * ids give the whole batch 6000 ms.
         */
        const val ASS_REQUEST_TIMEOUT_MS = 2000L
    }

    // 快游戏最新试玩列表
    var mLocalPlayedQuickPkgs : CopyOnWriteArrayList<String> = CopyOnWriteArrayList()
    /**
     * Package and duration pairs. mLocalPlayedQuickPkgs is rebuilt from this list, so both lists
     * keep the same order.
     */
    var mLocalPlayedQuickInfos: CopyOnWriteArrayList<PlayedQuickInfoBean> = CopyOnWriteArrayList()
    /**
     * fetchAndPostPlayedQuickGameData does nothing while this is false.
     */
    var mHasPlayedQuickGame = false
    // 按assId缓存的已玩快游戏请求结果
    val respMapMutableLiveData: MutableLiveData<ConcurrentHashMap<String, PlayedQuickGameResp>> = MutableLiveData(ConcurrentHashMap())

    /**
     * Kept free of duplicates by savePlayedQuickAssId. Each entry gets its own request.
     */
    private var mLocalPlayedQuickAssIds: CopyOnWriteArrayList<Int> = CopyOnWriteArrayList()
    /**
     * Limits how many packages and infos each request carries. take returns the whole list when it
     * is shorter than this value.
     */
    var mMaxNum: Int = 100
    var mHasPlayedQuickGameUpdate = false

    // 按assId并发请求已玩快游戏数据，全部成功后发布结果
    private fun fetchAndPostPlayedQuickGameData() {
        // All three conditions must hold. An empty assId list would otherwise give a zero timeout
        // and an empty result.
        if (mLocalPlayedQuickPkgs.isEmpty() || !mHasPlayedQuickGame || mLocalPlayedQuickAssIds.isEmpty()) {
            GCLog.d(TAG, "fetchAndPostPlayedQuickGameData required data conditions not met")
            return
        }

        // Runs on a new background scope, so the caller returns at once without waiting for any
        // request.
        CoroutineScope(Dispatchers.Default).launch {
            // These snapshots are taken once, so every assId request sends the same lists even if
            // the cached lists change during the run.
            val pkgList: MutableList<String> = mLocalPlayedQuickPkgs.take(mMaxNum).toMutableList()
            val infoList: MutableList<PlayedQuickInfoBean> = mLocalPlayedQuickInfos.take(mMaxNum).toMutableList()

            // Each child catches its own exception and returns null, and supervisorScope lets the
            // remaining requests go on.
            supervisorScope {
                val deferredResults = mLocalPlayedQuickAssIds.map { assId ->
                    async {
                        GCLog.i(TAG, "getPlayedQuickGameList start for assId = $assId")
                        val playedQuickGameReq = PlayedQuickGameReq().apply {
                            packageNames = pkgList
                            packageNameDurations = infoList
                            this.assId = assId
                        }

                        try {
                            val playedQuickGameResp = (QuickGameReqImpl.getSingleton() as IQuickGame).getPlayedQuickGameList(playedQuickGameReq)
                            Pair(assId, playedQuickGameResp)
                        } catch (e: Throwable) {
                            GCLog.e(TAG, "getPlayedQuickGameList failed for assId = $assId, exception = ${e.message}")
                            coroutineContext[Job]?.takeIf { it.isActive }?.children?.forEach { it.cancel() }
                            // Null marks this assId as failed, and the check after the wait
                            // rejects the whole run because of it.
                            null
                        }
                    }
                }

                // withTimeoutOrNull takes milliseconds. If the time runs out, the block yields
                // null and the run falls back to an empty list.
                val overallResult = withTimeoutOrNull(mLocalPlayedQuickAssIds.size * ASS_REQUEST_TIMEOUT_MS) {
                    deferredResults.awaitAll()
                } ?: run {
                    GCLog.e(TAG, "getPlayedQuickGameList overall timeout")
                    emptyList()
                }

                // A timeout or any single failed request abandons the run without posting, so
                // observers keep the previous map.
                if (overallResult.isEmpty() || overallResult.contains(null)) {
                    return@supervisorScope
                }

                val resultMap = ConcurrentHashMap<String, PlayedQuickGameResp>()
                var isAllSuccess = true
                // Each pair is assId plus response. A response counts as failed if it is null,
                // unsuccessful, or has no apps.
                overallResult.filterNotNull().forEach { (assId, playedQuickGameResp) ->
                    if (playedQuickGameResp == null || !playedQuickGameResp.isSuccess() || playedQuickGameResp.assemblyInfoBean?.appList.isNullOrEmpty()) {
                        isAllSuccess = false
                        GCLog.i(TAG, "required fail for assId = $assId, errorCode = ${playedQuickGameResp?.errorCode}")
                    } else {
                        // Keys are the assId as a string, so assId 7 is stored under "7".
                        resultMap[assId.toString()] = playedQuickGameResp
                        GCLog.i(TAG, "required success for assId = $assId, size = ${playedQuickGameResp.assemblyInfoBean?.appList?.size}")
                    }
                }
                // Results are posted only when every assId succeeded with a non-empty app list.
                if (isAllSuccess) {
                    // Observers receive this run's own map, which later runs do not modify.
                    respMapMutableLiveData.postValue(resultMap)
                }
            }
        }
    }

    fun disConnectQuickGame(){
        // 快游戏版本不支持查询，直接返回
        if (!isSupportQuickGameQuery()) {
            return
        }
        QuickGame.disconnect(AppContext.appContext)
    }


    // 获取快游戏最近试玩列表
    suspend fun getQuickGameTrialInfo(isForce: Boolean = false): CopyOnWriteArrayList<String> {
        // With an unsupported engine, the cached list is returned unchanged, and no fetch or
        // preference save takes place.
        if(!isSupportQuickGameQuery()){
            return mLocalPlayedQuickPkgs
        }


        NetworkLoggerHelper.logDebugBuilder(
            EncoderFactoryHelper.newBuilderBooleans(
                "getQuickGameTrialInfo() isForce:",
                isForce,
                ", isEmpty:",
                mLocalPlayedQuickPkgs.isEmpty(),
                ", assId size: "
            ),
            mLocalPlayedQuickAssIds.size,
            TAG
        )

        // The engine is queried only when forced or when nothing is cached. Otherwise the cached
        // lists are reused, but the fetch and the save below still run.
        if (isForce || mLocalPlayedQuickPkgs.isEmpty()) {
            // A new list is made for each call. Only this call's callback fills it, and it becomes
            // mLocalPlayedQuickInfos.
            val tempLocalPlayedQuickInfos = CopyOnWriteArrayList<PlayedQuickInfoBean>()
            // Suspends until the engine callback resumes with the collected list. If execute
            // throws, the coroutine resumes with the current cached list instead.
            mLocalPlayedQuickInfos = suspendCancellableCoroutine { continuation ->
                try {
                    val request = SdkRequest(GET_RECENT_RPK_LIST)
                    // Asks the engine for at most QUERY_MAX_NUMBER (100) recent entries.
                    request.addParam(MAX_NUMBER, QUERY_MAX_NUMBER)
                    QuickGame.execute(AppContext.appContext, request,
                        QuickGameExecuteCallback(tempLocalPlayedQuickInfos, WeakReference(continuation)), QUERY_TIME_OUT)
                } catch (e: Throwable) {
                    GCLog.e(TAG, "getQuickGameTrialInfo(): error, msg=${e.message}")
                    continuation.resume(mLocalPlayedQuickInfos)
                }
            }

            // 快游戏已玩包名数据覆盖
            mLocalPlayedQuickPkgs.clear()
            // Package names are rebuilt in the same order as the infos. If the engine returned
            // nothing, both lists end up empty.
            mLocalPlayedQuickInfos.forEach {
                mLocalPlayedQuickPkgs.add(it.packageName)
            }
        }

        // Uses the lists that were just refreshed. assIds must already have been saved for this to
        // send requests.
        fetchAndPostPlayedQuickGameData()

        // 将试玩时长缓存到sp
        saveLocalPlayedQuickPackageDurationList(mLocalPlayedQuickInfos)
        // The shared field itself is returned, not a copy, so later refreshes change what the
        // caller holds.
        return mLocalPlayedQuickPkgs
    }


    // 将试玩数据存入sp缓存
    private fun saveLocalPlayedQuickPackageDurationList(
        packageDurationList: CopyOnWriteArrayList<PlayedQuickInfoBean>
    ) {
        GCLog.i(TAG, "saveLocalPlayedQuickPackageDurationList start, size = ${packageDurationList.size}")
        // Clearing first removes packages that are no longer in the list, so the stored data
        // matches the list exactly.
        GcSPHelper.clearQuickGamePkgDurationFromSp()
        packageDurationList.forEach {
            GcSPHelper.saveQuickGamePkgDuration(
                it.packageName, it.quickGamePlayTime ?: 0
            )
        }
    }

    // 从sp加载本地存储的试玩数据
    fun loadLocalPlayedQuickPackageDurationList() {
        GCLog.i(TAG, "loadLocalPlayedQuickPackageDurationList start")
        // Both lists are cleared first. If preferences hold no keys, which includes a null key
        // list, both stay empty.
        mLocalPlayedQuickInfos.clear()
        mLocalPlayedQuickPkgs.clear()
        val tempPkgNameList = GcSPHelper.getAllKeysQuickGamePkgDurationFromSp()
        tempPkgNameList?.forEach {
            val duration = GcSPHelper.getValueByKey(it)
            mLocalPlayedQuickInfos.add(PlayedQuickInfoBean(packageName = it, quickGamePlayTime = duration))

            mLocalPlayedQuickPkgs.add(it)
        }
        GCLog.i(TAG, "loadLocalPlayedQuickPackageDurationList end, size = ${mLocalPlayedQuickInfos.size}")
    }

    // 去重缓存已玩快游戏的assId
    fun savePlayedQuickAssId(assId: Int?) {
        if (assId != null) {
            // A null assId is ignored, and addIfAbsent skips an id that is already stored, so
            // repeated saves never add a second request for the same id.
            mLocalPlayedQuickAssIds.addIfAbsent(assId)
            GCLog.d(TAG, "savePlayedQuickAssId assId: $assId, mLocalPlayedQuickAssIds: $mLocalPlayedQuickAssIds")
        }
    }

    // 快游戏引擎版本高于QUICK_GAME_VERSION_CODE时才支持查询
    private fun isSupportQuickGameQuery(): Boolean{
        var isSupportQuickGameQuery = true
        val ctx = AppContext.appContext
        // An engine that is not installed gives a null version, which is also treated as
        // unsupported.
        HonorDeviceUtils.getAppInfoFromPkgName("com.hihonor.quickgame", ctx)?.longVersionCode.also {
            if (it == null || it <= QUICK_GAME_VERSION_CODE) {
                GCLog.i(TAG, "isSupportQuickGameQuery() is not support, versioncode:$it")
                isSupportQuickGameQuery = false
            }
        }

        return isSupportQuickGameQuery

    }

    /**
     * The continuation is held only weakly. If it has already been collected, get returns null and
     * nothing is resumed.
     */
    private class QuickGameExecuteCallback(val tempLocalPlayedQuickInfos: CopyOnWriteArrayList<PlayedQuickInfoBean>, val continuation: WeakReference<CancellableContinuation<CopyOnWriteArrayList<PlayedQuickInfoBean>>>) :
        QuickGame.Callback {
        override fun callback(responseCode: Int, responseJson: String?) {
            //对异步返回进行处理
            GCLog.i(TAG, "getQuickGameTrialInfo responseJson = $responseJson")
            // If parsing yields null, no entries are added, and the coroutine still resumes with
            // the empty list.
            val trialBeanList = GsonUtil.fromJson(responseJson, TrialBean::class.java)
            GCLog.d(TAG, "getQuickGameTrialInfo trialBeanList $trialBeanList")
            trialBeanList?.forEach {
                val pkgName = it.package_name
                // Null names, empty names and the "null" placeholder name are all skipped, and a
                // missing play time becomes 0.
                if(!pkgName .isNullOrEmpty() && pkgName != QUICK_GAME_NULL_PACKAGE){
                    tempLocalPlayedQuickInfos.add(
                        PlayedQuickInfoBean(packageName = it.package_name, quickGamePlayTime = it.play_time ?: 0)
                    )
                }
            }

            GCLog.d(TAG, "getQuickGameTrialInfo() response:$tempLocalPlayedQuickInfos")
            continuation.get()?.resume(tempLocalPlayedQuickInfos)
        }
    }
}

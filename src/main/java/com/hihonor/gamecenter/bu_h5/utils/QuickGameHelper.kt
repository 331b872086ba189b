/*
 * Collects package names from the quick game engine's GetRecentRpkList request and caches them in
 * one shared helper instance. initQuickGame starts the engine only when the installed engine
 * version passes the version check, and each query repeats that check. A query parses the JSON
 * callback into TrialBean and suspends the caller until the callback or a thrown error resumes it.
 */
package com.hihonor.gamecenter.bu_h5.utils

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_h5.bean.TrialBean
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gameengine.sdk.QuickGame
import com.hihonor.gameengine.sdk.SdkRequest
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class QuickGameHelper private constructor() {
    /**
     * Cached result. It is replaced by a new list before each query, and returned unchanged when
     * the version check fails.
     */
    private var trialPackageNames: ArrayList<String> = arrayListOf()

    companion object {
        private val tag = "QuickGame"
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { QuickGameHelper() }
        fun initQuickGame() {
            if (!isQuickGameSupported()) return
            QuickGame.init(AppContext.appContext)
        }

        // The recent trial query needs a quick game engine newer than this version code
        private fun isQuickGameSupported(): Boolean {
            val versionCode =
                HonorDeviceUtils.getPackageInfo(AppContext.appContext, "com.hihonor.quickgame")?.longVersionCode
            // A missing package gives null, counted as 0. For example, 160009000 fails and
            // 160009001 passes.
            val isSupport =  (versionCode ?: 0) > 160009000L
            if (!isSupport) {
                GCLog.i(tag, "isSupportQuickGameQuery() is not support, versioncode:$versionCode")
            }
            return isSupport
        }
    }


    suspend fun getQuickGameTrialInfo(isForce: Boolean) : ArrayList<String> {
        if (!isQuickGameSupported()) return trialPackageNames
        val isEmpty = trialPackageNames.isEmpty()
        GCLog.d(tag, "getQuickGameTrialInfo() isForce:$isForce, isEmpty:$isEmpty")
        // Queries only when forced or when nothing is cached. An empty reply leaves the cache
        // empty, so the next call queries again.
        if (isForce || isEmpty) {
            trialPackageNames = arrayListOf()
            // The callback fills the fresh list and resumes with it. If the request throws, the
            // catch resumes with the same list.
            trialPackageNames = suspendCancellableCoroutine { continuation ->
                try {
                    val request = SdkRequest("GetRecentRpkList").apply {
                        prepare()
                    }

                    QuickGame.request(
                        AppContext.appContext, request, object : QuickGame.Callback {
                            override fun onResult(response: String?) {
                                val beanList =
                                    GsonUtil.fromJson<TrialBean>(response, TrialBean::class.java)
                                // A null beanList adds nothing, and the caller gets an empty list.
                                beanList?.forEach {
                                    trialPackageNames.add(it.package_name)
                                }
                                GCLog.i(tag, "getQuickGameTrialInfo() response:$trialPackageNames")
                                continuation.resume(trialPackageNames)
                            }

                        }
                    )
                } catch (error: Throwable) {
                    GCLog.provideLogger(tag).e {
                        "getQuickGameTrialInfo(): error, msg=${error.message}"
                    }
                    continuation.resume(trialPackageNames)
                }
            }

        }
        return trialPackageNames
    }
}

/*
 * Acts as the SDK's single entry point. init stores an McConfig and hands its parts to logging,
 * the HTTP client, navigation, the cache, the white lists, the loader and tracing. The host
 * reports login events through the McSingleCallback methods. Each event is posted to the
 * main-thread executor, where it first updates CacheSingle and then reaches every live listener
 * that LoginResult holds weakly. While isEnableSdk is false, login and asset queries do nothing
 * and setLevelCall only stores its callback.
 */
package com.hihonor.membercard

import android.app.Application
import android.text.TextUtils
import com.hihonor.membercard.callback.JumpCallback
import com.hihonor.membercard.callback.McAssetInfoCall
import com.hihonor.membercard.callback.McLevelCall
import com.hihonor.membercard.callback.McSingleCallback
import com.hihonor.membercard.datasource.response.McResponse
import com.hihonor.membercard.internal.CacheSingle
import com.hihonor.membercard.internal.JumpSingle
import com.hihonor.membercard.internal.WhiteListSingle
import com.hihonor.membercard.internal.call.McLoginResult
import com.hihonor.membercard.loader.McLoad
import com.hihonor.membercard.loader.McLoader
import com.hihonor.membercard.navigate.McNavigate
import com.hihonor.membercard.okhttp.McClient
import com.hihonor.membercard.trace.TraceSingle
import com.hihonor.membercard.utils.McLogUtils
import com.hihonor.membercard.utils.StringUtil
import com.hihonor.membercard.viewmodel.MemberModel
import com.hihonor.mh.arch.core.executor.ArchExecutor
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.JvmStatic

object McSingle : McSingleCallback {

    /**
     * Only one level callback is kept, so a new call to setLevelCall replaces the old one.
     * onLevelResult calls it with the cached member level.
     */
    private var levelCall: McLevelCall? = null

    /**
     * Until init runs, this default is used, which is built with the SDK disabled.
     */
    private var config = McConfig.Builder().enableSdk(false).build()

    /**
     * Throws a NullPointerException whenever the current config has no context.
     */
    @JvmStatic
    val application: Application
        get() = config.context!!

    private const val TAG = "MemberCard"

    @JvmStatic
    fun getInstance() = this

    /**
     * config is assigned first because getSdkEnv and isEnableSdk read it for the log line below.
     */
    @JvmStatic
    fun init(mcConfig: McConfig) {
        config = mcConfig
        McLogUtils.enableLog(mcConfig.enableLog)
        McLogUtils.setInterceptors(config.logInterceptor)
        config.interceptors.forEach(McClient::addInterceptor)
        McClient.setDispatcher(config.dispatcher)
        McNavigate.setInterceptors(config.navigates)

        val sdkEnv = getSdkEnv()
        McLogUtils.sInfo(
            TAG,
            "MemberCard init start,enableSdk: $isEnableSdk, env: $sdkEnv, unit: ${config.serviceUnit}, type: ${config.cardType}"
        )
        // A missing unit, environment, context or loginCall is only logged. init still goes on to
        // configure everything after this check.
        if (StringUtil.isEmpty(config.serviceUnit) || StringUtil.isEmpty(sdkEnv) || config.context == null || config.loginCall == null) {
            McLogUtils.sErr(TAG, "memberCard sdk init error")
        }
        CacheSingle.cache.setSiteInfo(config.configInfo)
        WhiteListSingle.addWhiteList(config.webWhiteList, config.jsWhiteList)
        McLoader.onLoader()
        TraceSingle.setChannel(config.traceChannel)
        McLogUtils.sInfo(TAG, "MemberCard init end")
    }

    @JvmStatic
    fun config(): McConfig {
        return config
    }

    @JvmStatic
    val isEnableSdk: Boolean
        get() = config.enableSdk

    override fun getSdkEnv(): String {
        return config.env
    }

    @JvmStatic
    fun jump(): JumpCallback {
        return JumpSingle
    }

    @JvmStatic
    fun setLoader(load: McLoad) {
        McLoader.init(load)
    }

    /**
     * The flag is set before the host is asked to show login. If loginCall is null, the flag is
     * set and nothing else happens.
     */
    @JvmStatic
    fun login() {
        if (isEnableSdk) {
            isPullLogin = true
            config.loginCall?.pullUpLogin()
        }
    }

    /**
     * Failure and logout leave userId and accessToken at their empty defaults. Posting to the
     * main-thread executor makes the cache write and the listener calls run there, whatever thread
     * reported the event.
     */
    private fun onLoginResult(code: Int, userId: String? = "", accessToken: String? = "") {
        ArchExecutor.getMainThreadExecutor()
            .execute(
                LogRunnable(
                    code,
                    userId,
                    accessToken
                )
            )
    }

    /**
     * Returns false when no loginCall is configured.
     */
    @JvmStatic
    fun refreshToken(): Boolean {
        return config.loginCall?.refreshToken() ?: false
    }

    private class LogRunnable(
        private val status: Int,
        private val userId: String?,
        private val at: String?
    ) : Runnable {
        /**
         * The cache is updated before listeners are told, so a listener that reads CacheSingle
         * sees the new login state.
         */
        override fun run() {
            CacheSingle.setLoginInfo(status, userId, at)
            LoginResult.updateLoginResult(status)
        }

    }

    override fun getSdkVersion(): String {
        if (TextUtils.isEmpty(sdkVersion)) {
            val version = "1.2.1.413".uppercase().replace("-SNAPSHOT", "")
            val parts = version.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            sdkVersion = if (parts.isNotEmpty())
                parts[0]
            else
                version
        }
        return sdkVersion
    }

    override fun getSdkVersionCode(): Int {
        return try {
            Integer.parseInt(getSdkVersion().replace(".", ""))
        } catch (e: Exception) {
            McLogUtils.e(TAG, e)
            1
        }
    }

    override fun getMemberLevel(): Int {
        return CacheSingle.cache.memberLevel
    }

    override fun isProEnv(): Boolean {
        return "pro" == getSdkEnv()
    }

    /**
     * This replaces the extras rather than merging them. An empty map leaves the extras cleared.
     */
    override fun setMcExtras(map: Map<String, String>) {
        config.extras.clear()
        if (!map.isNullOrEmpty()) {
            config.extras.putAll(map)
        }
    }

    override fun setMcJsBridgeWhiteList(white: String) {
        WhiteListSingle.addWhiteList(jsToken = white)
    }

    override fun setMcWebWhiteList(white: String) {
        WhiteListSingle.addWhiteList(webView = white)
    }

    override fun onLoginFail() {
        onLoginResult(McConst.LoginCode.FAILED)
    }

    override fun onLoginSuccess(userId: String?, accessToken: String?) {
        onLoginResult(McConst.LoginCode.SUCCESS, userId, accessToken)
    }

    override fun onLogout() {
        onLoginResult(McConst.LoginCode.LOGOUT)
    }

    override fun setLevelCall(block: (Int) -> Unit) {
        setLevelCall(object : McLevelCall {
            override fun onLevel(level: Int) {
                block(level)
            }
        })
    }

    /**
     * If card info is already cached, the new callback fires at once. Otherwise a card-info query
     * is started. Passing null clears the callback and triggers nothing.
     */
    override fun setLevelCall(call: McLevelCall?) {
        levelCall = call
        if (call != null) {
            if (isEnableSdk) {
                if (CacheSingle.cache.cardInfo != null) {
                    onLevelResult()
                } else {
                    MemberModel.queryCardInfo(null)
                }
            }
        }
    }

    override fun setUserInfo(nickName: String?, userPhone: String?, userAvatar: String?) {
        ArchExecutor.getMainThreadExecutor()
            .execute(ActionRunnable(nickName, userPhone, userAvatar))
    }

    private class ActionRunnable(
        private val nickName: String?,
        private val userPhone: String?,
        private val userAvatar: String?
    ) : Runnable {
        override fun run() {
            CacheSingle.cache.setUserInfo(nickName, userPhone, userAvatar)
        }
    }

    /**
     * Wraps the lambda in an McAssetInfoCall so both overloads share a single path.
     */
    override fun queryAssetInfo(assetType: String, block: (McResponse.AssetInfo?) -> Unit) {
        queryAssetInfo(assetType, McAssetInfoCall { block(it) })
    }

    override fun queryAssetInfo(assetType: String, call: McAssetInfoCall?) {
        if (isEnableSdk) {
            MemberModel.queryAssetInfo(assetType, call)
        }
    }

    internal fun onLevelResult() {
        levelCall?.onLevel(getMemberLevel())
    }

    /**
     * Listeners are held through WeakReference, so registering one does not keep it alive.
     * CopyOnWriteArrayList iterators walk a snapshot, which lets entries be removed while looping.
     */
    object LoginResult {
        private val results = CopyOnWriteArrayList<WeakReference<McLoginResult>>()

        /**
         * Drops references whose listener has been collected. Every public operation below runs
         * this first.
         */
        private fun garbage() {
            val iterator = results.iterator()
            while (iterator.hasNext()) {
                val weakReference = iterator.next()
                if (null == weakReference.get()) {
                    results.remove(weakReference)
                    McLogUtils.d(TAG, "LoginResult garbage")
                }
            }
        }

        /**
         * The equality check stops the same listener from being registered twice.
         */
        @JvmStatic
        fun register(result: McLoginResult) {
            garbage()
            for (weakReference in results) {
                if (weakReference.get() == result) {
                    return
                }
            }
            results.add(WeakReference(result))
        }

        /**
         * Only the first match is removed. Since register prevents duplicates, there is at most
         * one match.
         */
        @JvmStatic
        fun unregister(result: McLoginResult) {
            garbage()
            val iterator = results.iterator()
            while (iterator.hasNext()) {
                val weakReference = iterator.next()
                val loginResult = weakReference.get()
                if (loginResult == result) {
                    results.remove(weakReference)
                    break
                }
            }
        }

        /**
         * A reference cleared between garbage and get returns null and is skipped by the safe
         * call.
         */
        fun updateLoginResult(code: Int) {
            garbage()
            for (weakReference in results) {
                val loginResult = weakReference.get()
                loginResult?.onLoginResult(code)
            }
        }
    }

    /**
     * Starts empty so the first getSdkVersion call fills it in.
     */
    private var sdkVersion = ""

    /**
     * login sets this to true, and this object never sets it back to false.
     */
    internal var isPullLogin = false
}

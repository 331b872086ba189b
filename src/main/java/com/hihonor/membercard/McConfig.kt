/*
 * Collects the member card SDK's settings through a fluent builder and exposes them as read-only
 * properties. Each Builder setter writes into one mutable Config data object and returns the
 * builder, so calls can be chained in any order before build(). build() hands the builder to the
 * McConfig constructor, which keeps a reference to that same Config and copies its scalar fields
 * into vals. Collections and the image agent stay tied to that Config, so what a builder adds
 * after build() still shows in configs it built. Logging defaults to McLog, which writes through
 * Android's Log.i.
 */
package com.hihonor.membercard

import android.app.Application
import android.util.Log

import androidx.collection.ArrayMap

import com.hihonor.membercard.callback.McImageAgent
import com.hihonor.membercard.callback.McLocationCall
import com.hihonor.membercard.callback.McLoginCall
import com.hihonor.membercard.callback.McTraceCall
import com.hihonor.membercard.callback.McWebCall
import com.hihonor.membercard.image.GlideAgent
import com.hihonor.membercard.navigate.McInterceptor
import com.hihonor.membercard.okhttp.interceptor.MbLogInterceptor
import com.hihonor.membercard.okhttp.interceptor.McLogCallback

import java.util.concurrent.CopyOnWriteArraySet

import okhttp3.Dispatcher
import okhttp3.Interceptor

/**
 * McConfig.
 */
class McConfig(builder: Builder) {

    /**
     * This is the same object the builder holds, not a copy. The image getter reads it live, and
     * the collection properties below are the very collections inside it.
     */
    private val config = builder.config

    /**
     * This and the other scalar and callback properties are read once, when the constructor runs.
     * Calling a builder setter afterwards does not change them.
     */
    val enableSdk: Boolean = config.enableSdk

    val enableSn: Boolean = config.enableSn

    val enableLocation: Boolean = config.enableLocation

    val enableGray: Boolean = config.enableGray

    val enableLog: Boolean = config.enableLog

    val enableGrowthPage: Boolean = config.enableGrowthPage

    val enableWebViewPool: Boolean = config.enableWebViewPool

    val env: String = config.env

    val country: String = config.country

    val serviceUnit: String = config.serviceUnit

    // 卡片类型(需要看卡片的开发文档对应说明)
    val cardType: Int = config.cardType

    /**
     * Null until Builder.setContext is called, because the default Config sets none.
     */
    val context: Application? = config.context

    /**
     * Backed by the Config's ArrayMap. It is typed read-only here, but the builder can still add
     * entries to it.
     */
    val configInfo: Map<String, String> = config.configInfo

    /**
     * Exposed as mutable, so anyone holding this McConfig can change the Config's extras map in
     * place. A Builder made from this config sees the change too, because data class copy() is
     * shallow.
     */
    val extras: MutableMap<String, String> = config.extras

    /**
     * Backed by a CopyOnWriteArraySet, so iteration works on a snapshot and does not throw if the
     * builder adds entries at the same time.
     */
    val webWhiteList: Set<String> = config.webWhiteList

    val jsWhiteList: Set<String> = config.jsWhiteList

    // Falls back to a GlideAgent and remembers it in the config
    val image: McImageAgent
        get() {
            // Once the fallback is stored, later reads return that same GlideAgent. Calling
            // setImageAgent on the builder that built this config, even after build(), replaces
            // what this getter returns.
            return config.imageAgent ?: GlideAgent().apply { config.imageAgent = this }
        }

    /**
     * Never null: the default wraps McLog, and setLogCallback replaces it with a new interceptor
     * around the given callback.
     */
    val logInterceptor: MbLogInterceptor = config.logInterceptor

    val loginCall: McLoginCall? = config.loginCall

    val locationCall: McLocationCall? = config.locationCall

    val webCall: McWebCall? = config.webCall

    val traceCall: McTraceCall? = config.traceCall

    /**
     * Null unless setDispatcher was called.
     */
    val dispatcher: Dispatcher? = config.dispatcher

    /**
     * Same list that the builder's addInterceptor appends to, kept in call order.
     */
    val interceptors: List<Interceptor> = config.interceptors

    val navigates: List<McInterceptor> = config.navigates

    val traceChannel: Int = config.traceChannel

    /**
     * Defaults are 4, 6 and 6, and setEquityNum is the only setter for all three.
     */
    val smallEquityNum: Int = config.smallEquityNum

    val mediumEquityNum: Int = config.mediumEquityNum

    val largeEquityNum: Int = config.largeEquityNum

    /**
     * All three default to true and are set together by setLoginShow.
     */
    val smallShowLogin: Boolean = config.smallShowLogin

    val mediumShowLogin: Boolean = config.mediumShowLogin

    val largeShowLogin: Boolean = config.largeShowLogin

    /**
     * Builder
     */
    class Builder {

        /**
         * The one Config that the setters mutate and that every McConfig built from this builder
         * shares.
         */
        internal val config: Config

        constructor() {
            // Starts from the Config defaults: SDK and WebView pool on, env "pro", country "CN",
            // service unit "NONE", card type and trace channel 1.
            config = Config()
        }

        constructor(conf: McConfig) {
            // copy() is shallow, so scalars are independent but maps, sets and lists are the same
            // objects as in conf. Adding whitelist entries or interceptors through this builder
            // also changes conf.
            config = conf.config.copy()
        }

        /**
         * enableSdk
         *
         * @param enable enable
         * @return this
         */
        fun enableSdk(enable: Boolean): Builder {
            config.enableSdk = enable
            return this
        }

        /**
         * enableSn
         *
         * @param enable enable
         * @return this
         */
        fun enableSn(enable: Boolean): Builder {
            config.enableSn = enable
            return this
        }

        /**
         * enableLocation
         *
         * @param enable enable
         * @return this
         */
        fun enableLocation(enable: Boolean): Builder {
            config.enableLocation = enable
            return this
        }

        /**
         * enableGray
         *
         * @param enable enable
         * @return this
         */
        fun enableGray(enable: Boolean): Builder {
            config.enableGray = enable
            return this
        }

        /**
         * enableLog
         *
         * @param enable enable
         * @return this
         */
        fun enableLog(enable: Boolean): Builder {
            config.enableLog = enable
            return this
        }

        /**
         * enableGrowthPage
         *
         * @param enable enable
         * @return this
         */
        fun enableGrowthPage(enable: Boolean): Builder {
            config.enableGrowthPage = enable
            return this
        }

        /**
         * enableWebViewPool
         *
         * @param enable enable
         * @return this
         */
        fun enableWebViewPool(enable: Boolean): Builder {
            config.enableWebViewPool = enable
            return this
        }

        /**
         * setEnv
         *
         * @param env env
         * @return this
         */
        fun setEnv(env: String): Builder {
            config.env = env
            return this
        }

        /**
         * setCountry
         *
         * @param country country
         * @return this
         */
        fun setCountry(country: String): Builder {
            config.country = country
            return this
        }

        /**
         * setServiceUnit
         *
         * @param unit unit
         * @return this
         */
        fun setServiceUnit(unit: String): Builder {
            config.serviceUnit = unit
            return this
        }

        /**
         * setCardType
         *
         * @param cardType cardType
         * @return this
         */
        fun setCardType(cardType: Int): Builder {
            config.cardType = cardType
            return this
        }

        /**
         * setContext
         *
         * @param context context
         * @return this
         */
        fun setContext(context: Application): Builder {
            config.context = context
            return this
        }

        /**
         * setWebWhiteList
         *
         * @param set set
         * @return this
         */
        fun setWebWhiteList(set: Set<String>): Builder {
            // Adds to the existing set rather than replacing it. Calling with {a} and then {b}
            // leaves {a, b}, and duplicates collapse.
            config.webWhiteList.addAll(set)
            return this
        }

        /**
         * setJsWhiteList
         *
         * @param set set
         * @return this
         */
        fun setJsWhiteList(set: Set<String>): Builder {
            // Same accumulating rule as setWebWhiteList, applied to the separate jsWhiteList set.
            config.jsWhiteList.addAll(set)
            return this
        }

        /**
         * setConfigInfo
         *
         * @param map map
         * @return this
         */
        fun setConfigInfoMap(map: Map<String, String>): Builder {
            // Merges into existing entries, and a key given again overwrites its earlier value.
            config.configInfo.putAll(map)
            return this
        }

        /**
         * setExtras
         *
         * @param map map
         * @return this
         */
        fun setExtrasMap(map: Map<String, String>): Builder {
            // Same merge rule as setConfigInfoMap: for each key, the later value wins.
            config.extras.putAll(map)
            return this
        }

        /**
         * setLoginCall
         *
         * @param call call
         * @return this
         */
        fun setLoginCall(call: McLoginCall): Builder {
            config.loginCall = call
            return this
        }

        /**
         * setLocationCall
         *
         * @param call call
         * @return this
         */
        fun setLocationCall(call: McLocationCall): Builder {
            config.locationCall = call
            return this
        }

        /**
         * setImageAgent
         *
         * @param imageAgent imageAgent
         * @return this
         */
        fun setImageAgent(imageAgent: McImageAgent): Builder {
            config.imageAgent = imageAgent
            return this
        }

        /**
         * setLogCallback
         *
         * @param callback callback
         * @return this
         */
        fun setLogCallback(callback: McLogCallback): Builder {
            // Each call builds a fresh MbLogInterceptor, so only the last callback set takes
            // effect.
            config.logInterceptor = MbLogInterceptor(callback)
            return this
        }

        /**
         * setWebCall
         *
         * @param call call
         * @return this
         */
        fun setWebCall(call: McWebCall): Builder {
            config.webCall = call
            return this
        }

        /**
         * setTraceCall
         *
         * @param call call
         * @return this
         */
        fun setTraceCall(call: McTraceCall): Builder {
            config.traceCall = call
            return this
        }

        /**
         * setDispatcher
         *
         * @param dispatcher dispatcher
         * @return this
         */
        fun setDispatcher(dispatcher: Dispatcher): Builder {
            config.dispatcher = dispatcher
            return this
        }

        /**
         * addInterceptor
         *
         * @param interceptor interceptor
         * @return this
         */
        fun addInterceptor(interceptor: Interceptor): Builder {
            // Appends, so interceptors accumulate in call order, and the same one added twice
            // appears twice.
            config.interceptors.add(interceptor)
            return this
        }

        /**
         * addNavigate
         *
         * @param interceptor interceptor
         * @return this
         */
        fun addNavigate(interceptor: McInterceptor): Builder {
            // Appends like addInterceptor, and nothing here removes an entry once it has been
            // added.
            config.navigates.add(interceptor)
            return this
        }

        /**
         * setTraceChannel
         *
         * @param channel channel
         * @return this
         */
        fun setTraceChannel(channel: Int): Builder {
            config.traceChannel = channel
            return this
        }

        /**
         * setEquityNum
         *
         * @param smallNum small
         * @param mediumNum medium
         * @param largeNum large
         * @return this
         */
        @JvmOverloads
        fun setEquityNum(
            smallNum: Int,
            mediumNum: Int = 6,
            largeNum: Int = mediumNum
        ): Builder {
            // With the defaults, setEquityNum(3) gives 3, 6, 6 and setEquityNum(3, 8) gives 3, 8,
            // 8, because largeNum defaults to mediumNum. @JvmOverloads gives Java callers the same
            // one-, two- and three-argument forms.
            config.smallEquityNum = smallNum
            config.mediumEquityNum = mediumNum
            config.largeEquityNum = largeNum
            return this
        }

        /**
         * setLoginShow
         *
         * @param isSmallShow small
         * @param isMediumShow medium
         * @param isLargeShow large
         * @return this
         */
        @JvmOverloads
        fun setLoginShow(
            isSmallShow: Boolean,
            isMediumShow: Boolean = isSmallShow,
            isLargeShow: Boolean = isMediumShow
        ): Builder {
            // Each default copies the previous argument: setLoginShow(false) sets all three to
            // false, and setLoginShow(true, false) gives true, false, false.
            config.smallShowLogin = isSmallShow
            config.mediumShowLogin = isMediumShow
            config.largeShowLogin = isLargeShow
            return this
        }

        /**
         * Builder, build
         *
         * @return McConfig
         */
        fun build(): McConfig {
            // Passes the builder itself, not a copy of its Config, so the built config stays
            // linked to this builder.
            return McConfig(this)
        }
    }

    /**
     * Config
     */
    data class Config(
        var enableSdk: Boolean = true,
        var enableSn: Boolean = false,
        var enableLocation: Boolean = false,
        var enableGray: Boolean = false,
        var enableLog: Boolean = false,
        var enableGrowthPage: Boolean = false,
        var enableWebViewPool: Boolean = true,
        var env: String = "pro",
        var country: String = "CN",
        var serviceUnit: String = "NONE",
        var cardType: Int = 1,
        var context: Application? = null,
        var configInfo: MutableMap<String, String> = ArrayMap(),
        var extras: MutableMap<String, String> = ArrayMap(),
        var webWhiteList: MutableSet<String> = CopyOnWriteArraySet(),
        var jsWhiteList: MutableSet<String> = CopyOnWriteArraySet(),
        var logInterceptor: MbLogInterceptor = MbLogInterceptor(McLog),
        var loginCall: McLoginCall? = null,
        var locationCall: McLocationCall? = null,
        var imageAgent: McImageAgent? = null,
        var webCall: McWebCall? = null,
        var traceCall: McTraceCall? = null,
        var dispatcher: Dispatcher? = null,
        val interceptors: MutableList<Interceptor> = ArrayList(),
        val navigates: MutableList<McInterceptor> = ArrayList(),
        var traceChannel: Int = 1,
        var smallEquityNum: Int = 4,
        var mediumEquityNum: Int = 6,
        var largeEquityNum: Int = 6,
        var smallShowLogin: Boolean = true,
        var mediumShowLogin: Boolean = true,
        var largeShowLogin: Boolean = true
    )

    /**
     * McLog
     */
    object McLog : McLogCallback {
        override fun log(tag: String, message: String) {
            // Logs at info level under the caller's tag. This is the default sink behind
            // logInterceptor.
            Log.i(tag, message)
        }
    }
}

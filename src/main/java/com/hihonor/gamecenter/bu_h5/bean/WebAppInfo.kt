/*
 * Holds the display data for one app and is built through a fluent builder. Callers either chain
 * setters on WebAppInfoBuilder and finish with its builder() call, or use build() to map a
 * TopicsAppInfoBean and a button state in one step. The constructor copies each builder field
 * once, so reassigning a builder field later doesn't change an existing WebAppInfo. Its fields
 * stay mutable after construction.
 */
package com.hihonor.gamecenter.bu_h5.bean

import androidx.annotation.Keep

@Keep
class WebAppInfo(builder: WebAppInfoBuilder) {
    /**
     * These initial values are always replaced in init, so the defaults that take effect are the
     * builder's. For example, fileSize ends up null, not 0L, when the builder's fileSize setter is
     * never called.
     */
    var appName: String?=null
    var packageName: String?=null
    var versionCode: Int?=null
    var versionName: String?=null
    var iconUrl: String?=null
    var pkgChannel: Int?=null
    var stars: Float?=null
    var verUptDes: String?=null
    var brief: String?=null
    var isAdRecommend: Boolean? = false
    var buttonState: H5ButtonState? = null
    var isPreDownload: Boolean? = null
    var effectTime: String? = null
    var fileSize: Long? = 0L
    var proType: Int? = 0

    /**
     * Copies every builder field as it stands, null included, with no checks or conversion.
     */
    init {
        appName = builder.appName
        packageName = builder.packageName
        versionCode = builder.versionCode
        versionName = builder.versionName
        iconUrl = builder.iconUrl
        pkgChannel = builder.pkgChannel
        stars = builder.stars
        verUptDes = builder.verUptDes
        brief = builder.brief
        isAdRecommend = builder.isAdRecommend
        buttonState = builder.buttonState
        isPreDownload = builder.isPreDownload
        effectTime = builder.effectTime
        fileSize = builder.fileSize
        proType = builder.proType
    }

    /**
     * Mutable builder whose setters store their argument, null allowed, and return the same
     * instance so calls can chain. Its fields are internal, so init can read them without public
     * getters.
     */
    class WebAppInfoBuilder {
        internal var appName: String? = null
        internal var packageName: String? = null
        internal var versionCode: Int? = null
        internal var versionName: String? = null
        internal var iconUrl: String? = null
        internal var pkgChannel: Int? = null
        internal var stars: Float? = null
        internal var verUptDes: String? = null
        internal var brief: String? = null
        /**
         * Defaults that apply when a setter isn't called are isAdRecommend false and proType 0,
         * with every other field null.
         */
        internal var isAdRecommend: Boolean? = false
        internal var buttonState: H5ButtonState? = null
        internal var isPreDownload: Boolean? = null
        internal var effectTime: String? = null
        internal var fileSize: Long? = null
        internal var proType: Int? = 0

        /**
         * Calling a setter again overwrites the earlier value, and passing null clears it.
         */
        fun appName(appName: String?): WebAppInfoBuilder {
            this.appName = appName
            return this
        }

        fun packageName(packageName: String?): WebAppInfoBuilder {
            this.packageName = packageName
            return this
        }

        fun versionCode(versionCode: Int?): WebAppInfoBuilder {
            this.versionCode = versionCode
            return this
        }

        fun versionName(versionName: String?): WebAppInfoBuilder {
            this.versionName = versionName
            return this
        }

        fun iconUrl(iconUrl: String?): WebAppInfoBuilder {
            this.iconUrl = iconUrl
            return this
        }

        fun pkgChannel(pkgChannel: Int?): WebAppInfoBuilder {
            this.pkgChannel = pkgChannel
            return this
        }

        fun stars(stars: Float?): WebAppInfoBuilder {
            this.stars = stars
            return this
        }

        fun verUptDes(verUptDes: String?): WebAppInfoBuilder {
            this.verUptDes = verUptDes
            return this
        }

        fun brief(brief: String?): WebAppInfoBuilder {
            this.brief = brief
            return this
        }

        fun isAdRecommend(isAdRecommend: Boolean?): WebAppInfoBuilder {
            this.isAdRecommend = isAdRecommend
            return this
        }

        fun buttonState(buttonState: H5ButtonState?): WebAppInfoBuilder {
            this.buttonState = buttonState
            return this
        }

        fun isPreDownload(isPreDownload: Boolean?): WebAppInfoBuilder {
            this.isPreDownload = isPreDownload
            return this
        }

        fun effectTime(effectTime: String?): WebAppInfoBuilder {
            this.effectTime = effectTime
            return this
        }

        fun fileSize(fileSize: Long?): WebAppInfoBuilder {
            this.fileSize = fileSize
            return this
        }

        fun proType(proType: Int?): WebAppInfoBuilder {
            this.proType = proType
            return this
        }

        /**
         * Each call creates a new WebAppInfo from the current fields, so one builder can produce
         * several instances.
         */
        fun builder(): WebAppInfo {
            return WebAppInfo(this)
        }
    }

    companion object {
        /**
         * Returns a fresh builder with default values on each call, so separate chains share no
         * state.
         */
        fun builder(): WebAppInfoBuilder {
            return WebAppInfoBuilder()
        }

        /**
         * @param appBto 话题应用信息
         * @param buttonState 按钮状态
         */
        fun build(appBto: TopicsAppInfoBean, buttonState: H5ButtonState): WebAppInfo {
            // Null strings from appBto become "" and a null pkgChannel becomes 0. The other values
            // are passed as given, and isAdRecommend is always false. For example, apkName null
            // and pkgChannel 3 give appName "" and pkgChannel 3.
            return builder()
                .appName(appBto.apkName?:"")
                .packageName(appBto.pName?:"")
                .versionCode(appBto.verCode)
                .versionName(appBto.verName?:"")
                .iconUrl(appBto.imgUrl?:"")
                .pkgChannel(appBto.pkgChannel?:0)
                .stars(appBto.stars)
                .verUptDes(appBto.verDesc?:"")
                .brief(appBto.brief?:"")
                .isAdRecommend(false)
                .buttonState(buttonState)
                .isPreDownload(appBto.isPreDownload)
                .effectTime(appBto.effectTime)
                .fileSize(appBto.fileSize)
                .proType(appBto.proType)
                .builder()
        }
    }
}

/*
 * Carries the settings for one share request: the share content bean plus strings such as title,
 * scene, sort list, activity code, package and version, and an integer app id. Values are gathered
 * in the nested Builder through chainable setters. They are then copied into the ShareParam once,
 * when Builder.builder() constructs it. Start with the companion builder(), set only the needed
 * fields, then call builder() last. Unset strings stay null and appId stays 0.
 */
package com.hihonor.gamecenter.bu_base.share.bean

class ShareParam(builder: Builder) {

    var shareBean: BaseShareBean? = null
    var title: String? = null
    var supportScene: String? = null
    var sortList: String? = null
    var activityCode: String? = null
    var packageName: String? = null
    var appVersion: String? = null
    var appId: Int = 0
    var from: String? = null

    /**
     * Copies every Builder field at construction, so changing the Builder afterwards leaves this
     * instance as it was; shareBean is copied as a reference, not cloned.
     */
    init {
        shareBean = builder.shareBean
        title = builder.title
        supportScene = builder.supportScene
        sortList = builder.sortList
        activityCode = builder.activityCode
        packageName = builder.packageName
        appVersion = builder.appVersion
        appId = builder.appId
        from = builder.from
    }

    class Builder {
        internal var shareBean: BaseShareBean? = null
        internal var title: String? = null
        internal var supportScene: String? = null
        internal var sortList: String? = null
        internal var activityCode: String? = null
        internal var packageName: String? = null
        internal var appVersion: String? = null
        internal var appId: Int = 0
        internal var from: String? = null

        /**
         * Each setter stores its argument and returns the same Builder via apply, so calls chain,
         * e.g. builder().title(t).appId(5).builder().
         */
        fun shareBean(shareBean: BaseShareBean?) = apply {
            this.shareBean = shareBean
        }

        fun title(title: String?) = apply {
            this.title = title
        }

        fun supportScene(supportScene: String?) = apply {
            this.supportScene = supportScene
        }

        fun sortList(sortList: String?) = apply {
            this.sortList = sortList
        }

        fun activityCode(activityCode: String?) = apply {
            this.activityCode = activityCode
        }

        fun packageName(packageName: String?) = apply {
            this.packageName = packageName
        }

        fun appVersion(appVersion: String?) = apply {
            this.appVersion = appVersion
        }

        fun appId(appId: Int) = apply {
            this.appId = appId
        }

        fun from(from: String?) = apply {
            this.from = from
        }

        fun builder() = ShareParam(this)
    }

    companion object {
        const val FROM_ACHIEVEMENT_SHARE: String = "FROM_ACHIEVEMENT_SHARE"
        const val FROM_APP_DETAIL: String = "FROM_APP_DETAIL"

        fun builder(): Builder {
            return Builder()
        }
    }
}

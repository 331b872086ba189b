/*
 * Mini-program share bean. The Builder gathers the base fields plus a web page URL, user name,
 * page path, share-ticket flag and program type. The constructor copies these once, so changing
 * the builder afterwards does not affect a bean already built. Changes to the bean's own vars do
 * show up in the next entity, because shareEntity builds a new ShareMiniProgramEntity on every
 * read.
 */
package com.hihonor.gamecenter.bu_base.share.bean

import com.hihonor.phoenix.share.model.IShareEntity
import com.hihonor.phoenix.share.wx.ShareMiniProgramEntity

/**
 * 分享小程序数据
 */
class ShareMiniProgramBean(builder: Builder) : BaseShareBean(
    title = builder.title,
    description = builder.description,
    thumbData = builder.thumbData
) {


    /*** 链接 */
    var webPageUrl: String? = builder.webPageUrl
    /*** 小程序的原始id */
    var userName: String? = builder.userName

    /*** 小程序页面路径 */
    var path: String? = builder.path

    /** 是否带分享票据 */
    var withShareTicket: Boolean? = builder.withShareTicket

    /** 小程序类型 */
    var miniProgramType: Int? = builder.miniProgramType

    /**
     * Builds from a fresh Builder, so every field starts null.
     */
    constructor() : this(builder())

    companion object {
        fun builder() = Builder()
    }

    /**
     * builder class
     */
    class Builder : BaseShareBuilder() {
        internal var webPageUrl: String? = null
        internal var userName: String? = null
        internal var path: String? = null
        internal var withShareTicket: Boolean? = null
        internal var miniProgramType: Int? = null
        /**
         * Reads the builder's current values, so one builder can produce several beans, each
         * taking a copy of its values at that moment.
         */
        override fun builder(): ShareMiniProgramBean {
            return ShareMiniProgramBean(this)
        }

        fun webPageUrl(webPageUrl: String?): Builder {
            this.webPageUrl = webPageUrl
            return this
        }

        fun userName(userName: String?): Builder {
            this.userName = userName
            return this
        }

        fun path(path: String?): Builder {
            this.path = path
            return this
        }

        fun withShareTicket(withShareTicket: Boolean?): Builder {
            this.withShareTicket = withShareTicket
            return this
        }

        fun miniProgramType(miniProgramType: Int?): Builder {
            this.miniProgramType = miniProgramType
            return this
        }
    }

    /**
     * Each read creates a new entity and, through thumbDataByteString, loads the thumbnail bytes
     * again.
     */
    override val shareEntity: IShareEntity
        get() {
            val miniApp = ShareMiniProgramEntity()
            miniApp.title = title
            miniApp.description = description
            miniApp.webPageUrl = webPageUrl
            miniApp.userName = userName
            miniApp.path = path
            miniApp.thumbData = thumbDataByteString
            // A null flag counts as false.
            miniApp.withShareTicket = withShareTicket == true
            return miniApp
        }
}

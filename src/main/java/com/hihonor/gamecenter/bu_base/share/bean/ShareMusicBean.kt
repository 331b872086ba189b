/*
 * Music share bean. The Builder collects the base fields plus four music links: a normal link and
 * a low-bandwidth link, each as a page URL and a data URL. The constructor copies these values,
 * and shareEntity maps all of them into a new ShareMusicEntity each time it is read.
 */
package com.hihonor.gamecenter.bu_base.share.bean

import com.hihonor.phoenix.share.model.IShareEntity
import com.hihonor.phoenix.share.model.ShareMusicEntity

/**
 * 分享音乐功能类
 */
/**
 * 分享音乐数据
 */
class ShareMusicBean(builder: Builder) : BaseShareBean(
    title = builder.title,
    description = builder.description,
    thumbData = builder.thumbData
) {

    /**
     * 分享音乐网页
     */
    var musicUrl: String? = builder.musicUrl

    /**
     * 音乐低带宽链接
     */
    var musicLowBandUrl: String? = builder.musicLowBandUrl

    /**
     * 音乐链接询情
     */
    var musicDataUrl: String? = builder.musicDataUrl

    /**
     * 音乐低带宽数据链接
     */
    var musicLowBandDataUrl: String? = builder.musicLowBandDataUrl

    /**
     * Builds from a fresh Builder, so every field starts null.
     */
    constructor() : this(builder())

    companion object {
        fun builder() = Builder()
    }

    /**
     *builder class
     */
    class Builder : BaseShareBuilder() {
        internal var musicUrl: String? = null
        internal var musicLowBandUrl: String? = null
        internal var musicDataUrl: String? = null
        internal var musicLowBandDataUrl: String? = null
        /**
         * Copies the builder's current values, so later builder edits do not reach beans already
         * built.
         */
        override fun builder(): ShareMusicBean {
            return ShareMusicBean(this)
        }

        fun musicUrl(musicUrl: String?): Builder {
            this.musicUrl = musicUrl
            return this
        }

        fun musicLowBandUrl(musicLowBandUrl: String?): Builder {
            this.musicLowBandUrl = musicLowBandUrl
            return this
        }

        fun musicDataUrl(musicDataUrl: String?): Builder {
            this.musicDataUrl = musicDataUrl
            return this
        }

        fun musicLowBandDataUrl(musicLowBandDataUrl: String?): Builder {
            this.musicLowBandDataUrl = musicLowBandDataUrl
            return this
        }
    }

    /**
     * Every read builds a fresh entity and fetches the thumbnail bytes again through
     * thumbDataByteString.
     */
    override val shareEntity: IShareEntity
        get() {
            val result = ShareMusicEntity()
            result.title = title
            result.description = description
            result.thumbData = thumbDataByteString
            result.musicUrl = musicUrl
            result.musicDataUrl = musicDataUrl
            result.musicLowBandUrl = musicLowBandUrl
            result.musicLowBandDataUrl = musicLowBandDataUrl
            // The thumbnail goes into the entity twice: once as the bytes fetched above and once,
            // here, as the unchanged thumbData string.
            result.thumbUrl = thumbData
            return result
        }
}

/*
 * Image share bean. Its Builder collects the image path, description and thumbnail, and
 * shareEntity maps them into a new ShareImageEntity, putting the description in the text field.
 * The base title is always passed as null, so a title set on the builder is dropped.
 */
package com.hihonor.gamecenter.bu_base.share.bean

import com.hihonor.phoenix.share.model.IShareEntity
import com.hihonor.phoenix.share.model.ShareImageEntity

/**
 * 分享文字、分享图片、本地图片 数据
 */
class ShareImageBean(builder: Builder) : BaseShareBean(null, builder.description,builder.thumbData) {
    /**
     * 数据路径图片URL
     */
    var imagePath: String? = builder.imagePath
    override val shareEntity: IShareEntity
        get() {
            val entity = ShareImageEntity()
            entity.imagePath = imagePath
            entity.thumbData = thumbDataByteString
            entity.text = description
            return entity
        }
    class Builder : BaseShareBuilder() {
        internal var imagePath: String?=null
        override fun builder(): ShareImageBean {
            return ShareImageBean(this)
        }

        fun imagePath(imagePath: String?): Builder {
            this.imagePath = imagePath
            return this
        }
    }

    /**
     * Builds from a fresh Builder, so every field starts null.
     */
    constructor() : this(builder())

    companion object {
        fun builder() = Builder()
    }
}

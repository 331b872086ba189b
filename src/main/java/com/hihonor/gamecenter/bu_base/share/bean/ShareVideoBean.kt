/*
 * Describes a video share: title, description and thumb data go to BaseShareBean, while the two
 * video URLs are kept here. Builder collects the values, builder() constructs the bean, and
 * shareEntity turns it into a ShareVideoEntity.
 */
package com.hihonor.gamecenter.bu_base.share.bean

import com.hihonor.phoenix.share.model.IShareEntity
import com.hihonor.phoenix.share.model.ShareVideoEntity

class ShareVideoBean(builder: Builder) : BaseShareBean(builder.title, builder.description, builder.thumbData) {
  var videoUrl: String? = null

  var videoLowBandUrl: String? = null

  constructor() : this(builder())

  companion object {
    fun builder() = Builder()
  }

  init {
    videoUrl = builder.videoUrl
    videoLowBandUrl = builder.videoLowBandUrl
  }

  class Builder : BaseShareBuilder() {
    internal var videoUrl: String? = null

    internal var videoLowBandUrl: String? = null

    fun videoUrl(videoUrl: String?) = apply { this.videoUrl = videoUrl }

    fun videoLowBandUrl(videoLowBandUrl: String?) = apply { this.videoLowBandUrl = videoLowBandUrl }

    override fun builder() = ShareVideoBean(this)
  }

  /**
   * This is a getter, not a stored value: every read builds a fresh ShareVideoEntity from the
   * current fields, so later edits to videoUrl show up.
   */
  override val shareEntity: IShareEntity get() = ShareVideoEntity().also{
    it.title = title
    it.description = description
    it.thumbData = thumbDataByteString
    it.videoUrl = videoUrl
    it.videoLowBandUrl = videoLowBandUrl
  }

}

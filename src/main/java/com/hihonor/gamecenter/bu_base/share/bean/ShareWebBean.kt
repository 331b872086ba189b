/*
 * Describes a web page share, keeping the page URL alongside the base title, description and thumb
 * data, and converting them to a ShareWebPageEntity on each read of shareEntity.
 */
package com.hihonor.gamecenter.bu_base.share.bean

import com.hihonor.phoenix.share.model.IShareEntity
import com.hihonor.phoenix.share.model.ShareWebPageEntity

class ShareWebBean(builder: Builder) : BaseShareBean(builder.title, builder.description, builder.thumbData) {
  var webPageUrl: String? = null

  constructor() : this(builder())

  companion object {
    fun builder() = Builder()
  }

  init {
    webPageUrl = builder.webPageUrl
  }

  class Builder : BaseShareBuilder() {
    internal var webPageUrl: String? = null

    fun webPageUrl(webPageUrl: String?) = apply { this.webPageUrl = webPageUrl }

    override fun builder() = ShareWebBean(this)
  }

  override val shareEntity: IShareEntity get() = ShareWebPageEntity().also{
    it.title = title
    it.description = description
    it.thumbData = thumbDataByteString
    it.thumbUrl = thumbData
    it.webPageUrl = webPageUrl
    // thumbData feeds both thumbUrl and this one-element array; a null thumbData gives an array
    // holding an empty string rather than an empty array.
    it.imageUrls = arrayOf(thumbData ?: "")
  }
}

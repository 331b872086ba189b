package com.hihonor.gamecenter.com_utils.image

import com.bumptech.glide.load.model.GlideUrl

/**
 * 以自定义 key 作为 Glide 缓存键的图片地址，key 为空时使用地址本身；地址为空时 GlideUrl 抛出 IllegalArgumentException
 */
class SelfGlideUrl(url: String?, private val key: String?) : GlideUrl(url ?: "") {

    override fun getCacheKey(): String = if (key.isNullOrEmpty()) super.getCacheKey() else key
}

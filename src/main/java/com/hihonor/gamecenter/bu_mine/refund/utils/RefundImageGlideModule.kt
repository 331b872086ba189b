/*
 * Registers a Glide library module so that Glide can turn a PostImageUrl model into an InputStream
 * through RefundImageModelLoader.
 */
package com.hihonor.gamecenter.bu_mine.refund.utils

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.LibraryGlideModule
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_mine.refund.bean.PostImageUrl

import java.io.InputStream

@GlideModule
class RefundImageGlideModule : LibraryGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        GCLog.d("RefundImage", "init glide config")
        // append adds this loader after any already registered for the same model and data
        // classes.
        registry.append(PostImageUrl::class.java, InputStream::class.java, RefundImageModelLoader.Factory())
    }
}

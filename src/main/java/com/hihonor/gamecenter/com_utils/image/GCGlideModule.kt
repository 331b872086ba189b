/*
 * Glide library module that sends Glide's URL loads through OkHttp. At registration it builds a
 * client through the network instrumentation helper and installs an OkHttp loader factory for
 * GlideUrl to InputStream, so image requests go through that client.
 */
package com.hihonor.gamecenter.com_utils.image

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.LibraryGlideModule
import com.hihonor.base_logger.GCLog
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import okhttp3.OkHttpClient
import java.io.InputStream

@NBSInstrumented
@GlideModule
class GCGlideModule : LibraryGlideModule() {
    companion object {
        private const val TAG = "GCGlideModule"
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        GCLog.i(TAG, "registerComponents START")
        // builderInit takes the plain OkHttp builder and returns the finished client that image
        // requests will use.
        val okHttpClient = NBSOkHttp3Instrumentation.builderInit(OkHttpClient.Builder())
        val builder: OkHttpClient = okHttpClient

        // replace drops the loaders already registered for this model and data pair, so only this
        // OkHttp factory serves them.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(
                builder
            )
        )
        GCLog.i(TAG, "registerComponents END")
    }
}

/*
 * Configures the app-wide Glide instance with a disk cache under the app's files directory, a
 * fixed-size LRU memory cache, and RGB_565 as the default decode format for bitmaps and GIFs. It
 * also sets a named disk-cache executor sized by CPU count. Glide calls applyOptions while
 * building its singleton, before requests run. calculateThreadCount feeds the executor builder,
 * and the companion constants feed both caches.
 */
package com.hihonor.gamecenter.utils

import android.annotation.SuppressLint
import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.util.Preconditions
import com.hihonor.base_logger.GCLog
import kotlin.math.min
import java.io.File

/**
 * 主工程Glide模块。
 * AppGlideModule负责：(1)必须在应用项目或module中声明，为其他library提供扩展Glide入口。
 * (2)必须在每个应用项目中定义一个，必须不大于一个AppGlideModule。
 */
@GlideModule
class MainGlideModule : AppGlideModule() {
    /**
     * 配置一些Glide核心设置参数，比如修改每个请求的默认图片格式，或修改自定义Glide实例
     */
    @SuppressLint("CheckResult")
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        GCLog.i(TAG, "applyOptions START")
        super.applyOptions(context, builder)

        // Threads are capped at MAX_THREAD_COUNT, names get the gc_disk prefix, and uncaught
        // throwables are only logged.
        val engineBuilder = GlideExecutor.newDiskCacheBuilder()
        engineBuilder.setThreadCount(calculateThreadCount())
        engineBuilder.setName(DISK_CACHE_EXECUTOR_PREFIX_NAME)
        engineBuilder.setUncaughtThrowableStrategy(GlideExecutor.UncaughtThrowableStrategy.LOG)
        // 磁盘缓存放在应用files目录下
        builder.setDiskCache(DiskCache.Factory {
            // Create the cache dir in case it is absent. The mkdirs result is not checked.
            val filesDir = File(context.filesDir, DiskCache.Factory.DEFAULT_DISK_CACHE_DIR)
            filesDir.mkdirs()
            // The factory runs when Glide first needs the disk cache; the cache is capped at 120
            // MiB (125,829,120 bytes), and least-recently-used entries are evicted beyond that.
            DiskLruCacheWrapper.create(filesDir, DISK_CACHE_SIZE.toLong())
        })
        // Capped at 100 MiB (104,857,600 bytes) regardless of device RAM.
        builder.setMemoryCache(com.bumptech.glide.load.engine.cache.LruResourceCache(MAX_MEMORY_CACHE_SIZE.toLong()))
        val options = RequestOptions()
        // RGB_565 uses 2 bytes per pixel instead of 4, halving bitmap memory. As a preference
        // only, Glide can still decode images that have alpha in a format with alpha.
        val format = DecodeFormat.PREFER_RGB_565
        Preconditions.checkNotNull(format)
        // Set for both Downsampler and GifOptions, so still images and GIF frames share the
        // format.
        builder.setDefaultRequestOptions(options
            .set(Downsampler.DECODE_FORMAT, format)
            .set(GifOptions.DECODE_FORMAT, format)
        )
        builder.setDiskCacheExecutor(engineBuilder.build())
        GCLog.i(TAG, "applyOptions END")
    }

    companion object {
        private const val TAG = "MainGlideModule"
        private const val DISK_CACHE_SIZE = 120 * 1024 * 1024

        private const val MAX_MEMORY_CACHE_SIZE = 100 * 1024 * 1024

        private const val MAX_THREAD_COUNT = 8

        private const val DISK_CACHE_EXECUTOR_PREFIX_NAME = "gc_disk"
    }

    /**
     * 根据当前CPU内核数量，计算线程数
     */
    private fun calculateThreadCount(): Int {
        // The core pool size for CPU-bound work. Num processors.
        val coreCount = Runtime.getRuntime().availableProcessors()
        // Examples: 4 cores give 4 threads, 12 cores give 8. availableProcessors is at least 1, so
        // the count is never 0.
        return min(MAX_THREAD_COUNT.toDouble(), coreCount.toDouble())
            .toInt()
    }
}

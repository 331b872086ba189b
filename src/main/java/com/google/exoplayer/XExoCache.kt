/*
 * Holds one process-wide ExoPlayer disk cache, created on first request, in a folder under the
 * app's files directory. It uses least-recently-used eviction.
 */
package com.google.exoplayer

import android.content.Context
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

object XExoCache {

    private const val CACHE_DIR_NAME = "exoplay"
    /**
     * 200 * 1024 * 1024 = 209,715,200 bytes.
     */
    private const val CACHE_MAX_SIZE = 200 * 1024 * 1024L // 缓存大小
    private var cache: Cache? = null

    private fun getCacheDir(context: Context): String {
        return context.filesDir.absolutePath + File.separator + CACHE_DIR_NAME
    }

    /**
     * Synchronized so that concurrent first calls build a single SimpleCache; two instances on the
     * same folder are not allowed by ExoPlayer.
     */
    @Synchronized
    fun getCache(context: Context): Cache {
        // The context matters only on the first call; later calls return the stored cache
        // regardless of the context passed.
        if(cache == null){
            cache = SimpleCache(
                File(getCacheDir(context)),
                LeastRecentlyUsedCacheEvictor(CACHE_MAX_SIZE),
                ExoDatabaseProvider(context)
            ) // 最少使用原则,最大 200M
        }
        return cache!!
    }

}

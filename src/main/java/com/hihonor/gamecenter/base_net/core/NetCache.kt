package com.hihonor.gamecenter.base_net.core

import android.content.Context
import android.os.StatFs

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.base.BaseResponseInfo
import com.hihonor.gamecenter.base_net.cache.CacheAndRemoteDistinctStrategy
import com.hihonor.gamecenter.base_net.cache.CacheAndRemoteStrategy
import com.hihonor.gamecenter.base_net.cache.DefaultStrategy
import com.hihonor.gamecenter.base_net.cache.FirstCacheStrategy
import com.hihonor.gamecenter.base_net.cache.FirstRemoteStrategy
import com.hihonor.gamecenter.base_net.cache.IStrategy
import com.hihonor.gamecenter.base_net.cache.LruDiskCache
import com.hihonor.gamecenter.base_net.cache.NetBaseStrategy
import com.hihonor.gamecenter.base_net.cache.NetCacheCore
import com.hihonor.gamecenter.base_net.cache.NetCacheParam
import com.hihonor.gamecenter.base_net.cache.OnlyCacheStrategy
import com.hihonor.gamecenter.com_utils.cache.ConvertSerializationDisk
import com.hihonor.gamecenter.com_utils.cache.IDiskConverter
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper

import java.io.File
import java.io.IOException

import kotlinx.coroutines.flow.Flow

import unnamed.CacheStrategy
import unnamed.concatThree

/**
 * Disk-backed response cache over an LRU store. Create it through Builder.build(), which fills in
 * defaults.
 */
class NetCache private constructor(builder: Builder) {

    private val diskDir: File?
    private val diskMaxSize: Long
    private val appVersion: Int
    private val diskConverter: IDiskConverter?
    val cacheCore: NetCacheCore

    /**
     * Skips build(), so diskDir stays null, diskMaxSize 0 and appVersion 1 with no defaults
     * applied.
     */
    constructor() : this(Builder())

    init {
        diskDir = builder.diskDir
        appVersion = builder.appVersion
        diskMaxSize = builder.diskMaxSize
        diskConverter = builder.diskConverter
        // Settings are read once here; later changes to the builder do not affect this cache.
        cacheCore = NetCacheCore(LruDiskCache(diskConverter, diskDir, appVersion, diskMaxSize))
    }

    /**
     * Returns the disk cache directory.
     *
     * @return disk dir
     */
    fun getDiskDir(): File? {
        return diskDir
    }

    /**
     * Returns the app version, at least 1.
     *
     * @return app version
     */
    fun getAppVersion(): Int {
        return appVersion
    }

    /**
     * Returns the maximum disk cache size.
     *
     * @return disk max size
     */
    fun getDiskMaxSize(): Long {
        return diskMaxSize
    }

    /**
     * Returns the disk converter.
     *
     * @return disk converter
     */
    fun getDiskConverter(): IDiskConverter? {
        return diskConverter
    }

    /**
     * According to key to clear cache.
     *
     * @param key cache key
     */
    fun remove(key: String?): Boolean? {
        // Returns null, not false, for a null key.
        return key?.let { cacheCore.remove(key) }
    }

    /**
     * Clears all cache.
     */
    fun clear(): Boolean {
        return cacheCore.clear()
    }

    /**
     * Whether a cache entry exists for the key.
     *
     * @param key cache key
     * @return false for a null key
     */
    fun containsKey(key: String?): Boolean {
        return key?.let { cacheCore.containsKey(key) } ?: false
    }

    /**
     * According to key to save cache.
     *
     * @param key   cache key
     * @param value cache content
     * @return is success
     */
    fun save(key: String?, value: String): Boolean? {
        // A null key saves nothing and returns null.
        return key?.let { cacheCore.save(key, value) }
    }

    /**
     * Load cache according to key. Loading cache, don't need to set cache time.
     *
     * @param key cache key
     * @return cache content
     */
    @Throws(IOException::class)
    fun load(key: String?): String? {
        // -1 matches CACHE_NEVER_EXPIRE.
        return load(key, -1)
    }

    /**
     * Load cache according to key and setting cache time.
     *
     * @param key  cache key
     * @param time cache time
     * @return cache data
     */
    @Throws(IOException::class)
    fun load(key: String?, time: Long): String? {
        return key?.let {
            cacheCore.load(key, time)
        }
    }

    /**
     * Maps a cache mode to its strategy. A null or unmatched mode, or any exception while creating
     * a strategy, falls back to DefaultStrategy.
     */
    private fun loadStrategy(cacheMode: CacheStrategy?): IStrategy {
        var strategy: NetBaseStrategy? = null
        GCLog.i(CACHE_TAG, "start loadStrategy $cacheMode")
        try {
            when (cacheMode) {
                CacheStrategy.DEFAULT -> {
                    strategy = DefaultStrategy()
                }
                // NET_ONLY runs through the remote-first strategy.
                CacheStrategy.NET_ONLY -> {
                    strategy = FirstRemoteStrategy()
                }
                CacheStrategy.FIRST_CACHE_THEN_REQUEST -> {
                    strategy = FirstCacheStrategy()
                }
                // Shares the default strategy with DEFAULT.
                CacheStrategy.IF_NONE_CACHE_REQUEST -> {
                    strategy = DefaultStrategy()
                }
                CacheStrategy.ONLY_CACHE -> {
                    strategy = OnlyCacheStrategy()
                }
                CacheStrategy.REQUEST_FAILED_READ_CACHE -> {
                    strategy = CacheAndRemoteStrategy()
                }
                CacheStrategy.CACHE_AND_REMOTE_DISTINCT -> {
                    strategy = CacheAndRemoteDistinctStrategy()
                }
                else -> {}
            }
            if (strategy == null) {
                strategy = DefaultStrategy()
            }
        }catch (e: Exception){
            GCLog.e(CACHE_TAG, "loadStrategy $cacheMode error $e"
            )
            strategy = DefaultStrategy()
        }
        return strategy
    }

    /**
     * Runs the request through the strategy of the cache mode. Without network
     * only the net-only mode is kept, every other mode falls back to the default strategy.
     */
    suspend fun <T : BaseResponseInfo> transformerCache(
        cacheParam: NetCacheParam?,
        block: suspend (NetCacheParam?) -> T
    ): Flow<T> {
        GCLog.i(CACHE_TAG, "transformerCache cache mode ${cacheParam?.cacheMode}")
        // Offline, every mode except NET_ONLY becomes the default strategy. A null cacheParam is
        // still passed on to the strategy.
        val strategy = if (!NetworkHelper.isNetAvailable()) {
            if (cacheParam?.cacheMode != CacheStrategy.NET_ONLY) {
                loadStrategy(null)
            } else {
                loadStrategy(cacheParam?.cacheMode)
            }
        } else {
            loadStrategy(cacheParam?.cacheMode)
        }
        return strategy.execute(this, cacheParam, block)
    }

    fun newBuilder(): Builder {
        return Builder(this)
    }

    class Builder {
        var diskDir: File? = null
        var appVersion = 1
        var diskMaxSize: Long = 0
        var diskConverter: IDiskConverter? = ConvertSerializationDisk()

        constructor()

        /**
         * Copies values that build() has already normalised, so a rebuilt cache keeps the same
         * dir, size and version.
         */
        constructor(netCache: NetCache) {
            appVersion = netCache.getAppVersion()
            diskMaxSize = netCache.getDiskMaxSize()
            diskDir = netCache.getDiskDir()
            diskConverter = netCache.getDiskConverter()
        }

        /**
         * Returns the same builder unchanged.
         */
        fun init(): Builder {
            return this
        }

        /**
         * Uses the internal cache dir, or the external one if the internal dir is null.
         */
        private fun getDiskCacheDir(context: Context, uniqueName: String): File {
            var cacheDir = context.cacheDir
            if (cacheDir == null) {
                cacheDir = context.externalCacheDir
            }
            return File(concatThree(cacheDir?.path, File.separator, uniqueName))
        }

        /**
         * Disk Storage Directory
         *
         * @param directory diskDir
         * @return builder
         */
        fun diskDir(directory: File?): Builder {
            this.diskDir = directory
            return this
        }

        /**
         * Application version number
         *
         * @param appVersion appVersion
         * @return builder
         */
        fun appVersion(appVersion: Int): Builder {
            this.appVersion = appVersion
            return this
        }

        /**
         * Maximum disk allocation
         *
         * @param maxSize diskMaxSize
         * @return builder
         */
        fun diskMax(maxSize: Long): Builder {
            this.diskMaxSize = maxSize
            return this
        }

        /**
         * Disk data conversion
         *
         * @param converter diskConverter
         * @return builder
         */
        fun diskConverter(converter: IDiskConverter?): Builder {
            this.diskConverter = converter
            return this
        }

        /**
         * build
         *
         * @return NetCache
         */
        fun build(): NetCache {
            // Fills in defaults: the directory under the app cache, a serialization converter, a
            // size derived from the volume, and a version of at least 1.
            if (null == diskDir) {
                diskDir = getDiskCacheDir(AppContext.appContext, "gc_data_cache")
            }
            if (!diskDir!!.exists()) {
                diskDir!!.mkdirs()
            }
            if (null == diskConverter) {
                diskConverter = ConvertSerializationDisk()
            }
            // Zero or negative means the size is derived from the volume holding diskDir.
            if (diskMaxSize <= 0) {
                diskMaxSize = calculateDiskCacheSize(diskDir)
            }
            // Versions below 1 are raised to 1; for example 0 or -3 becomes 1.
            appVersion = Math.max(1.0, appVersion.toDouble()).toInt()
            return NetCache(this)
        }

        companion object {
            /**
             * Cache never expires
             */
            const val CACHE_NEVER_EXPIRE = -1L

            /**
             * 最大缓存30M
             */
            const val MAX_DISK_CACHE_SIZE = 30 * 1024 * 1024L
            /**
             * Lower bound of 5 MiB for a derived size.
             */
            private const val MIN_DISK_CACHE_SIZE = (5 * 1024 * 1024).toLong()

            /**
             * 计算得到最大的磁盘缓存.
             */
            private fun calculateDiskCacheSize(dir: File?): Long {
                var size = 0L
                try {
                    val statFs = StatFs(dir!!.canonicalPath)
                    val available = statFs.blockCount.toLong() * statFs.blockSize.toLong()
                    size = available / 50
                } catch (e: IllegalArgumentException) {
                }
                return Math.max(Math.min(size.toDouble(), MAX_DISK_CACHE_SIZE.toDouble()), MIN_DISK_CACHE_SIZE.toDouble()).toLong()
            }
        }
    }

    companion object {
        const val CACHE_TAG = "gc_cache_tag"
    }
}

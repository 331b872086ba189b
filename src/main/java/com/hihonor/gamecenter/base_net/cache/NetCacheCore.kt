/*
 * Accepts raw keys and hashes each one to a SHA-256 hex string before passing it to LruDiskCache.
 * Any key therefore becomes a fixed 64-character, file-safe name. Every method is synchronized on
 * the instance, which serializes callers on top of the disk cache's own lock. clear and
 * disableAndRemove both delete the entire disk cache.
 */
package com.hihonor.gamecenter.base_net.cache

import com.hihonor.base_logger.GCLog
import java.io.IOException
import okio.ByteString

class NetCacheCore(private val disk: LruDiskCache) {
    @Synchronized
    fun save(key: String, value: String): Boolean {
        GCLog.d(
            NetBaseCache.CACHE_TAG,
            "saveCache start key= $key value${value.hashCode()}"
        )
        // Kotlin's toByteArray uses UTF-8, so the same key string always hashes to the same name
        // and load finds what save stored.
        val keySha = ByteString.of(*key.toByteArray()).sha256().hex()
        return disk.save(keySha, value)
    }

    @Synchronized
    @Throws(IOException::class)
    fun load(key: String, time: Long): String? {
        val keySha = ByteString.of(*key.toByteArray()).sha256().hex()
        GCLog.d(NetBaseCache.CACHE_TAG, "loadCache start key=$keySha")
        // time is forwarded in seconds; a negative value disables the expiry check.
        val result = disk.load(keySha, time)
        GCLog.d(
            NetBaseCache.CACHE_TAG,
            "loadCache end key= $keySha" + " + result + ${result.hashCode()}"
        )
        return result
    }

    @Synchronized
    fun remove(key: String): Boolean {
        val keySha = ByteString.of(*key.toByteArray()).sha256().hex()
        GCLog.i(NetBaseCache.CACHE_TAG, "removeCache  key=$keySha")
        return disk.remove(keySha)
    }

    /**
     * clear cache data.
     * @return {@code true}: The Cache data is empty<br>{@code false}: otherwise
     */
    @Synchronized
    fun clear(): Boolean {
        // Returns true only if deleting the disk cache did not throw an IOException.
        return disk.clear()
    }

    @Synchronized
    fun disableAndRemove(): Boolean {
        return disk.clear()
    }

    @Synchronized
    fun containsKey(key: String): Boolean {
        val keySha = ByteString.of(*key.toByteArray()).sha256().hex()
        GCLog.i(NetBaseCache.CACHE_TAG, "judge contains key=$keySha")
        return disk.containsKey(keySha)
    }
}

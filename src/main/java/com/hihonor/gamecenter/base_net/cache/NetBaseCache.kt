/*
 * Defines the public cache operations and runs each subclass hook under one
 * ReentrantReadWriteLock. save, remove and clear take the write lock, while containsKey and the
 * doLoad step of load take the read lock. load asks isExpiry first and removes an expired entry
 * instead of returning it. save with a null value becomes a removal.
 */
package com.hihonor.gamecenter.base_net.cache

import com.hihonor.base_logger.GCLog
import java.io.IOException
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * 缓存基类
 */
abstract class NetBaseCache {

    /**
     * The read-write lock to cache.
     */
    private val mLock: ReadWriteLock = ReentrantReadWriteLock()

    /**
     * 写入
     */
    fun save(key: String?, value: String?): Boolean {
        // A null key is rejected before any lock is taken.
        if (key == null) {
            return false
        }
        if (value == null) {
            // Handled before locking, because remove takes the write lock itself.
            return remove(key)
        }
        mLock.writeLock().lock()
        // Unlocking in finally keeps an exception from doSave from leaving the write lock held.
        val status = try {
            doSave(key, value)
        } finally {
            mLock.writeLock().unlock()
        }
        GCLog.i("saveCache end key= $key value${value.length} status$status")
        return status
    }

    /**
     * 读取
     */
    @Throws(IOException::class)
    fun load(key: String, existTime: Long): String? {
        var result: String? = null
        // An empty key returns null without touching the lock or the subclass.
        if (key.isEmpty()) {
            GCLog.e(CACHE_TAG, "invalid_inputs key")
            return result
        }

        // The expiry check runs outside the lock. An expired entry is removed under the write
        // lock, and the method returns null.
        if (isExpiry(key, existTime)) {
            remove(key)
            return result
        }

        mLock.readLock().lock()
        try {
            // An IOException from doLoad propagates to the caller after the read lock is released.
            result = doLoad(key)
        } finally {
            mLock.readLock().unlock()
        }
        return result
    }

    /**
     * 移除
     */
    fun remove(key: String?): Boolean {
        mLock.writeLock().lock()
        return try {
            doRemove(key)
        } finally {
            mLock.writeLock().unlock()
        }
    }

    /**
     * 清空
     */
    fun clear(): Boolean {
        mLock.writeLock().lock()
        return try {
            doClear()
        } finally {
            mLock.writeLock().unlock()
        }
    }

    /**
     * 判断是否存在
     */
    fun containsKey(key: String?): Boolean {
        // Readers may run concurrently with each other but never alongside save, remove or clear.
        mLock.readLock().lock()
        try {
            return doContainsKey(key)
        } finally {
            mLock.readLock().unlock()
        }
    }

    protected abstract fun isExpiry(key: String?, existTime: Long): Boolean

    protected abstract fun doSave(key: String?, value: String?): Boolean

    @Throws(IOException::class)
    protected abstract fun doLoad(key: String?): String?

    protected abstract fun doRemove(key: String?): Boolean

    protected abstract fun doClear(): Boolean

    protected abstract fun doContainsKey(key: String?): Boolean

    companion object {
        const val CACHE_TAG = "gc_cache_tag"
    }
}

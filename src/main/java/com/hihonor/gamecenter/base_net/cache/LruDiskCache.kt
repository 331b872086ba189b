/*
 * Stores string values on disk through a DiskLruCache, encrypting each value before the
 * IDiskConverter writes it and decrypting it after the converter reads it back. The constructor
 * opens the cache with one value file per entry. If no directory is given or opening fails, the
 * cache stays null, and the operations guarded by checkVariables log this and return false or
 * null. NetBaseCache calls these do-methods under its read-write lock. isExpiry judges an entry's
 * age from the modification time of its value file.
 */
package com.hihonor.gamecenter.base_net.cache

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.com_utils.cache.IDiskConverter
import com.hihonor.gamecenter.com_utils.cache.encrypte.DataEncryptor
import com.hihonor.gamecenter.com_utils.cache.encrypte.EncryptorImp
import com.hihonor.gamecenter.com_utils.cache.lru.DiskLruCache
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.SkitAppUtil
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.internal.closeQuietly

class LruDiskCache(diskConverter: IDiskConverter?, diskDir: File?, appVersion: Int, diskMaxSize: Long) :
    NetBaseCache() {
    /**
     * Used with GC_CACHE_SECRET_KEY in both directions: doSave encrypts with it and doLoad
     * decrypts with it.
     */
    private val mDataEncryptor = DataEncryptor(EncryptorImp())
    /**
     * Computed once per instance from the app context. Values only decrypt if doSave and doLoad
     * use this same key.
     */
    private val GC_CACHE_SECRET_KEY =
        SkitAppUtil.decrypt(AppContext.appContext, "honorcloudcache.png")
    /**
     * Stays null when diskDir is null or open throws; checkVariables refuses every guarded
     * operation in that case.
     */
    private var mDiskLruCache: DiskLruCache? = null
    private var mDiskConverter: IDiskConverter? = null

    /**
     * A null argument does nothing, and an IOException from close is swallowed. doSave and doLoad
     * use it to close streams before committing.
     */
    fun close(close: Closeable?) {
        if (close != null) {
            try {
                close.close()
            } catch (ignored: IOException /* ignored */) {
            }
        }
    }

    init {
        try {
            // A value count of 1 gives each entry exactly one file, index 0, which doSave, doLoad
            // and isExpiry all address.
            mDiskLruCache =
                if (diskDir != null) DiskLruCache.open(diskDir, appVersion, 1, diskMaxSize) else null

            // Skipped when open throws, so the converter also stays null and checkVariables fails.
            mDiskConverter = diskConverter
        } catch (e: IOException) {
            GCLog.e(CACHE_TAG, "lruDiskCache init error ${e.message}")
        }
    }


    override fun doContainsKey(key: String?): Boolean {
        if (!checkVariables()) {
            return false
        }
        return try {
            // A key counts as present when get returns a non-null snapshot; a null key counts as
            // absent.
            val value = key?.let { mDiskLruCache?.get(it) }
            value != null
        } catch (e: IOException) {
            GCLog.e(CACHE_TAG, "doContainsKey error ${e.message}")
            false
        }
    }

    override fun doSave(key: String?, value: String?): Boolean {
        if (!checkVariables()) {
            return false
        }
        if (value == null) {
            GCLog.e(CACHE_TAG, "doSave error value is null ")
            return false
        }
        var os: OutputStream? = null
        try {
            // A null key or a null editor ends the save with false before anything is written.
            val editor = key?.let { mDiskLruCache?.edit(it) } ?: return false
            val encryptValue = mDataEncryptor.encrypt(GC_CACHE_SECRET_KEY, value)
            os = editor.newOutputStream(0)
            val result = mDiskConverter?.writer(os, encryptValue)
            // The stream is closed before commit so all written bytes are in the file when it is
            // committed. On the exception path, the finally block closes it instead.
            close(os)
            editor.commit()
            GCLog.i(CACHE_TAG, "doSave data end + key +$key + result + ${result.hashCode()}")
            // The converter's writer result becomes the save result, and null maps to false.
            return result ?: false
        } catch (e: IOException) {
            GCLog.e(CACHE_TAG, "doSave error ${e.message}")
        } finally {
            os?.let {
                it.closeQuietly()
            }
        }
        return false
    }

    @Throws(IOException::class)
    override fun doLoad(key: String?): String? {
        if (!checkVariables()) {
            return null
        }
        // Reads through an editor rather than a snapshot. A null key or a null editor falls
        // through to return null.
        val editor = if (key != null) mDiskLruCache?.edit(key) else null
        var stream: InputStream? = null
        if (editor != null) {
            try {
                stream = editor.newInputStream(0)
                if (stream == null) {
                    return null
                }
                GCLog.d(CACHE_TAG, "doLoad data end $key + source + $stream")
                // When the converter returns null, decryption is skipped and null is returned. The
                // also block runs in either case.
                return mDiskConverter?.load(stream, null)?.let {
                    mDataEncryptor.decrypt(GC_CACHE_SECRET_KEY, it)
                }.also {
                    close(stream)
                    editor.commit()
                    GCLog.i(CACHE_TAG, "doLoad data end success ${it.hashCode()}")
                }
            } catch (e: IOException) {
                GCLog.e(CACHE_TAG, "doLoad error ${e.message}")
            } finally {
                // 每条路径都关闭流并放弃编辑
                stream?.closeQuietly()
                editor.abort()
            }
        }
        return null
    }

    override fun doRemove(key: String?): Boolean {
        if (!checkVariables()) {
            return false
        }
        return try {
            val status = key?.let { mDiskLruCache?.remove(it) }
            status!!
        } catch (e: IOException) {
            GCLog.e(CACHE_TAG, "doRemove error ${e.message}")
            false
        }
    }

    override fun doClear(): Boolean {
        return try {
            // Deletes every entry and the cache's files in one call.
            mDiskLruCache!!.delete()
            GCLog.d(CACHE_TAG, "clear cache successfully")
            true
        } catch (e: IOException) {
            GCLog.e(CACHE_TAG, "doClear error ${e.message}")
            false
        }
    }

    override fun isExpiry(key: String?, existTime: Long): Boolean {
        if (!checkVariables()) {
            return false
        }
        // A negative existTime such as -1 disables expiry, so the entry is never treated as
        // expired here.
        return if (existTime > -1L) {
            val path =
                File(mDiskLruCache?.directory, "$key" + "." + 0) // 0是DiskLruCache的缓存文件编号
            isCacheDataFailure(path, existTime)
        } else false
    }

    /**
     * Gates every operation except doClear on both the cache and the converter being present.
     */
    private fun checkVariables(): Boolean {
        if (mDiskLruCache == null || mDiskConverter == null) {
            GCLog.e(CACHE_TAG, "diskLruCache or diskConverter is null")
            return false
        }
        return true
    }

    /**
     * 判断缓存是否超时
     */
    private fun isCacheDataFailure(dataFile: File, time: Long): Boolean {
        // A missing file is not expired, so load goes on to doLoad, which then finds nothing.
        if (!dataFile.exists()) {
            return false
        }
        val existTime = System.currentTimeMillis() - dataFile.lastModified()
        GCLog.i(
            CACHE_TAG, "existTime = $existTime ,System.currentTimeMillis() ="
                    + " ${System.currentTimeMillis()}" + ", " +
                    "dataFile.lastModified() ${dataFile.lastModified()}" + " ,time ${time}"
        )
        // time is in seconds and the age is in milliseconds. With time 60, a file aged 61000 ms
        // gives true and one aged 59000 ms gives false.
        return existTime > time * 1000
    }

}

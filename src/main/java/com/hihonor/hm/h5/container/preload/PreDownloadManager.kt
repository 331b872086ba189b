/*
 * Downloads web resources ahead of use into an app storage directory and serves them back as local
 * files until they expire. Each successful download is saved as a JSON LocalResInfo in a
 * preferences file, keyed by its URL. preDownLoadUrl checks that store through
 * getLocalResourceFile, then calls downloadRes for each new URL whose type ResourceInterceptHelper
 * accepts. The cleanup methods walk the same store or the directory. A single instance must be
 * created with init before getInstance works.
 */
package com.hihonor.hm.h5.container.preload

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import com.google.gson.Gson
import com.hihonor.hm.h5.container.H5Exception
import com.hihonor.hm.h5.container.H5Logger
import com.hihonor.hm.h5.container.utils.FileUtil
import com.hihonor.hm.h5.container.utils.H5SharedPreferences
import com.hihonor.hm.h5.container.utils.formatTimestamp
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

@NBSInstrumented
class PreDownloadManager private constructor(
    private val mContext: Context,
) {

    /**
     * Entries map a resource URL to a serialized LocalResInfo, and every read and write in the
     * class goes through this store.
     */
    private val preferences: H5SharedPreferences by lazy {
        H5SharedPreferences(mContext, SP_PRE_DOWNLOAD_FILE)
    }

    /**
     * The preference entry is removed only after the file is deleted, so a failed delete leaves
     * the entry in place to be tried again later.
     */
    private fun deleteResource(localResInfo: LocalResInfo) {
        if (FileUtil.deleteRecursively(File(localResInfo.absolutePath))) {
            preferences.remove(localResInfo.url)
            H5Logger.d(TAG, "delete resource ${localResInfo.absolutePath} success")
        } else {
            H5Logger.e(TAG, "delete resource ${localResInfo.absolutePath} failed")

        }
    }


    /**
     * Reports through the listener: onSuccess once after the file is saved, or onFail once after
     * every attempt has failed.
     */
    private fun downloadRes(
        resInfo: DownloadResInfo, listener: DownloadResListener
    ) {
        // With MAX_RETRY_TIME of 2, a failure on attempt 0 is only logged and the loop retries. A
        // failure on attempt 1 calls onFail, and the return on success ends the loop early.
        repeat(MAX_RETRY_TIME) { attempt ->
            var input: InputStream? = null
            var output: FileOutputStream? = null
            var conn: HttpURLConnection? = null
            // Holds the file written in this attempt so the catch block can delete it. It stays
            // null until the output file is opened.
            var partFile: File? = null
            try {
                val url = resInfo.url

                // The connection is passed through the instrumentation wrapper before it is
                // configured and connected, and the cast fails for non-HTTP URLs. That failure is
                // caught and counts as a failed attempt.
                conn = (NBSInstrumentation.openConnection(URL(url).openConnection()) as HttpURLConnection).apply {
                    requestMethod = REQUEST_METHOD
                    connectTimeout = CONNECT_TIME_OUT
                    readTimeout = READ_TIME_OUT
                    connect()
                }

                // response code is not 200 means this call was failed.
                if (conn.responseCode != HttpURLConnection.HTTP_OK) {
                    throw IOException("Unexpected code ${conn.responseCode}")
                }

                input = conn.inputStream

                // 获取文件预期大小
                val expectedSize = conn.contentLengthLong

                // The suffix of the intercepted type becomes the file extension, so the stored
                // file keeps a type that can be recognized. URLs the helper rejects get the
                // literal extension "unknown".
                val extensionUrl = getExtensionUrl(resInfo.url) ?: "unknown"

                // 构建目标文件路径并进行安全校验
                val fileName = "${System.nanoTime()}.${extensionUrl}"
                // The nanoTime name keeps files from colliding across URLs and retries. An older
                // file for the same URL is not removed here.
                val targetFile = File(getResDirPath(), fileName)
                // Both paths are resolved to canonical form before the prefix check, so "..",
                // symlinks and trailing slashes cannot make a path outside the directory look as
                // if it were inside it.
                val canonicalTargetPath = targetFile.canonicalPath
                val allowedDir = File(getResDirPath()).canonicalPath

                // 验证目标文件是否在安全目录下
                if (!canonicalTargetPath.startsWith(allowedDir)) {
                    throw SecurityException("非法的文件路径尝试：$canonicalTargetPath")
                }

                partFile = targetFile
                output = FileOutputStream(targetFile)
                var actualSize = 0L
                val buffer = ByteArray(8192)
                var bytesRead: Int
                // 取出数据进行保存
                while (true) {
                    bytesRead = input.read(buffer)
                    if (bytesRead == -1) break
                    output.write(buffer, 0, bytesRead)
                    actualSize += bytesRead
                }

                // The size check below runs only when the server sent a content length. For
                // example, an expected size of 1000 and 800 bytes read deletes the file and
                // throws, so the download is tried again.
                output.flush()

                // 验证实际大小是否与预期大小一致
                if (expectedSize != -1L && actualSize != expectedSize) {
                    targetFile.delete() // 删除不完整的文件
                    throw IOException("File size mismatch: expected $expectedSize but got $actualSize")
                }

                H5Logger.d(
                    TAG,
                    "download success:${targetFile.absolutePath} will expire in at ${formatTimestamp(resInfo.getExpireTimeMillis())}\n${resInfo.url}\nFile size expected $expectedSize got $actualSize"
                )
                //持久化localResInfo
                preferences.putString(
                    resInfo.url,
                    Gson().toJson(
                        LocalResInfo(
                            url, targetFile.absolutePath, resInfo.getExpireTimeMillis()
                        )
                    )
                )
                // Clearing partFile after the entry is saved keeps the catch block from deleting a
                // file that is now recorded.
                partFile = null
                resInfo.size = actualSize
                listener.onSuccess(resInfo)
                return
            } catch (e: Exception) {
                e.printStackTrace()
                // This deletes the incomplete file from this attempt, so a retry always starts
                // with a fresh file name.
                partFile?.delete()
                if (attempt == MAX_RETRY_TIME - 1) {
                    H5Logger.d(TAG, "download error: $resInfo ${e.message}")
                    listener.onFail(
                        resInfo,
                        H5Exception(
                            H5Exception.DOWNLOAD_RESOURCE_ERROR,
                            e.toString()
                        )
                    )
                }
            } finally {
                // Runs on success, failure and the early return, so every attempt releases its
                // streams and connection.
                input?.close()
                output?.close()
                conn?.disconnect()
            }
        }
    }

    private fun getExtensionUrl(url: String): String? {
        val type = ResourceInterceptHelper.interceptResource(url)
        return type?.suffix
    }

    /**
     * The app-specific external files directory is used when one is available. Otherwise the path
     * falls back to a folder of the same name under the shared external storage root. Both results
     * end with a slash.
     */
    private fun getResDirPath(): String =
        mContext.getExternalFilesDir(PRE_DOWNLOAD_RESOURCE_DIR)?.absolutePath?.plus("/")
            ?: (Environment.getExternalStorageDirectory().absolutePath + "/$PRE_DOWNLOAD_RESOURCE_DIR/")

    /**
     * Runs on a new IO coroutine and returns right away. Entries that fail to parse are skipped
     * and left in place.
     */
    fun cleanExpiredResource() {
        CoroutineScope(Dispatchers.IO).launch {
            //遍历已经存在的资源，如果过期则清理
            preferences.all.forEach {
                val localResInfo =
                    try {
                        Gson().fromJson(it.value.toString(), LocalResInfo::class.java)
                    } catch (e: Exception) {
                        null
                    }
                if (localResInfo != null && localResInfo.isExpired()) {
                    H5Logger.d(TAG, "cleanExpiredResource: ${localResInfo.url} is expired")
                    deleteResource(localResInfo)
                }
            }
        }
    }

    /**
     * Deletes the whole download directory and then clears every entry. The entries are cleared
     * even when the directory was missing or could not be deleted.
     */
    fun cleanResource() {
        CoroutineScope(Dispatchers.IO).launch {
            val resDir = File(getResDirPath())
            if (resDir.exists()) {
                try {
                    FileUtil.deleteRecursively(resDir)
                    H5Logger.e(TAG, "clean resource success")
                } catch (e: IOException) {
                    H5Logger.e(TAG, "clean resource error", e)
                }
            }
            preferences.clear()
        }
    }

    /**
     * Returns a file only when an entry parses, the file exists and it has not expired. An expired
     * resource is deleted here as a side effect.
     */
    fun getLocalResourceFile(url: String): File? {
        val localResInfoJson = preferences.getString(url, "")
        try {
            val localResInfo = Gson().fromJson(
                localResInfoJson, LocalResInfo::class.java
            )
            // The parse yields null when nothing is stored for the URL, and that counts as not
            // cached.
            if (localResInfo == null) {
                return null
            }
            var localResource: File? = File(localResInfo.absolutePath)
            // A missing file returns null but keeps its entry. That entry stays until it expires
            // or cleanResource runs.
            if (!localResource!!.exists()) {
                H5Logger.d(TAG, "getLocalResourcePath: ${localResInfo.absolutePath} is not exist")
                localResource = null
            } else if (localResInfo.isExpired()) {
                H5Logger.d(TAG, "getLocalResourcePath: $url is expired")
                //如果已经过期，则清理下载资源
                deleteResource(localResInfo)
                localResource = null
            } else {
                H5Logger.d(
                    TAG, "getLocalResourceFile: ${url} get success: ${localResInfo}"
                )
            }
            return localResource
        } catch (e: Exception) {
            H5Logger.e(
                TAG, "getLocalResourcePath: $url", e
            )
        }
        return null
    }

    /**
     * Each URL gets its own async job on the IO dispatcher, so listener callbacks can arrive at
     * the same time from different threads.
     */
    fun preDownLoadUrl(resInfos: List<DownloadResInfo>, listener: DownloadResListener) {
        //获取存在的资源
        CoroutineScope(Dispatchers.IO).launch {
            val jobs = resInfos.map { resInfo ->
                async(Dispatchers.IO) {
                    val localResource = getLocalResourceFile(resInfo.url)
                    // A URL that is already cached and still valid is reported through onFail with
                    // RESOURCE_EXIST_ERROR, not through onSuccess.
                    if (localResource != null && localResource.exists()) {
                        //资源已经存在
                        listener.onFail(
                            resInfo,
                            H5Exception(
                                H5Exception.RESOURCE_EXIST_ERROR,
                                "${resInfo.url} already exists"
                            )
                        )
                        return@async
                    }

                    // URLs whose type the interceptor does not recognize are never downloaded.
                    // They fail with NOT_IN_RANGE_OF_TYPE_ERROR.
                    ResourceInterceptHelper.interceptResource(resInfo.url)?.let {
                        //满足类型过滤
                        downloadRes(resInfo, listener)
                    } ?: listener.onFail(
                        resInfo,
                        H5Exception(
                            H5Exception.NOT_IN_RANGE_OF_TYPE_ERROR,
                            "not range of intercept resource"
                        )
                    )
                }
            }
            // 等待所有下载任务完成
            jobs.awaitAll()
            // Called once, only after every job has finished, whether it succeeded, failed or was
            // skipped.
            listener.onFinish()
        }

    }

    companion object {

        /**
         * Only the application context is stored, so keeping it in a static field does not hold
         * onto an Activity.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: PreDownloadManager? = null

        @JvmStatic
        fun getInstance(): PreDownloadManager {
            return instance ?: throw IllegalArgumentException(
                "PreDownloadManager has not been initialized. Call init() first!"
            )
        }

        @JvmStatic
        fun init(context: Context) {
            // The second null check inside the lock makes concurrent init calls create just one
            // instance. Later calls with a different context are ignored.
            instance ?: synchronized(this@Companion) {
                instance ?: PreDownloadManager(
                    context.applicationContext
                ).also { instance = it }
            }
        }

        private const val SP_PRE_DOWNLOAD_FILE = "PreDownLoadUrlFile"
        /**
         * The number of attempts per download, so a URL is requested at most twice.
         */
        private const val MAX_RETRY_TIME = 2
        private const val CONNECT_TIME_OUT = 15_000
        private const val READ_TIME_OUT = 15_000
        private const val REQUEST_METHOD = "GET"
        private const val TAG = "PreDownloadHelper"

        private const val PRE_DOWNLOAD_RESOURCE_DIR = "resource"
    }

}

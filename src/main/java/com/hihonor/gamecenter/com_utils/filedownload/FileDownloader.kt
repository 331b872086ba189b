/*
 * Runs on Dispatchers.IO and suspends the caller until the file is fully written. Any Exception
 * from the request, directory creation or writing, including coroutine cancellation, goes to
 * onFailure instead of being thrown.
 */
package com.hihonor.gamecenter.com_utils.filedownload

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

/**
 * 文件下载：把任务的 url 下载到 filePath/fileName，进度、成功和失败通过任务的回调通知。
 * 下载在调用方的协程里完成后才返回；ApiService 的请求带完整 url，baseUrl 不参与请求
 */
object FileDownloader {

    /**
     * Built lazily, on the first download. The base URL only satisfies the builder.
     */
    private val apiService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl("http://localhost/")
            .build()
            .create(ApiService::class.java)
    }

    suspend fun download(task: FileDownloadTask) = withContext(Dispatchers.IO) {
        try {
            val body = apiService.downloadFile(task.url)
            val dir = File(task.filePath)
            if (!dir.exists()) {
                // If mkdirs fails, the error surfaces when the output stream opens and reaches
                // onFailure.
                dir.mkdirs()
            }
            // outputStream truncates an existing file with this name.
            val file = File(dir, task.fileName)
            // contentLength is -1 when the server gives no length.
            val total = body.contentLength()
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8 * 1024)
                    var sum = 0L
                    var lastProgress = -1
                    var read = input.read(buffer)
                    while (read != -1) {
                        output.write(buffer, 0, read)
                        sum += read
                        // 总长度未知时不回调进度
                        if (total > 0) {
                            // Multiplying before dividing keeps integer precision. For a
                            // 2,000,000-byte file, the first 8192 bytes give 8192*100/2,000,000 =
                            // 0, which is reported because lastProgress starts at -1.
                            val progress = (sum * 100 / total).toInt()
                            // Only changes of the percent are reported, so a body that matches its
                            // length gives at most 101 calls.
                            if (progress != lastProgress) {
                                lastProgress = progress
                                task.callback?.onProgress(progress)
                            }
                        }
                        read = input.read(buffer)
                    }
                }
            }
            // Runs after both streams have been closed by use.
            task.callback?.onSuccess(file)
        } catch (e: Exception) {
            task.callback?.onFailure(e)
        }
    }
}

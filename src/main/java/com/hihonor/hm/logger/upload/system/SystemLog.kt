/*
 * Dumps the device's logcat buffer into a SysLog file inside a log directory, then clears the
 * buffer. A process-wide singleton holds the target directory. writeFile and writeFileSync set
 * that directory and check through getCacheFile that a target file can be resolved. They then run
 * saveLogcatToCache on the IO dispatcher: writeFile in the background, writeFileSync blocking for
 * its result. getCacheFile reuses an existing SysLog file when one is found, otherwise it names a
 * new one from the current time.
 */
package com.hihonor.hm.logger.upload.system

import android.annotation.SuppressLint
import android.content.Context
import com.hihonor.hm.logger.api.log.LogPrinter
import com.hihonor.hm.logger.util.FileUtils
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.concatThree

class SystemLog private constructor(private val mContext: Context) {

    /**
     * Set by writeFile and writeFileSync. When it is null, getCacheFile picks an entry from the
     * log directory and stores it here for later calls.
     */
    private var fileDir: File? = null

    companion object {
        private const val TAG = "SystemLog"

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: SystemLog? = null
        /**
         * Double-checked locking. Once the instance exists, the context passed on later calls is
         * ignored.
         */
        fun getInstance(context: Context): SystemLog {
            return instance ?: synchronized(this) {
                instance ?: SystemLog(context).also { instance = it }
            }
        }
    }

    private fun getCacheFile(): File? {
        // A directory that is actually a regular file cannot hold the log, so no target is
        // returned.
        if (fileDir != null && fileDir?.isFile == true) {
            return null
        }
        val cacheDir = FileUtils.getLogDir(mContext)
        if (fileDir == null) {
            fileDir = FileUtils.getLastModifyFileOrDir(cacheDir.listFiles(), true)
        }
        if (fileDir == null) {
            return null
        }
        // A SysLog file found here is appended to instead of starting a new file.
        val createFile = FileUtils.getLastCreateFile(fileDir!!, "SysLog")
        if (createFile != null) {
            return createFile
        }
        // The name is "SysLog_" plus 17 digits running from year to milliseconds, then ".log".
        val fileName = getLogFileName(getLogFormatTime())
        return File(fileDir, fileName)
    }

    private fun getLogFileName(nameStr: String) = concatThree("SysLog_", nameStr, ".log")

    private fun getLogFormatTime() = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(Date())

    /**
     * Saves the Logcat output to cache and clears it, returning true if successful or false
     * in case of an error or if the cache file does not exist.
     */
    internal fun saveLogcatToCache(): Boolean {
        try {
            // The -d flag dumps the buffer and exits, so the read loop below reaches end of
            // stream.
            val process = Runtime.getRuntime().exec(arrayOf("logcat", "-d", "-v", "time"))
            val logBuilder = StringBuilder()
            process.inputStream.use { inputStream ->
                BufferedReader(InputStreamReader(inputStream)).use { bufferedReader ->
                    var line: String?
                    while (bufferedReader.readLine().also { line = it } != null) {
                        logBuilder.append(line).append('\n')
                    }
                }
                process.waitFor()
            }

            // A missing cache file makes the stream constructor throw, which is logged below
            val logFile = getCacheFile()
            // Opened in append mode, so repeated dumps accumulate in the same file.
            BufferedWriter(OutputStreamWriter(FileOutputStream(logFile, true))).use { bufferedWriter ->
                bufferedWriter.write(logBuilder.toString())
            }

            // The buffer is cleared only after the write succeeds; an exception earlier skips the
            // clear and the lines stay in logcat.
            val clearCommand = arrayOf("logcat", "-c")
            Runtime.getRuntime().exec(clearCommand).waitFor()
            return true
        } catch (e: Exception) {
            // Any failure, including a null target file, ends with a false result.
            LogPrinter.e(TAG, e.toString())
        }
        return false
    }

    fun writeFile(fileDir: File?) {
        this.fileDir = fileDir
        // This returns early when no target can be resolved. The lookup runs again inside
        // saveLogcatToCache.
        if (getCacheFile() == null) {
            return
        }
        // Fire-and-forget: the caller receives no result or error from the dump.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            saveLogcatToCache()
        }
    }

    @Throws(InterruptedException::class)
    fun writeFileSync(fileDir: File?): Boolean {
        this.fileDir = fileDir
        if (getCacheFile() == null) {
            return false
        }
        var result = false
        // Blocks the calling thread until the IO task finishes, so result is set before it is
        // returned.
        runBlocking {
            val deferred = async(Dispatchers.IO) {
                saveLogcatToCache()
            }
            result = deferred.await()
        }
        return result
    }
}

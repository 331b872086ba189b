/*
 * Decides whether and how logs are uploaded, using settings applied through its setters before
 * upload is called. When Wi-Fi-only mode is on and Wi-Fi is absent, upload zips the given logs,
 * queues the result's path through SharedPreferencesUtil and reports an error to the listener.
 * Otherwise it requires 10 MiB free in the zip directory, then merges the given files with every
 * queued one and runs an UploadTask with them. The order-number and GRS setters also copy their
 * values into the ConfigManager instance. writeSystemLog writes system logs only when that option
 * is on.
 */
package com.hihonor.hm.logger.upload.strategy

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.hihonor.hm.logger.api.log.LogPrinter
import com.hihonor.hm.logger.upload.LogUploadListener
import com.hihonor.hm.logger.util.FileUtils
import com.hihonor.hm.logger.upload.LogUploader
import com.hihonor.hm.logger.upload.LogZipper
import com.hihonor.hm.logger.upload.UploadTask
import com.hihonor.hm.logger.upload.ocean.ConfigManager
import com.hihonor.hm.logger.upload.ocean.OceanReportHelper
import com.hihonor.hm.logger.upload.ocean.utils.SharedPreferencesUtil
import com.hihonor.hm.logger.upload.system.SystemLog
import java.io.File
import java.io.IOException

class DefaultUploadStrategy(
    private val context: Context,
    private val uploadFactory: LogUploader.Factory
) : UploadStrategy {
    private var selfDefOrderNum: String? = null
    private var mListener: LogUploadListener? = null
    private var fileZipper: LogZipper? = null
    private var enableSystemLog: Boolean = false
    private var enableOnlyWIFIUpload: Boolean = false
    private var enableGRS: Boolean = false

    fun setSelfDefOrderNum(selfDefOrderNum: String) {
        this.selfDefOrderNum = selfDefOrderNum
        ConfigManager.getInstance().selfDefOrderNum = selfDefOrderNum
    }

    fun setLogUploadListener(logUploadListener: LogUploadListener?) {
        mListener = logUploadListener
    }

    fun setFileZipper(zipper: LogZipper?) {
        fileZipper = zipper
    }

    fun setEnableSystemLog(enableSystemLog: Boolean) {
        this.enableSystemLog = enableSystemLog
    }

    fun setEnableOnlyWIFIUpload(enableOnlyWIFIUpload: Boolean) {
        this.enableOnlyWIFIUpload = enableOnlyWIFIUpload
    }

    fun setEnableGRS(enableGRS: Boolean) {
        this.enableGRS = enableGRS
        ConfigManager.getInstance().enableGRS = enableGRS
    }

    /**
     * When no zipper was set, each call builds a new LogZipper.Default, so the zipper used for the
     * space check and the one handed to the task may be different instances.
     */
    private fun getFileZipper(): LogZipper {
        return this.fileZipper ?: LogZipper.Default(context)
    }

    /**
     * False when there is no active network (null capabilities), or when the network lacks the
     * internet capability or the Wi-Fi transport.
     */
    fun isWIFI(ctx: Context): Boolean {
        val connectivity = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val network = connectivity.getActiveNetwork()
        val capabilities: NetworkCapabilities? = connectivity.getNetworkCapabilities(network)
        return (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && capabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI
        ))
    }

    override fun upload(vararg logDirs: File) {
        LogPrinter.i(TAG, "upload: need upload log")
        val logZipper = getFileZipper()
        // With the option off, the Wi-Fi check is skipped and any network is used.
        if (enableOnlyWIFIUpload) {
            if (!isWIFI(context)) {
                LogPrinter.e(
                    "OceanLogUploader",
                    "only wifi upload is enabled, stop to upload,waiting for wifi connection to upload!"
                )
                OceanReportHelper.saveUploadErrorReportStats("only wifi upload is enabled, stop to upload,waiting for wifi connection to upload!")

                // Keep the zipped logs queued until a Wi-Fi upload can take them along
                val waitUploadFile = (if (logDirs.size == 1 && logDirs[0]
                        .isFile
                ) (logZipper.zip(*logDirs) ?: logDirs[0]) else logZipper.zip(*logDirs))
                // A lone regular file falls back to itself if zipping returns null; directories or
                // several inputs depend on zip alone, so null here means nothing can be queued.
                if (waitUploadFile == null) {
                    mListener?.onError(IOException("upload: upload file is null"))
                    LogPrinter.e(TAG, "upload: upload file is null")
                    return
                }

                // The absolute path is stored; a path already queued is not added twice.
                SharedPreferencesUtil.addWaitUploadFiles(context, waitUploadFile.getAbsolutePath())

                // The listener gets an error even though the logs stay queued, and returning here
                // also skips the space check.
                mListener?.onError(IOException("only wifi upload is enabled, stop to upload,waiting for wifi connection to upload!"))
                return
            }
        }

        // 10 * 1024 * 1024 = 10,485,760 bytes. When space is short, only a log line is written and
        // the listener is not called.
        if (FileUtils.hasEnoughSpace(logZipper.zipDir, 10 * 1024 * 1024L)) {
            // Given files come first, then queued ones. Queued entries are not removed from the
            // queue here, and a path both passed in and queued appears twice.
            val waitUploadFiles: MutableList<File> = logDirs.toMutableList()
            waitUploadFiles.addAll(SharedPreferencesUtil.getWaitUploadFiles(context))
            LogPrinter.d(
                TAG,
                "upload: enough space, start to upload.$waitUploadFiles"
            )
            val uploadTask = UploadTask(context, waitUploadFiles.toTypedArray(), uploadFactory.newUploader())
            // Listener and zipper are set on the task before run() so the task can use them.
            uploadTask.logUploadListener = mListener
            uploadTask.logFileZipper = getFileZipper()
            uploadTask.run()
        } else {
            LogPrinter.e(TAG, "upload: not enough space.")
        }
    }

    /**
     * Does nothing while the system-log option is off.
     */
    override fun writeSystemLog(logDirs: File) {
        if (enableSystemLog) {
            SystemLog.getInstance(context).writeFileSync(logDirs)
        }
    }

    companion object {
        /**
         * Also used as the log tag by SharedPreferencesUtil when it logs queue changes.
         */
        const val TAG: String = "DefaultUploadStrategy"
    }
}

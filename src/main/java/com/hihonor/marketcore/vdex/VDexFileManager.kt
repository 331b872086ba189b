/*
 * Coordinates vdex files for app downloads. It builds or reuses a record from a download event,
 * downloads on a small thread pool, and removes files and rows on a separate single thread. Every
 * path goes through the record store and downloader set by init, which the object's init block
 * fills with default instances on first access. A record's status, its sha256 and the path from
 * getTargetVDexFilePath decide whether a download is skipped, and deletion removes that same path.
 */
package com.hihonor.marketcore.vdex

import android.annotation.SuppressLint
import android.os.Build
import com.hihonor.appmarket.base.BaseApplication
import com.hihonor.appmarket.download.DownloadFileUtil
import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.ktext.isNotNullAndEmpty
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.cloudservice.distribute.pm.install.manager.ShareDirManager
import com.hihonor.cloudservice.distribute.pm.install.util.AppInstallerUtil
import com.hihonor.cloudservice.distribute.pm.util.FileUtil
import com.hihonor.marketcore.appBuildConfig
import com.hihonor.marketcore.service.DownloadThreadFactory
import com.hihonor.marketcore.util.DlInstUtil
import com.hihonor.marketcore.util.DownloadDeviceUtil
import com.hihonor.marketcore.vdex.db.VDexFileDataDBManager
import com.hihonor.marketcore.vdex.download.VDexFileOkDownloader
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object VDexFileManager : IVDexFileManager {
    private const val TAG = "VDexFileManager"
    private const val V_DEX_TAG = "VDexFile"
    private const val THREAD_DOWNLOAD = "download"
    private const val THREAD_DELETE = "delete"

    private lateinit var dataDBManager: IVDexFileDataDBManager
    lateinit var downloader: VDexFileOkDownloader

    /**
     * Kotlin runs object initializers in declaration order, so this block runs before the
     * executors below exist and must only assign fields.
     */
    init {
        this.init(VDexFileDataDBManager(), VDexFileOkDownloader())
    }

    fun logTag(subTag: String) = "$V_DEX_TAG-$subTag"

    /**
     * With an unbounded LinkedBlockingQueue the pool grows past its two core threads only when the
     * queue refuses a task, so in practice at most two downloads run at once and the rest wait in
     * order.
     */
    private val downloadExecutor = ThreadPoolExecutor(
        2, 4,
        10, TimeUnit.SECONDS,
        LinkedBlockingQueue(),
        DownloadThreadFactory("$V_DEX_TAG-$THREAD_DOWNLOAD")
    )

    /**
     * One thread, so deletions never overlap each other and run in submission order, though they
     * can overlap a download on the other pool.
     */
    private val deleteExecutor = Executors.newSingleThreadExecutor(
        DownloadThreadFactory("$V_DEX_TAG-$THREAD_DELETE")
    )

    override fun init(dataDBManager: IVDexFileDataDBManager, downloader: VDexFileOkDownloader) {
        this.dataDBManager = dataDBManager
        this.downloader = downloader
    }

    override fun queryVDexFile(pkg: String, versionCode: Int): VDexFileInfo? {
        return dataDBManager.queryVDexFileInfo(pkg, versionCode)
    }

    override fun startDownloadVDexFile(event: DownloadEventInfo, vDexFileInfo: VDexFileInfo) {
        // Runs on the caller's thread, including the sha256 hash of the target file, so a valid
        // copy returns before any task is queued.
        if (checkVDexFileExist(vDexFileInfo)) {
            MarketLog.i(logTag(TAG), "startDownloadVDexFile: vDexFile already downloaded and valid")
            return
        }

        if (!appBuildConfig.debug) {
            MarketLog.i(
                logTag(TAG),
                "startDownloadVDexFile: download vDexFile start," +
                        "taskId :${vDexFileInfo.packageNameKey()} VdexSha256 : ${vDexFileInfo.fileSha256}"
            )
        } else {
            MarketLog.i(
                logTag(TAG),
                "startDownloadVDexFile: download vDexFile start," +
                        "taskId :${vDexFileInfo.packageNameKey()} VdexSha256 : $vDexFileInfo"
            )
        }
        downloadExecutor.submit {
            // Only fresh records are reported; a record passed again in another status is not
            // reported twice.
            if (vDexFileInfo.statusCode == VDexFileInfo.V_DEX_STATUS_INIT) {
                VDexFileReport.reportVDexFileDownload(vDexFileInfo)
            }
            // Blocks this pool thread until the downloader returns; the returned record, not the
            // argument, is what gets persisted.
            val updateVDexFile = downloader.syncDownload(event, vDexFileInfo)
            if (updateVDexFile != null) {
                dataDBManager.updateVDexFileInfo(updateVDexFile)
                MarketLog.i(
                    logTag(TAG),
                    "startDownloadVDexFile: download vDexFile end," +
                            " taskId:${updateVDexFile.packageNameKey()} VdexSha256:${updateVDexFile.fileSha256}"
                )
            } else {
                // A null result leaves the stored row untouched and is logged as a cancelled task.
                MarketLog.i(
                    logTag(TAG),
                    "startDownloadVDexFile: download vDexFile task cancel, taskId:${vDexFileInfo.packageNameKey()}"
                )
            }
        }
    }

    override fun deleteVDexFile(
        pkg: String,
        versionCode: Int,
        delFile: Boolean,
        from: String
    ) {
        // The lookup and all removal happen on the delete thread, so this call returns at once and
        // the caller cannot tell when anything was removed.
        deleteExecutor.submit {
            MarketLog.i(
                logTag(TAG), "from："
                        + from + ",deleteVDexFile: start delete vDexFile is $pkg,delFile:$delFile"
            )
            val vDexFile = dataDBManager.queryVDexFileInfo(pkg, versionCode)
            if (vDexFile == null) {
                MarketLog.i(
                    logTag(TAG),
                    "deleteVDexFile: delete vDexFile is $pkg, but not find exist vDexFile record"
                )
            } else {
                if (delFile) {
                    // For a shared install path, computing this path may itself create the package
                    // directory.
                    val targetVDexFilePath = getTargetVDexFilePath(vDexFile)
                    val targetVDexFile = File(targetVDexFilePath)
                    if (targetVDexFile.exists()) {
                        MarketLog.i(
                            logTag(TAG),
                            "deleteVDexFile: file name is ${targetVDexFile.name}"
                        )
                        FileUtil.deleteFile(targetVDexFile)
                    } else {
                        MarketLog.i(
                            logTag(TAG),
                            "deleteVDexFile: file name is ${targetVDexFile.name}, no exists"
                        )
                    }

                    // Also removes the file at the path DlInstUtil.getDownloadingFile derives from
                    // the target path, if present.
                    val targetVDexTmpPath = DlInstUtil.getDownloadingFile(targetVDexFilePath)
                    val targetVDexTmpFile = File(targetVDexTmpPath)
                    if (targetVDexTmpFile.exists()) {
                        MarketLog.i(
                            logTag(TAG),
                            "deleteVDexFile: file name is ${targetVDexTmpFile.name}"
                        )
                        FileUtil.deleteFile(targetVDexTmpFile)
                    } else {
                        MarketLog.i(
                            logTag(TAG),
                            "deleteVDexFile: file name is ${targetVDexTmpFile.name}, no exists"
                        )
                    }
                }

                // The row is deleted whenever a record was found, even when delFile is false or no
                // file existed.
                dataDBManager.deleteVDexFileRecord(pkg, versionCode)
            }
        }
    }

    @SuppressLint("AnnotateVersionCheck")
    override fun supportAppVDexFile(): Boolean {
        // Below Android 12 (S) this is false without reading the device flag.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            false
        } else {
            DownloadDeviceUtil.magicSystemVDexFileInstallEnable
        }
    }

    /**
     * Returns an existing row for the package and version when the event carries no vdex data or
     * the same sha256. Otherwise, if the event's vdex data has a non-empty URL and sha256, it
     * writes a fresh INIT record at the event's download path, updating when a row existed and
     * inserting when not. Example: stored sha "a" and event sha "b" with a URL give an updated
     * INIT row. Every other case returns null and writes nothing.
     */
    fun createVDexFileFromEvent(event: DownloadEventInfo): VDexFileInfo? {
        val packageName = event.pkgName
        val exist = dataDBManager.queryVDexFileInfo(packageName, event.versionCode)

        val downloadVDexFile = event.vDexFileBto
        if (exist != null && (downloadVDexFile == null || downloadVDexFile.fileSha256 == exist.fileSha256)) {
            MarketLog.i(
                logTag(TAG),
                "createVDexFileFromEvent: exist same vDexFile info, packageName is ${event.pkgName}"
            )
            return exist
        } else {
            // An existing row with a different sha, but with a missing URL or sha in the event,
            // reaches the null branch and stays stored.
            if (downloadVDexFile != null &&
                hasExistVDexFileData(downloadVDexFile.downloadUrl, downloadVDexFile.fileSha256)
            ) {
                val vDexFileInfo = VDexFileInfo().apply {
                    this.packageName = event.pkgName
                    packageVersion = event.versionCode
                    fileDownUrl = downloadVDexFile.downloadUrl
                    fileSha256 = downloadVDexFile.fileSha256
                    filePath = event.downloadPath
                    statusCode = VDexFileInfo.V_DEX_STATUS_INIT
                    downloadUrlMetaPath = downloadVDexFile.downloadUrlMetaPath
                    fileSize = downloadVDexFile.fileSize
                }
                if (exist != null) {
                    dataDBManager.updateVDexFileInfo(vDexFileInfo)
                } else {
                    dataDBManager.saveVDexFileInfo(vDexFileInfo)
                }
                return vDexFileInfo
            } else {
                MarketLog.i(
                    logTag(TAG),
                    "createVDexFileFromEvent: vDexFile param is empty, packageName is ${event.pkgName}" +
                            " vDexSha256:${downloadVDexFile?.fileSha256} " +
                            "vDexDownloadUrl:${downloadVDexFile?.downloadUrl}"
                )
                return null
            }
        }
    }

    /**
     * The cheap status and filePath check runs first; the sha256 comparison runs only for records
     * marked successful, on the derived target path rather than on filePath itself.
     */
    fun checkVDexFileExist(vDexFile: VDexFileInfo): Boolean {
        return if (!vDexFile.alreadyDownloaded()) {
            false
        } else {
            val targetVDexFilePath = getTargetVDexFilePath(vDexFile)
            AppInstallerUtil.checkFileSha256(targetVDexFilePath, vDexFile.fileSha256)
        }
    }

    /**
     * Builds <key>.vdex; for example, package com.a at version 3 gives com.a_3.vdex. Under the
     * shared install path the file goes in filePath/com.a/, creating that folder and opening its
     * access if missing. It falls back to the app's normal download path when the folder is not
     * both readable and writable. Any other filePath gives filePath/com.a_3.vdex.
     */
    fun getTargetVDexFilePath(vDexFile: VDexFileInfo): String {
        val vDexFileName = vDexFile.packageNameKey() + ".vdex"
        //package verification agent install data path
        var vDexFilePath = if (vDexFile.filePath.startsWith(ShareDirManager.getShareInstallPath())) {
            val directory = File("${vDexFile.filePath}${File.separator}${vDexFile.packageName}")
            val targetPath =
                "${vDexFile.filePath}${File.separator}${vDexFile.packageName}${File.separator}$vDexFileName"
            if (!directory.exists()) {
                // mkdir creates only the last level, so a missing filePath makes it fail; canRead
                // and canWrite then report false and the fallback path is used.
                val mkdir = directory.mkdir()
                MarketLog.i(
                    TAG,
                    "getTargetVDexFilePath: mkdir packageName is ${vDexFile.packageName},isCreate is $mkdir"
                )
                val success = ShareDirManager.setWriteAndReadAccessible(directory)
                MarketLog.i(
                    TAG,
                    "getTargetVDexFilePath: setWriteAndReadAccessible packageName is" +
                            " ${vDexFile.packageName},isSuccess is $success"
                )
            }

            val canRead = directory.canRead()
            val canWrite = directory.canWrite()
            MarketLog.i(
                TAG,
                "getTargetVDexFilePath: packageName is ${vDexFile.packageName}, isCanRead is $canRead,isCanWrite is $canWrite"
            )
            if (canRead && canWrite) {
                targetPath
            } else {
                //如果创建失败了或者之前的文件没有权限，需要放到别的位置
                "${DownloadFileUtil.getDownloadNormalPath(BaseApplication.mApplicationContext)}${File.separator}$vDexFileName"
            }
        } else {
            "${vDexFile.filePath}${File.separator}$vDexFileName"
        }
        MarketLog.d(TAG) {
            "getTargetVDexFilePath:" + vDexFilePath
        }

        return vDexFilePath
    }

    /**
     * True only when both arguments are non-null and pass isNotNullAndEmpty; nothing on disk or in
     * the database is checked.
     */
    fun hasExistVDexFileData(downloadUrl: String?, fileSha256: String?): Boolean {
        return if (downloadUrl == null || !downloadUrl.isNotNullAndEmpty() || fileSha256 == null || !fileSha256.isNotNullAndEmpty()) {
            false
        } else {
            true
        }
    }
}

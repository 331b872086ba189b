/*
 * Keeps one database record and one downloaded .dm file per package and version code, and drives
 * how they are created, downloaded, checked and deleted. createProfileFromEvent turns an event
 * into a record, either reusing a matching one or saving a new one. startDownloadProfile then
 * skips records whose file already matches its SHA-256, and otherwise queues a download on a pool
 * and stores the record the downloader returns. Deletions run one at a time on a separate executor
 * and can remove the final file and its in-progress file. getTargetProfilePath is the single place
 * the file location is built, so checking and deleting resolve the same path.
 */
package com.hihonor.marketcore.profile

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
import com.hihonor.marketcore.profile.db.ProfileDataManager
import com.hihonor.marketcore.profile.download.ProfileOkDownloader
import com.hihonor.marketcore.service.DownloadThreadFactory
import com.hihonor.marketcore.util.DlInstUtil
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ProfileManager : IProfileManager {
    private const val PROFILE_TAG = "Profile"
    private const val TAG = "ProfileManager"
    private const val THREAD_DOWNLOAD = "download"
    private const val THREAD_DELETE = "delete"

    /**
     * Runs on first access to the object and installs the default data manager and downloader, so
     * the lateinit fields are set before any call; a later init() call replaces both.
     */
    init {
        init(ProfileDataManager(), ProfileOkDownloader())
    }

    /**
     * Downloads run on two core threads; because the queue is unbounded, further tasks wait in the
     * queue instead of starting extra threads.
     */
    private val executor = ThreadPoolExecutor(
        2, 4,
        10L, TimeUnit.SECONDS,
        LinkedBlockingQueue(),
        DownloadThreadFactory("$PROFILE_TAG-$THREAD_DOWNLOAD")
    )
    /**
     * One thread, so deletions run strictly in the order they were submitted.
     */
    private val deleteExecutor = Executors.newSingleThreadExecutor(
        DownloadThreadFactory("$PROFILE_TAG-$THREAD_DELETE")
    )

    lateinit var downloader: ProfileOkDownloader
    private lateinit var dataManager: IProfileDataManager

    /**
     * For example, logTag("ProfileManager") gives "Profile-ProfileManager".
     */
    fun logTag(subTag: String): String {
        return "$PROFILE_TAG-$subTag"
    }

    /**
     * Profiles are supported only from API level 30 (Android R) upward.
     */
    override fun supportAppProfile(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    override fun queryProfile(pkg: String, versionCode: Int): ProfileInfo? {
        return dataManager.queryProfileInfo(pkg, versionCode)
    }

    override fun init(dataManager: IProfileDataManager, downloader: ProfileOkDownloader) {
        this.dataManager = dataManager
        this.downloader = downloader
    }

    /**
     * Returns at once; the lookup and deletion happen later on the delete thread.
     */
    override fun deleteProfile(pkg: String, versionCode: Int, delFile: Boolean, from: String) {
        deleteExecutor.submit(Runnable { deleteProfileInternal(from, pkg, delFile, versionCode) })
    }

    override fun startDownloadProfile(event: DownloadEventInfo, profile: ProfileInfo) {
        // This check, including hashing any existing file, runs on the caller's thread before
        // anything is queued.
        if (checkProfile(profile)) {
            MarketLog.i(logTag(TAG), "profile already downloaded and valid")
            return
        }
        // Release builds log only the hash instead of the whole profile.
        if (appBuildConfig.debug) {
            MarketLog.i(logTag(TAG), "download profile start,taskId:${event.taskId} profile :$profile")
        } else {
            MarketLog.i(logTag(TAG), "download profile start,taskId:${event.taskId} profile sha256:${profile.fileSha256}")
        }
        executor.submit(Runnable { startDownloadProfileInternal(profile, event) })
    }

    /**
     * 校验已下载的profile数据正常可用，
     * 检查SHA256是否正常匹配
     */
    fun checkProfile(profile: ProfileInfo): Boolean {
        // A record not marked as downloaded fails without any disk access.
        if (profile.alreadyDownloaded().not()) {
            return false
        }
        val filePath = getTargetProfilePath(profile)

        return AppInstallerUtil.checkFileSha256(filePath, profile.fileSha256)
    }

    /**
     * 根据事件创建profile数据存储到数据库
     * @param event dl的推送消息
     */
    fun createProfileFromEvent(event: DownloadEventInfo): ProfileInfo? {
        val packageName = event.pkgName
        val oldProfile = dataManager.queryProfileInfo(packageName, event.versionCode)

        val newProfilePara = event.profileFileBto
        //已存在的数据和当前传入的profile摘要一致，因此直接复用
        if (oldProfile != null && ((newProfilePara == null) || (newProfilePara.fileSha256 == oldProfile.fileSha256))) {
            MarketLog.i(logTag(TAG), "createProfileFromEvent: exist same profile info, packageName is ${event.pkgName}")
            return oldProfile

        }

        //创建数据存库，已有记录时更新
        val fileUrl = newProfilePara?.downUrl
        val fileSHA256 = newProfilePara?.fileSha256
        val fileSize = newProfilePara?.fileSize
        // Needs a non-empty URL, a non-empty hash and a size above zero; otherwise returns null
        // and leaves any older record with a different hash untouched.
        if (newProfilePara != null && hasExistProfileFileData(fileUrl, fileSHA256, fileSize)) {
            val profileInfo = ProfileInfo()
            profileInfo.apply {
                this.packageName = event.pkgName
                versionCode = event.versionCode
                fileDownUrl = newProfilePara.downUrl
                fileSha256 = newProfilePara.fileSha256

                this.fileSize = newProfilePara.fileSize
                // filePath holds the download directory, not the file; getTargetProfilePath
                // appends the file name to it.
                filePath = event.downloadPath
                status = ProfileInfo.PROFILE_STATUS_INIT
                downloadUrlMetaPath = newProfilePara.downloadUrlMetaPath
            }
            // The record is updated when one already exists for this package and version code, and
            // saved as new otherwise.
            if (oldProfile != null) {
                dataManager.updateProfileInfo(profileInfo)
            } else {
                dataManager.saveProfileInfo(profileInfo)
            }

            return profileInfo
        } else {
            MarketLog.i(logTag(TAG), "downloadProfile profile param is empty, packageName is ${event.pkgName}")
            return null
        }
    }



    /**
     * 判断新增的profile各项数据数否为空
     */
    fun hasExistProfileFileData(downloadUrl: String?, fileSha256: String?, fileSize: Long?): Boolean {
        // For example, a null or zero fileSize makes the result false even when the URL and hash
        // are present.
        return downloadUrl.isNotNullAndEmpty() && fileSha256.isNotNullAndEmpty() && fileSize?.let { it > 0 } ?: false
    }



    /**
     * 根据事件消息profile情况，请求下载profile文件
     * @param event 消息通知的数据
     * @param profile 存库的profile数据
     */
    private fun startDownloadProfileInternal(profile: ProfileInfo, event: DownloadEventInfo) {
        // The report is sent only for records still in PROFILE_STATUS_INIT.
        if (profile.status == ProfileInfo.PROFILE_STATUS_INIT) {
            ProfileReport.reportProfileDownload(profile)
        }
        // A null result is treated as a cancelled task, and the stored record is left as it was.
        downloader.syncDownload(event, profile)?.let {
            dataManager.updateProfileInfo(it)
            MarketLog.i(logTag(TAG), "startDownloadProfile: download profile end, taskId:${it.packageNameKey()},sha256:${it.fileSha256}")
        } ?: MarketLog.i(logTag(TAG), "startDownloadProfile: download profile task cancel, taskId:${profile.packageNameKey()}")
    }

    /**
     * 根据存储的profile数据信息拼接生成目标路径，做两种处理：
     * 1.共享目录下拼接包名子目录，不可读写时改用下载目录
     * 2.其他目录下直接拼接[包名].dm文件
     */
    fun getTargetProfilePath(profile: ProfileInfo): String {
        val fileNameKey = profile.packageNameKey()
        val profileFileName = "$fileNameKey.dm"
        var targetFilePath = ""
        val fileDir = profile.filePath
        val shareInstallPath = ShareDirManager.getShareInstallPath()
        // For example, a filePath under the share path such as "<share>/d" gives
        // "<share>/d/<packageName>/<packageNameKey>.dm". The subdirectory uses packageName, but
        // the file name uses packageNameKey.
        if (fileDir.startsWith(shareInstallPath)) {//共享目录下的拼接路径
            val fileSeparator = File.separator
            val desPath = "${profile.filePath}$fileSeparator${profile.packageName}"
            val desFile = File(desPath)
            targetFilePath = "$desPath$fileSeparator$profileFileName"
            // mkdir creates only the last level, and read/write access is set only on a newly
            // created directory.
            if (!desFile.exists()) {
                val isCreate = desFile.mkdir()
                MarketLog.i(TAG, "getTargetProfilePath: mkdir packageName is ${profile.packageName},isCreate is $isCreate")
                val isSuccess = ShareDirManager.setWriteAndReadAccessible(desFile)
                MarketLog.i(TAG, "getTargetProfilePath: setWriteAndReadAccessible packageName is ${profile.packageName},isSuccess is $isSuccess")
            }
            val isCanRead = desFile.canRead()
            val isCanWrite = desFile.canWrite()
            MarketLog.i(TAG, "getTargetProfilePath: packageName is ${profile.packageName}, isCanRead is $isCanRead,isCanWrite is $isCanWrite")
            // If the package directory is not both readable and writable, the file goes straight
            // into the normal download directory, with no package subdirectory.
            if (!isCanRead || !isCanWrite) {
                val normalPath = DownloadFileUtil.getDownloadNormalPath(BaseApplication.mApplicationContext)
                targetFilePath = "$normalPath$fileSeparator$profileFileName"
            }
        } else {
            targetFilePath = "${profile.filePath}${File.separator}$profileFileName"
        }
        MarketLog.d(TAG) {
            "getTargetProfilePath:$targetFilePath"
        }
        return targetFilePath
    }

    /**
     * 删除profile数据存库，按需删除profile文件
     * @param delFile true表示需要删除profile文件，false表示只删除数据存库
     */
    private fun deleteProfileInternal(from: String, packageName: String, delFile: Boolean, versionCode: Int) {
        MarketLog.i(
            logTag(TAG),
            "from\uff1a$from,deleteProfile:start delete profile is $packageName,delFile:$delFile"
        )
        val oldProfile = dataManager.queryProfileInfo(packageName, versionCode)
        if (oldProfile != null) {
            if (delFile) {
                // Uses the same computed path as checkProfile, so the file removed is the one that
                // check validates.
                val filePath = getTargetProfilePath(oldProfile)
                val targetFile = File(filePath)
                if (targetFile.exists()) {
                    MarketLog.i(logTag(TAG), "deleteProfile: file name is ${targetFile.name}")
                    FileUtil.deleteFile(targetFile)
                } else {
                    MarketLog.i(logTag(TAG), "deleteProfile: file name is ${targetFile.name}, no exists")
                }
                // The in-progress file is removed as well, so a partly downloaded copy does not
                // stay behind.
                val downloadingPath = DlInstUtil.getDownloadingFile(filePath)
                val downloadingFile = File(downloadingPath)
                if (downloadingFile.exists()) {
                    MarketLog.i(logTag(TAG), "deleteProfile: file name is ${downloadingFile.name}")
                    FileUtil.deleteFile(downloadingFile)
                } else {
                    MarketLog.i(logTag(TAG), "deleteProfile: file name is ${downloadingFile.name}, no exists")
                }
            }
            // The record is removed whether or not any file existed or delFile was set.
            dataManager.deleteProfileRecord(packageName, versionCode)
        } else {
            MarketLog.i(logTag(TAG), "deleteProfile:delete profile is $packageName, but not find exist profile record")
        }
    }
}

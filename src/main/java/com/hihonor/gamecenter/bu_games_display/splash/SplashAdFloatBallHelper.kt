/*
 * Fetches the splash-screen and floating-ball operation config, stores it in GcSPHelper
 * preferences, prunes stale cached media, downloads fresh media, and later answers whether a
 * splash ad or float ball can be shown. Writing happens in getSplashBizConfig, which calls
 * requestData, then the save helpers, the delete helpers, the download helpers and finally the H5
 * preload calls, in that order. Reading happens in isShowSplashAd and isShowFloatBall, which read
 * the stored beans and look on disk for the files placed there. Both sides build folder paths with
 * getDownloadMediaFilePath, so any change to that path layout must keep writers and readers in
 * step.
 */
package com.hihonor.gamecenter.bu_games_display.splash

import android.annotation.SuppressLint
import android.text.TextUtils
import com.google.gson.JsonObject
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.LinkConf
import com.hihonor.gamecenter.base_net.i_config.IConfig
import com.hihonor.gamecenter.base_net.i_imitate.IImitate
import com.hihonor.gamecenter.base_net.request.GameOperationPreviewReq
import com.hihonor.gamecenter.base_net.response.FloatOperationBean
import com.hihonor.gamecenter.base_net.response.GameOperationResp
import com.hihonor.gamecenter.base_net.response.SplashOperationBean
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.utils.LocalReqIdUtils
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.PreloadRecord
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.FileOperationUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.RequestIntervalHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.filedownload.FileDownloadCallback
import com.hihonor.gamecenter.com_utils.filedownload.FileDownloadTask
import com.hihonor.gamecenter.com_utils.filedownload.FileDownloader
import com.hihonor.gamecenter.com_utils.filedownload.fileDownloadPath
import com.hihonor.gamecenter.com_utils.filedownload.getFileNameByUrl
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.GrayManager
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import com.hihonor.gamecenter.compat.FoldScreenManagerExManager
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.hm.h5.container.H5Container
import com.hihonor.hm.h5.container.preload.DownloadResInfo
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no mutable fields of its own; all persistent state is kept in GcSPHelper and in the
 * download directories, so every method can be called from any caller without setup.
 */
object SplashAdFloatBallHelper {
    private const val TAG = "SplashAdFloatBallHelper"

    suspend fun getSplashBizConfig(
        scene: Int?,
        pageId: String,
        splashDownloadCallback: () -> Unit,
        floatDownloadCallback: () -> Unit
    ) {
        GCLog.d(TAG, "getSplashBizConfig")
        // 3: push 透明页拉起
        if (ProcessHelper.isPassiveStartUpAndNoActivity() == 3) {
            // Returning here skips the request completely and leaves the stored configs and cached
            // files exactly as they were.
            GCLog.i(TAG, "getSplashBizConfig push trans, return")
            return
        }
        if (!RequestIntervalHelper.checkIsAllowRequestSplashBizApi()) {
            GCLog.i(TAG, "background passive interval limit, return")
            return
        }
        // An exception from the network call is not caught here, so it reaches the caller and none
        // of the save, delete or download steps run.
        val data = requestData(scene, pageId)
        if (data != null) {
            RequestIntervalHelper.saveRequestSlashBizApiLastTime(System.currentTimeMillis())
        }
        GCLog.i(TAG, "getGreyModeConfig() isGreyMode is: ${data?.isGreyMode}")
        // If isGreyMode is null, GrayManager is left unchanged. The event is posted only when gray
        // mode is turned on, not when it is turned off.
        data?.isGreyMode?.let { isGray ->
            GrayManager.getInstance().setGrayModel(isGray)
            if (isGray) {
                XEventBus.post("sync_gray_mode", isGray)
            }
        }
        // When data is null, both of these are null too, so the save steps below clear the stored
        // splash list, the show-time map, the splash cache and the float cache.
        val splashOperationBeanList = data?.splashOperationConf // 配置可以为空
        val floatOperationBean = data?.floatOperationConf // 配置可以为空
        // 存SP中
        saveSplashData(splashOperationBeanList)
        // Saving runs before deleteRedundantSplashFile, and that step checks folder names against
        // the same list, so only folders that match the new config survive.
        saveFloatData(floatOperationBean)
        // 当有新的开屏配置进来的时候，把无用的开屏缓存清除
        deleteRedundantSplashFile(splashOperationBeanList)
        // 删除旧版本保存的开屏图片、开屏视频、浮球文件
        deleteOldVersionFile()
        // 下载开屏文件
        downloadSplashFile(splashOperationBeanList, splashDownloadCallback)
        // The float download comes after the splash loop in the same coroutine, and each download
        // reports through its own callback.
        downloadFloatFile(floatOperationBean, floatDownloadCallback)
        // Only the two H5 preload calls are moved to the main dispatcher; every step above runs in
        // the caller's context.
        withContext(Dispatchers.Main) {
            preLoadH5Resource(data?.activityPreloadResouceLinks)
            previewH5Page(data?.activityPreloadH5Links)
        }
    }

    /**
     * Passing a null scene makes requestData use the normal config endpoint instead of the preview
     * one, and the no-op callbacks ignore download results.
     */
    suspend fun getSplashBizConfig() {
        getSplashBizConfig(null, "", {}, {})
    }

    /**
     * A non-empty list replaces the stored list. A null or empty list wipes the list, the per-id
     * last-show-time map and every splash cache folder, so an empty config leaves no splash data
     * behind.
     */
    private fun saveSplashData(splashOperationBeanList: ArrayList<SplashOperationBean>?) {
        if (!splashOperationBeanList.isNullOrEmpty()) {
            GcSPHelper.saveSplashOperationBeanList(splashOperationBeanList)
        } else {
            GcSPHelper.clearSplashOperationBeanList()
            GcSPHelper.clearSSplashLastShowTimeMap()
            clearSplashCacheFileDir()
        }
    }

    /**
     * Each entry of the splash root is deleted through deleteSplashCache. When the root folder
     * cannot be listed, the list is null and nothing happens.
     */
    fun clearSplashCacheFileDir() {
        val dirList = getSplashCacheDirList()
        dirList?.forEach { dirName ->
            deleteSplashCache(dirName)
        }
    }

    /**
     * A bean that is present but marked isEmpty is handled like null: the stored float config is
     * reset and the float folder is deleted.
     */
    private fun saveFloatData(floatOperationBean: FloatOperationBean?) {
        if (floatOperationBean != null && !floatOperationBean.isEmpty) {
            GcSPHelper.saveFloatOperationBean(floatOperationBean)
        } else { // 清除浮球缓存
            GCLog.i(TAG, "floatOperationBean null ,del cache")
            GcSPHelper.floatOperationStr = ""
            deleteFloatCache()
        }
    }

    /**
     * With an empty dirName, the path is the float root, for example <downloadRoot>XX_en_float/.
     * The whole folder, with every float image in it, is removed.
     */
    private fun deleteFloatCache() {
        val mediaFilePath = getDownloadMediaFilePath("", "float")
        val oldFile = File(mediaFilePath)
        if (oldFile.exists()) {
            GCLog.d(TAG, "oldFile exists, need to be deleted")
            FileOperationUtils.delFileOrDir(oldFile)
        }
    }

    // 删除旧版本保存的开屏图片、开屏视频、浮球文件
    private fun deleteOldVersionFile() {
        // Each of the three legacy folders is checked on its own. One exception ends the remaining
        // checks, and it is only logged.
        try {
            var downloadFilePathFromVersion17 = getDownloadFilePathFromVersion17("splash_image.png")
            var oldFile = File(downloadFilePathFromVersion17)
            if (oldFile.exists()) {
                GCLog.d(TAG,
                    "old version splash image file path:$downloadFilePathFromVersion17 exists, need to be deleted")
                FileOperationUtils.delFileOrDir(oldFile)
            }
            downloadFilePathFromVersion17 = getDownloadFilePathFromVersion17("splash_video.mp4")
            oldFile = File(downloadFilePathFromVersion17)
            if (oldFile.exists()) {
                GCLog.d(TAG,
                    "old version splash video file path:$downloadFilePathFromVersion17 exists, need to be deleted")
                FileOperationUtils.delFileOrDir(oldFile)
            }
            downloadFilePathFromVersion17 = getDownloadFilePathFromVersion17("float_image.png")
            oldFile = File(downloadFilePathFromVersion17)
            if (oldFile.exists()) {
                GCLog.d(TAG,
                    "old version float ball file path:$downloadFilePathFromVersion17 exists, need to be deleted")
                FileOperationUtils.delFileOrDir(oldFile)
            }
        } catch (e: Throwable) {
            GCLog.d(TAG, "delete old version file fail, msg:${e.message}")
        }
    }

    // 当有新的开屏配置进来的时候，把无用的开屏缓存清除
    private fun deleteRedundantSplashFile(splashOperationBeanList: ArrayList<SplashOperationBean>?) {
        // A folder is kept only when some bean matches it by media file name or by id. A null list
        // makes isNeedDelete true, so every folder is removed.
        try {
            val dirList = getSplashCacheDirList()
            dirList?.forEach { dirName ->
                val isNeedDelete = splashOperationBeanList?.any {
                    // 判断文件夹名或者id
                    dirName == getFileNameByUrl(it.mediaUrl) ||
                        dirName == it.id.toString()
                }?.not() ?: true
                // A digits-only name that is too long for a Long throws in toLong. The catch below
                // then ends the loop, and later folders are not checked.
                if (isNeedDelete) {
                    deleteSplashCache(dirName)
                    // 删除map集合中的开屏信息，保存的是const.id
                    if (TextUtils.isDigitsOnly(dirName)) {
                        deleteSplashLastShowTime(dirName.toLong())
                    }
                }
            }
        } catch (e: Throwable) {
            GCLog.d(TAG, "delete redundant splash file fail, msg:${e.message}")
        }
    }

    /**
     *
     * @param dirName 文件夹名称，以id和文件名都可
     */
    private fun deleteSplashCache(dirName: String) {
        // Without a device type, the path is the id folder itself, for example
        // <downloadRoot>XX_en_splash/123/. Deleting it removes every device subfolder under it. A
        // name with dots keeps only the part before the first dot.
        val mediaFilePath = getDownloadMediaFilePath(dirName, "splash")
        val oldFile = File(mediaFilePath)
        if (oldFile.exists()) {
            GCLog.d(TAG, "dirName:${oldFile} exists, need to be deleted")
            FileOperationUtils.delFileOrDir(oldFile)
        }
    }

    /**
     * Only image float configs (mediaType 7) are downloaded. Any other media type or a null bean
     * starts no download and fires no callback.
     */
    private suspend fun downloadFloatFile(floatOperationBean: FloatOperationBean?, downloadCallback: () -> Unit) {
        // 7: 图片
        if (floatOperationBean != null && floatOperationBean.mediaType == 7) {
            val downloadCallbackContent = JsonObject()
            GCReportManager.reportResourceDownload(
                2,
                1,
                floatOperationBean.id,
                null,
                null
            )
            // Float files always go into the shared float folder, not a per-id folder, because
            // resourceType "float" makes downloadMediaFile ignore id and deviceType when it builds
            // the path.
            downloadMediaFile(
                id = floatOperationBean.id,
                mediaUrl = floatOperationBean.mediaUrl,
                videoFirstFrameUrl = null,
                defaultFileName = "float_image.png",
                resourceType = "float",
                deviceType = "phone",
                fileDownloadCallback = FloatFileDownloadCallback(downloadCallback, downloadCallbackContent, floatOperationBean),
                mediaType = 7
            )
        }
    }

    /**
     * @param id splash 与 float 均使用接口返回的id
     * @param videoFirstFrameUrl 视频封面首帧地址
     * @param deviceType 调用这个方法的时候只会是 phone、 pad、 fold(不包括pad vertical)
     */
    private suspend fun downloadMediaFile(
        id: Long,
        mediaUrl: String?,
        videoFirstFrameUrl: String? = null,
        defaultFileName: String,
        resourceType: String,
        deviceType: String = "phone",
        fileDownloadCallback: FileDownloadCallback? = null,
        mediaType: Int = 7
    ) {
        // An empty URL is reported to the callback as a failure, so callers always get a result
        // even when nothing is downloaded.
        if (mediaUrl.isNullOrEmpty()) {
            GCLog.i(TAG, "media url isNullOrEmpty")
            fileDownloadCallback?.onFailure(Throwable("media file url is null or empty."))
            return
        }
        // 6: 视频
        if (mediaType == 6 && videoFirstFrameUrl.isNullOrEmpty()) {
            GCLog.i(TAG, "video first frame url isNullOrEmpty")
            fileDownloadCallback?.onFailure(
            Throwable("video media first frame url is null or empty."))
            return
        }
        // 首帧缓存
        var videoFirstFrameFile: File? = null
        val videoFirstFrameFileName: String
        val videoFirstFrameFileDir: String
        // For video, the first frame goes to its own first_frame folder under the same id, so it
        // is tracked apart from the media file. Images leave both names empty, and they are never
        // used.
        if (mediaType == 6) {
            videoFirstFrameFileName = getFileNameByUrl(videoFirstFrameUrl!!)
                .ifEmpty { "splash_video_first_frame.png" }
            videoFirstFrameFileDir = getDownloadVideoFirstFrameFilePath(id.toString(), deviceType)
            videoFirstFrameFile = File(videoFirstFrameFileDir + videoFirstFrameFileName)
            if (videoFirstFrameFile.exists()) {
                GCLog.i(TAG, "videoFirstFrameFile exists")
            }
        } else {
            videoFirstFrameFileName = ""
            videoFirstFrameFileDir = ""
        }
        // The file name comes from the URL, and the defaultFileName is used only when the URL
        // yields none. For example, .../a/b.mp4 gives b.mp4.
        var fileName = getFileNameByUrl(mediaUrl)
        if (fileName.isEmpty()) {
            fileName = defaultFileName
        }
        // Splash media is kept per id and device, for example
        // <downloadRoot>XX_en_splash/123/phone/, while float media shares one folder.
        val filePath = if (resourceType == "float") {
            getDownloadMediaFilePath("", "float")
        } else {
            getDownloadMediaFilePath(id.toString(), "splash", deviceType)
        }
        val file = File(filePath + fileName)
        if (file.exists()) {
            GCLog.i(TAG, "mediaFile exists")
        }
        // A download starts when the media file is missing or, for video, when the first frame is
        // missing. So a video with media but no first frame downloads both again.
        if (file.exists().not() ||
            (mediaType == 6 && (videoFirstFrameFile == null || !videoFirstFrameFile.exists()))
        ) {
            // The target folder is emptied first, so stale files under the same id and device are
            // removed. For float, this clears every float file.
            FileOperationUtils.delFileOrDir(File(filePath))
            FileDownloader.download(FileDownloadTask(mediaUrl,
                fileName,
                filePath,
                fileDownloadCallback))
            // Images stop after the media download. Only video goes on to fetch the first frame,
            // and that download has no callback, so the caller hears only about the media file.
            if (mediaType != 6 || videoFirstFrameUrl.isNullOrEmpty()) return
            FileDownloader.download(FileDownloadTask(videoFirstFrameUrl,
                videoFirstFrameFileName,
                videoFirstFrameFileDir))
        } else {
            // When everything is already on disk, the callback is told of success right away with
            // the cached file, and nothing is downloaded.
            fileDownloadCallback?.onSuccess(file, "2")
        }
    }

    private suspend fun downloadSplashFile(list: java.util.ArrayList<SplashOperationBean>?, downloadCallback: () -> Unit) {
        // 设备类型：0 手机、1 平板、2 折叠屏
        val deviceType = HonorDeviceUtils.getDeviceType()
        // Device type 0, 1 and 2 all fetch the phone URL. A fold device that is not a vertical
        // inward fold also fetches the fold URL, and a pad also fetches the flat URL. For example,
        // a pad item with both mediaUrl and flatScreenUrl fills .../123/phone/ and .../123/pad/.
        GCLog.i(TAG, "deviceType:$deviceType")
        // Items are handled in list order, and each item's reporting and download calls run before
        // the next item starts.
        list?.forEach { item ->
            val defaultFileName: String
            if (item.mediaType == 6) {
                defaultFileName = "splash_video.mp4"
                if (!NetworkHelper.isWifiNetWork()) {
                    GCLog.e(TAG, "not wifi network to download video ,return")
                    // This return skips only the current video item; the items after it are
                    // still downloaded.
                    return@forEach  // 判断。如果不是Wifi网络，直接return
                }
            } else {
                defaultFileName = "splash_image.png"
            }
            // Any other device type value skips the phone download. Only the fold and pad blocks
            // below can still run for it.
            if (deviceType == 0 || deviceType == 1 || deviceType == 2) {
                val phoneUrl = item.mediaUrl
                if (!phoneUrl.isNullOrEmpty()) {
                    val downloadCallbackContent = JsonObject()
                    downloadCallbackContent.addProperty("device_type", "phone")
                    GCReportManager.reportResourceDownload(
                        1,
                        1,
                        item.id,
                        null,
                        downloadCallbackContent.toString()
                    )
                    downloadMediaFile(
                        id = item.id,
                        mediaUrl = phoneUrl,
                        videoFirstFrameUrl = item.phoneFirstFrameUrl,
                        defaultFileName = defaultFileName,
                        resourceType = "splash",
                        deviceType = "phone",
                        fileDownloadCallback = SplashPhoneDownloadCallback(downloadCallback, downloadCallbackContent, item),
                        mediaType = item.mediaType
                    )
                }
            }
            // 判断是否是折叠屏上下屏情况，只下载一个
            if (deviceType == 2 && FoldScreenManagerExManager.isVerticalInWardFoldDevice() == false) {
                // Each download gets its own JsonObject tagged with the device type. The same
                // object goes to the report and to the callback, so both carry the same device
                // label.
                val foldVerticalUrl = item.foldableScreenUrl
                if (!foldVerticalUrl.isNullOrEmpty()) {
                    val downloadCallbackContent = JsonObject()
                    downloadCallbackContent.addProperty("device_type", "fold")
                    GCReportManager.reportResourceDownload(
                        1,
                        1,
                        item.id,
                        null,
                        downloadCallbackContent.toString()
                    )
                    downloadMediaFile(
                        id = item.id,
                        mediaUrl = foldVerticalUrl,
                        videoFirstFrameUrl = item.foldFirstFrameUrl,
                        defaultFileName = defaultFileName,
                        resourceType = "splash",
                        deviceType = "fold",
                        fileDownloadCallback = SplashFoldDownloadCallback(downloadCallback, downloadCallbackContent, item),
                        mediaType = item.mediaType
                    )
                }
            }
            // Pad devices keep the phone copy as well, so the phone folder is still there when the
            // status later reads as phone or pad_vertical.
            if (deviceType == 1) {
                val flatUrl = item.flatScreenUrl
                if (!flatUrl.isNullOrEmpty()) {
                    val downloadCallbackContent = JsonObject()
                    downloadCallbackContent.addProperty("device_type", "pad")
                    GCReportManager.reportResourceDownload(
                        1,
                        1,
                        item.id,
                        null,
                        downloadCallbackContent.toString()
                    )
                    downloadMediaFile(
                        id = item.id,
                        mediaUrl = flatUrl,
                        videoFirstFrameUrl = item.flatFirstFrameUrl,
                        defaultFileName = defaultFileName,
                        resourceType = "splash",
                        deviceType = "pad",
                        fileDownloadCallback = SplashPadDownloadCallback(downloadCallback, downloadCallbackContent, item),
                        mediaType = item.mediaType
                    )
                }
            }
        }
    }

    /**
     * Builds the folder path from the old layout: the name before the first dot becomes a folder
     * under a country and language prefix, for example splash_image.png gives
     * <downloadRoot>XX_en_splash_image/.
     */
    private fun getDownloadFilePathFromVersion17(filePath: String): String {
        val countryCode = getCurCountryCode()
        val language = LanguageHelper.getSysPreferredLocale().language

        val fileName = filePath.split(".").first()
        return fileDownloadPath() + countryCode + "_" + language + "_" + fileName + File.separator
    }

    private fun getDownloadVideoFirstFrameFilePath(taskId: String, deviceType: String? = null): String {
        val countryCode = getCurCountryCode()
        val language = LanguageHelper.getSysPreferredLocale().language

        // pad_vertical 统一按手机处理
        var deviceTypeNew = deviceType
        // pad_vertical is mapped to phone so that it reads the phone copy, matching
        // getDownloadMediaFilePath.
        if (deviceType == "pad_vertical") {
            deviceTypeNew = "phone"
        }
        // With no device type or an empty id, no device folder is added, so the first frame is
        // looked for straight under the id.
        val deviceTypeDir = if (deviceTypeNew.isNullOrEmpty() || taskId.isEmpty()) {
            ""
        } else {
            "$deviceTypeNew${File.separator}"
        }
        val fileSDKPath = fileDownloadPath()
        val separator = File.separator
        return fileSDKPath + countryCode + "_" + language + "_" +
            "splash" + separator + taskId + separator + deviceTypeDir + separator +
            "first_frame" + separator
    }

    /**
     * 文件存放规则
     * 国家码、语言、开屏、开屏id（仅区分开屏）、端侧
     * /国家码_语言_开屏/开屏id/phone/xxx.jpg
     */
    private fun getDownloadMediaFilePath(
        dirName: String,
        resourceType: String,
        deviceType: String? = null
    ): String {
        // Both the country and the language are read on each call, so a change of locale or
        // country moves every path. Files from the old locale are then neither found nor deleted
        // by these helpers.
        val countryCode = getCurCountryCode()
        val language = LanguageHelper.getSysPreferredLocale().language

        // Only the part before the first dot is kept, so "123" stays "123" and "b.mp4" becomes
        // "b".
        val fileName = dirName.split(".").first()
        // pad_vertical 统一按手机处理
        var deviceTypeNew = deviceType
        if (deviceType == "pad_vertical") {
            deviceTypeNew = "phone"
        }
        // A device subfolder is added only for splash paths that have a non-empty folder name.
        // Float paths and the splash root never get one.
        val deviceTypeDir = if (resourceType == "splash" &&
            !deviceTypeNew.isNullOrEmpty() && fileName.isNotEmpty()
        ) {
            "$deviceTypeNew${File.separator}"
        } else {
            ""
        }

        val fileSDKPath = fileDownloadPath()
        val separator = File.separator
        // An empty dirName gives the resource root, for example <downloadRoot>XX_en_splash/. A
        // non-empty one gives <downloadRoot>XX_en_splash/123/ plus the optional device folder.
        val separatorDeviceTypeDir = if (fileName.isNotEmpty()) separator else ""
        return "$fileSDKPath" + "$countryCode" + "_" + "$language" + "_" + "$resourceType" + "$separator" +
            "$fileName" + "$separatorDeviceTypeDir" + "$deviceTypeDir"
    }

    /**
     * Before boot is ready, a logged-in user's stored country code is used. Otherwise, and always
     * once boot is ready, BootController supplies it.
     */
    private fun getCurCountryCode(): String {
        return if (BootController.isBootReady()) {
            BootController.countryCode
        } else if (GcAccountManager.isUserLogin) {
            GcSPHelper.countryCode
        } else {
            BootController.countryCode
        }
    }

    @SuppressLint("CheckResult")
    internal fun preLoadH5Resource(activityPreloadResourcesLinks: List<LinkConf>?) {
        // Links are kept only when enable is 1, the expiry is in the future and the link is not
        // empty. A null expireTime becomes 0, so that link is dropped.
        GCLog.i(TAG, "preLoadH5Resource")
        if (!activityPreloadResourcesLinks.isNullOrEmpty()) {
            val downloadResInfos = ArrayList<DownloadResInfo>()
            for (bean in activityPreloadResourcesLinks) {
                val link = bean.link
                val enable = bean.enable
                if (enable != null && enable == 1) {
                    val expireTime = bean.expireTime ?: 0L
                    if (expireTime > System.currentTimeMillis() && !link.isNullOrEmpty()) {
                        downloadResInfos.add(
                            DownloadResInfo(
                                link, expireTime,
                                TimeUnit.MILLISECONDS
                            )
                        )
                    }
                }
            }

            // The expiry is passed on in milliseconds with each link. When no link passes the
            // filter, H5Container is not called at all.
            if (downloadResInfos.size == 0) return
            H5Container.getInstance().preDownLoadUrl({ }, downloadResInfos)
        }
    }

    /**
     * 预加载H5页面
     */
    @SuppressLint("CheckResult")
    internal fun previewH5Page(activityPreloadH5Links: List<LinkConf>?) {
        // The filter matches preLoadH5Resource, but here whole pages are preloaded, and each URL
        // is also recorded in PreloadRecord.
        GCLog.i(TAG, "previewH5Page")
        if (!activityPreloadH5Links.isNullOrEmpty()) {
            val urls = ArrayList<String>()
            for (bean in activityPreloadH5Links) {
                val link = bean.link
                val enable = bean.enable
                if (enable != null && enable == 1) {
                    val expireTime = bean.expireTime ?: 0L
                    if (expireTime > System.currentTimeMillis() && !link.isNullOrEmpty()) {
                        urls.add(link)
                    }
                }
            }
            val size = urls.size
            if (size == 0) return
            // The URLs are copied into an array so they can be spread into the vararg preLoadUrl
            // call. Recording each URL happens in the same loop, before the preload starts.
            val args = Array(size) { "" }
            for (i in 0 until size) {
                args[i] = urls[i]
                PreloadRecord.addPreloadUrl(urls[i])
            }
            H5Container.getInstance().preLoadUrl({ }, *args)
        }
    }

    /**
     * The returned status ("phone", "pad", "fold" or "pad_vertical") chooses which URLs and
     * folders isLoadSplashAdFileExists checks.
     */
    fun getDeviceCurrentStatus(): String {
        return HonorDeviceUtils.getDeviceCurrentStatus(AppContext.appContext)
    }

    /**
     * Lists the entry names under the splash root. File.list gives null when the folder is missing
     * or cannot be read, so callers must handle null.
     */
    fun getSplashCacheDirList(): List<String>? {
        val file = File(getDownloadMediaFilePath("", "splash"))
        return file.list()?.asList()
    }

    /**
     * @return 返回false不弹
     */
    fun isLoadSplashAdFileExists(bean: SplashOperationBean): Boolean {
        // Besides the result, this sets bean.mediaFile and, for video, bean.firstFrameFile, so
        // callers can use the found files without building the paths again.
        val deviceCurrentStatus = getDeviceCurrentStatus()
        GCLog.i(TAG, "deviceCurrentStatus:$deviceCurrentStatus")
        var mediaName = getFileNameByUrl(bean.mediaUrl) // 开屏图片和开屏视频 的文件名
        var videoFirstFrameFileName: String? = bean.phoneFirstFrameUrl?.let { getFileNameByUrl(it) }
        // Any status other than the three cases, such as pad_vertical, keeps the phone URLs, which
        // fits the path helpers sending pad_vertical to the phone folder.
        when (deviceCurrentStatus) {
            "pad" -> {
                mediaName = getFileNameByUrl(bean.flatScreenUrl)
                videoFirstFrameFileName = bean.flatFirstFrameUrl?.let { getFileNameByUrl(it) }
            }
            "fold" -> {
                mediaName = getFileNameByUrl(bean.foldableScreenUrl)
                videoFirstFrameFileName = bean.foldFirstFrameUrl?.let { getFileNameByUrl(it) }
            }
            "phone" -> {
                mediaName = getFileNameByUrl(bean.mediaUrl)
                videoFirstFrameFileName = bean.phoneFirstFrameUrl?.let { getFileNameByUrl(it) }
            }
        }

        // 6: 视频
        if (bean.mediaType == 6) {
            // A video without a first-frame URL for the current device can never be shown, so
            // false is returned before the disk is read.
            if (videoFirstFrameFileName.isNullOrEmpty()) {
                GCLog.i(TAG, "isLoadSplashAdFileExists videoFirstFrameFileName isNullOrEmpty")
                bean.firstFrameFile = null
                return false
            }
        }
        // Any media type other than 6 or 7 gets an empty default, so a URL with no file name leads
        // to a path that ends at the folder.
        val defaultFileName = when (bean.mediaType) {
            7 -> {
                "splash_image.png"
            }
            6 -> {
                "splash_video.mp4"
            }
            else -> {
                ""
            }
        }
        // The first-frame file is looked up only when a name is known. For images it stays null
        // and is not checked.
        val fileName = mediaName.ifEmpty { defaultFileName }
        var videoFirstFrameFile: File? = null
        if (videoFirstFrameFileName.isNullOrEmpty().not()) {
            val dir = getDownloadVideoFirstFrameFilePath(bean.id.toString(), deviceCurrentStatus)
            videoFirstFrameFile = File(dir + videoFirstFrameFileName)
        }
        if (bean.mediaType == 6) {
            if (videoFirstFrameFile == null || videoFirstFrameFile.exists().not()) {
                GCLog.i(TAG, "videoFirstFrameFile is not exists")
                bean.firstFrameFile = null
                return false
            } else {
                bean.firstFrameFile = videoFirstFrameFile
            }
        }
        // Media lookup order: the device folder from this layout, then the id folder without a
        // device subfolder, then the old version folder. The first one that exists wins.
        val filePath = getDownloadMediaFilePath(bean.id.toString(), "splash", deviceCurrentStatus)
        var file = File(filePath + fileName)
        if (file.exists().not()) {
            GCLog.d(TAG, "splash advertisement file is not exists")
            // 兼容老版的逻辑
            val pathV311 = getDownloadMediaFilePath(bean.id.toString(), "splash")
            val oldFile = File(pathV311 + fileName)
            file = oldFile
        }
        // The old-version folder is chosen by media type: 7 maps to the image folder and any other
        // type maps to the video folder.
        if (file.exists().not()) {
            GCLog.d(TAG, "splash advertisement file is not exists")
            // 兼容老版的逻辑
            val downloadFileName =
                if (bean.mediaType == 7) "splash_image.png" else
                    "splash_video.mp4"
            val pathV31 = getDownloadFilePathFromVersion17(downloadFileName)
            val oldFile = File(pathV31 + fileName)
            if (oldFile.exists().not()) {
                GCLog.d(TAG, "splash advertisement old file is not exists")
                bean.mediaFile = null
                return false
            } else {
                GCLog.d(TAG, "splash advertisement old file is exists")
                bean.mediaFile = oldFile
            }
        } else {
            bean.mediaFile = file
        }
        // Reached only after mediaFile is set, and for video after firstFrameFile is set too.
        return true
    }

    /**
     * 开屏广告条件
     */
    fun isShowSplashAd(): SplashOperationBean? {
        // Turning off the stored isSplashAdShow flag stops any splash from showing, whatever the
        // list holds.
        if (!GcSPHelper.isSplashAdShow) return null
        val list = GcSPHelper.getSplashOperationBeanList()
        if (list.isNullOrEmpty()) {
            GCLog.i(TAG, "No data.")
            return null
        }
        // The first bean that passes every check is returned, so list order sets priority. Null
        // entries are skipped.
        for (bean in list) {
            if (bean == null) continue
            // The show-time map is keyed by id, and a missing entry counts as 0, which isCanShow
            // receives through lastShowTime.
            val map = GcSPHelper.getSplashLastShowTimeMap()
            bean.lastShowTime = map?.get(bean.id) ?: 0L
            val isCanShow = bean.isCanShow()
            val minorsMode = MinorsModeSetting.minorsMode || MinorsModeSetting.getChildMode()
            val isUiModeChange = RestartManager.isNotUserRecreateActivity()
            GCLog.i(TAG, "isShowSplashAd:isCanShow:$isCanShow ," +
                "minorsMode:$minorsMode ," +
                "isUiModeChange = $isUiModeChange")
            // Because of short-circuit order, the file lookup and its side effects on the bean run
            // only when minors mode is off and isCanShow is true.
            if (minorsMode || !isCanShow || !isLoadSplashAdFileExists(bean) || isUiModeChange) {
                continue
            } else {
                return bean
            }
        }
        return null
    }

    /**
     * When no map is stored, nothing is removed or saved.
     */
    fun deleteSplashLastShowTime(id: Long) {
        val map = GcSPHelper.getSplashLastShowTimeMap()
        map?.remove(id)
        map?.let { GcSPHelper.saveSplashLastShowTimeMap(it) }
    }

    /**
     * Creates the map when none exists and overwrites any earlier time stored for the same id.
     */
    fun setSplashLastShowTime(id: Long, lastShowTime: Long) {
        val map = GcSPHelper.getSplashLastShowTimeMap() ?: LinkedHashMap()
        map[id] = lastShowTime
        GcSPHelper.saveSplashLastShowTimeMap(map)
    }

    /**
     * 浮球广告的弹出
     */
    fun isShowFloatBall(): FloatOperationBean? {
        // Returns a bean only when the stored flag is on, a bean is stored, isCanShow is true and
        // its file is found. Channel info is attached only in that case.
        if (GcSPHelper.isMainFloatImageShow) {
            GCLog.d(TAG, "start load float ball img")
            GcSPHelper.getFloatOperationBean()?.let {
                val canShow = it.isCanShow
                val fileExist = isLoadFloatBallFileExists(it)
                GCLog.d(TAG, "isCanShow:$canShow ,fileExist:$fileExist")
                if (canShow && fileExist) {
                    setFloatOperationChannelInfo(it)
                    return it
                }
            }
        }
        GCLog.d(TAG, "cannot start load float ball img")
        return null
    }

    /**
     * A temporary AppInfoBean carries the values to TrackingChannelHelper, and the channelInfo it
     * computes is copied onto the float bean. The temporary object is then dropped.
     */
    private fun setFloatOperationChannelInfo(floatBean: FloatOperationBean) {
        val tempItem = AppInfoBean()
        tempItem.impId = "0"
        TrackingChannelHelper.setChannelInfo(
            tempItem,
            "00",
            LocalReqIdUtils.getReqId(),
            null,
            "F67",
            -1
        )
        floatBean.channelInfo = tempItem.channelInfo
    }

    /**
     * The shared float folder is checked first, then the old float_image folder. The file that is
     * found is stored on bean.loadFile for the caller.
     */
    private fun isLoadFloatBallFileExists(bean: FloatOperationBean): Boolean {
        val mediaName = getFileNameByUrl(bean.mediaUrl)
        val fileName = mediaName.ifEmpty { "float_image.png" }
        val fileDir = getDownloadMediaFilePath("", "float")
        var file = File(fileDir + fileName)
        if (file.exists().not()) {
            GCLog.d(TAG, "float ball file is not exists")
            // 兼容老版的逻辑
            val pathV31 = getDownloadFilePathFromVersion17("float_image.png")
            val oldFile = File(pathV31 + fileName)
            if (oldFile.exists().not()) {
                GCLog.d(TAG, "float ball old file is not exists")
                return false
            } else {
                GCLog.d(TAG, "float ball old file is exists")
                file = oldFile
            }
        }
        bean.loadFile = file
        return true
    }

    /**
     * A null scene uses the normal config request. Any other scene sends a preview request with
     * that scene and pageId.
     */
    private suspend fun requestData(scene: Int?, pageId: String): GameOperationResp? {
        if (scene == null) {
            val response = NetRequestFactory.create<IConfig>().getBizConfig()
            return response?.data
        } else {
            val response = NetRequestFactory.create<IImitate>()
                .previewBizConfig(GameOperationPreviewReq(scene, pageId))
            return response.data
        }
    }
}

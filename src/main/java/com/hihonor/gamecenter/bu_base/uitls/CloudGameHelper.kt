/*
 * Decides whether a game entry can be offered as cloud play, and launches that play through the
 * cloud game SDK with the plugin file it needs. The singleton holds shared state: the
 * device-support cache, the plugin extended parameters, and the app info, callbacks and report
 * bean stored by startCloudGame. startCloudGame stores those values, registers an executor with
 * the SDK, fetches a token on an IO thread and opens the SDK activity. The SDK then calls the
 * executor back for init data and results, and those callbacks read the stored values. The plugin
 * values come from restorePlugInfo or setExtendedParams and are copied at launch, so they must be
 * set before startCloudGame for the SDK to receive them.
 */
package com.hihonor.gamecenter.bu_base.uitls

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.CloudGameClientInfoBean
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.request.CloudGameInitInfoReq
import com.hihonor.gamecenter.base_report.utils.ChannelInfoCheckUtils
import com.hihonor.gamecenter.base_report.utils.ReportPageParamBean
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.com_utils.filedownload.FileDownloadCallback
import com.hihonor.gamecenter.com_utils.filedownload.FileDownloadTask
import com.hihonor.gamecenter.com_utils.filedownload.FileDownloader
import com.hihonor.gamecenter.com_utils.filedownload.fileDownloadPath
import com.hihonor.gamecenter.com_utils.filedownload.getFileNameByUrl
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.FileHelper
import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.external.CloudGameExecutor
import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.external.CloudGameSDK
import com.hihonor.gamecenter.gamesdk.sdk.proxy.cloudgame.external.ExtendedParams

import java.io.File
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CloudGameHelper {

    /**
     * Log tag used by every log call in this object.
     */
    const val TAG = "CloudGameHelper"

    /**
     * Holds plugin path, version, MD5 and URL; it is replaced as a whole by setExtendedParams and
     * copied field by field when startCloudGame builds the SDK parameters.
     */
    internal var cloudGameExtendedParams: ExtendedParams = ExtendedParams() //云游戏扩展参数信息
    /**
     * Null until the first getIsDeviceSupported call, then keeps the SDK's answer for the life of
     * the process.
     */
    private var cachedDeviceSupported: Boolean? = null
    /**
     * When non-null, pluginVersionCode returns this value instead of asking the SDK.
     */
    private var cachedPluginVersionCode: Int? = null
    /**
     * App passed to the latest startCloudGame call; the executor reports with it when a result
     * code of 0 arrives.
     */
    var cloudGameAppInfo: AppInfoBean? = null
    /**
     * Once assigned by startCloudGame, getCloudGameExecutor returns this instance instead of
     * building a new one.
     */
    private var cloudGameExecutor: CloudGameExecutor? = null
    /**
     * Called on every cloud game result, whatever the result code, before any reporting.
     */
    var mOnCloudGameResult: (() -> Unit)? = null
    /**
     * Called on the main thread after each init-info request ends, on success and on failure
     * alike.
     */
    var mRequestGameData: (() -> Unit)? = null
    /**
     * Page parameters passed on to the play-and-download report.
     */
    var mReportPageParamBean: ReportPageParamBean? = null

    /**
     * 判断一个应用是否是云游戏应用
     */
    fun isCloudGameApp(appInfo: AppInfoBean?, fromPage: Int = 0): Boolean =
        checkCloudGameResult(appInfo, fromPage) == 0

    /**
     * 判断一个应用是否满足云游戏显示条件
     * @return 0 表示满足条件，其他值为不满足的原因
     */
    fun checkCloudGameResult(appInfo: AppInfoBean?, fromPage: Int): Int {
        // A null app gets -1. Every other code comes from the ordered checks below.
        if (appInfo == null) {
            return -1
        }

        // The checks run in a fixed order and the first one that fails decides the code. For
        // example, a gameType 3 app that is installed while minors mode is on returns 3, because
        // the installed check comes before the minors check.
        if (appInfo.gameType != 3) {
            return 1
        }

        // Only fromPage 0, the default in isCloudGameApp, needs the config switch that allows all
        // scenes; any other fromPage skips this check.
        if (fromPage == 0 && !BaseConfigMonitor.checkShowCloudGameAllScene()) {
            return 7
        }

        // The device check comes after the cheap field checks, so the SDK is only asked about apps
        // that pass them.
        if (!getIsDeviceSupported()) {
            return 2
        }

        val status = appInfo.downloadState
        // An installed game gets 3 and an updatable one gets 4, so neither is offered as cloud
        // play.
        if (status == DownloadStatus.INSTALLED.status) {
            return 3
        }

        if (status == DownloadStatus.UPDATE.status) {
            return 4
        }

        // A non-zero oldVersionCode marks a historical version entry, which gets 5.
        if (appInfo.oldVersionCode != 0) { // 历史版本
            return 5
        }

        // Minors mode blocks cloud play with 6. This is the last check before success.
        if (MinorsModeSetting.getMinorsMode()) {
            return 6
        }

        return 0
    }

    /**
     * 判断是否支持云游戏
     */
    fun getIsDeviceSupported(): Boolean {
        // The SDK is asked once; later calls reuse the cached Boolean.
        if (cachedDeviceSupported == null) {
            cachedDeviceSupported = CloudGameSDK.isDeviceSupported(AppContext.appContext)
        }
        return cachedDeviceSupported ?: false
    }

    /**
     * 获取云游戏插件版本号
     */
    val pluginVersionCode: Int
        get() {
            // A cached value is returned directly.
            cachedPluginVersionCode?.let {
                return it
            }
            // Without a cached value, the SDK is queried on every read, because the result is not
            // stored here.
            return CloudGameSDK.getPluginVersionCode(AppContext.appContext)
        }

    private fun logNullInitInfo() {
        GCLog.e(TAG, "PlayWhileDownLoad play while download init info data is null")
    }

    /**
     * Reuses the registered executor if there is one. Otherwise it builds a new anonymous executor
     * but does not store it; startCloudGame does that.
     */
    private fun getCloudGameExecutor(): CloudGameExecutor = cloudGameExecutor
        ?: object : CloudGameExecutor() {

            override fun onCloudGameResult(
                gamePackageName: String,
                cloudGameResult: Int,
                gameToken: String,
                gameTraceId: String,
                trackingParameter: String,
                extraTrackingParameter: String
            ) {
                GCLog.i(TAG, "PlayWhileDownLoad on cloud game result: $cloudGameResult.")
                mOnCloudGameResult?.invoke()
                // Only result 0 triggers the report, and only when cloudGameAppInfo has been set.
                if (cloudGameResult == 0) {
                    cloudGameAppInfo?.let {
                        GCReportManager.reportPlayAndDownload(
                            appInfo = it,
                            gameTraceId = gameTraceId,
                            trackingParameter = trackingParameter,
                            extraTrackingParameter = extraTrackingParameter,
                            reportPageParamBean = mReportPageParamBean
                        )
                    }
                }
            }

            override fun requestGameData(
                gamePackageName: String,
                gameToken: String,
                gameTraceId: String,
                callback: CloudGameExecutor.Callback
            ) {

                // Returns to the SDK at once. The network request runs on appScope on the IO
                // dispatcher, and the callback is answered later.
                appScope.launch {
                    withContext(Dispatchers.IO) {
                        GCLog.i(TAG, "PlayWhileDownLoad play while download init info.")
                        val cloudGameInitInfoReq =
                            CloudGameInitInfoReq(gameTraceId, gamePackageName, gameToken)
                        val result =
                            NetRequestFactory.create<IAppInfo>()
                                .getCloudGameInitInfo(cloudGameInitInfoReq)
                        if (result.isSuccess()) {
                            val data = result.data
                            if (data != null) {
                                // An exception thrown by the SDK's callback is caught and logged,
                                // so it does not escape the coroutine.
                                kotlin.runCatching {
                                    callback.onResult(data)
                                }.onFailure { throwable ->
                                    GCLog.e(
                                        TAG,
                                        "PlayWhileDownLoad play while download callback onResult error: ${throwable.message}"
                                    )
                                }
                            } else {
                                // When the data is null, or the request fails, the SDK callback is
                                // never invoked.
                                logNullInitInfo()
                            }
                        } else {
                            GCLog.e(
                                TAG,
                                "PlayWhileDownLoad play while download init info net error: ${result.errorCode}"
                            )
                        }
                        // Switches to Main so the caller's UI callback runs on the main thread,
                        // after every outcome above.
                        withContext(Dispatchers.Main) {
                            mRequestGameData?.invoke()
                        }
                    }
                }
            }
        }

    /**
     * Old plugin location under the download path; moveOldPwdPlugFile moves files out of it.
     */
    private fun getOldPwdPlugDirPath(): String =
        fileDownloadPath() + "playWhileDownload/plug/" + File.separator

    /**
     * Current plugin location inside the app's internal files directory; canonicalPath resolves
     * the base directory.
     */
    private fun getPwdPlugDirPath(): String =
        AppContext.appContext.filesDir.canonicalPath + File.separator + "playWhileDownload/plug/" + File.separator

    private fun getPwdPlugFilePath(fileName: String): String =
        getPwdPlugDirPath() + fileName

    /**
     * Deletes the whole plugin directory, not just one file.
     */
    fun deletePwdPlugFile() {
        FileHelper.deleteFile(File(getPwdPlugDirPath()))
    }

    fun moveOldPwdPlugFile() {
        // Migrates plugin files from the old directory. Any exception, including from copying, is
        // logged and not rethrown.
        kotlin.runCatching {
            val oldDir = File(getOldPwdPlugDirPath())
            val pluginDir = File(getPwdPlugDirPath())

            val old = oldDir.takeIf {
                it.exists() && it.isDirectory
            }?.listFiles()

            // Nothing is done when the old directory is missing, is not a directory, or has no
            // entries.
            if (old.isNullOrEmpty()) {
                GCLog.i(TAG, "PlayWhileDownLoad not old plugin file.")
                return@runCatching
            }

            if (!pluginDir.exists()) {
                pluginDir.mkdirs()
            }

            old.forEach {
                val toFile = File(pluginDir, it.name)
                // copyTo does not overwrite by default, so an existing target throws. runCatching
                // then logs the error and the old directory is kept.
                it.copyTo(toFile)
            }

            GCLog.i(TAG, "PlayWhileDownLoad move old plugin file success.")

            // The old directory is deleted only after every copy has succeeded.
            FileHelper.deleteFile(oldDir)
        }.onFailure {
            GCLog.e(TAG, "PlayWhileDownLoad moveOldPwdPlugFile error: ${it.message}.")
        }
    }

    @Throws(IOException::class)
    fun restorePlugInfo(bean: CloudGameClientInfoBean?) {
        // Elvis binds tighter than >=, so a null bean compares against 0. For example, local 5 and
        // server 5 deletes the plugin directory and returns, while local 3 and server 5 goes on.
        if (pluginVersionCode >= bean?.pluginVersionCode ?: 0) {
            GCLog.i(TAG, "PlayWhileDownLoad restore plug: have not new version")
            deletePwdPlugFile()
            return
        }

        val url = bean?.pluginDownloadUrl
        // The bean null check also smart-casts bean for the field reads below.
        if (bean == null || url.isNullOrEmpty()) {
            GCLog.e(TAG, "PlayWhileDownLoad restore plug: download url is null")
            return
        }

        // The file name comes from the URL, the same way startDownLoadPwdFile names its download,
        // so both look at the same file.
        val plugName = getFileNameByUrl(url)
        val plug = File(getPwdPlugFilePath(plugName))
        // Extended params change only when the plugin is already on disk. Otherwise they stay as
        // they were until the caller downloads the file.
        if (plug.exists()) {
            setExtendedParams(
                ExtendedParams(
                    pluginFilePath = plug.canonicalPath,
                    pluginVersionCode = bean.pluginVersionCode,
                    pluginMD5 = bean.pluginMD5,
                    pluginDownloadUrl = bean.pluginDownloadUrl
                )
            )
        }
    }

    //设置云游戏扩展参数信息
    fun setExtendedParams(bean: ExtendedParams) {
        // Replaces the whole parameter set; startCloudGame reads it when it builds the launch
        // call.
        cloudGameExtendedParams = bean
    }

    suspend fun startDownLoadPwdFile(
        downloadUrl: String,
        fileDownloadCallback: FileDownloadCallback? = null
    ) {
        val dir = getPwdPlugDirPath()
        val name = getFileNameByUrl(downloadUrl)
        val task = FileDownloadTask(
            url = downloadUrl,
            fileName = name,
            filePath = dir,
            callback = fileDownloadCallback
        )
        // Same path that restorePlugInfo checks for this URL.
        val plug = File(getPwdPlugFilePath(name))

        // An existing file skips the download, and the callback is not invoked.
        if (plug.exists()) {
            GCLog.i(TAG, "PlayWhileDownLoad download plug: plug file is exists")
            return
        }

        // Clears the whole directory first, so only the newly downloaded plugin stays.
        deletePwdPlugFile()
        FileDownloader.download(task)
    }

    /**
     * 跳转到云游戏
     */
    fun startCloudGame(
        appInfo: AppInfoBean?,
        onCloudGameResult: (() -> Unit)? = null,
        requestGameData: (() -> Unit)? = null,
        reportPageParamBean: ReportPageParamBean? = null
    ) {
        if (appInfo == null) {
            GCLog.e(TAG, "PlayWhileDownLoad play while download appInfo is null")
            return
        }

        // When no account is logged in, login starts and nothing is stored, so the user must start
        // cloud play again afterwards.
        if (!BootController.isLoginAccount()) {
            GCLog.i(TAG, "PlayWhileDownLoad not login start login.")
            GcAccountManager.startLogin()
            return
        }

        // Stored before registration so the executor callbacks see this call's values; each call
        // overwrites the previous ones.
        cloudGameAppInfo = appInfo
        mOnCloudGameResult = onCloudGameResult
        mRequestGameData = requestGameData
        mReportPageParamBean = reportPageParamBean

        // The executor is set on the SDK on every call.
        cloudGameExecutor = getCloudGameExecutor().apply {
            CloudGameSDK.setCloudGameExecutor(this)
        }

        appScope.launch {
            withContext(Dispatchers.IO) {
                // A null or empty package name ends the launch before any network request.
                val packageName = appInfo.packageName ?: return@withContext
                if (packageName.isEmpty()) {
                    GCLog.i(TAG, "PlayWhileDownLoad play while download packageName is empty")
                    return@withContext
                }

                // A failed token request ends the launch without calling any callback.
                val result = NetRequestFactory.create<IAppInfo>()
                    .getCloudGameToken(packageName)
                if (result.isSuccess()) {
                    GCLog.i(TAG, "PlayWhileDownLoad play while download get token success")

                    val gamePackageName = appInfo.packageName ?: ""
                    val gameName = appInfo.name ?: ""
                    val gameIconUrl = appInfo.imgUrl ?: ""
                    val channelInfo =
                        ChannelInfoCheckUtils.updateChannelInfo(appInfo.channelInfo)
                    val extraChannelInfo = appInfo.extraChannelInfo ?: ""

                    if (gamePackageName.isEmpty()) {
                        return@withContext
                    }
                    // With no current activity, nothing starts. The extended params combine the
                    // plugin values held at this moment with the app's screenType.
                    ActivityManagerHelper.getCurrentActivity()?.let {
                        try {
                            /**
                             * 参数一：当前栈顶 Activity 实例，用于启动云游戏界面
                             * 参数二：客户端身份标识
                             * 参数三：游戏包名
                             * 参数四：游戏名称
                             * 参数五：游戏图标地址
                             * 参数六：token
                             * 参数七：渠道信息
                             * 参数八：额外渠道信息
                             * 参数九：扩展参数信息
                             */
                            CloudGameSDK.startActivity(
                                context = it,
                                mainAppId = AppBuildConfig.CLIENT_ID,
                                gamePackageName = gamePackageName,
                                gameName = gameName,
                                gameIconUrl = gameIconUrl,
                                token = result.data?.cloudGameToken ?: "",
                                trackingParameter = channelInfo,
                                extraTrackingParameter = extraChannelInfo,
                                extendedParams = ExtendedParams(
                                    cloudGameExtendedParams.pluginFilePath,
                                    cloudGameExtendedParams.pluginVersionCode,
                                    cloudGameExtendedParams.pluginMD5,
                                    cloudGameExtendedParams.pluginDownloadUrl,
                                    appInfo.screenType
                                )
                            )
                        } catch (e: Throwable) {
                            // Any Throwable from starting the SDK activity is only logged.
                            GCLog.e(TAG, "startActivity exception :${e.message}")
                        }
                    }
                }
            }
        }
    }
}

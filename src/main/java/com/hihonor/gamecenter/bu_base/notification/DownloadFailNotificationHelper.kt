/*
 * Collects failed app downloads and turns them into one status-bar notification, or into a
 * notification about a download that stopped on mobile data when the device is connected but not
 * on Wi-Fi. executeSend records each failed package in concurrent maps keyed by package name and
 * re-posts a delayed main-thread runnable, so failures that arrive less than a second apart
 * produce a single notification. executeRemove drops a package and schedules a runnable that
 * either cancels the notification or redraws it. The send runnable loads icon bitmaps in a
 * coroutine, then returns to Main to build the notification. The mobile-data path is throttled
 * through stored timestamps: at most three shown per day in total, and one per package per day.
 */
package com.hihonor.gamecenter.bu_base.notification

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.constant.ReportLocalNotificationType
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.manager.DownloadFailWifiToFlowSPManager
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.com_utils.image.BitmapUtil
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.GcDownInstallProxy
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DownloadFailNotificationHelper {

    /**
     * Log tag for every message written by this helper.
     */
    private const val TAG = "NotificationCustomViewHelper"
    /**
     * Caps both the icon prefetch loop and the number of icon slots filled in the multi-icon view,
     * which has exactly five image views.
     */
    private const val MAX_ICON_SHOW_NUM = 5
    /**
     * Number of distinct packages currently recorded as failed; executeSend adds one per new
     * package and executeRemove subtracts one, and the value chooses between the single and
     * multi-app notification.
     */
    private var mDownloadFailCount = 0
    /**
     * Name of the most recently recorded failure, used as the single-app body text, in the plural
     * title, and as a fallback name in the mobile-data path.
     */
    private var mAppName: String? = null
    private const val CHECK_DOWNLOAD_FAIL_DELAY = 1000L
    /**
     * Package name to download type; its first entry selects which mobile-data notification is
     * sent.
     */
    private val mDownloadFailTypeHashMap by lazy { ConcurrentHashMap<String, String>() }
    /**
     * Package name to icon URL; a key here marks a package as already recorded, so executeSend and
     * executeRemove use it as the membership check.
     */
    private val mDownloadFailHashMap by lazy { ConcurrentHashMap<String, String>() }
    private val mDownloadFailNameHashMap by lazy { ConcurrentHashMap<String, String>() }
    /**
     * Package name to loaded icon, filled only by the send runnable, so a package can be recorded
     * before its icon exists.
     */
    private val mIconHashMap by lazy { ConcurrentHashMap<String, Bitmap>() }
    private val mNotificationHelper by lazy { NotificationHelper() }

    /**
     * Icon slots of the multi-icon layout, in the same order as the indexes of the icon list
     * passed to getMultipleIconViews.
     */
    private var mIvIconIds = listOf(
        R.id.zy_update_icon1,
        R.id.zy_update_icon2,
        R.id.zy_update_icon3,
        R.id.zy_update_icon4,
        R.id.zy_update_icon5
    )

    /**
     * Runs about one second after a removal: with nothing left to report it clears state and
     * cancels the notification; otherwise it redraws the notification for the remaining failures.
     */
    private val mRemoveNotificationRunnable = Runnable {
        if (mDownloadFailCount < 1) {
            removeNotification()
        } else {
            showDownloadFailNotification()
        }
    }


    /**
     * Posted by executeSend; bitmap loading happens in appScope so the main thread is not blocked
     * while icons are fetched.
     */
    private val mSendNotificationRunnable = Runnable {
        appScope.launch {
            // runCatching keeps a failed image load from stopping the notification; the
            // notification is still shown, with whatever icons were loaded.
            kotlin.runCatching {
                mDownloadFailHashMap.forEach {
                    val pkgName = it.key
                    val imageUrl = it.value
                    // Fetches only icons not already cached, so each re-post of this runnable
                    // downloads just the new packages' images.
                    if (mIconHashMap.size <= MAX_ICON_SHOW_NUM &&
                        !mIconHashMap.containsKey(pkgName)
                    ) {
                        val bitMap = BitmapUtil.urlToBitmap(imageUrl)
                        if (bitMap != null) {
                            mIconHashMap[pkgName] = bitMap
                        }
                    }
                }
            }
            // Building and posting the notification happens on Main, the same thread the delayed
            // runnables run on.
            withContext(Dispatchers.Main) {
                showDownloadFailNotification()
            }
        }
    }


    /**
     * Sends the mobile-data notification for one recorded package, unless today's limits are
     * reached. The package, its type and its name come from the failure maps; each notification
     * sent saves a timestamp that later calls count.
     */
    private fun downloadFailedWifiToFlow() {
        // The package is the first non-empty key of the type map, so with several failures only
        // one of them is named in this notification.
        val pkgName = getPkgName()
        if (pkgName.isEmpty()) {
            GCLog.i(TAG, "downloadFailedWifiToFlow but pkgName isEmpty")
            return
        }

        // Falls back to the last recorded name when this package has no stored name.
        var excuteAppName = mDownloadFailNameHashMap[pkgName]
        if (excuteAppName == null) {
            excuteAppName = mAppName
        }

        val dayStartTimeStamp = DateTimeUtils.getDayStartTimeStamp()
        val dayEndTimeStamp = DateTimeUtils.getDayEndTimeStamp()

        GCLog.d(
            TAG,
            "download fail dayStartTimeStamp = $dayStartTimeStamp, dayEndTimeStamp = $dayEndTimeStamp, pkgName = $pkgName"
        )

        // 判断该应用今天是否已经显示过了3次流量通知
        val allDownloadFail = DownloadFailWifiToFlowSPManager.getAllDownloadFail()

        // The limits are checked only when stored timestamps exist; on the first use everything is
        // skipped and the notification is sent directly.
        if (!allDownloadFail.isNullOrEmpty()) {
            var showNotificationTimes = 0

            // Counts stored timestamps that fall within today and deletes older ones, so storage
            // only keeps the current day. Example: entries for A today, B today, C yesterday give
            // a count of 2, C is removed, and sending continues.
            allDownloadFail.forEach {
                val downloadFailStamp =
                    DownloadFailWifiToFlowSPManager.getDownloadFailStamp(it)
                val isThisDay =
                    downloadFailStamp >= dayStartTimeStamp && downloadFailStamp <= dayEndTimeStamp
                GCLog.d(TAG, "download failed isThisDay = $isThisDay ,pkgName =$pkgName")

                if (isThisDay) {
                    showNotificationTimes++
                } else {
                    DownloadFailWifiToFlowSPManager.removeDownloadFailWifiFlowStamp(it)
                }
            }

            GCLog.d(TAG, "download failed showNotification times = $showNotificationTimes")
            // A third notification already shown today blocks further ones for every package.
            if (showNotificationTimes >= 3) {
                return
            }

            val downloadFailWifiFlowStamp =
                DownloadFailWifiToFlowSPManager.getDownloadFailWifiFlowStamp(pkgName)
            // A package already notified today is not notified again; a stored value of zero or
            // less is removed.
            if (downloadFailWifiFlowStamp > 0) {
                val isThisDay =
                    downloadFailWifiFlowStamp >= dayStartTimeStamp && downloadFailWifiFlowStamp <= dayEndTimeStamp
                GCLog.d(TAG, "download failed isThisDay = $isThisDay")
                if (isThisDay) {
                    return
                }
            } else {
                DownloadFailWifiToFlowSPManager.removeDownloadFailWifiFlowStamp(pkgName)
            }
        }

        // Both this list and getPkgName iterate the type map, so when the first key is non-empty,
        // downloadTypeList[0] is that package's type, assuming the map does not change between the
        // two passes.
        val downloadTypeList = ArrayList<String>()
        mDownloadFailTypeHashMap.forEach { entry ->
            downloadTypeList.add(entry.value)
        }

        // Nothing is recorded, so there is no package type to base the notification on.
        if (downloadTypeList.isEmpty()) {
            return
        }

        var deeplinkUrl =
            "gamecenter://contents?pageid=1002&notification_click=1&apkname=$pkgName&notification_type="
        // The notification type code in the link matches the branch below, so a tap reports the
        // same type that was sent; any other type value leaves the parameter empty and no
        // notification is sent.
        if (downloadTypeList[0] == "1_1") {
            deeplinkUrl += ReportLocalNotificationType.DOWNLOAD_FAILED_SILENT_WIFI_FLOW.code
        } else if (downloadTypeList[0] == "1") {
            deeplinkUrl += ReportLocalNotificationType.DOWNLOAD_FAILED_WIFI_FLOW.code
        }

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkUrl))

        // FLAG_IMMUTABLE is needed by newer Android targets; FLAG_UPDATE_CURRENT refreshes an
        // existing matching PendingIntent for the same link.
        val pendingIntent = PendingIntent.getActivity(
            AppContext.appContext,
            1, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val iconList = ArrayList<Bitmap>()
        mIconHashMap.forEach { entry ->
            iconList.add(entry.value)
        }

        // The send time saved below is the stamp that the daily checks above count on later calls.
        val timeStamp = System.currentTimeMillis()
        if (downloadTypeList[0] == "1_1") {
            //静默下载的通知
            GCLog.d(
                TAG,
                "save silent download failed wifi to flow pkgName =$pkgName,timeStamp =$timeStamp"
            )

            val content = String.format(
                AppContext.appContext.getString(
                    R.string.silent_download_failed_reserve_wifi_to_flow,
                ), excuteAppName
            )

            // Saving before sending means the stamp is kept even if posting the notification
            // fails, which keeps the daily count conservative.
            DownloadFailWifiToFlowSPManager.saveDownloadFailWifiFlowStamp(
                pkgName,
                timeStamp
            )

            mNotificationHelper.sendNotification(
                NotificationIds.DOWNLOAD_FAIL_SILENT_WIFI_TO_FLOW.id,
                content,
                AppContext.appContext.getString(R.string.download_failed_reserve_wifi_to_flow_content),
                pendingIntent, iconList.getOrNull(0),
                null,
                null, NotificationIds.DOWNLOAD_FAIL.id
            )
            // The send is reported only when notifications are allowed, since otherwise the user
            // never sees it.
            if (LocalFunctionNotificationManager.hasNotificationPermission()) {
                //静默下载失败通知-上报
                GCReportManager.reportLocalNotificationSend(
                    ReportLocalNotificationType.DOWNLOAD_FAILED_SILENT_WIFI_FLOW.code
                )
            }
        } else if (downloadTypeList[0] == "1") {
            //用户主动下载失败的通知
            GCLog.d(
                TAG,
                "save download failed wifi to flow  pkgName =$excuteAppName pkgName =$pkgName,timeStamp =$timeStamp"
            )
            val content =
                String.format(
                    AppContext.appContext.getString(
                        R.string.download_failed_reserve_wifi_to_flow
                    ), excuteAppName
                )
            // Same bookkeeping as the silent branch, but with this branch's own notification id
            // and text.
            DownloadFailWifiToFlowSPManager.saveDownloadFailWifiFlowStamp(pkgName, timeStamp)
            mNotificationHelper.sendNotification(
                NotificationIds.DOWNLOAD_FAIL_WIFI_TO_FLOW.id,
                content,
                AppContext.appContext.getString(R.string.download_failed_reserve_wifi_to_flow_content),
                pendingIntent, iconList.getOrNull(0),
                null,
                null, NotificationIds.DOWNLOAD_FAIL.id
            )
            if (LocalFunctionNotificationManager.hasNotificationPermission()) {
                //用户主动下载失败通知-上报
                GCReportManager.reportLocalNotificationSend(
                    ReportLocalNotificationType.DOWNLOAD_FAILED_WIFI_FLOW.code
                )
            }
        }
    }

    /**
     * Returns the custom view showing the icons of several failed downloads
     */
    private fun getMultipleIconViews(
        title: String,
        iconList: List<Bitmap>,
    ): RemoteViews {
        // Builds a fresh view each time, so no state from an earlier notification carries over.
        val remoteViews = RemoteViews(
            AppContext.appContext.packageName,
            R.layout.notification_update_with_icon
        )

        // The slot count comes from the icon map, capped at five; getOrNull below sets a null
        // bitmap if the passed list is shorter.
        var iconCount = mIconHashMap.size
        if (iconCount > 5) {
            iconCount = 5
        }

        for (index in 0 until iconCount) {
            remoteViews.setViewVisibility(mIvIconIds[index], View.VISIBLE)
            remoteViews.setImageViewBitmap(
                mIvIconIds[index],
                iconList.getOrNull(index)
            )
        }

        remoteViews.setTextViewText(R.id.zy_notify_title, title)
        remoteViews.setTextViewText(
            R.id.zy_update_all_btn,
            AppContext.appContext.getText(R.string.button_go_see)
        )
        return remoteViews
    }

    /**
     * Returns the first non-empty package key in iteration order, or an empty string when the type
     * map is empty or holds only empty keys.
     */
    private fun getPkgName(): String {
        var pkgName = ""
        for (entry in mDownloadFailTypeHashMap.entries) {
            pkgName = entry.key
            if (pkgName.isNotEmpty())
                break
        }
        return pkgName
    }

    /**
     * Resets pending state first so a send runnable still queued cannot post the notification
     * again after it is cancelled.
     */
    private fun removeNotification() {
        clear()
        mNotificationHelper.cancel(NotificationIds.DOWNLOAD_FAIL.id)
    }

    /**
     * Chooses among the mobile-data notification, a single-app notification and a multi-app
     * notification with icons, based on network state and mDownloadFailCount.
     */
    private fun showDownloadFailNotification() {
        val isWifi = NetworkHelper.isWifiNetWork()
        val isNetworkConnected = NetworkHelper.isNetworkConnected()
        GCLog.d(
            TAG,
            "showDownloadFailNotification isWifi =$isWifi,isNetworkConnected =$isNetworkConnected"
        )
        // 移动网络下走流量下载失败的通知
        if (!isWifi && isNetworkConnected) {
            downloadFailedWifiToFlow()
            return
        }

        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("gamecenter://contents?pageid=1010&profileid=1002&notification_click=1&notification_type=8")
        )
        val pendingIntent = PendingIntent.getActivity(
            AppContext.appContext,
            1, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val iconList = ArrayList<Bitmap>()
        mIconHashMap.forEach { entry ->
            iconList.add(entry.value)
        }

        // With one failure the body is the app name and its icon is the large icon; with two or
        // more the plural title carries the last app's name and the count, e.g. count 3 picks the
        // "other" plural form, and the icons go into the custom view.
        if (mDownloadFailCount == 1) {
            mNotificationHelper.sendNotification(
                NotificationIds.DOWNLOAD_FAIL.id,
                AppContext.appContext.getString(R.string.notification_game_download_fail),
                mAppName,
                pendingIntent, iconList.getOrNull(0),
                null,
                null, NotificationIds.DOWNLOAD_FAIL.id
            )
        } else {
            val title = String.format(
                AppContext.appContext.resources.getQuantityString(
                    R.plurals.notification_games_download_fail,
                    mDownloadFailCount,
                    mAppName,
                    mDownloadFailCount
                )
            )
            mNotificationHelper.sendNotification(
                NotificationIds.DOWNLOAD_FAIL.id,
                title,
                null,
                pendingIntent, null,
                getMultipleIconViews(title, iconList),
                null, NotificationIds.DOWNLOAD_FAIL.id
            )
        }
        if (LocalFunctionNotificationManager.hasNotificationPermission()) {
            GCReportManager.reportLocalNotificationSend(
                ReportLocalNotificationType.DOWNLOAD_FAIL.code
            )
        }
    }


    /**
     * Empties the URL, type and icon maps, resets name and count, and cancels both pending
     * runnables; the name map is left as it is.
     */
    fun clear() {
        mDownloadFailHashMap.clear()
        mDownloadFailTypeHashMap.clear()
        mIconHashMap.clear()
        mAppName = null
        mDownloadFailCount = 0
        AppExecutors.mainThread().removeCallbacks(mSendNotificationRunnable)
        AppExecutors.mainThread().removeCallbacks(mRemoveNotificationRunnable)
    }

    /**
     * Ignores packages that are not recorded, so the count is decremented only once per package
     * that executeSend added.
     */
    fun executeRemove(pkgName: String) {
        try {
            if (!mDownloadFailHashMap.containsKey(pkgName)) {
                return
            }
            mDownloadFailHashMap.remove(pkgName)
            mDownloadFailTypeHashMap.remove(pkgName)
            mDownloadFailNameHashMap.remove(pkgName)
            mIconHashMap.remove(pkgName)
            mDownloadFailCount--

            AppExecutors.mainThread().removeCallbacks(mRemoveNotificationRunnable)
            // Rescheduling after each removal means several removals within a second trigger one
            // update.
            AppExecutors.mainThread()
                .execute(mRemoveNotificationRunnable, CHECK_DOWNLOAD_FAIL_DELAY)
        } catch (t: Throwable) {
            GCLog.e(TAG, "executeRemove error by ${t.message}")
        }
    }

    /**
     * Records a failed download and schedules one notification for all failures that arrive close
     * together.
     */
    fun executeSend(downloadInfo: DownloadInfoTransfer) {
        // Failures with these error codes never produce a notification.
        if (downloadInfo.errorCode == "1003"
            || downloadInfo.errorCode == "1009"
            || downloadInfo.errorCode == "2018"
        ) {
            return
        }

        // A package already waiting to be notified is not counted again.
        if (mDownloadFailHashMap.containsKey(downloadInfo.pkgName)) {
            return
        }

        mDownloadFailHashMap[downloadInfo.pkgName] = downloadInfo.imgUrl
        mDownloadFailTypeHashMap[downloadInfo.pkgName] =
            downloadInfo.downloadType ?: ""
        mDownloadFailNameHashMap[downloadInfo.pkgName] = downloadInfo.appName

        mDownloadFailCount++
        mAppName = downloadInfo.appName

        // Removing the pending post before re-posting debounces bursts: failures at 0, 300 and 600
        // ms give one post at about 1600 ms with count 3.
        AppExecutors.mainThread().apply {
            removeCallbacks(mSendNotificationRunnable)
            execute(mSendNotificationRunnable, CHECK_DOWNLOAD_FAIL_DELAY)
        }
    }


    /**
     * 处理流量状态下暂停下载的通知
     */
    fun wifiToFlowPauseDownloadNotification() {
        // Task lookups run in appScope; each selected task is passed to executeSend on Main, so
        // the maps and count are updated on the same thread as the runnables.
        appScope.launch {
            val downloadingOrWaitingList = GcDownInstallProxy.getDownloadingOrWaitingTaskKeyList()
            downloadingOrWaitingList.forEach { vkey ->
                GcDownInstallProxy.findDownloadInfoByPkgVer(vkey)?.let { downloadInfo ->
                    if (downloadInfo.isReplacedUp) {
                        return@forEach
                    }
                    if (downloadInfo.downloadType == "3") {
                        return@forEach
                    }
                    withContext(Dispatchers.Main) {
                        DownloadFailNotificationHelper.executeSend(downloadInfo = downloadInfo)
                    }
                }
            }
        }
    }
}

/*
 * Keeps one ongoing notification whose custom view holds a search field, an update-count badge and
 * shortcut buttons that open deep links. Hot words arrive through the "REFRESH_HOME_PAGE_DATA"
 * event into mHotWords. A main-looper handler then moves currentHotWord to the next word every
 * REFRESH_DELAY ms and re-posts the notification. Badge counters change updateNum and call
 * notifyToolBar, which runs refreshToolBar on the main dispatcher; refreshToolBar cancels the
 * notification instead when the settings switch is off. With system signature permission, rotation
 * pauses while the status bar is hidden and restarts when the receiver reports it visible.
 */
package com.hihonor.gamecenter.bu_mine.toolbar

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.RemoteViews

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.response.GameConfigFrameResp
import com.hihonor.gamecenter.base_report.constant.ReportLocalNotificationType
import com.hihonor.gamecenter.base_report.utils.customizedreport.CustomizedReportManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.constant.BizConstants
import com.hihonor.gamecenter.bu_base.notification.LocalFunctionNotificationManager
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.report.XNotificationReportManager
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.LauncherIconUtils
import com.hihonor.gamecenter.bu_mine.receiver.SystemStatusBarStateBroadcastReceiver
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.compat.HonorDeviceUtils

import java.lang.ref.WeakReference
import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.MessageLogHelper
import unnamed.MiscHelperUtils

object GCNotificationShortcutToolBar {
    const val TAG = "GCNotificationShortcutToolBar"
    
    /**
     * Written by the event observer and read by the handler on the main thread; the synchronized
     * wrapper guards each single call on the list.
     */
    val mHotWords: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * Bound to the main looper, so hot-word messages are handled on the main thread whatever
     * thread schedules them.
     */
    private val mHandler = HotWordHandler(WeakReference(this))
    const val REFRESH_DELAY = 3000L
    
    private var mNotificationManager: NotificationManager? = null
    /**
     * The same id is used by every notify and by cancel, so each refresh replaces the one tool bar
     * notification instead of adding another.
     */
    const val GC_NOTIFICATION_TOOL_BAR_ID = 20230302
    const val GC_NOTIFICATION_TOOL_BAR_CHANNEL_ID = "GC_NOTIFICATION_TOOL_BAR_CHANNEL_ID"
    const val GC_NOTIFICATION_CHANGE_HOT_WORD_EVENT = 20230314
    /**
     * Serves as the rotation cursor for the handler and is also appended to the search deep link
     * by getSearchIntent.
     */
    private var currentHotWord: String? = null
    private var updateNum: Int = 0
    /**
     * Keeps at most one rotation message pending; the handler clears it before rescheduling, and
     * resetToolBar clears it after removing messages.
     */
    private var mIsSendingMessage = false
    private var mNotificationChannel: NotificationChannel? = null
    /**
     * Changed only by onStatusBarStateChanged, whose receiver is started only with signature
     * permission; otherwise it stays false.
     */
    private var mStatusBarVisible: Boolean = false
    private var mHasSystemSignaturePermission = false


    /**
     * Runs on first access of the object; mHandler is initialized above, before this block, and
     * the manager must exist before the channel is created.
     */
    init {
        mNotificationManager = AppContext.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mHasSystemSignaturePermission = HonorDeviceUtils.checkSystemSignaturePermission()
        initNotificationChannel(AppContext.appContext)
        initObserve()
        startSendHotWordMessage()
    }

    fun initObserve() {
        appScope.launch {
            XEventBus.observeForever(
                "REFRESH_HOME_PAGE_DATA", true
            ) { frameInfoResp: GameConfigFrameResp? ->
                try {
                    if (frameInfoResp == null) {
                        GCLog.w(
                            TAG, "REFRESH_HOME_PAGE_DATA: post eventbus message fail: frameInfoResp is null"
                        )
                        return@observeForever
                    }
                    // A null or empty list keeps the previous words; otherwise the list is
                    // replaced and entries with null text are skipped, e.g. [a, null, b] becomes
                    // [a, b].
                    if (!frameInfoResp.hotSearchList.isNullOrEmpty()) {
                        mHotWords.clear()
                        frameInfoResp.hotSearchList?.forEach { hotSearchRespBean ->
                            hotSearchRespBean?.text?.let { text ->
                                mHotWords.add(text)
                            }
                        }
                    }
                } catch (throwable: Throwable) {
                    MessageLogHelper.logWithMessage("load hot words error: ", throwable.message, TAG)
                }
            }
        }
        // Without this permission no status bar events arrive, and the handler keeps rotating
        // regardless of visibility.
        if (mHasSystemSignaturePermission) {
            SystemStatusBarStateBroadcastReceiver(::onStatusBarStateChanged).start()
        }
    }

    private fun onStatusBarStateChanged(statusBarVisible: String?) {
        // A null or blank state counts as visible. Restarting is harmless if a message is already
        // pending, because sendHotWordMessage returns early while mIsSendingMessage is set.
        if (statusBarVisible.isNullOrBlank() || statusBarVisible == "true") {
            GCLog.d(TAG, "status bar is visible")
            mStatusBarVisible = true
            notifyToolBar(currentHotWord)
            startSendHotWordMessage()
        } else {
            mStatusBarVisible = false
        }
    }

    private fun initNotificationChannel(context: Context) {
        GCLog.d(TAG, "initNotificationChannel")
        mNotificationChannel = NotificationChannel(
            GC_NOTIFICATION_TOOL_BAR_CHANNEL_ID,
            context.getString(R.string.zy_app_receive_notification),
            NotificationManager.IMPORTANCE_HIGH
        ).apply { enableVibration(false) }
        // Sound and vibration are fixed before createNotificationChannel, because Android ignores
        // later app changes to those settings on an existing channel.
        mNotificationChannel?.vibrationPattern = longArrayOf(0)
        mNotificationChannel?.setSound(null, null)
        mNotificationChannel?.let {
            mNotificationManager?.createNotificationChannel(it)
        }
    }
    
    fun resetToolBar() {
        GCLog.d(TAG, "resetToolBar")
        // Removes any pending rotation message, so the flag can be cleared without leaving two
        // rotations running.
        mHandler.removeCallbacksAndMessages(null)
        mIsSendingMessage = false
        hideToolBar()
        mHotWords.clear()
        // The switch is set back to true after hiding, so the next refreshToolBar call posts the
        // notification again.
        GcSPHelper.settingShortCutToolSwitch = true
    }
    
    fun hideToolBar() {
        GCLog.i(TAG, "hideToolBar start")
        if (mNotificationManager != null) {
            GCLog.i(TAG, "hideToolBar finish")
            cancel(GC_NOTIFICATION_TOOL_BAR_ID)
        }
    }

    fun changeUpdateNum(num: Int) {
        updateNum = num
        MiscHelperUtils.logDebugInt(
            "changeUpdateNum, num:",
            updateNum,
            TAG
        )
        // No hot word is passed, so the search text falls back to search_game until the next
        // rotation message supplies one; the same holds for increaseUpdateNum and
        // decreaseUpdateNum.
        notifyToolBar()
    }

    fun increaseUpdateNum() {
        updateNum = updateNum.plus(1)
        MiscHelperUtils.logDebugInt(
            "increaseUpdateNum, updateNum:",
            updateNum,
            TAG
        )
        notifyToolBar()
    }

    fun decreaseUpdateNum() {
        // The count never goes below zero; at zero the call does nothing and does not refresh.
        if (updateNum > 0) {
            updateNum = updateNum.minus(1)
            MiscHelperUtils.logDebugInt(
                "decreaseUpdateNum, updateNum:",
                updateNum,
                TAG
            )
            notifyToolBar()
        }
    }

    fun notifyToolBar(currentHotWord: String? = null) {
        GCLog.d(TAG, "notifyToolBar, HotWord:" + currentHotWord)
        // Building and posting happen on the main thread, whichever thread changed the count.
        appScope.launch(Dispatchers.Main) {
            refreshToolBar(currentHotWord)
        }
    }

    fun showToolBar(currentHotWord: String? = null) {
        // Runs synchronously on the caller's thread. The reports below are sent even when
        // refreshToolBar returned early because the switch is off.
        refreshToolBar(currentHotWord)
        if (LocalFunctionNotificationManager.hasNotificationPermission()) {
            GCReportManager.reportLocalNotificationSend(ReportLocalNotificationType.PERMANENT.code)
            XNotificationReportManager.reportNotificationSend(type = ReportLocalNotificationType.PERMANENT.code)
        }
        customizedReportShortcutToolBarSwitchShow()
    }

    internal fun refreshToolBar(currentHotWord: String? = null) {
        // With the switch off, any posted tool bar is cancelled rather than left showing stale
        // content.
        if (!GcSPHelper.settingShortCutToolSwitch) {
            hideToolBar()
            return
        }
        GCLog.d(TAG, "showToolBar")
        val builder = Notification.Builder(AppContext.appContext, GC_NOTIFICATION_TOOL_BAR_CHANNEL_ID)
        builder.setCategory(Notification.CATEGORY_SYSTEM)
            .setContentTitle(AppContext.appContext.getString(R.string.app_name))
            .setContentText(AppContext.appContext.getString(R.string.app_name))
            .setSmallIcon(LauncherIconUtils.getLauncherIcon())
            .setAutoCancel(false)
            .setOngoing(true)
            .setStyle(Notification.DecoratedCustomViewStyle())
            .setCustomContentView(getToolBarView(AppContext.appContext, currentHotWord))
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setPriority(Notification.PRIORITY_MAX)
        val toolBarNotification = builder.build()
        if (toolBarNotification != null) {
            mNotificationManager?.notify(GC_NOTIFICATION_TOOL_BAR_ID, toolBarNotification)
            GcSPHelper.isActivateRecord = true
        }
    }

    private fun cancel(notificaitonId: Int) {
        MiscHelperUtils.logDebugInt(
            "cancel certain id:",
            notificaitonId,
            TAG
        )
        mNotificationManager?.cancel(notificaitonId)
    }

    private fun getToolBarView(context: Context, currentHotWord: String? = null): RemoteViews {
        GCLog.d(TAG, "getToolBarView")
        val views = RemoteViews(context.packageName, R.layout.gc_notification_shortcut_tool_bar)
        // The deep link uses the currentHotWord field, while the displayed text uses the
        // parameter; these differ when a badge update passes null.
        views.setOnClickPendingIntent(R.id.tv_search, getSearchIntent(context))
        views.setOnClickPendingIntent(R.id.tv_search_tip, getSearchIntent(context))
        views.setOnClickPendingIntent(R.id.rl_game_update, getGameUpdateIntent(context))
        views.setOnClickPendingIntent(R.id.rl_my_welfare, getMyWelfareIntent(context))
        views.setOnClickPendingIntent(R.id.rl_more_game, getMoreGameIntent(context))
        views.setOnClickPendingIntent(R.id.rl_close, getCloseIntent(context))
        if (currentHotWord != null) {
            views.setTextViewText(R.id.tv_search, currentHotWord)
        } else {
            views.setTextViewText(R.id.tv_search, context.getString(R.string.search_game))
        }
        // Badge rule: 1 to 99 is shown as the number, e.g. 150 becomes "99+", and zero or less
        // hides the view.
        if (updateNum > 0) {
            if (updateNum <= 99) {
                views.setTextViewText(R.id.tv_pop, updateNum.toString())
            } else {
                views.setTextViewText(R.id.tv_pop, "99+")
            }
            views.setViewVisibility(R.id.tv_pop, View.VISIBLE)
        } else {
            views.setViewVisibility(R.id.tv_pop, View.GONE)
            views.setTextViewText(R.id.tv_pop, "0")
        }

        return views
    }

    private fun getIntentWithDeepLink(context: Context, requestCode: Int, deepLink: String): PendingIntent {
        val intent = Intent()
        intent.data = Uri.parse(deepLink)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Each button has its own request code (0 to 4, with both search views sharing 0), so one
        // button's intent does not replace another's. FLAG_IMMUTABLE is required for apps
        // targeting Android 12 or later.
        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun getSearchIntent(context: Context): PendingIntent {
        var searchHotWord = ""
        // Example: currentHotWord "abc" gives DEEPLINK_SEARCH + "&searchid=abc"; null or empty
        // adds nothing.
        if (!currentHotWord.isNullOrEmpty()) {
            searchHotWord = "&searchid=$currentHotWord"
        }
        return getIntentWithDeepLink(context, 0,
            BizConstants.ShortcutToolBar.DEEPLINK_SEARCH + searchHotWord
        )
    }

    private fun getGameUpdateIntent(context: Context): PendingIntent {
        return getIntentWithDeepLink(context, 1, BizConstants.ShortcutToolBar.DEEPLINK_UPDATE_MANAGER)
    }

    private fun getMyWelfareIntent(context: Context): PendingIntent {
        return getIntentWithDeepLink(context, 2, BizConstants.ShortcutToolBar.DEEPLINK_MY_WELFARE)
    }

    private fun getMoreGameIntent(context: Context): PendingIntent {
        return getIntentWithDeepLink(context, 3, BizConstants.ShortcutToolBar.DEEPLINK_MORE_GAME)
    }

    private fun getCloseIntent(context: Context): PendingIntent {
        return getIntentWithDeepLink(context, 4, BizConstants.ShortcutToolBar.DEEPLINK_SETTING)
    }

    /**
     * Together with the flag, this makes check-and-schedule atomic between the starter thread and
     * the main-thread handler.
     */
    @Synchronized
    private fun sendHotWordMessage() {
        if (mIsSendingMessage) return
        mIsSendingMessage = true
        val message = Message.obtain()
        message.what = GC_NOTIFICATION_CHANGE_HOT_WORD_EVENT
        mHandler.sendMessageDelayed(message, REFRESH_DELAY)
    }

    private fun runSendHotWordMessageTask() {
        sendHotWordMessage()
    }

    private fun startSendHotWordMessage() {
        // The thread only schedules the delayed message; the message itself is still handled on
        // the main looper.
        Thread(Runnable { runSendHotWordMessageTask() }).start()
    }

    private fun customizedReportShortcutToolBarSwitchShow() {
        CustomizedReportManager.report("SHORTCUT_TOOL_BAR_SWITCH_SHOW")
    }

    // Rotates the hot word shown in the tool bar on each delayed message.
    @SuppressLint("HandlerLeak")
    private class HotWordHandler(val toolBar: WeakReference<GCNotificationShortcutToolBar>) : Handler(Looper.getMainLooper()) {
        /**
         * With an empty list, the shown word resets to the default and the handler reschedules
         * only without signature permission. Otherwise it advances the cursor with wrap-around and
         * reschedules unless the status bar is known to be hidden. A stopped cycle resumes through
         * onStatusBarStateChanged or resetToolBar followed by startSendHotWordMessage.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            toolBar.get()?.let {
                if (msg.what == GC_NOTIFICATION_CHANGE_HOT_WORD_EVENT) {
                    if (mHotWords.isEmpty()) {
                        GCLog.d(TAG, "GC_NOTIFICATION_CHANGE_HOT_WORD_EVENT-> HotWords is null")
                        currentHotWord = null
                        it.notifyToolBar(currentHotWord)
                        mIsSendingMessage = false
                        if (!mHasSystemSignaturePermission) {
                            it.sendHotWordMessage()
                        }
                    } else {
                        GCLog.d(TAG, "GC_NOTIFICATION_CHANGE_HOT_WORD_EVENT-> HotWords is not null")
                        var currentIndex = mHotWords.indexOf(currentHotWord)
                        // The word may be missing after the list was replaced; in that case
                        // rotation restarts from the first word.
                        if (currentHotWord == null || currentIndex < 0) {
                            currentHotWord = mHotWords[0]
                        } else {
                            // Example: with words [a, b, c] and current c at index 2, which is
                            // lastIndex, the index wraps to 0 and shows a.
                            currentIndex = if(currentIndex < mHotWords.lastIndex) ++currentIndex else 0
                            currentHotWord = mHotWords[currentIndex]
                            GCLog.d(TAG, "GC_NOTIFICATION_CHANGE_HOT_WORD_EVENT-> currentHotWord:$currentHotWord" + "hotwords size is ${mHotWords.size}")
                        }
                        it.notifyToolBar(currentHotWord)
                        // Cleared before sendHotWordMessage so its guard lets the next message be
                        // scheduled.
                        mIsSendingMessage = false
                        if (!mHasSystemSignaturePermission || mStatusBarVisible) {
                            it.sendHotWordMessage()
                        }
                    }
                }
            }
        }
    }
}

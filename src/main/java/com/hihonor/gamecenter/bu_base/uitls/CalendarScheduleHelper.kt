/*
 * Writes, updates, deletes and looks up reminder events in the system calendar provider for
 * date-range schedules, reserved games and app nodes, and asks for the calendar permissions these
 * steps depend on. Events go into a local calendar account whose id is held in calId and mirrored
 * in GcSPHelper.calendarAccountId; it is resolved on first use and reset to -1 before a retry so
 * it is resolved again. Each event is tagged through its organizer column, either with an activity
 * id or with a mark built from the host package, a game package and a version, and later updates
 * and deletes find rows by that tag or by title. Written schedule ids are also kept in
 * GcSPHelper.recordScheduleActivityIds as "id,endMillis" entries joined by "_", which the lookup
 * prunes and the delete path trims. Permission prompts go through PermissionHelper and report
 * exposure and click data through GCReportManager.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.annotation.SuppressLint
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadReportHelper
import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.request.OrderContent
import com.hihonor.gamecenter.base_net.response.AppNode
import com.hihonor.gamecenter.base_net.utils.TimeManager
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.bean.CalendarScheduleBean
import com.hihonor.gamecenter.bu_base.bean.ReserveCalendarBean
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.constant.BizConstants.HConstant
import com.hihonor.gamecenter.bu_base.ext.showSettingDialog
import com.hihonor.gamecenter.bu_base.manager.ReservedSPManager
import com.hihonor.gamecenter.bu_base.permission.IPermissionListener
import com.hihonor.gamecenter.bu_base.permission.PermissionHelper
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.com_utils.utils.AppContext
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CalendarScheduleHelper {

    private const val TAG = "CalendarScheduleHelper"

    /**
     * Calendar name, account name and display name all come from the app_name string, read from
     * the application context when this object is first initialized.
     */
    private val CALENDARS_NAME = AppContext.appContext.getString(R.string.app_name)
    private val CALENDARS_ACCOUNT_NAME = AppContext.appContext.getString(R.string.app_name)
    private const val CALENDARS_ACCOUNT_TYPE = "LOCAL"
    private val CALENDARS_DISPLAY_NAME = AppContext.appContext.getString(R.string.app_name)
    /**
     * The update paths return -1 or 1; when the account is created, 1 also serves as the VISIBLE
     * and SYNC_EVENTS flag and 0 as CAN_ORGANIZER_RESPOND.
     */
    private const val CALENDAR_EVENT_RESULT_FAILED = -1
    private const val CALENDAR_EVENT_RESULT_DEFAULT = 0
    private const val CALENDAR_EVENT_RESULT_SUCCESS = 1
    /**
     * Marks that no calendar account is resolved; any negative calId makes the next write call
     * checkAndAddCalendarAccount first.
     */
    private const val CALENDARS_ACCOUNT_DEFAULT_ID = -1
    /**
     * Write and read calendar permissions are always requested together, by permissionCheck and by
     * requestCalendarPermission.
     */
    private var permissionList = arrayOf(
        "android.permission.WRITE_CALENDAR",
        "android.permission.READ_CALENDAR"
    )
    /**
     * Serves as the number of update attempts in updateMultiReservedCalendarEvent and as the
     * default exposure state when read support is off.
     */
    private const val CALENDAR_UPDATE_NUMBER = 2
    private const val CALENDER_URL = "content://com.android.calendar/calendars"
    private const val CALENDER_EVENT_URL = "content://com.android.calendar/events"
    private const val CALENDER_REMINDER_URL = "content://com.android.calendar/reminders"
    /**
     * Retry counters: a write that starts at 0 gets one retry, which runs with 1 and is not
     * retried again.
     */
    private const val CALENDER_RESERVED_TRY_NORMAL_NUMBER = 0
    private const val CALENDER_RESERVED_TRY_MAX_NUMBER = 1
    /**
     * Reserved events are matched on the formatted title or on the organizer mark; because of the
     * OR, a row matching either one is affected.
     */
    private const val CALENDER_RESERVED_WHERE = "title =? OR organizer =? "
    /**
     * Used by deleteCalendarData with an activity id and an organizer mark, so a row tagged by
     * either one is deleted.
     */
    private const val CALENDER_H5_ACTIVITIES_WHERE1 = "organizer =? OR organizer =? "

    // add previousMinutes
    private const val CALENDER_RESERVED_PREVIOUS_MINUTES = 5
    /**
     * In-memory copy of the calendar account id; set lazily from checkAndAddCalendarAccount and
     * reset together with the stored copy before retries.
     */
    private var calId = CALENDARS_ACCOUNT_DEFAULT_ID

    private const val CALENDER_NODE_ID_WHERE = "eventLocation =? "

    /**
     * Asks for calendar permission, then writes one event per schedule day from inside the
     * permission callback. result receives (written, isFirstEmpower); on refusal it receives
     * (false, false), after permissionCheck has shown the settings dialog.
     */
    fun addCalendarEvent(
        context: FragmentActivity,
        calendarScheduleBean: CalendarScheduleBean,
        delayDay: Int = 0,
        result: (Boolean, Boolean) -> Unit = { _, _ -> }
    ) {
        permissionCheck(
            context,
            { isFirstEmpower ->
                result(
                    addCalendarEventList(
                        context, calendarScheduleBean, delayDay,
                        CALENDER_RESERVED_TRY_NORMAL_NUMBER
                    ),
                    isFirstEmpower
                )
            },
            { result.invoke(false, false) }
        )
    }

    /**
     * 添加/插入日历事件
     * @param context 上下文，可为 null
     */
    private fun addCalendarEvent(
        context: Context?, title: String?, description: String?,
        reminderStartTime: Long, reminderEndTime: Long, previousMinutes: Int = 0,
        reserveApp: Boolean = false, reservePackageName: String? = "",
        versionCode: Int? = 1, activityId: String? = null,
    ): Long {
        // A null context yields -1, the same value used for every failure, so callers only test
        // for -1 or a negative result.
        context ?: return -1
        return runCatching {
            // The account is resolved once per process and then reused until a retry path resets
            // calId.
            if (calId < 0) {
                calId = checkAndAddCalendarAccount(context)
            }
            // Both times pass through Calendar unchanged, so dtstart and dtend receive the given
            // millisecond values.
            val instance = Calendar.getInstance()
            instance.timeInMillis = reminderStartTime
            val startTime = instance.time.time
            instance.timeInMillis = reminderEndTime
            val endTime = instance.time.time
            val event = ContentValues()
            event.put("title", title)
            event.put("description", description)
            event.put("calendar_id", calId)
            event.put("dtstart", startTime)
            event.put("dtend", endTime)
            event.put("hasAlarm", 1)
            // The device's default time zone id is stored as the event time zone, which the
            // provider requires for events that are not all-day.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            if (reserveApp) {
                event.put(
                    "customAppPackage",
                    "gamecenter://contents?caller=3&pageid=1002&thirdsourceid=com.hihonor.calendar&apkname=$reservePackageName"
                )
                event.put(
                    "customAppUri",
                    AppContext.appContext
                        .getString(R.string.calendar_url_when_not_installed)
                )
                event.put("organizer", getOrganizerMark(reservePackageName, versionCode))

            } else if (!activityId.isNullOrEmpty()) {
                event.put("organizer", activityId)
            }

            // A null insert result means no row was created, so -1 is returned and no reminder is
            // added.
            val newEvent = context
                .contentResolver.insert(Uri.parse(CALENDER_EVENT_URL), event)
                ?: return -1L
            // The reminder is an alert previousMinutes before dtstart. Its insert result is not
            // checked, so the event id is returned even when the reminder row is not written.
            val reminders = ContentValues()
            reminders.put("event_id", ContentUris.parseId(newEvent))
            reminders.put("minutes", previousMinutes)
            reminders.put("method", CalendarContract.Reminders.METHOD_ALERT)
            context.contentResolver.insert(Uri.parse(CALENDER_REMINDER_URL), reminders)
            return ContentUris.parseId(newEvent)
        }.getOrElse { e: Throwable ->
            GCLog.e(TAG, "addCalendarEvent onFailure ${e.message}")
            // Any exception from the account lookup or the provider is logged and turned into -1.
            return -1
        }
    }

    /**
     * 此方法自己处理权限不授予时候的情况
     */
    fun permissionCheck(
        context: Activity, havePermission: (Boolean) -> Unit,
        notHave: () -> Unit = {}, refuseShowTipDialog: Boolean = true
    ) {
        // Both branches call PermissionHelper.destroy before the caller's callback runs.
        PermissionHelper.request(
            "", permissionList,
            object : IPermissionListener {
                override fun onAllowed(isFirstEmpower: Boolean) {
                    PermissionHelper.destroy()
                    havePermission(isFirstEmpower)

                }

                override fun onRefused(permissions: MutableList<String>) {
                    PermissionHelper.destroy()
                    // With refuseShowTipDialog set, the settings dialog with the read-calendar
                    // text is shown, and notHave still runs after it.
                    if (refuseShowTipDialog) {
                        context.showSettingDialog(
                            R.string.permission_content_read_calendar
                        )
                    }
                    notHave()
                }
            }
        )
    }

    /**
     * Writes one event for an app node without prompting, returning -1 when write permission is
     * missing. When the node has no calendarTitle, the title falls back to a formatted app and
     * node name.
     */
    fun addAppNodeCalendarEvent(appNode: AppNode, retryNumber: Int = 1): Long {
        if (!PermissionHelper.checkWriteCalendarPermission()) {
            GCLog.i(TAG, "addAppNodeCalendarEvent add calendar permission not granted")
            return -1
        }
        val calendarTitle = AppContext.appContext.getString(
            R.string.game_subscribe_calendar_title,
            appNode.appName, appNode.nodeName
        )
        val title = appNode.calendarTitle ?: calendarTitle
        // The event starts at the reminder time derived from onlineTime and lasts 3600000 ms, one
        // hour.
        val calendarScheduleReminderTime =
            DateTimeUtils.getCalendarScheduleReminderTime(appNode.onlineTime)
        val endTime = calendarScheduleReminderTime + 3600000L

        // applyId is stored as the organizer; deleteAppNodeCalendarEvent later passes the same id
        // to deleteCalendarData.
        val result = addCalendarEvent(
            AppContext.appContext, title,
            AppContext.appContext.getString(R.string.game_subscribe_calendar_notes),
            calendarScheduleReminderTime, endTime, CALENDER_RESERVED_PREVIOUS_MINUTES,
            activityId = appNode.applyId.toString()
        )
        if (result < 0) {
            GCLog.i(
                TAG, "addAppNodeCalendarEvent result: failed , " +
                "try again $retryNumber"
            )
            // A retry happens only when retryNumber is below 1. With the default of 1 none is
            // made; a caller passing 0 gets one retry after the cached account id and the schedule
            // record are cleared.
            if (retryNumber < CALENDER_RESERVED_TRY_MAX_NUMBER) {
                calId = CALENDARS_ACCOUNT_DEFAULT_ID
                GcSPHelper.calendarAccountId = CALENDARS_ACCOUNT_DEFAULT_ID
                GcSPHelper.recordScheduleActivityIds = ""
                // try again
                return addAppNodeCalendarEvent(
                    appNode,
                    retryNumber + 1
                )
            }
        } else {
            GCLog.i(
                TAG, "addAppNodeCalendarEvent result: $result title:" +
                "$title, publishTime:${appNode.onlineTime}"
            )
        }

        return result
    }

    /**
     * Deletes by applyId without prompting; missing write permission reports false at once.
     */
    fun deleteAppNodeCalendarEvent(applyId: Long, dealData: (Boolean) -> Unit) {
        if (PermissionHelper.checkWriteCalendarPermission()) {
            deleteCalendarData(applyId.toString(), null, null, dealData)
        } else {
            dealData(false)
        }
    }

    /**
     * Removes rows whose title equals the flash_sale_schedule_title string or whose organizer
     * equals activityId. Errors are swallowed and only the deleted count is logged.
     */
    fun deleteReservedScheduleCalendarEvent(activityId: String) {
        if (PermissionHelper.checkWriteCalendarPermission()) {
            val calendarTitle =
                AppContext.appContext.getString(R.string.flash_sale_schedule_title)
            try {
                val result = AppContext.appContext.contentResolver.delete(
                    CALENDER_EVENT_URL.toUri(),
                    CALENDER_RESERVED_WHERE,
                    arrayOf(calendarTitle, activityId)
                )
                GCLog.i(
                    TAG,
                    "deleteReservedCalendarEvent result: $result title:$calendarTitle, scheduleId:$activityId"
                )
            } catch (ignore: Throwable) {
            }
        } else {
            GCLog.i(TAG, "delete calendar permission not granted")
        }
    }

    /**
     * Without write permission, the prompt is posted 3000 ms later and the delete runs only if
     * permission is granted; on refusal dealData receives false.
     */
    fun deleteCalendarEvent(
        activityId: String,
        packageName: String?,
        versionCode: Int?,
        dealData: (Boolean) -> Unit
    ) {
        if (PermissionHelper.checkWriteCalendarPermission()) {
            deleteCalendarData(activityId, packageName, versionCode, dealData)
        } else {
            requestCalendarPermission(
                3000,
                needReqReadPermission = BaseConfigMonitor.isSupportReadHCalendar()
            ) { rst ->
                GCLog.i(
                    TAG,
                    "handleReserveOnSupportReadHCalendar requestCalendarPermission rst:$rst"
                )
                if (rst) {
                    deleteCalendarData(
                        activityId,
                        packageName,
                        versionCode,
                        dealData
                    )
                } else {
                    GCLog.i(TAG, "delete calendar permission not granted")
                    dealData(false)
                }
            }
        }
    }

    /**
     * True only for non-null text whose last character is 日; addOrUpdateReservedCalendarEvent uses
     * it to choose between writing and deleting.
     */
    fun isEndingWithDay(onlineDesc: String?): Boolean {
        return onlineDesc != null && onlineDesc.endsWith("日")
    }

    /**
     * Answers from the stored schedule record only, not from the calendar provider;
     * queryExistRecord also prunes expired entries.
     */
    fun queryExistCalendarEvent(activityId: String?): Boolean {
        return queryExistRecord(activityId)
    }

    fun updateReservedCalendarEventList(beanList: List<ReserveCalendarBean>, isColdUpdate: Boolean = false) {
        // The work runs in a new IO coroutine, so the call returns at once and reports neither
        // results nor completion.
        CoroutineScope(Dispatchers.IO).launch {
            try {

                GCLog.i(TAG, "update reserved calendar event list update: ${beanList.size}")
                beanList.forEach { reservedCalendarEvent ->
                    if (calId < 0) {
                        calId = checkAndAddCalendarAccount(AppContext.appContext)
                    }
                    val publishTime = reservedCalendarEvent.publishTime
                    val title = reservedCalendarEvent.title
                    val type = reservedCalendarEvent.type
                    val packageName = reservedCalendarEvent.packageName
                    GCLog.d(
                        TAG, "ready to update reserved calendar " +
                        "update publishTime: $publishTime, " +
                        " title: $title, type:$type, " +
                        "packageName:$packageName, isColdUpdate:$isColdUpdate"
                    )
                    // Items without a title or publish time are skipped; publishTime is later
                    // parsed as epoch milliseconds held in a string.
                    if (reservedCalendarEvent.publishTime == null
                        || reservedCalendarEvent.title.isNullOrEmpty()
                        || reservedCalendarEvent.publishTime.isNullOrEmpty()
                    ) {
                        return@forEach
                    }
                    // Type 0 adds, or updates a row that already exists. Type 1 updates and falls
                    // back to delete-and-re-add. Type 2 deletes, and any other type is ignored.
                    // For types 0 and 1, addOrUpdateReservedCalendarEvent may still delete or skip
                    // instead.
                    when (reservedCalendarEvent.type) {
                        0 -> addOrUpdateReservedCalendarEvent(
                            reservedCalendarEvent,
                            isColdUpdate
                        ) {
                            addReservedCalendarEvent(reservedCalendarEvent)
                        }

                        1 -> addOrUpdateReservedCalendarEvent(
                            reservedCalendarEvent,
                            isColdUpdate
                        ) {
                            if (updateMultiReservedCalendarEvent(reservedCalendarEvent) < 0) {
                                updateRevealAllTheDetails(reservedCalendarEvent)
                            }
                        }

                        2 -> deleteReservedCalendarEvent(reservedCalendarEvent)
                        else -> {}
                    }
                }
            } catch (ignore: Throwable) {
                // Because the catch wraps the whole loop, an exception on one item stops the rest
                // of the list from being processed.
                GCLog.i(TAG, "update reserved calendar event list fail reason: ${ignore.message}")
            }
        }
    }

    /**
     * Decides for each bean. When onlineDesc ends with 日, the action runs unless this is a cold
     * update and publishTime falls today; otherwise the event is deleted. Example: a cold update
     * with a publishTime of today and a 日 ending writes nothing, the same bean on a warm update
     * runs the action, and a description without 日 deletes.
     */
    private fun addOrUpdateReservedCalendarEvent(
        bean: ReserveCalendarBean,
        isColdUpdate: Boolean = false,
        finalExecution: (ReserveCalendarBean) -> Unit
    ) {
        val timestamp = bean.publishTime
        // A missing or non-numeric publishTime counts as not today.
        val isToDay = try {
            timestamp?.toLongOrNull()?.let { TimeManager.isTimestampFromToday(it) } ?: false
        } catch (e: Throwable) {
            GCLog.e(
                TAG,
                "addOrUpdateReservedCalendarEvent timestamp conversion exception"
            )
            false
        }
        val isEndingWithDay = isEndingWithDay(bean.onlineDesc)
        GCLog.d(
            TAG,
            "addOrUpdateReservedCalendarEvent isToDay:$isToDay, isEndingWithDay:$isEndingWithDay, isColdUpdate:$isColdUpdate"
        )
        if (!isColdUpdate && isEndingWithDay) {
            finalExecution(bean)
            return
        }
        if (isColdUpdate && isEndingWithDay) {
            if (!isToDay) {
                finalExecution(bean)
            } else {
                GCLog.i(TAG, "addOrUpdateReservedCalendarEvent today do not refresh/add calendar")
            }
        } else {
            // Any description not ending with 日 removes the reserved event, whether or not the
            // update is cold.
            deleteReservedCalendarEvent(bean)
        }
    }

    /**
     * Creates the local calendar and returns its row id, or -1 when write permission is missing or
     * the insert gives nothing.
     */
    private fun addCalendarAccount(context: Context): Long {
        if (!PermissionHelper.checkWriteCalendarPermission()) {
            return -1
        }
        val timeZone = TimeZone.getDefault()
        val value = ContentValues()
        value.put(Calendars.NAME, CALENDARS_NAME)
        value.put(Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
        value.put(Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
        value.put(Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME)
        value.put(Calendars.VISIBLE, CALENDAR_EVENT_RESULT_SUCCESS)
        value.put(Calendars.CALENDAR_COLOR, Color.BLUE)
        value.put(
            Calendars.CALENDAR_ACCESS_LEVEL,
            Calendars.CAL_ACCESS_OWNER
        )
        value.put(Calendars.SYNC_EVENTS, CALENDAR_EVENT_RESULT_SUCCESS)
        value.put(Calendars.CALENDAR_TIME_ZONE, timeZone.id)
        value.put(Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME)
        value.put(Calendars.CAN_ORGANIZER_RESPOND, CALENDAR_EVENT_RESULT_DEFAULT)
        // Calendars rows may only be inserted as a sync adapter, so the uri carries
        // CALLER_IS_SYNCADAPTER along with the same account name and type as the values.
        var calendarUri = CALENDER_URL.toUri()
        calendarUri = calendarUri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
            .appendQueryParameter(Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE).build()
        // The return inside runCatching leaves the method directly; an exception from the insert
        // gives -1 through onFailure.
        runCatching {
            val result = context
                .contentResolver.insert(calendarUri, value)
            return result?.let {
                ContentUris.parseId(it)
            } ?: -1
        }.onFailure {
            return -1
        }
        return -1
    }

    /**
     * The stored id is used first; only when it is negative is a new account created, and only a
     * non-negative new id is stored. If creation fails, 1 is returned for this call and nothing is
     * stored.
     */
    private fun checkAndAddCalendarAccount(context: Context): Int {
        var calId = getCacheCalendarAccount()
        if (calId < 0) {
            calId = addCalendarAccount(context).toInt()
            if (calId >= 0) {
                GcSPHelper.calendarAccountId = calId
            } else {
                calId = CALENDAR_EVENT_RESULT_SUCCESS
            }
        }
        return calId
    }

    /**
     * Returns the persisted id, which is -1 after any retry path has reset it.
     */
    private fun getCacheCalendarAccount(): Int {
        return GcSPHelper.calendarAccountId
    }

    /**
     * Writes one event per day from the schedule start to its end, each running from
     * promptStartTime to promptEndTime on that day, and returns true only if every day is written.
     * On success the activity is recorded with an expiry one day after the last day.
     */
    private fun addCalendarEventList(
        context: FragmentActivity, bean: CalendarScheduleBean,
        delayDay: Int = 0, tryCount: Int
    ): Boolean {
        val scheduleStartDate = bean.scheduleStartDate
        val scheduleEndDate = bean.scheduleEndDate
        // A missing start time defaults to 10:00; dates and times are parsed separately and added
        // together later.
        val promptStartTime = bean.promptStartTime ?: "10:00"
        val promptEndTime = bean.promptEndTime

        var promptStartMillis = DateTimeUtils.run {
            var stringToTimeGreen =
                getStringToTimeGreen(scheduleStartDate, "yyyy-MM-dd")

            val currentDateGreen = DateTimeUtils.getStartTimeOfDay(System.currentTimeMillis())
            // A start date in the past moves to the start of today, so no events are written for
            // past days.
            if (stringToTimeGreen < currentDateGreen) { // 使用当前时间
                stringToTimeGreen = currentDateGreen
            }
            // 按 delayDay 推迟提醒的起始日期
            if (delayDay != 0) {
                // delayDay is added after the clamp. Example: a past start date with delayDay 2
                // begins two days from today.
                stringToTimeGreen += dayToLong(delayDay)
            }
            stringToTimeGreen
        }

        // Without an end date the schedule covers a single day, at the clamped and delayed start.
        val promptEndMillis = DateTimeUtils.run {
            if (scheduleEndDate.isNullOrEmpty()) {
                promptStartMillis
            } else {
                getStringToTimeGreen(scheduleEndDate, "yyyy-MM-dd")
            }
        }
        // Example: an end equal to the start gives 1 day, and an end two dayToLong(1) units later
        // gives 3. An end before the start, which can happen after clamping or a delay, gives 0
        // and the method returns false.
        val dayCount = if (promptEndMillis < promptStartMillis) {
            0L
        } else { // (promptEndMillis - promptStartMillis) / DAY + 1
            (promptEndMillis - promptStartMillis) / DateTimeUtils.dayToLong(1) + 1
        }
        // An empty start date also fails, even when an end date produced a positive count.
        if (dayCount <= 0 || scheduleStartDate.isNullOrEmpty()) {
            return false
        }

        // Taken before the loop as the base of the expiry time passed to saveRecord.
        val needCalendarEventTime = promptEndMillis
        val promptStartMillisDay = DateTimeUtils.getStringToTimeGreen(
            promptStartTime, "HH:mm"
        )
        // 未设置提示结束时间时默认持续一小时
        val promptEndMillisDay =
            if (promptEndTime.isNullOrEmpty()) ((promptStartMillisDay) + 3600000)
            else (DateTimeUtils.getStringToTimeGreen(
                promptEndTime, "HH:mm"
            ))
        // The fold starts from eventCount (1) and replaces the accumulator with the second
        // argument (-1) whenever a day's insert returns -1; once it is -1 it stays -1. Example:
        // three days with the second failing gives 1, -1, -1, so the result is -1 although days
        // one and three were written.
        val result: (Long, Long) -> Long = { eventCount, result ->
            (0..<dayCount.toInt()).fold(eventCount) { acc, index ->
                val startOfDay =
                    DateTimeUtils.getStartTimeOfDay(promptStartMillis + DateTimeUtils.dayToLong(index))
                // Each day's start is normalized with getStartTimeOfDay before the HH:mm offsets
                // are added. activityId becomes the organizer so that deleteCalendarData can
                // remove these rows.
                val calendarAddResult = addCalendarEvent(
                    context, bean.activityName, bean.describe,
                    startOfDay + promptStartMillisDay,
                    startOfDay + promptEndMillisDay,
                    bean.previousMinutes, activityId = bean.activityId
                )
                // 任意一天添加失败则整体记为失败
                if (calendarAddResult != -1L) acc else result
            }
        }

        var eventCount = 1L
        // Only an exception thrown inside the loop leads to a retry; an insert that returns -1
        // does not.
        runCatching {
            eventCount = result(eventCount, -1L)
        }.onFailure { ignore: Throwable ->
            GCLog.e(TAG, "write fail: ${ignore.message}")
            // The first failure (tryCount 0) clears the cached account and the schedule record,
            // then reruns the whole range with tryCount 1; a second failure returns false. Rows
            // written before the exception are not removed.
            if (tryCount <= CALENDER_RESERVED_TRY_NORMAL_NUMBER) {
                GCLog.e(TAG, "try again write")
                calId = CALENDARS_ACCOUNT_DEFAULT_ID
                GcSPHelper.calendarAccountId = CALENDARS_ACCOUNT_DEFAULT_ID
                GcSPHelper.recordScheduleActivityIds = ""
                return addCalendarEventList(
                    context, bean, delayDay,
                    CALENDER_RESERVED_TRY_MAX_NUMBER
                )
            } else {
                eventCount = -1L
            }
        }
        // Only a full success records the activity, which queryExistCalendarEvent reads later.
        if (eventCount == 1L) {
            saveRecord(bean, DateTimeUtils.dayToLong(1) + needCalendarEventTime)
        }
        return eventCount == 1L
    }

    /**
     * 上报日历权限点击数据
     */
    fun reportCalendarClickData(
        mainAppPackage: String?,
        firstPageCode: String?,
        currentPageCode: String,
        firstPageId: Int?,
        currentPageId: Int?
    ) {
        // The write state is 1 when granted and 2 otherwise. The read state uses the same values
        // and is reported only when read support is enabled. The old and new report calls receive
        // the same value.
        val permissionState =
            if (PermissionHelper.checkWriteCalendarPermission()) 1 else 2
        GCReportManager.reportWriteCalendarPermissionClick(
            firstPageCode,
            currentPageCode,
            firstPageId,
            currentPageId,
            permissionState,
            mainAppPackage
        )
        GCReportManager.reportNewWriteCalendarPermissionClick(permissionState)

        if (BaseConfigMonitor.isSupportReadHCalendar()) {
            val readState =
                if (PermissionHelper.checkReadCalendarPermission()) 1 else 2
            GCReportManager.reportReadCalendarPermissionClick(readState)
            GCReportManager.reportNewReadCalendarPermissionClick(readState)
        }
    }

    /**
     * 上报日历权限曝光数据
     */
    private fun reportCalendarExposureData(
        mainAppPackage: String?,
        firstPageCode: String?,
        currentPageCode: String?,
        firstPageId: Int?,
        currentPageId: Int?
    ) {
        // Without read support the state stays 2. With it, the state is 2 when only read is
        // granted, 1 when only write is granted, and 3 when both or neither are granted. Example:
        // write granted, read denied gives 1.
        var permissionState = CALENDAR_UPDATE_NUMBER
        if (BaseConfigMonitor.isSupportReadHCalendar()) {
            when {
                // 1: 仅授予写权限 2: 仅授予读权限 3: 其他情况
                !PermissionHelper.checkWriteCalendarPermission() && PermissionHelper.checkReadCalendarPermission() -> permissionState =
                    2

                !PermissionHelper.checkReadCalendarPermission() && PermissionHelper.checkWriteCalendarPermission() -> permissionState =
                    1

                else -> permissionState = 3
            }
        }

        // A null current page code is sent as an empty string.
        GCReportManager.reportCalendarPermissionExposure(
            firstPageCode,
            currentPageCode ?: "",
            firstPageId,
            currentPageId,
            permissionState,
            mainAppPackage
        )
        GCReportManager.reportNewCalendarPermissionExposure(permissionState)
    }

    /**
     * 添加预约日历事件
     */
    private fun addReservedCalendarEvent(bean: ReserveCalendarBean, tryCount: Int = CALENDER_RESERVED_TRY_NORMAL_NUMBER) {
        // The bean is stored in ReservedSPManager before the permission check, so it is remembered
        // even when nothing is written to the calendar.
        ReservedSPManager.putReservedCalendarEvent(bean.title, bean.publishTime)
        if (!PermissionHelper.checkWriteCalendarPermission()) {
            GCLog.i(TAG, "addReservedCalendarEvent add calendar permission not granted")
            return
        }
        // A row matching the title or the organizer is updated in place; an insert happens only
        // when no row was updated.
        val updateResult = updateReservedCalendarEvent(bean, false)
        if (updateResult > 0) {
            GCLog.i(TAG, "add calendar update success, don't need insert")
            return
        }

        val title = formatReserveTitle(bean.title)

        // The event runs from publishTime to formatEndOfDayTime of that time and carries the
        // organizer mark built from package name and version. publishTime must be numeric text;
        // callers in this object filter out null and empty values first.
        val result = addCalendarEvent(
            AppContext.appContext, title, AppContext.appContext.getString(R.string.zy_reserve),
            bean.publishTime!!.toLong(), DateTimeUtils.formatEndOfDayTime(bean.publishTime!!.toLong()),
            CALENDER_RESERVED_PREVIOUS_MINUTES,
            true, bean.packageName, bean.versionCode,
        )
        if (result < 0) {
            GCLog.i(
                TAG, "addReservedCalendarEvent result: failed , " +
                "try again $tryCount"
            )
            // tryCount starts at 0, so one retry is made after clearing the cached account and the
            // schedule record; a failed retry is only logged.
            if (tryCount < CALENDER_RESERVED_TRY_MAX_NUMBER) {
                calId = CALENDARS_ACCOUNT_DEFAULT_ID
                GcSPHelper.calendarAccountId = CALENDARS_ACCOUNT_DEFAULT_ID
                GcSPHelper.recordScheduleActivityIds = ""
                // try again
                addReservedCalendarEvent(
                    bean,
                    tryCount + 1
                )
            }
        } else {
            GCLog.i(
                TAG,
                "addReservedCalendarEvent result: $result title:${bean.title}, publishTime:${bean.publishTime}"
            )
        }
    }

    /**
     * Tries a plain update up to twice and stops at the first success. If neither attempt updates
     * a row, the cached account and the schedule record are cleared and a last update runs with
     * revealAllTheDetails set, which deletes and re-adds the event when no row matches. Returns 1
     * on success and -1 otherwise.
     */
    private fun updateMultiReservedCalendarEvent(bean: ReserveCalendarBean): Int {
        var result = CALENDAR_EVENT_RESULT_FAILED
        runCatching {
            for (index in 0..<CALENDAR_UPDATE_NUMBER) {
                result = updateReservedCalendarEvent(bean, false)
                if (result > 0) {
                    GCLog.i(
                        TAG, "updateReservedCalendarEvent result: $result title:" +
                        "${bean.title}, publishTime:${bean.publishTime} , index: $index"
                    )
                    break
                }
            }
        }.onFailure {
            result = CALENDAR_EVENT_RESULT_FAILED
        }
        if (result < 0) {
            calId = CALENDARS_ACCOUNT_DEFAULT_ID
            GcSPHelper.calendarAccountId = CALENDARS_ACCOUNT_DEFAULT_ID
            GcSPHelper.recordScheduleActivityIds = ""
            result = updateReservedCalendarEvent(bean, true)
        }
        return result
    }

    /**
     * 更新预约日历事件
     * @param revealAllTheDetails 更新失败时删除预约日历然后重新插入
     */
    private fun updateReservedCalendarEvent(
        bean: ReserveCalendarBean,
        revealAllTheDetails: Boolean
    ): Int {
        // As in the add path, the bean is recorded before the permission check.
        ReservedSPManager.putReservedCalendarEvent(bean.title, bean.publishTime)
        if (!PermissionHelper.checkWriteCalendarPermission()) {
            GCLog.i(TAG, "update calendar permission not granted")
            return CALENDAR_EVENT_RESULT_FAILED
        }

        // Starts as success; a zero-row update or any exception turns it into -1.
        var result = CALENDAR_EVENT_RESULT_SUCCESS
        if (calId < 0) {
            calId = checkAndAddCalendarAccount(AppContext.appContext)
        }
        runCatching {
            val title = formatReserveTitle(bean.title)
            val organizerMark = getOrganizerMark(bean.packageName, bean.versionCode)
            val event = ContentValues()
            event.put(
                CalendarContract.Events.TITLE,
                title
            )
            event.put(
                CalendarContract.Events.DESCRIPTION,
                AppContext.appContext.getString(R.string.zy_reserve)
            )
            event.put(CalendarContract.Events.CALENDAR_ID, calId)
            // DTSTART takes publishTime as given, while DTEND parses it as a long, so a null or
            // non-numeric value throws and is caught below as a failure.
            event.put(
                CalendarContract.Events.DTSTART,
                bean.publishTime
            )
            event.put(
                CalendarContract.Events.DTEND,
                DateTimeUtils.formatEndOfDayTime(bean.publishTime?.toLong()!!)
            )
            event.put(
                CalendarContract.Events.ORGANIZER,
                organizerMark
            )
            event.put(CalendarContract.Events.HAS_ALARM, CALENDAR_EVENT_RESULT_SUCCESS)
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            // Rows are matched by formatted title or by organizer mark, so a row whose title no
            // longer matches is still found by its mark, and the reverse.
            val update = AppContext.appContext
                .contentResolver.update(
                    CALENDER_EVENT_URL.toUri(), event,
                    CALENDER_RESERVED_WHERE, arrayOf(title, organizerMark)
                )
            GCLog.i(
                TAG, "updateReservedCalendarEvent result: $update, " +
                "revealAllTheDetails:$revealAllTheDetails, title:${bean.title}, " +
                "publishTime:${bean.publishTime}"
            )
            // Zero matched rows counts as a failure; with revealAllTheDetails set, the event is
            // also deleted and re-added before -1 is returned.
            if (update <= 0) {
                if (revealAllTheDetails) {
                    updateRevealAllTheDetails(bean)
                }
                result = CALENDAR_EVENT_RESULT_FAILED
            }
        }.onFailure { e: Throwable ->
            result = CALENDAR_EVENT_RESULT_FAILED
            GCLog.e(TAG, "updateReservedCalendarEvent onFailure ${e.message}")
        }
        return result
    }

    /**
     * Deletes by title or mark, then re-adds. The add path tries an update first and falls through
     * to an insert when no row is left to update.
     */
    private fun updateRevealAllTheDetails(bean: ReserveCalendarBean) {
        GCLog.i(
            TAG, "update reveal all the details " +
            "title:${bean.title}, publishTime:${bean.publishTime}"
        )
        deleteReservedCalendarEvent(bean)
        addReservedCalendarEvent(bean)
    }

    /**
     * 删除日历事件
     */
    private fun deleteCalendarData(
        eventId: String,
        packageName: String?, versionCode: Int?,
        dealData: (Boolean) -> Unit
    ) {
        // eventId is compared with the organizer, and the organizer mark covers reserved-app rows.
        // The app-node path passes null package and version, so its mark is "<own
        // package>-null-null". A positive count also removes eventId from the schedule record; an
        // exception reports false.
        try {
            val result = AppContext.appContext.contentResolver.delete(
                CALENDER_EVENT_URL.toUri(), CALENDER_H5_ACTIVITIES_WHERE1,
                arrayOf(eventId, getOrganizerMark(packageName, versionCode))
            )
            GCLog.i(TAG, "deleteReservedCalendarEvent result: $result activityId:$eventId")
            if (result > 0) {
                removeRecordSchedule(eventId)
                dealData(true)
            } else {
                dealData(false)
            }
        } catch (e: Throwable) {
            dealData(false)
        }
    }

    /**
     * The reserve_calendar_title resource is used as a format string, with the title as its only
     * argument.
     */
    private fun formatReserveTitle(title: String?): String {
        val format = AppContext.appContext.resources.getString(R.string.reserve_calendar_title)
        return String.format(format, title)
    }

    // 由应用包名、游戏包名和版本号组成的标识
    private fun getOrganizerMark(packageName: String?, packageVersion: Int?): String {
        // A null package or version is written as the text null. Example: package com.example.game
        // and version 3 give "<own package>-com.example.game-3".
        return "${AppContext.appContext.packageName}" +
                "-$packageName-$packageVersion"
    }

    /**
     * Reads the record and writes it back with expired entries dropped. The id has "_" replaced by
     * "~" to match the form saveRecord stores. Example: record "a,100_b,300" at time 200 with
     * eventId "b": "b,300" is kept and matches, "a,100" is dropped, the stored record becomes
     * "b,300" and the result is true.
     */
    private fun queryExistRecord(eventId: String?): Boolean {
        val scheduleId = GcSPHelper.recordScheduleActivityIds
        // An empty id or an empty record gives false and leaves the stored value untouched.
        if (eventId.isNullOrEmpty() || scheduleId.isEmpty()) {
            return false
        }
        val eventIdNew = if (eventId.contains("_")) eventId.replace("_", "~") else eventId
        val activityIdList =
            scheduleId.split("_").toMutableList<String>()
        val currentTime = System.currentTimeMillis()
        var ret = ""
        var queryRet = false
        // Walking backwards lets removeAt drop entries without shifting the ones still to be
        // visited; kept entries are rejoined in reverse order.
        for (index in activityIdList.indices.reversed()) {
            val activityId = activityIdList[index].split(",")
            if (activityId[1].toLong() <= currentTime) {
                activityIdList.removeAt(index)
            } else {
                // Matching is by equality of the whole recorded id.
                if (activityId[0] == eventIdNew) {
                    queryRet = true
                }
                ret = if (ret.isEmpty()) {
                    activityIdList[index]
                } else {
                    "$ret" + "_${activityIdList[index]}"
                }
            }
        }
        // Written back on every call, so each lookup also prunes the record.
        GcSPHelper.recordScheduleActivityIds = ret
        return queryRet
    }

    /**
     * @param onEnd 权限申请结果回调，true: 已授权 false: 被拒绝
     */
    fun requestCalendarPermission(
        delay: Long, needReqReadPermission: Boolean,
        appInfoBean: AppInfoBean? = null, onEnd: (Boolean) -> Unit
    ) {

        GCLog.d(TAG, "requestCalendarPermission")
        val appPackage = appInfoBean?.packageName
        // Page codes and ids are read when the request is made and reused in the delayed reports,
        // so page changes during the delay do not affect them.
        val firstPageCode = XDownloadReportHelper.first_page_code
        val currentPageCode = XDownloadReportHelper.current_page_code
        val firstPageId = XDownloadReportHelper.first_page_id
        val currentPageId = XDownloadReportHelper.current_page_id

        // The prompt is posted to the main looper after delay milliseconds, and exposure data is
        // reported just before the request.
        Handler(AppContext.appContext.mainLooper).postDelayed({
            reportCalendarExposureData(
                appPackage,
                firstPageCode,
                currentPageCode,
                firstPageId,
                currentPageId
            )
            PermissionHelper.request("", permissionList, object : IPermissionListener {
                override fun onAllowed(isFirstEmpower: Boolean) {
                    // The dialog show count goes up on both allow and refuse, and click data is
                    // reported with the captured page values before onEnd.
                    GcSPHelper.clickCalendarDlgShowCount = GcSPHelper.clickCalendarDlgShowCount + 1
                    PermissionHelper.destroy()
                    GCLog.d(TAG, "requestCalendarPermission allowed")
                    reportCalendarClickData(
                        appPackage,
                        firstPageCode,
                        currentPageCode,
                        firstPageId,
                        currentPageId
                    )
                    onEnd(true)
                }

                override fun onRefused(permissions: MutableList<String>) {
                    GcSPHelper.clickCalendarDlgShowCount = GcSPHelper.clickCalendarDlgShowCount + 1
                    PermissionHelper.destroy()
                    GCLog.d(TAG, "requestCalendarPermission refused")
                    reportCalendarClickData(
                        appPackage,
                        firstPageCode,
                        currentPageCode,
                        firstPageId,
                        currentPageId
                    )
                    onEnd(false)
                }
            })
        }, delay)
    }

    /**
     * 删除预约日历
     */
    private fun deleteReservedCalendarEvent(bean: ReserveCalendarBean) {
        // The stored reservation is removed first, even when permission is missing and the
        // calendar row stays. Rows match by formatted title or organizer mark, and errors are
        // ignored.
        ReservedSPManager.removeReservedCalendarEvent(bean.title)
        if (!PermissionHelper.checkWriteCalendarPermission()) {
            GCLog.i(TAG, "delete calendar permission not granted")
            return
        }
        val title = formatReserveTitle(bean.title)
        try {
            val result = AppContext.appContext.contentResolver.delete(
                CALENDER_EVENT_URL.toUri(), CALENDER_RESERVED_WHERE,
                arrayOf(title, getOrganizerMark(bean.packageName, bean.versionCode))
            )
            GCLog.i(
                TAG, "deleteReservedCalendarEvent result: " +
                "$result title:${bean.title}, publishTime:${bean.publishTime}"
            )
        } catch (ignore: Throwable) {
        }
    }

    // 查询日历中是否仍存在该预约事件，dealData(true) 表示无需删除下载任务
    @SuppressLint("Range", "Recycle")
    suspend fun queryWhetherExistHCalendar(
        downloadTitle: String?,
        packageName: String?,
        dealData: suspend (Boolean) -> Unit = {}
    ) {
        GCLog.d(
            TAG,
            "queryWhetherExistHCalendar() cloudReserveDownloadTitle:$downloadTitle"
        )
        // Both read and write permission are checked here, unlike the write-only checks elsewhere;
        // missing either one reports true.
        if (!PermissionHelper.checkCalendarReadWritePermission()) {
            GCLog.i(TAG, "queryWhetherExistHCalendar() not have calendar permission , don't delete tasks")
            dealData(true)
            return
        }
        if (downloadTitle.isNullOrEmpty() || packageName.isNullOrEmpty()) {
            GCLog.i(TAG, "queryWhetherExistHCalendar() downloadTitle/packageName is empty/null , don't delete tasks")
            dealData(true)
            return
        }
        var dialogExist = false
        runCatching {
            val contentResolver = AppContext.appContext.contentResolver
            val calendarUri = CALENDER_EVENT_URL.toUri()
            // Fuzzy query for titles that contain downloadTitle, among events whose mutators
            // column holds one of the two HConstant package names.
            val cursor = contentResolver.query(
                calendarUri,
                null,
                "title LIKE ? AND (mutators =? OR mutators =?)",
                arrayOf("%$downloadTitle%", HConstant.GAMEBOX_PACKAGE_NAME, HConstant.MARKET_PACKAGE_NAME),
                null
            )
            GCLog.i(TAG, "queryWhetherExistHCalendar() fuzzy query results count: ${cursor?.count}")
            // The text between 《 and 》 in each row's title is compared exactly with downloadTitle;
            // rows where that text cannot be taken count as non-matching. The event exists when at
            // least one row matches. Example: three rows with one exact match gives countNo 2,
            // which differs from 3, so the result is true.
            cursor?.use { if (cursor != null && cursor.count != 0) {
                var countNo = 0
                while (cursor.moveToNext()) {
                    val calendarTitle =
                        cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE))
                    runCatching {
                        val appTitle =
                            calendarTitle!!.subSequence(
                                calendarTitle.indexOf("《") + 1,
                                calendarTitle.indexOf("》")
                            )
                        GCLog.d(
                            TAG,
                            "queryWhetherExistHCalendar() cloudName:$downloadTitle comparisons calendarEvent:$appTitle"
                        )
                        if (appTitle != downloadTitle) {
                            countNo++
                        }
                    }.onFailure {
                        countNo++
                    }
                }
                dialogExist = countNo != cursor.count
            } }
        }.onFailure {
            GCLog.e(
                TAG,
                "queryWhetherExistHCalendar() failed, don't delete downloading task, error message:${it.message}"
            )
            // A query failure reports true, while a null cursor or zero rows leave the result
            // false.
            dialogExist = true
        }
        dealData(dialogExist)
    }

    // 记录已写入日历的活动ID及其结束时间
    private fun saveRecord(bean: CalendarScheduleBean, eventMillis: Long) {
        var activityId = bean.activityId
        val scheduleActivityRecord = GcSPHelper.recordScheduleActivityIds

        // Without an activity id nothing is recorded.
        if (activityId.isNullOrEmpty()) {
            return
        } else {
            // "_" separates record entries, so ids containing it are stored with "~" instead.
            if (activityId.contains("_")) {
                activityId = activityId.replace("_", "~")
            }

            // Skips when the record already holds an entry with exactly this id.
            if (scheduleActivityRecord.split("_").none { it.split(",")[0] == activityId }) {
                // Example: an empty record with id "x" and eventMillis 500 gives "x,500"; adding
                // id "y" with 800 then gives "x,500_y,800".
                if (scheduleActivityRecord.isEmpty()) {
                    GcSPHelper.recordScheduleActivityIds =
                        "$activityId,$eventMillis"
                } else {
                    GcSPHelper.recordScheduleActivityIds =
                        "$scheduleActivityRecord" +
                            "_$activityId,$eventMillis"
                }
            }
        }
    }

    // 从已记录的活动ID中移除该活动
    private fun removeRecordSchedule(eventId: String?) {
        eventId ?: return
        val scheduleId = GcSPHelper.recordScheduleActivityIds
        if (eventId.isEmpty() || scheduleId.isEmpty()) {
            return
        }
        // The same "_" to "~" substitution as in saveRecord, so the id matches its stored form.
        val eventIdNew = if (eventId.contains("_")) eventId.replace("_", "~") else eventId
        val activityIdList = scheduleId.split("_").toMutableList<String>()
        var ret = ""
        for (index in activityIdList.indices.reversed()) {
            // Keeps only entries whose id is not eventIdNew. The kept entries end up in
            // reverse order, and expired entries are not pruned here.
            if (activityIdList[index].split(",")[0] != eventIdNew) {
                ret = if (ret.isEmpty()) {
                    activityIdList[index]
                } else {
                    "$ret" + "_${activityIdList[index]}"
                }
            }
        }
        // When eventId was the only entry, the record becomes empty.
        GcSPHelper.recordScheduleActivityIds = ret
    }

    @SuppressLint("Range", "Recycle")
    fun queryHCalendar(): List<OrderContent> {
        // Returns each future event (dtend after now) whose mutators column holds one of the two
        // HConstant packages, as an OrderContent with its title and a source code.
        val currentTime = System.currentTimeMillis()
        val calendarList = ArrayList<OrderContent>()
        runCatching {
            val contentResolver = AppContext.appContext.contentResolver
            val calendarUri = CALENDER_EVENT_URL.toUri()
            // currentTime is written into the selection text rather than bound as an argument; a
            // null cursor returns the empty list.
            val dialogExist = contentResolver.query(
                calendarUri,
                null,
                "(mutators =? OR mutators =?) AND (dtend > $currentTime)",
                arrayOf(HConstant.GAMEBOX_PACKAGE_NAME, HConstant.MARKET_PACKAGE_NAME),
                null
            ) ?: return calendarList

            dialogExist.use { while (dialogExist.moveToNext()) {
                val eventTitle =
                    dialogExist.getString(dialogExist.getColumnIndex(CalendarContract.Events.TITLE))
                val mutators =
                    dialogExist.getString(dialogExist.getColumnIndex("mutators"))
                val orderContent = OrderContent()
                orderContent.calendarTitle = eventTitle
                // The source is "5" for the game box package, "4" for the market package and "1"
                // for any other value.
                when (mutators) {
                    HConstant.GAMEBOX_PACKAGE_NAME -> orderContent.calendarSource = "5"

                    HConstant.MARKET_PACKAGE_NAME -> orderContent.calendarSource = "4"

                    else -> orderContent.calendarSource = "1"
                }
                calendarList.add(orderContent)
                GCLog.d(TAG, "queryHCalendar() item：eventTitle=$eventTitle , mutators=$mutators")
            } }
        }.onFailure {
            // A failure is only logged; rows read before it stay in the returned list.
            GCLog.e(TAG, "queryHCalendar() failed, error message:${it.message}")
        }
        return calendarList
    }
}

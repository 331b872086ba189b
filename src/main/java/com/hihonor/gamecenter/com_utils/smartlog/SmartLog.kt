/*
 * Logs through GCLog and collects the logs of an event so its whole trail can be reported when it
 * ends. i, w and e log immediately and return an ExtraLog holding the message, caller position and
 * time; its add methods post to a single handler thread, where the event logs, group links and
 * timeout messages are all changed. An event is keyed by its event number plus an optional id:
 * addBeginEvent opens it and schedules a timeout, addEvent and addGroupEvent append to it, and
 * addEndEvent or the timeout closes it. Closing copies the logs into SmartLogItem lists, notifies
 * listeners, prints outside the production flavor and clears the event's state.
 */
package com.hihonor.gamecenter.com_utils.smartlog

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.SparseArray
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import unnamed.HandlerThreadHelper

/**
 * 智能日志记录器
 *
 * 支持事件级别的日志聚合与结果回调
 *
 * 使用方式：
 * 通过 [i]/[w]/[e] 打印日志并得到 [ExtraLog]，再通过 [ExtraLog.addBeginEvent]、[ExtraLog.addEvent]、
 * [ExtraLog.addGroupEvent]、[ExtraLog.addEndEvent] 把日志归入事件。事件结束或超时后，事件的日志列表会回调给
 * 通过 [addLogListener] 注册的 [SmartLogCallback]，非正式环境下同时打印出来
 */
object SmartLog {

    private const val TAG = "SmartLog"

    /**
     * The what value of timeout messages; the handler ignores any other what by returning false.
     */
    private const val HANDLER_EVENT = 1234 // 超时消息事件

    private const val MILLISECONDS_PER_SECOND = 1000L // 1秒的毫秒数
    /**
     * getCaller reads stack trace element offset + 4, so with offset 0 it skips the top four
     * frames of the current thread's stack and reports the next one as the log's code position.
     */
    private const val BASE_STACK_NUM = 4
    /**
     * 回调时允许的最大日志条数
     */
    private const val MAX_LOG_LIST_SIZE = 100

    /**
     * Shared formatter, used only in printWhenAlphaVersion, which runs only on the handler thread.
     */
    private val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    // 日志监听者
    var logListeners: LinkedList<SmartLogCallback> = LinkedList()

    private val handlerThread: HandlerThread = HandlerThreadHelper.newHandlerThread("SmartLogThread")

    /**
     * Event number to id to the Pair sent as the timeout message's obj; addEndEvent takes the pair
     * back from here to remove exactly that pending message.
     */
    private val handlerMsgObj =
        SparseArray<HashMap<String?, /* id=null, 则是key 为null的空间 */Pair<SmartLogEvent, String?>>>()

    // 处理事件超时消息
    private val handler = Handler(handlerThread.looper) { msg ->
        if (HANDLER_EVENT != msg.what) {
            return@Handler false
        }

        // Only a Pair of a SmartLogEvent and a String or null is handled; any other payload
        // returns false.
        val obj = msg.obj
        if (obj !is Pair<*, *>) {
            false
        } else if (obj.first !is SmartLogEvent) {
            false
        } else if (obj.second != null && obj.second !is String) {
            false
        } else {
            finishEventTimeout(
                (obj.first as SmartLogEvent).event,
                obj.second as String?,
                obj
            )
            true
        }
    }

    /**
     * event=event, key=id
     */
    private val extraLogsMap =
        SparseArray<HashMap<String?, /* key==基事件id */LinkedList<ExtraLogBean>/* 事件日志 */>>()

    /**
     * groupId -> List<Pair<event, key>>
     */
    private val associatedList =
        SparseArray<LinkedList<Pair<Int/* event */, String? /* key */>>>()

    /**
     * 添加监听器到监听列表中，SmartLog 将自动去重
     */
    fun addLogListener(listener: SmartLogCallback) {
        handler.post {
            // Runs on the handler thread after tasks already queued, so a listener added now isn't
            // told about events that end in those earlier tasks.
            if (!logListeners.contains(listener)) {
                logListeners.add(listener)
            }
        }
    }

    /**
     * 在 SmartLog 的线程中移除监听器
     */
    fun removeLogListener(listener: SmartLogCallback) {
        handler.post {
            logListeners.remove(listener)
        }
    }

    /**
     * 清空智能日志监听列表
     */
    fun clearLogListener() {
        handler.post {
            logListeners.clear()
        }
    }

    /**
     * 记录 info 级别日志，返回的 [ExtraLog] 可用于把此日志加入事件
     */
    fun i(tag: String?, msg: String): ExtraLog {
        GCLog.i(tag, msg)
        // getCaller(0) is tied to this call depth for the reported position, and it throws
        // IllegalStateException if the stack has fewer than five frames.
        return ExtraLog(tag, msg, getCaller(0), System.currentTimeMillis())
    }

    /**
     * 记录 warning 级别日志，返回的 [ExtraLog] 可用于把此日志加入事件
     */
    fun w(tag: String?, msg: String): ExtraLog {
        GCLog.w(tag, msg)
        return ExtraLog(tag, msg, getCaller(0), System.currentTimeMillis())
    }

    /**
     * 记录 error 级别日志，返回的 [ExtraLog] 可用于把此日志加入事件
     */
    fun e(tag: String?, msg: String): ExtraLog {
        GCLog.e(tag, msg)
        return ExtraLog(tag, msg, getCaller(0), System.currentTimeMillis())
    }

    /**
     * Runs when a timeout message arrives: if the event is still running it reports its logs with
     * result -1, adding a closing "finished in Timeout" item with an empty code position, then
     * clears the event.
     */
    private fun finishEventTimeout(event: Int, key: String?, obj: Pair<*, *>) {
        // An event already ended by addEndEvent has no list, so a late timeout does nothing.
        extraLogsMap[event]?.get(key)?.let { list ->
            // 在结束的时候复制 list 转换成 result list
            val resultList = LinkedList<SmartLogItem>()
            list.forEach {
                with(it.logBean) {
                    resultList.add(
                        SmartLogItem(
                            timestamp,
                            tag,
                            msg,
                            "${caller.first}:${caller.second}:${caller.third}",
                            it.result
                        )
                    )
                }
            }

            resultList.add(
                SmartLogItem(
                    System.currentTimeMillis(),
                    TAG,
                    "finished in Timeout",
                    "",
                    -1
                )
            )

            // 回调监听者，告知超时结束
            callbackOnEventEnd(
                event,
                key,
                -1,
                resultList
            )
            printWhenAlphaVersion(
                event,
                key,
                -1,
                resultList
            )

            // 移除所有还关联着的超时消息
            handlerMsgObj[event]?.remove(key)

            // Drops any other queued message that carries this same pair object.
            handler.removeMessages(HANDLER_EVENT, obj)

            // 然后移除对应的日志数据
            extraLogsMap[event]?.remove(key)
            removeAssociations(event, key)
        }
    }

    /**
     * 移除结束事件在所有分组中的关联
     */
    private fun removeAssociations(event: Int, key: String?) {
        for (i in 0 until associatedList.size()) {
            // Scans every group; a group whose list becomes empty stays in associatedList.
            associatedList.valueAt(i).removeAll { it.first == event && it.second == key }
        }
    }

    /**
     * 获取调用 event 的位置
     *
     * @return first=className, second=methodName, third=lineNumber
     */
    private fun getCaller(offset: Int): Triple</* className: */String, /* methodName: */String, /* lineNumber: */ Int> {
        val stackTraceArray = Thread.currentThread().stackTrace

        // Offset 0 needs at least 5 elements and reads index 4.
        if (null == stackTraceArray || stackTraceArray.size < (offset + BASE_STACK_NUM + 1)) {
            throw IllegalStateException("error stack trace")
        }

        val needTrace: StackTraceElement? = stackTraceArray[offset + BASE_STACK_NUM]

        return Triple(
            getLastComponent(needTrace?.className) ?: "",
            needTrace?.methodName ?: "",
            needTrace?.lineNumber ?: -1
        )
    }

    private fun getLastComponent(classname: String?): String? =
        classname?.run {
            // Keeps the part after the last dot, e.g. com.a.Foo gives Foo; a name with no dot
            // gives -1 + 1 = 0 and stays whole.
            classname.substring(classname.lastIndexOf('.') + 1)
        }

    private fun printWhenAlphaVersion(
        event: Int,
        key: String?,
        result: Int,
        logList: LinkedList<SmartLogItem>
    ) {
        // Skipped entirely in the production flavor.
        if (AppBuildConfig.ENV_PROD == AppBuildConfig.FLAVOR) {
            return
        }

        // Builds one multi-line entry: a header with event and id, then for each item its time,
        // index, class:method:line, a tab, tag, message and result, as in [0] Foo:run:12 tag
        // msg->0.
        val sb = StringBuilder().apply {
            append("event=")
            append(event)
            append(" id=")
            append(key)
            append(" loglst=")
            logList.forEachIndexed { index, it ->
                append('\n')
                append(sdf.format(Date(it.timestamp)))
                append(" [")
                append(index)
                append("] ")
                append(it.codePos)
                append("\t")
                append(it.tag)
                append(" ")
                append(it.msg)
                append("->")
                append(it.result)
            }
        }


        // 成功时以 info 级别打印，否则以 error 级别打印
        if (result == 0) {
            // Result 0 prints at info level; any other value, including the timeout's -1, prints
            // at error level.
            GCLog.i(TAG, sb.toString())
        } else {
            GCLog.e(TAG, sb.toString())
        }
    }

    /**
     * 回调结束的事件：日志条数不超过 [MAX_LOG_LIST_SIZE] 时回调给所有监听者
     */
    private fun callbackOnEventEnd(
        event: Int,
        key: String?,
        result: Int,
        logList: LinkedList<SmartLogItem>
    ) {
        // Too long lists are withheld from all listeners, though printWhenAlphaVersion still
        // prints them.
        if (logList.size > MAX_LOG_LIST_SIZE) {
            GCLog.e(TAG, "Warning: event:$event id:${key ?: ""} logsize=${logList.size} is more than 100")
            return
        }

        // Listeners run on the handler thread, in registration order.
        logListeners.forEach { it.onEventResult(event, key, result, logList) }
    }

    /**
     * 一条日志及其在事件中的结果
     */
    class ExtraLogBean(val logBean: LogBean, val result: Int)

    /**
     * Immutable record of one log call; one instance may sit in several events' lists.
     */
    class LogBean(
        val tag: String?,
        val msg: String,
        /**
         * className, methodName, lineNumber
         */
        val caller: Triple</* className: */String, /* methodName: */String, /* lineNumber: */ Int>,
        val timestamp: Long
    )

    /**
     * 携带一条日志，可将其加入事件
     */
    class ExtraLog internal constructor(
        tag: String?,
        msg: String,
        caller: Triple<String, String, Int>,
        timestamp: Long
    ) {
        /**
         * The same logBean is reused by every add call, so one log can be placed in several
         * events.
         */
        private val logBean = LogBean(tag, msg, caller, timestamp)

        /**
         * @param groupEventTas 与此事件关联的 [SmartLogGroupEvent]；之后通过 [addGroupEvent] 记录的分组日志会一并
         *                      加入此事件的日志
         */
        fun addBeginEvent(
            eventTag: SmartLogEvent,
            checkInSeconds: Int,
            id: String? = null,
            groupEventTas: List<SmartLogGroupEvent> = emptyList()
        ): ExtraLog {
            // Posted so the maps are only touched on the handler thread; the call returns before
            // anything is recorded, and calls posted from one thread run in order.
            handler.post {
                // extraLogsMap maps event number to id to that event's stored logs; a non-empty
                // list means the event is running, and null is a valid id.
                val map = extraLogsMap.get(eventTag.event)
                    ?: HashMap<String?, LinkedList<ExtraLogBean>>().also {
                        extraLogsMap.put(eventTag.event, it)
                    }

                val list = map[id] ?: LinkedList<ExtraLogBean>().also { map[id] = it }
                // A new list starts the event; if the same event and id are already running, this
                // log is appended with result -3 and no new timeout or group link is made.
                if (list.isEmpty()) {
                    list.add(ExtraLogBean(logBean, 0))

                    // associatedList maps each group's event number to the (event, id) pairs of
                    // running events in it; each pair is added once per group.
                    groupEventTas.forEach {
                        (associatedList.get(it.event)
                            ?: LinkedList<Pair<Int, String?>>().also { newList ->
                                associatedList.put(it.event, newList)
                            }).apply {
                            if (!any { pair ->
                                    pair.first == eventTag.event && pair.second == id
                                }) {
                                add(Pair(eventTag.event, id))
                            }
                        }
                    }

                    val pair = Pair(eventTag, id)
                    val message = Message.obtain(handler, HANDLER_EVENT, pair)
                    (handlerMsgObj.get(eventTag.event)
                        ?: HashMap<String?, Pair<SmartLogEvent, String?>>().also {
                            handlerMsgObj.put(eventTag.event, it)
                        })[id] = pair // 记录超时消息的 obj，事件结束时用于移除此消息
                    // Seconds become milliseconds, e.g. 5 gives 5000 ms; 0 or less times out as
                    // soon as the queue reaches it.
                    handler.sendMessageDelayed(message, checkInSeconds * MILLISECONDS_PER_SECOND)
                } else {
                    list.add(ExtraLogBean(logBean, -3))
                }
            }
            return this
        }

        /**
         * 把此日志加入所有关联了 [groupEvent] 且正在进行的事件的日志中
         */
        fun addGroupEvent(groupEvent: SmartLogGroupEvent, result: Int): ExtraLog {
            handler.post {
                // Associations are removed when an event ends, so only running events are listed
                // here.
                associatedList[groupEvent.event]?.apply {
                    // One ExtraLogBean is created lazily and the same instance is added to every
                    // running event of the group; with no linked events nothing is stored.
                    var bean: ExtraLogBean? = null
                    forEach {
                        extraLogsMap[it.first]?.get(it.second)?.apply {
                            if (isEmpty()) {
                                return@apply
                            }
                            val item = bean ?: ExtraLogBean(logBean, result).also { created -> bean = created }

                            add(item)
                        }
                    }
                }
            }
            return this
        }

        /**
         * @param result 此条日志的结果
         *
         * 直接插入 event 日志流中
         */
        fun addEvent(eventTag: SmartLogEvent, result: Int, id: String? = null): ExtraLog {
            handler.post {
                // Ignored unless the event with this id was begun and hasn't ended yet.
                extraLogsMap[eventTag.event]?.get(id)?.let { list ->
                    if (list.isEmpty()) {
                        return@let
                    }

                    list.add(ExtraLogBean(logBean, result))
                }
            }
            return this
        }

        /**
         * @param result 结束事件的结果
         *
         * 结束事件，回调并打印此事件的日志
         */
        fun addEndEvent(eventTag: SmartLogEvent, result: Int, id: String? = null): ExtraLog {
            handler.post {
                // If the event isn't running, nothing happens and no listener is called.
                extraLogsMap[eventTag.event]?.get(id)?.let { list ->
                    // 在结束的时候复制 list 转换成 result list
                    val resultList = LinkedList<SmartLogItem>()
                    list.forEach {
                        with(it.logBean) {
                            resultList.add(
                                SmartLogItem(
                                    timestamp,
                                    tag,
                                    msg,
                                    "${caller.first}:${caller.second}:${caller.third}",
                                    it.result
                                )
                            )
                        }
                    }

                    // The ending log is only added to the reported list, with the end result, not
                    // to the stored list.
                    with(logBean) {
                        resultList.add(
                            SmartLogItem(
                                timestamp,
                                tag,
                                msg,
                                "${caller.first}:${caller.second}:${caller.third}",
                                result
                            )
                        )
                    }

                    // 回调监听者，告知事件结束
                    callbackOnEventEnd(
                        eventTag.event,
                        id,
                        result,
                        resultList
                    )
                    printWhenAlphaVersion(
                        eventTag.event,
                        id,
                        result,
                        resultList
                    )

                    // 移除所有还关联着的超时消息
                    handler.removeMessages(HANDLER_EVENT, handlerMsgObj[eventTag.event]?.remove(id))

                    // 然后移除对应的日志数据
                    extraLogsMap[eventTag.event]?.remove(id)
                    // After this the same event and id can be begun again as a new event.
                    removeAssociations(eventTag.event, id)
                }
            }
            return this
        }
    }
}

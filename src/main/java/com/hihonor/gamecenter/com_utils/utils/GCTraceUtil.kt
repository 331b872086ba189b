/*
 * Times code sections while also marking them in android.os.Trace. Synchronous sections push a
 * name and a start time onto two parallel stacks, and endSection pops both together, so begins and
 * ends must pair in last-in-first-out order. Asynchronous sections keep their start time in a map
 * keyed by name and cookie until the matching end removes it. With TRACE_SWITCH false, every
 * public method returns at once.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.os.Trace
import com.hihonor.base_logger.GCLog
import java.util.LinkedHashMap
import java.util.Stack
import kotlin.jvm.JvmStatic

object GCTraceUtil {
    private const val TAG = "GCTraceUtil"
    private const val TRACE_SWITCH: Boolean = false
    private const val LOG_SWITCH: Boolean = false
    private var beginSectionNameStack = Stack<String>()
    private var beginSectionTimeStack = Stack<Long>()
    private var asyncStartTimeMap: MutableMap<String, Long> = LinkedHashMap()

    /**
     * 埋点内容采集到开始
     * @param sectionName 需要跟踪方法的函数名
     */
    @JvmStatic
    fun beginSection(sectionName: String) {
        if (!TRACE_SWITCH) {
            return
        }
        beginSectionNameStack.push(sectionName)
        beginSectionTimeStack.push(System.currentTimeMillis())
        Trace.beginSection(sectionName)
    }

    /**
     * 埋点内容采集到结束
     */
    @JvmStatic
    fun endSection() {
        if (!TRACE_SWITCH) {
            return
        }
        Trace.endSection()
        // Trace.endSection has already run, so an unmatched end only logs and leaves the name
        // stack untouched.
        if (beginSectionTimeStack.isEmpty()) {
            GCLog.d(TAG, "#endSection->beginSectionTimeStack is Empty!Please check")
            return
        }
        val startTime = beginSectionTimeStack.pop()
        val endTime = System.currentTimeMillis()
        if (LOG_SWITCH) {
            GCLog.d(TAG, "#endSection-> cost:" + (endTime - startTime) + "ms: " + beginSectionNameStack.pop())
        } else {
            // The name is popped even without logging so both stacks stay the same depth; e.g.
            // begin A, begin B, end pops B, and the next end pops A.
            beginSectionNameStack.pop()
        }
    }

    /**
     * 异步埋点开始
     *
     * @param methodName 方法名
     * @param cookie     跟踪id
     */
    @JvmStatic
    fun beginAsyncSection(methodName: String, cookie: Int) {
        if (!TRACE_SWITCH) {
            return
        }
        Trace.beginAsyncSection(methodName, cookie)
        val startTime = System.currentTimeMillis()
        // The key joins name and cookie, e.g. load-7; a second begin with the same pair overwrites
        // the first start time.
        val key = "$methodName-$cookie"
        asyncStartTimeMap[key] = startTime
    }

    /**
     * 异步埋点结束
     *
     * @param methodName 方法名
     * @param cookie     跟踪id
     */
    @JvmStatic
    fun endAsyncSection(methodName: String, cookie: Int) {
        if (!TRACE_SWITCH) {
            return
        }
        Trace.endAsyncSection(methodName, cookie)
        val key = "$methodName-$cookie"
        // An end with no recorded start still ends the trace section but logs nothing.
        asyncStartTimeMap[key]?.apply {
            val cost = System.currentTimeMillis() - this
            if (LOG_SWITCH) {
                GCLog.d(TAG, "endAsyncSection->  cost: $cost ms: $methodName")
            }
            asyncStartTimeMap.remove(key)
        }
    }
}

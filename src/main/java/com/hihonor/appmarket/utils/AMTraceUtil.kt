/*
 * Wraps android.os.Debug method tracing: startMethodTracing opens a trace file in the app cache
 * directory and stopMethodTracing ends it, so the two calls belong in pairs. The section and
 * async-section methods have empty bodies, and addSection just calls beginSection then endSection.
 */
package com.hihonor.appmarket.utils

import android.content.Context
import android.os.Debug
import java.io.File
import java.io.IOException
import java.util.Stack
import kotlin.jvm.JvmStatic

@OptIn(ExperimentalStdlibApi::class)
object AMTraceUtil {
    private const val TAG = "AMTraceUtil"
    // Section tracing is switched off, so the section methods do nothing
    private const val TRACE_SWITCH = false
    private const val LOG_SWITCH = false
    private var asyncStartTimeMap: MutableMap<String, Long> = mutableMapOf()
    private var beginSectionNameStack = Stack<String>()
    private var beginSectionTimeStack = Stack<Long>()

    @JvmStatic
    fun beginSection(sectionName: String) {
    }

    @JvmStatic
    fun endSection() {
    }

    @JvmStatic
    fun addSection(sectionName: String) {
        beginSection(sectionName)
        endSection()
    }

    @JvmStatic
    @Throws(IOException::class)
    fun startMethodTracing(context: Context, methodName: String) {
        // Each start gets its own file, named methodName, an underscore and the current epoch
        // millis, so traces of one method started at different milliseconds land in separate
        // files.
        val file = File(
            context.cacheDir,
            methodName + "_" + System.currentTimeMillis()
        )
        // canonicalPath can throw IOException, which is declared by @Throws rather than caught
        // here.
        Debug.startMethodTracing(file.canonicalPath)
    }

    @JvmStatic
    fun stopMethodTracing() {
        Debug.stopMethodTracing()
    }

    @JvmStatic
    fun beginAsyncSection(methodName: String, cookie: Int) {
    }

    @JvmStatic
    fun endAsyncSection(methodName: String, cookie: Int) {
    }
}

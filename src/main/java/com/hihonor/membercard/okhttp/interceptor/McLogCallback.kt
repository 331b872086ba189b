/*
 * Receives each log line as a tag and a message.
 */
package com.hihonor.membercard.okhttp.interceptor

/**
 * 日志输出回调
 */
interface McLogCallback {
    fun log(tag: String, message: String)
}

/*
 * Forwards log lines to an optional callback, defaulting to an empty tag and the text null for
 * null messages.
 */
package com.hihonor.membercard.okhttp.interceptor

class MbLogInterceptor(private val logger: McLogCallback?) {

    /**以默认tag打印日志*/
    fun log(message: String?) {
        logger?.log("", message ?: "null")
    }

    /**以自定义tag打印日志*/
    fun log(tag: String, message: String?) {
        logger?.log(tag, message ?: "null")
    }

}

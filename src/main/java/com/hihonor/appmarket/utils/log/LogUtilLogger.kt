/*
 * Adapts ILogger to LogUtil by sending each Level to the matching LogUtil call, with any other
 * level going to verbose. A null message is passed as the text "null", and only Error forwards the
 * throwable.
 */
package com.hihonor.appmarket.utils.log

import com.hihonor.cloudclient.utils.LogUtil
import com.hihonor.cloudservice.distribute.logger.ILogger
import com.hihonor.cloudservice.distribute.logger.Level

class LogUtilLogger : ILogger {
    override fun log(
        level: Level,
        tag: String,
        message: String?,
        throwable: Throwable?
    ) {
        when (level) {
            Level.Verbose -> LogUtil.v(tag, message.toString())
            Level.Debug -> LogUtil.d(tag, message.toString())
            Level.Info -> LogUtil.i(tag, message.toString())
            Level.Warn -> LogUtil.w(tag, message.toString())
            Level.Error -> LogUtil.e(tag, message.toString(), throwable)
            else -> LogUtil.v(tag, message.toString())
        }
    }
}

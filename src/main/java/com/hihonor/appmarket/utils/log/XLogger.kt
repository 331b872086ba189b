/*
 * Adapts ILogger to XLogUtil by sending each Level to the matching XLogUtil call, with any other
 * level going to verbose. The throwable is dropped for every level, Error included, and a null
 * message becomes "null".
 */
package com.hihonor.appmarket.utils.log

import com.hihonor.cloudservice.distribute.logger.ILogger
import com.hihonor.cloudservice.distribute.logger.Level
import com.hihonor.com_utils.XLogUtil

class XLogger : ILogger {

    override fun log(
        level: Level,
        tag: String,
        message: String?,
        throwable: Throwable?
    ) {
        when (level) {
            Level.Verbose -> XLogUtil.v(tag, message.toString())
            Level.Debug -> XLogUtil.d(tag, message.toString())
            Level.Info -> XLogUtil.i(tag, message.toString())
            Level.Warn -> XLogUtil.w(tag, message.toString())
            Level.Error -> XLogUtil.e(tag, message.toString())
            else -> XLogUtil.v(tag, message.toString())
        }
    }
}

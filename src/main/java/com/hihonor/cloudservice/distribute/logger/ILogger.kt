/*
 * Common logging contract; callers may omit throwable, which defaults to null.
 */
package com.hihonor.cloudservice.distribute.logger

interface ILogger {

    fun log(level: Level, tag: String, message: String?, throwable: Throwable? = null)
}

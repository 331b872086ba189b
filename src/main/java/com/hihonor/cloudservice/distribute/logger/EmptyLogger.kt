/*
 * Logger that accepts every call and discards it.
 */
package com.hihonor.cloudservice.distribute.logger

class EmptyLogger : ILogger {
    override fun log(level: Level, tag: String, message: String?, throwable: Throwable?) {

    }
}

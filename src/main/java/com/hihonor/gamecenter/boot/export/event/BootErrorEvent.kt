/*
 * Boot error event with a String payload, posted on the bus under the name BootStartupError.
 */
package com.hihonor.gamecenter.boot.export.event

/**
 * 启动流程中出现错误
 */
class BootErrorEvent(eventData: String) : IXEvent<String>(eventData) {
    companion object {
        const val EVENT_NAME = "BootStartupError"
    }

    override fun name(): String {
        return EVENT_NAME
    }
}

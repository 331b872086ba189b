/*
 * Account switch event with a Boolean payload, posted on the bus as AccountChangeEvent.
 */
package com.hihonor.gamecenter.boot.export.event

/**
 * 账号切换事件
 */
class AccountChangeEvent(eventData: Boolean) : IXEvent<Boolean>(eventData) {
    companion object {
        const val EVENT_NAME = "AccountChangeEvent"
    }

    override fun name(): String {
        return EVENT_NAME
    }

}

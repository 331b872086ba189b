/*
 * Agreement update event with a Boolean payload, plus mutable extras: source defaults to null, and
 * the agreement and privacy update texts default to empty strings.
 */
package com.hihonor.gamecenter.boot.export.event

/**
 * 协议更新事件
 */
class AgreementUpdateEvent(eventData: Boolean, var source: String? = null, var agreementUpdateContent: String = "", var privacyUpdateContent:String = "") : IXEvent<Boolean>(eventData) {
    companion object {
        const val EVENT_NAME = "AgreementUpdateEvent"
    }

    override fun name(): String {
        return EVENT_NAME
    }
}

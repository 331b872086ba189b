/*
 * Asks for the agreement-signing dialog; the Boolean payload is the noNewTask flag, which defaults
 * to true and is also set by BootEventDispatcher.postAgreementSignEvent.
 */
package com.hihonor.gamecenter.boot.export.event

/**
 * 协议签署弹窗事件
 *
 */
class AgreementSignDialogEvent : IXEvent<Boolean> {
    companion object {
        const val EVENT_NAME = "AgreementSignDialogEvent"
    }

    override fun name(): String {
        return EVENT_NAME
    }

    /**
     * noNewTask 默认为 true
     */
    constructor(noNewTask: Boolean = true):super(noNewTask)
}

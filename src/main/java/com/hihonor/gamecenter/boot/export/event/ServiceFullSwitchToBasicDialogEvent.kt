/*
 * Event with a Unit payload that asks the desktop for the full-to-basic service switch dialog,
 * posted under its class name.
 */
package com.hihonor.gamecenter.boot.export.event

/**
 * 需要桌面弹出完整服务版本切换精简服务版本弹窗事件
 */
class ServiceFullSwitchToBasicDialogEvent : IXEvent<Unit>(Unit) {
    companion object {
        const val EVENT_NAME = "ServiceFullSwitchToBasicDialogEvent"
    }

    override fun name(): String {
        return EVENT_NAME
    }

}

/*
 * Event with a Unit payload that asks the desktop for the basic-to-full service switch dialog,
 * posted under its class name.
 */
package com.hihonor.gamecenter.boot.export.event

/**
 * 需要桌面弹出精简服务版本切换完整服务版本弹窗事件
 */
class ServiceBasicSwitchToFullDialogEvent : IXEvent<Unit>(Unit) {
    companion object {
        const val EVENT_NAME = "ServiceBasicSwitchToFullDialogEvent"
    }

    override fun name(): String {
        return EVENT_NAME
    }

}

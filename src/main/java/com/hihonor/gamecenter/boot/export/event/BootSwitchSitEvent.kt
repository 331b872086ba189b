/*
 * Boolean event posted as SwitchSit; receivers read the flag through consumed() or peek().
 */
package com.hihonor.gamecenter.boot.export.event

/**
 * 带入 true, 表示sit环境, 带入false, 表示非sit环境
 */
class BootSwitchSitEvent(eventData: Boolean) : IXEvent<Boolean>(eventData) {
    companion object {
        const val EVENT_NAME = "SwitchSit"
    }

    override fun name(): String {
        return EVENT_NAME
    }
}

/*
 * Boolean event posted as ChildAccountNeedVerify when boot finds child mode and a guardian check
 * is needed.
 */
package com.hihonor.gamecenter.boot.export.event

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting

/**
 * 启动时处于儿童模式, 需要监护人验证
 */
class BootMinorsAccountGuardianVerificationEvent(eventData: Boolean) : IXEvent<Boolean>(eventData) {
    companion object {
        const val EVENT_NAME = "ChildAccountNeedVerify"
    }

    /**
     * Logs the payload through peek(), which leaves isHasConsumed unchanged, then records the post
     * in MinorsModeSetting; both steps run on every call.
     */
    override fun name(): String {
        GCLog.i("BootChildAccountGuardianVerificationEvent", "state=${peek()}")
        MinorsModeSetting.alreadyPostGuardianVerificationEvent()
        return EVENT_NAME
    }
}

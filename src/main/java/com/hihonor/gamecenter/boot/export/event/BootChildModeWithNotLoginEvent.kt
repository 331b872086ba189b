/*
 * Boolean event posted as ChildModeWithNotLogin; its name() also records the post in
 * MinorsModeSetting.
 */
package com.hihonor.gamecenter.boot.export.event

import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting

/**
 * 启动时处于儿童模式, 未登录
 */
class BootChildModeWithNotLoginEvent(eventData: Boolean) : IXEvent<Boolean>(eventData) {
    companion object {
        const val EVENT_NAME = "ChildModeWithNotLogin"
    }

    /**
     * This runs on each call, and BootEventDispatcher.postEvent calls name() once per post.
     */
    override fun name(): String {
        MinorsModeSetting.alreadyPostChildModeWithNotLoginEvent()
        return EVENT_NAME
    }
}

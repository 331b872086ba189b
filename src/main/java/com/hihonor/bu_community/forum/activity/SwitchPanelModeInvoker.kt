/*
 * Casts aop to PostDetailActivity and calls switchPanelMode with the first argument cast to
 * SwitchPanelStatus, always returning null.
 */
package com.hihonor.bu_community.forum.activity

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class SwitchPanelModeInvoker : InvokeMethod {
    override fun invoke(aop: Any?, objects: Array<out Any>): Any? {
        (aop as PostDetailActivity).switchPanelMode(
            objects[0] as PostDetailActivity.SwitchPanelStatus
        )
        return null
    }
}

/*
 * Adapter for the AOP library that calls accelSwitchAndroidAOP on the GameSpaceFragment obj,
 * ignores args and returns null.
 */
package com.hihonor.gamecenter.bu_game_space.fragment

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class GameSpaceFragmentInvokeAccelSwitch : InvokeMethod {
    override fun invoke(obj: Any, args: Array<Any>): Any? {
        (obj as GameSpaceFragment).accelSwitchAndroidAOP()
        return null
    }
}

/*
 * Forwards invoke to onBizInit_$_original on a target that must be a GameCenterBizApplication, and
 * returns null.
 */
package com.hihonor.gamecenter.app

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

public class GameCenterBizApplicationOnBizInitInvoker : InvokeMethod {
    override fun invoke(target: Any?, args: Array<out Any?>?): Any? {
        (target as GameCenterBizApplication).`onBizInit_$_original`()
        return null
    }

}

/*
 * Throttles calls to methods marked with FastClickPoint by casting the first argument to a View.
 * The wrapped method runs only if at least anno.time milliseconds have passed since the last
 * accepted call on that view. Any exception, such as a first argument that isn't a View, is logged
 * and the call is skipped. invoke always returns null, so the wrapped method's result is
 * discarded.
 */
package com.hihonor.gamecenter.bu_base.aop.aspect

import android.view.View
import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.hihonor.gamecenter.bu_base.aop.annotation.FastClickPoint
import unnamed.LogRegistryHelper

class FastClickAspect:BasePointCut<FastClickPoint> {
    override fun invoke(joinPoint: ProceedJoinPoint, anno: FastClickPoint): Any? {
        try {
            val args = joinPoint.args ?: return null
            val fastClickTime = anno.time
            val view = args[0] as View
            if (!isFastClick(view, fastClickTime)) {
                joinPoint.proceed()
            }

        } catch (e: Exception) {
            LogRegistryHelper.logError("invoke exception ", e.message, "FastClickAspect")
        }
        return null
    }

    // The last click time is stored as a tag on the view, keyed by its id
    private fun isFastClick(view: View, interval: Long): Boolean {
        val id = view.id
        val currentTimeMillis = System.currentTimeMillis()
        val tag = view.getTag(id) ?: run {
            view.setTag(id, currentTimeMillis)
            return false
        }
        val lastClickTime = tag as Long
        // With interval 800, a call at 1300 after one accepted at 1000 is rejected and the tag
        // stays 1000; rejected calls never move the window.
        val isFastClick = currentTimeMillis - lastClickTime < interval
        if (!isFastClick) {
            view.setTag(id, currentTimeMillis)
        }
        return isFastClick
    }

    companion object {
        public const val FAST_CLICK_TIME: Long = 800
    }
}

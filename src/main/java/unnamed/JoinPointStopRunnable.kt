/*
 * Runnable that hands its stored join point and stop runnable to Utils.c when run; both aopTip
 * branches make that same call, whatever the value.
 */
package unnamed

import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.flyjingfish.android_aop_core.utils.Utils

class JoinPointStopRunnable(
    val joinPoint: ProceedJoinPoint,
    val stopRunnable: Runnable,
    val aopTip: Int
) : Runnable {

    override fun run() {
        when (aopTip) {
            0 -> Utils.c(
                joinPoint,
                stopRunnable
            )
            else -> Utils.c(
                joinPoint,
                stopRunnable
            )
        }
    }
}

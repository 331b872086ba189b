/*
 * MotionLayout that caps the first three progress updates at 0.999, so those calls can never
 * complete the transition, and logs each at error level; later updates pass through unchanged.
 */
package com.hihonor.gamecenter.base_ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.motion.widget.MotionLayout

import com.hihonor.base_logger.GCLog

class CustomMotionLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr) {
    /**
     * Per-instance count of calls still to be capped, decreased once per capped call.
     */
    private var setProgressRemainTimes = 3

    override fun setProgress(pos: Float) {
        if (setProgressRemainTimes > 0) {
            val progress = pos.coerceAtMost(FIRST_THREE_TIMES_MAX_PROGRESS)
            GCLog.e(
                TAG,
                "setProgress setTimes = $setProgressRemainTimes progress = $progress"
            )
            setProgressRemainTimes--
            super.setProgress(progress)
        } else {
            super.setProgress(pos)
        }
    }

    companion object {
        const val FIRST_THREE_TIMES_MAX_PROGRESS = 0.999f
        const val TAG = "CustomMotionLayout"
    }
}

/*
 * Wraps the support SDK's YoYoActivity, which GameSupportStartActivity.jumpToMainPage opens with
 * the "yoyo" component's "url" extra. It changes no behaviour. Each lifecycle, key and touch
 * callback calls the superclass between NBS instrumentation markers, and onCreate and
 * configuration changes are logged.
 */
package com.hihonor.gamecenter.utils.supportsdk

import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.hihonor.android.support.ui.YoYoActivity
import com.hihonor.base_logger.GCLog
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * The begin and end markers bracket each super call, so the measured span includes the superclass
 * work.
 */
@NBSInstrumented
class GameYoYoActivity: YoYoActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        GCLog.i(TAG, "onCreate")
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Only logs. The superclass handles the change itself.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        GCLog.i(TAG, "onConfigurationChanged")
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * Log tag used by every GCLog call in this class.
     */
    companion object {
        private const val TAG = "GameYoYoActivity"
    }

}

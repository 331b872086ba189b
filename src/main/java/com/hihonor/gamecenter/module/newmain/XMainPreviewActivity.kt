/*
 * A preview variant of XMainActivity that skips the splash screen and finishes when it gets key
 * code 4. On destroy it posts the current BaseConfigMonitor frame info under the
 * REFRESH_HOME_PAGE_DATA event. The create, start, restart and resume overrides put NBS
 * instrumentation begin/end calls around the superclass call, so those hooks time the parent's
 * work. Touch and key events are reported to NBS before they are handled.
 */
package com.hihonor.gamecenter.module.newmain

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.LogRegistryHelper

@NBSInstrumented
class XMainPreviewActivity : XMainActivity() {

    override fun onCreate(bundle: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun initSplashFragment() {
        // Setting mIsHideSplash after hiding keeps the inherited flag in line with the fact that
        // no splash is ever shown here.
        hideSplashFragment()
        mIsHideSplash = true
    }

    override fun onDestroy() {
        // Posting happens before super.onDestroy(). Any Throwable from logging or posting is
        // logged and swallowed, so the parent's teardown still runs.
        try {
            GCLog.w("XMainPreviewActivity", "frameInfoResp is ${if (BaseConfigMonitor.frameInfoResp == null) "null" else "nonnull"}")
            // frameInfoResp is posted even when it is null; the log line above records which case
            // occurred.
            XEventBus.post("REFRESH_HOME_PAGE_DATA", BaseConfigMonitor.frameInfoResp)
        } catch (t: Throwable) {
            LogRegistryHelper.logError("post eventbus message fail: ", t.message, "XMainPreviewActivity")
        }
        super.onDestroy()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        // Key code 4 finishes the activity and reports the event as handled; every other key goes
        // to the superclass.
        return if (keyCode != 4) {
            super.onKeyDown(keyCode, keyEvent)
        } else {
            finish()
            true
        }
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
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

    override fun onStop() {
        // Unlike the other lifecycle hooks, stop makes a single NBS call before super.onStop()
        // rather than a begin/end pair.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}

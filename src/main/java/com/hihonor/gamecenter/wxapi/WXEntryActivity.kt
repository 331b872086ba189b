/*
 * Receives callbacks from the WeChat OpenSDK. onCreate builds an IWXAPI with the app id from
 * ShareChannelFactory and passes it the launching intent, and the SDK then calls onReq or onResp
 * on this activity. Both callbacks close the activity. A mini program launch response first hands
 * its extMsg to the back consumer registered on WxMiniProgram. onNewIntent reuses the same api, so
 * it depends on onCreate having built it. The lifecycle and input overrides only surround the
 * super calls with NBS instrumentation calls.
 */
package com.hihonor.gamecenter.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.share.factory.ShareChannelFactory
import com.hihonor.hm.h5.wxmp.WxMiniProgram
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import unnamed.LogRegistryHelper

@NBSInstrumented
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Assigned in onCreate and null before then, so the ?. calls below do nothing if they run
     * earlier.
     */
    private var api: IWXAPI? = null

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    companion object {
        private const val TAG = "WXEntryActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)

        super.onCreate(savedInstanceState)
        // The third argument is the SDK's checkSignature flag, passed as false here.
        api = WXAPIFactory.createWXAPI(this, ShareChannelFactory.wxAppId, false)
        try {
            // handleIntent returns true when it recognised the intent and dispatched it to onReq
            // or onResp. A null result means api was null.
            val checkIntent: Boolean? = api?.handleIntent(intent, this)
            // Comparing with true treats both null and false as an unhandled intent.
            if (checkIntent != true) {
                finish()
            }
            GCLog.i(TAG, "onCreate intent result = $checkIntent")
        } catch (e: Throwable) {
            // A throw is logged and the activity closes, as it does for an unhandled intent.
            LogRegistryHelper.logError("onCreate intent error:", e.message, TAG)
            finish()
        }

        NBSAppInstrumentation.activityCreateEndIns()

    }

    override fun onKeyDown(keyCode: Int, arg1: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, arg1)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the new intent, not the one that first
        // created the activity.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    /**
     * Incoming requests are not acted on, and the activity just closes.
     */
    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        // response to a mini program launch
        if (resp.type == 19) {
            val launchMiniProResp = resp as WXLaunchMiniProgram.Resp
            val msg = String.format(
                "extMsg=%s\nerrStr=%s",
                launchMiniProResp.extMsg,
                launchMiniProResp.errStr
            )
            // The consumer is optional, and when none is registered the extMsg is dropped.
            if (WxMiniProgram.getInstance().getBackConsumer() != null) {
                WxMiniProgram.getInstance().getBackConsumer()
                    .accept(launchMiniProResp.extMsg)
            }
        }
        finish()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)

        super.onRestart()

        NBSAppInstrumentation.activityRestartEndIns()

    }

    /**
     * Each Begin/End pair brackets the super call, so the measured span covers it.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)

        super.onResume()

        NBSAppInstrumentation.activityResumeEndIns()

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
}

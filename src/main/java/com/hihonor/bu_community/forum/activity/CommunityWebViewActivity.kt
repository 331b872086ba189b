/*
 * Web view screen that gives BaseWebViewActivity a single CommunityWebViewFragment, built from
 * pamUrl, and exposes that fragment's WebView. The fragment is created lazily or handed in through
 * setFragment, and both paths store it in one field. The lifecycle, touch and key overrides only
 * wrap the super calls with NBS instrumentation hooks.
 */
package com.hihonor.bu_community.forum.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.webkit.WebView

import androidx.fragment.app.Fragment

import com.hihonor.base_logger.GCLog
import com.hihonor.bu_community.forum.fragment.CommunityWebViewFragment
import com.hihonor.bu_community.forum.viewmodel.CommunityWebViewDataViewModel
import com.hihonor.gamecenter.bu_base.databinding.ComWebViewActivityBinding
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseWebViewActivity
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument

class CommunityWebViewActivity : BaseWebViewActivity<CommunityWebViewDataViewModel, ComWebViewActivityBinding>(){

    private val TAG = "CommunityWebViewActivit"

    /**
     * Holds the fragment that getWebView reads. getFragment or setFragment fills it.
     */
    var webViewFragment: CommunityWebViewFragment? = null

    override fun getFragment(): Fragment {
        // Created only on the first call, with a null pamUrl turned into "". Later calls return
        // the same instance.
        if(webViewFragment == null){
            webViewFragment = CommunityWebViewFragment.getInstance(pamUrl ?: "")
        }
        return webViewFragment!!
    }

    override fun setFragment(fragment: Fragment) {
        // Only a CommunityWebViewFragment replaces the stored fragment. Any other type is ignored
        // and the field is left unchanged.
        if(fragment is CommunityWebViewFragment){
            webViewFragment = fragment
        }
    }

    override fun initData() {
        // Only logs. No data is loaded here.
        GCLog.i(TAG," CommunityWebViewActivity initData ")
    }

    override fun getWebView():WebView?{
        // Null while no fragment is stored, or when the fragment has no WebView.
        return webViewFragment?.webView
    }
    /**NBSInstrumented*/
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The gesture agent sees each touch event before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }
}

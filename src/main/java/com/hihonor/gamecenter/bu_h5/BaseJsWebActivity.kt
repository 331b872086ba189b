/*
 * Decides whether this activity shows a privacy-policy web fragment or a JavaScript-bridge web
 * fragment, based on privacyType. It creates that fragment once, keeps it, and hands its WebView
 * to the base activity. Closing always goes through finish. For non-privacy pages it may first
 * tell the page to exit and then check again after a delay. The real close is finishAll, which
 * clears the stored restart deeplink before finishing.
 */
package com.hihonor.gamecenter.bu_h5

import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.databinding.ComWebViewActivityBinding
import com.hihonor.gamecenter.bu_base.manager.PrivacyUrlObtainmentManager
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseWebViewActivity
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import java.util.Timer
import java.util.TimerTask

abstract class BaseJsWebActivity<M, V> :
    BaseWebViewActivity<GCWebViewDataViewModel, ComWebViewActivityBinding>() {

    companion object {
        private val LOG_TAG: String = "BaseJsWebActivity"
    }

    var privacyPolicyWebViewFragment: PrivacyPolicyWebViewFragment? = null
    var webViewFragment: JsWebViewFragment? = null

    override fun finish() {
        if (PrivacyUrlObtainmentManager.isPrivacy(privacyType)) {
            finishAll()
            return
        }

        // When the fragment reports a retention dialog, the page is told to exit and the real
        // finish is deferred; otherwise the activity closes at once.
        if (webViewFragment != null && webViewFragment!!.showRetentionDialog()) {
            webViewFragment?.callExit()
            delayExit()
        } else {
            finishAll()
        }
    }

    /**
     * Waits 300 ms on a Timer thread, cancels the timer from inside its own task so it runs once,
     * then switches to the UI thread. The activity closes only if the fragment is gone or has set
     * canCustomExit, so a page that leaves it false keeps the activity open.
     */
    private fun delayExit() {
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                runOnUiThread {
                    if (isFinishing || isDestroyed) return@runOnUiThread
                    GCLog.i(
                        LOG_TAG,
                        "finish_dialog_callback delayExit finish = ${webViewFragment?.canCustomExit}"
                    )
                    if (webViewFragment == null || webViewFragment!!.canCustomExit) {
                        finishAll()
                    }
                }
            }
        }, 300)
    }

    /**
     * Creates the fragment lazily and returns the same instance on later calls; a null pamUrl
     * becomes an empty string.
     */
    override fun getFragment(): Fragment {
        if (PrivacyUrlObtainmentManager.isPrivacy(privacyType)) {
            if (privacyPolicyWebViewFragment == null) {
                privacyPolicyWebViewFragment = PrivacyPolicyWebViewFragment.instance
            }
            return privacyPolicyWebViewFragment!!
        } else {
            if (webViewFragment == null) {
                webViewFragment = JsWebViewFragment.getInstance(pamUrl ?: "")
            }
            return webViewFragment!!
        }
    }

    override fun setFragment(fragment: Fragment) {
        if (fragment is JsWebViewFragment) {
            webViewFragment = fragment
        } else if (fragment is PrivacyPolicyWebViewFragment) {
            privacyPolicyWebViewFragment = fragment
        }
    }

    override fun getWebView(): WebView? {
        // Returns null if either cached fragment failed to inflate its layout, even when the
        // failed one is not the fragment in use.
        if (privacyPolicyWebViewFragment?.isInitLayoutError != true && webViewFragment?.isInitLayoutError != true) {
            return if (PrivacyUrlObtainmentManager.isPrivacy(privacyType)) privacyPolicyWebViewFragment?.webView else webViewFragment?.webView
        }
        return null
    }

    override fun isShowWhiteBackground() =
        PrivacyUrlObtainmentManager.whiteBackgroundH5TypeList
            .contains(privacyType)

    fun finishAll() {
        // Because it is cleared here, every exit path through this class drops the stored restart
        // deeplink.
        GcSPHelper.restartDeeplinkUri = ""
        super.finish()
    }
}

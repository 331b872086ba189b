/* Stand-in for the customer-service support SDK (com.hihonor.android.support): its pages. The help
 * content comes from the SDK's server, which is not rebuilt: the home, start and "not supported"
 * pages open empty; the YoYo page shows the url it is handed. */
package com.hihonor.android.support.ui

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView

class HomeActivity : Activity()

class DefaultActivity : Activity()

class SupportStartActivity : Activity()

open class YoYoActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}

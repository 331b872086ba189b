/*
 * Claims URLs whose fragment begins with the retail create-service path, or whose withOpen query
 * value is myhonor, and opens them through the configured web callback.
 */
package com.hihonor.membercard.navigate

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import com.hihonor.membercard.McSingle

class MyHonorInterceptor : McInterceptor {

    private val RETAIL = "/subpackages/activity/pages/shoppersService/createService/create-service"
    private val WITH_OPEN = "withOpen"
    private val OPEN_BY = "myhonor"

    override fun onIntercept(context: Context, url: String): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }

        try {
            val uri = Uri.parse(url)
            var isPick = false
            if (uri.fragment != null) {
                // The prefix match ignores case.
                isPick = uri.fragment?.startsWith(RETAIL, true) ?: false
            }
            val isOpenByMyHonor = TextUtils.equals(uri.getQueryParameter(WITH_OPEN), OPEN_BY)
            if (isPick || isOpenByMyHonor) {
                // Returns false when no webCall is configured, leaving the URL to later
                // interceptors.
                return McSingle.config().webCall?.let {
                    it.openWebPage(context, url)
                    return true
                } ?: run {
                    return false
                }
            }
        } catch (ignore: Throwable) {

        }
        // Empty input, a non-matching URL or any exception during parsing or opening ends here.
        return false
    }
}

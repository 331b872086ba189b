/*
 * Logging wrapper that prefixes every tag with "DlInst:" and forwards to MarketLog; the
 * one-argument overloads pass an empty tag, giving "DlInst:". Debug output is dropped when LogUtil
 * reports logging disabled, while info, warning and error calls are always forwarded.
 */
package com.hihonor.marketcore.util

import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.cloudclient.utils.LogUtil

object DlInstLog {

    const val TAG = "DlInst"

    fun d(msg: String?) {
        d("", msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String?) {
        if (!LogUtil.isEnable()) {
            return
        }
        MarketLog.d("$TAG:$tag", msg)
    }

    fun e(msg: String?) {
        e("", msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String?) {
        MarketLog.e("$TAG:$tag", msg)
    }

    fun i(msg: String?) {
        i("", msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String?) {
        MarketLog.i("$TAG:$tag", msg)
    }

    fun e(tag: String, msg: String?, throwable: Throwable?) {
        MarketLog.e("$TAG:$tag", msg, throwable)
    }

    @JvmStatic
    fun w(tag: String, msg: String?) {
        MarketLog.w("$TAG:$tag", msg)
    }
}

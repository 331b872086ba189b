/*
 * Resolves the hosting AppCompatActivity from the Context a WebView was created with, and finds
 * the web fragment that owns a given WebView. getActivityContext accepts an activity directly or
 * unwraps a single MutableContextWrapper or ContextThemeWrapper. The fragment lookups then walk
 * the activity's fragment tree depth-first through findFragment, matching by WebView equality.
 * getJSWebViewFragment narrows that result to JsWebViewFragment. A context of any other type, or a
 * tree with no matching fragment, yields null.
 */
package com.hihonor.gamecenter.bu_h5.manager

import android.content.Context
import android.content.MutableContextWrapper
import android.view.ContextThemeWrapper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseWebViewFragment
import com.hihonor.gamecenter.bu_h5.JsWebViewFragment
import unnamed.NetworkLoggerHelper

object JSToolsMethod {

    private const val TAG = "JSToolsMethod"

    /**
     * 获取 tempContext 的 AppCompatActivity
     */
    fun getAppCompatActivity(context: Context?): AppCompatActivity? {
        // Only the context itself or the direct base of one wrapper is examined, so an activity
        // nested under two wrappers is not found.
        val tempPrefix = "webPage ->  getAppCompatActivity"
        val tempContext = getActivityContext(tempPrefix, context)
        return if (tempContext is AppCompatActivity) {
            GCLog.i(TAG, "$tempPrefix temp is AppCompatActivity")
            tempContext
        } else {
            GCLog.e(TAG, "$tempPrefix tempContext is not AppCompatActivity")
            null
        }
    }

    /**
     * 获取 tempContext 中自己 context的 BaseWebViewFragment
     */
    fun getBaseWebViewFragment(
        context: Context,
        webView: WebView?,
        tempPrefix: String? = null,
    ): BaseWebViewFragment<*, *>? {
        // Callers such as getJSWebViewFragment pass their own prefix so that log lines name the
        // real entry point.
        var tempPrefix = tempPrefix
        if (tempPrefix == null) {
            tempPrefix = "webPage ->  getBaseWebViewFragment"
        }
        // Null here means the context was null or was neither an AppCompatActivity nor one of the
        // two accepted wrapper types.
        val tempContext = getActivityContext(tempPrefix, context) ?: return null
        return if (tempContext is AppCompatActivity) {
            var temp: BaseWebViewFragment<*, *>? = null
            // 获取 AppCompatActivity 的 FragmentManager
            val fragmentManager: FragmentManager = tempContext.supportFragmentManager
            // 获取 AppCompatActivity 中的所有 Fragment
            val fragmentList: List<Fragment> = fragmentManager.fragments
            // The search starts at the activity's top-level fragments and recurses into child
            // fragments, so a web fragment nested inside another fragment is still found.
            temp = findFragment(fragmentList, webView)
            GCLog.i(TAG, "$tempPrefix tempContext is AppCompatActivity")
            temp
        } else {
            null
        }
    }

    /**
     * 获取 tempContext 中自己 context的 JsWebViewFragment
     */
    fun getJSWebViewFragment(context: Context, webView: WebView?): JsWebViewFragment? {
        val tempFragment = getBaseWebViewFragment(context, webView, "webPage ->  getJSWebViewFragment")
        // A BaseWebViewFragment of a different subclass and a failed lookup both end here as null.
        return if (tempFragment is JsWebViewFragment) {
            tempFragment
        } else {
            GCLog.e(TAG, "webPage ->  getJSWebViewFragment tempFragment is not JsWebViewFragment")
            null
        }
    }

    private fun getActivityContext(tempPrefix: String, context: Context?): Context? {
        // Order matters: AppCompatActivity is itself a ContextThemeWrapper through Activity, so
        // testing it first keeps the activity instead of unwrapping it to its base context.
        val tempContext: Context? = if (context is AppCompatActivity) {
            NetworkLoggerHelper.logInfoConcat(tempPrefix, " Context is AppCompatActivity", TAG)
            // 这里处理当 Context 是 AppCompatActivity 的逻辑
            context
        } else if (context is MutableContextWrapper) {
            // The base context is returned unchecked, and getAppCompatActivity and
            // getBaseWebViewFragment then test whether it is an AppCompatActivity; a wrapper whose
            // base is not an activity ends as null there.
            NetworkLoggerHelper.logInfoConcat(tempPrefix, " Context is MutableContextWrapper", TAG)
            // 这里处理当 Context 是 ContextWrapper 的逻辑
            context.baseContext!!
        } else if (context is ContextThemeWrapper) {
            NetworkLoggerHelper.logInfoConcat(tempPrefix, " Context is ContextThemeWrapper", TAG)
            // 这里处理当 Context 是 ContextWrapper 的逻辑
            context.baseContext!!
        } else {
            // A null context also lands in this branch.
            GCLog.e(TAG, "$tempPrefix Context is invalid")
            return null
        }
        return tempContext
    }

    private fun findFragment(
        fragmentList: List<Fragment>?,
        webView: WebView?,
    ): BaseWebViewFragment<*, *>? {
        // Each non-web fragment's children are searched before its next sibling, and the first web
        // fragment whose webView equals the argument wins. A web fragment that does not match is
        // not descended into. If webView is null, the first web fragment whose webView is also
        // null is returned.
        fragmentList?.forEach { fragment ->
            if (fragment is BaseWebViewFragment<*, *>) {
                if (fragment.webView == webView) {
                    return fragment
                }
            } else {
                // 如果是嵌套的 Fragment 列表，则递归调用方法处理
                val temp = findFragment(fragment.childFragmentManager.fragments, webView)
                if (temp != null) {
                    return temp
                }
            }
        }
        return null
    }
}

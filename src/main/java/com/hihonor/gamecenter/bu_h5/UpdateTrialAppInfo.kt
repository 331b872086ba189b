/*
 * Sends the trial app package list to the web page as an updateTrialAppInfo JS event while the
 * fragment is visible, clearing needUpdateTrialInfo only when the send reports success.
 */
package com.hihonor.gamecenter.bu_h5

import com.hihonor.base_logger.GCLog

import java.util.concurrent.CopyOnWriteArrayList

import unnamed.logDebugFlag

internal fun JsWebViewFragment.notifyTrialAppInfo(appPkNameList: CopyOnWriteArrayList<String>) {
    if (mIsFragmentVisibleToUser) {
        val result = mWebViewWrapper?.notifyJsEvent(
            "updateTrialAppInfo",
            appPkNameList
        )
        // A null wrapper makes result null, so it counts as a failure and the flag stays set.
        if (result == true) {
            needUpdateTrialInfo = false
            GCLog.i(JsWebViewFragment.LOG_TAG, "updateTrialAppInfo() notifyJsEvent success")
        } else {
            val isWebViewWrapperNull = mWebViewWrapper == null
            logDebugFlag(
                "updateTrialAppInfo() notifyJsEvent fail ",
                isWebViewWrapperNull,
                JsWebViewFragment.LOG_TAG
            )
        }
    }
}

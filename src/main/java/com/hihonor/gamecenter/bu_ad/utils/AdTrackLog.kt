/*
 * Thin wrappers over GCLog that tag ad-tracking logs with a shared prefix.
 */
package com.hihonor.gamecenter.bu_ad.utils

import com.hihonor.base_logger.GCLog

object AdTrackLog {

    /**
     * TAG is mutable, so changing it alters the tag of every later call.
     */
    var TAG: String = "AdTrack"

    fun d(msg: String?) {
        GCLog.d(TAG, msg)
    }

    fun e(msg: String?) {
        GCLog.e(TAG, msg)
    }

    fun i(msg: String?) {
        GCLog.i(TAG, msg)
    }

    fun d(tag: String, msg: String?) {
        // Builds a combined tag; for example, tag "Click" logs under "AdTrack#Click".
        GCLog.d("$TAG#" + tag, msg)
    }

    fun e(tag: String, msg: String?) {
        GCLog.e("$TAG#" + tag, msg)
    }

    fun i(tag: String, msg: String?) {
        GCLog.i("$TAG#" + tag, msg)
    }
}

/*
 * Wraps the content-tag library with one bind ID built from the device UDID. Initialisation
 * chooses the SIT or PRO environment from a flag. The set and clear calls both pass that same ID
 * and log any throw instead of passing it to the caller.
 */
package com.hihonor.gamecenter.bu_mine.utils

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.hm.content.tag.Env
import com.hihonor.hm.content.tag.info.BindID

object ContentTagService {
    const val TAG = "ContentTagService"

    /**
     * Evaluated once, on first access to the object, so every later call reuses the same UDID.
     */
    private val bindID = BindID(HonorDeviceUtils.getUdid())

    fun contentTagInit(envTest: Boolean) {
        // Fully qualified because this wrapper object has the same simple name as the library
        // class.
        com.hihonor.hm.content.tag.ContentTagService.init(
            AppContext.appContext,
            if (envTest) Env.SIT else Env.PRO
        )
        GCLog.d(TAG, "initContentTag ENV_TEST = $envTest")
    }

    fun setContentBindId() {
        GCLog.i(TAG, "setContentBindId")
        try {
            com.hihonor.hm.content.tag.ContentTagService.setBindID(bindID = bindID)
        } catch (t: Throwable) {
            GCLog.e(TAG, "setContentBindId error,${t.message}")
        }
    }

    fun clearContentTag() {
        GCLog.i(TAG, "clearContentTag")
        try {
            com.hihonor.hm.content.tag.ContentTagService.clearContentTag(bindID = bindID)
        } catch (t: Throwable) {
            GCLog.e(TAG, "clearContentTag error,${t.message}")
        }
    }
}

package com.hihonor.gamecenter.bu_mine.gamecareer.activity

import android.os.Bundle

/**
 * Copies router params from intent extras into the activity.
 */
object `GameCareerActivity$$Param` {

    @JvmStatic
    @JvmName("inject")
    fun inject(
        activity: GameCareerActivity,
        bundle: Bundle?,
    ) {
        // A null bundle or a missing key leaves the field unchanged.
        bundle ?: return
        if (bundle.containsKey("from_ass_id")) {
            activity.fromAssId = bundle.getString("from_ass_id")
        }
        if (bundle.containsKey("from_page_code")) {
            activity.fromPageCode = bundle.getString("from_page_code")
        }
        if (bundle.containsKey("from_page_id")) {
            activity.fromPageId = bundle.getInt("from_page_id")
        }
    }
}

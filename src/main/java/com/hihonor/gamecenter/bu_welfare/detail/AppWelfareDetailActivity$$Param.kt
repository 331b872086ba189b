/*
 * Copies router parameters from a Bundle into fields of AppWelfareDetailActivity under fixed
 * string keys. String values are assigned only when getString returns non-null, so a missing key
 * keeps the field as it was.
 */
package com.hihonor.gamecenter.bu_welfare.detail

import android.os.Bundle

/**
 * Copies router params from intent extras into the activity.
 */
object `AppWelfareDetailActivity$$Param` {

    @JvmStatic
    @JvmName("inject")
    fun inject(
        activity: AppWelfareDetailActivity,
        bundle: Bundle?,
    ) {
        // A null bundle or a missing key leaves the field unchanged.
        bundle ?: return
        bundle.getString("p_name")?.let { activity.mPName = it }
        bundle.getString("gameAssistantGiftCustomActionKey")?.let { activity.mGameAssistantCustomAction = it }
        bundle.getString("apk_name")?.let { activity.mApkName = it }
        // containsKey is checked first because getInt returns 0 for an absent key. That 0 would
        // overwrite the field's own default.
        if (bundle.containsKey("p_version")) {
            activity.mVersionCode = bundle.getInt("p_version")
        }
        if (bundle.containsKey("ass_pos")) {
            activity.assPos = bundle.getInt("ass_pos")
        }
        if (bundle.containsKey("item_pos")) {
            activity.itemPos = bundle.getInt("item_pos")
        }
        bundle.getString("from_page_code")?.let { activity.mFromPage = it }
        bundle.getString("welfare_gift_id")?.let { activity.mGiftId = it }
    }
}

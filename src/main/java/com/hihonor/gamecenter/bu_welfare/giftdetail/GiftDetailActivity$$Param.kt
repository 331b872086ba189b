/*
 * Copies router parameters from a Bundle into GiftDetailActivity fields under fixed keys. String
 * values are set only when they are non-null.
 */
package com.hihonor.gamecenter.bu_welfare.giftdetail

import android.os.Bundle
import com.hihonor.gamecenter.base_net.data.GiftInfoBean

/**
 * Copies router params from intent extras into the activity.
 */
object `GiftDetailActivity$$Param` {

    @JvmStatic
    @JvmName("inject")
    fun inject(
        activity: GiftDetailActivity,
        bundle: Bundle?,
    ) {
        // A null bundle or a missing key leaves the field unchanged.
        bundle ?: return
        bundle.getString("giftId")?.let { activity.giftId = it }
        if (bundle.containsKey("gift_info")) {
            // Because as? is used, a value under gift_info that is not a GiftInfoBean sets
            // dataBean to null instead of leaving it unchanged.
            activity.dataBean = bundle.getSerializable("gift_info") as? GiftInfoBean
        }
        // The int keys are guarded by containsKey because getInt gives 0 for an absent key. That 0
        // would replace the field's default.
        if (bundle.containsKey("grade")) {
            activity.mGrade = bundle.getInt("grade")
        }
        if (bundle.containsKey("position")) {
            activity.position = bundle.getInt("position")
        }
        if (bundle.containsKey("userWelfareEnjoyCardStatus")) {
            activity.mWelfareEnjoyCardStatus = bundle.getInt("userWelfareEnjoyCardStatus")
        }
        if (bundle.containsKey("rights_level")) {
            activity.mWelfareEnjoyCardRightsLevel = bundle.getInt("rights_level")
        }
    }
}

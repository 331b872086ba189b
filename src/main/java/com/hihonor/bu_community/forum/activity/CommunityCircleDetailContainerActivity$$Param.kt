package com.hihonor.bu_community.forum.activity

import android.os.Bundle

object `CommunityCircleDetailContainerActivity$$Param` {
    /*
    解析参数。
    对应 {@link CommunityCircleDetailContainerActivity#onNewIntentParams()}
     */

    @JvmStatic
    fun inject(target: CommunityCircleDetailContainerActivity, extras: Bundle?) {
        // Null extras leave the target unchanged; a missing key keeps the field's value.
        if (extras == null) return
        target.forumId = extras.getString("forumId", target.forumId)
        target.apkId = extras.getString("apkId", target.apkId)
        target.isFromAppDetail = extras.getBoolean("key_is_from_app_detail", target.isFromAppDetail)
    }
}

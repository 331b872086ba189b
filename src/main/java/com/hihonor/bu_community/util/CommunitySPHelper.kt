/*
 * Stores the community post drafts, the last visited circle and a follow-change flag in
 * preferences through SPreferenceWrap delegates. Each read or write of a property goes through its
 * key below. The defaults are an empty string and false.
 */
package com.hihonor.bu_community.util

import com.hihonor.gamecenter.com_utils.utils.SPreferenceWrap

object CommunitySPHelper {
    /**
     * Renaming a key leaves previously stored values unreachable.
     */
    private const val SP_KEY_SEND_DYNAMIC_POST_DRAFT = "sp_key_send_dynamic_post_draft"
    private const val SP_KEY_SEND_LONG_POST_DRAFT = "sp_key_send_long_post_draft"
    private const val SP_KEY_LAST_VISIT_CIRCLE = "sp_key_last_visit_circle"
    private const val SP_KEY_FOLLOW_CHANGE = "sp_key_follow_change"

    //    发布论坛动态帖的草稿箱
    var sendDynamicPostDraft by SPreferenceWrap(SP_KEY_SEND_DYNAMIC_POST_DRAFT, "")

    //    发布论坛长文的草稿箱
    var sendLongPostDraft by SPreferenceWrap(SP_KEY_SEND_LONG_POST_DRAFT, "")

    //    探索上次访问
    var lastVisitCircle by SPreferenceWrap<String?>(SP_KEY_LAST_VISIT_CIRCLE, "")

    //    关注变化
    var isFollowChange by SPreferenceWrap(SP_KEY_FOLLOW_CHANGE, false)
}

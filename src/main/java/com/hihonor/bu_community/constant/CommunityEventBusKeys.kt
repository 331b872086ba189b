/*
 * Holds string keys naming community event-bus channels for login state, forum jumps, post
 * publishing, post counts and follows.
 */
package com.hihonor.bu_community.constant

object CommunityEventBusKeys {
    const val LOGIN_STATE = "community_login_state"
    const val FOR_YOUR_JUMP_FORUM = "community_for_your_jump_forum"
    const val FORUM_PUBLISH_POST_CHANGE = "forum_publish_post_change"
    const val USER_POST_COUNT_CHANGE = "user_post_count_change"
    const val USER_FOLLOW_CHANGE = "user_follow_change"
}

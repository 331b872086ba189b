/*
 * Lists float padding steps from 24 down to 4; each name carries its value.
 */
package com.hihonor.bu_community.constant

object CommunityStrategyConstant {

    const val POST_COMMENT_PADDING_MIDDLE_24 = 24f

    const val POST_COMMENT_PADDING_MIDDLE_16 = 16f

    const val POST_COMMENT_PADDING_MIDDLE_12 = 12f

    const val POST_COMMENT_PADDING_SMALL_8 = 8f

    const val POST_COMMENT_PADDING_SMALL_4 = 4f

}

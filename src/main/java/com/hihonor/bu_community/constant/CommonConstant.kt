/*
 * Groups shared community constants: float paddings and image sizes, read and unread status
 * strings, name ems limits, a button delay, big image or video positions, and home hot-post
 * request values kept as strings.
 */
package com.hihonor.bu_community.constant

object CommonConstant {

    const val POST_COMMENT_PADDING_BIG = 24f

    const val POST_COMMENT_PADDING_MIDDLE = 12f

    const val IMAGE_SIZE_160 = 160f

    const val IMAGE_SIZE_120 = 120f

    const val POST_COMMENT_PADDING_SMALL = 8f

    /**
     * Status values are strings, so compare them as text rather than as numbers.
     */
    const val STATUS_READ = "1"
    const val STATUS_UNREAD = "0"


    const val PAD_POST_USER_NAME_MAX_EMS = 12

    const val PAD_USER_NAME_MAX_EMS = 9

    const val BTN_DELAY_TIME = 1000L

    const val PHONE_USER_NAME_MAX_EMS = 6
    const val USER_NAME_MAX_EMS = 30
    const val PHONE_POST_USER_NAME_MAX_EMS = 7

    const val BIG_IMAGE_VIDEO_POSITION_1 = 1
    const val BIG_IMAGE_VIDEO_POSITION_9 = 9
    const val BIG_IMAGE_VIDEO_POSITION_5 = 5
    const val COMMUNITY_HOME_HOT_POST_PAGE_SIZE = "6"

    const val COMMUNITY_HOME_HOT_POST_TYPE = "0"

    const val COMMUNITY_HOME_HOT_POST_SORT_METHOD_AUTO = "8"
}

/*
 * Groups the floating layer's shared constants: screen-edge positions, welfare entry keys,
 * preference keys and deep-link templates into the game center's content pages. Templates with %s
 * are format strings whose placeholders are filled in query order. Each link carries DP_FLOAT, so
 * the target page can tell it was opened from the floating layer. The links are plain vals, not
 * const, because they are built from GcConstant enum page ids when the companion is initialised.
 */
package com.hihonor.gamecenter.bu_floatinglayer.util

import com.hihonor.gamecenter.bu_base.constant.GcConstant

interface FloatingLayerConstant {

    /**
     * Left-side positions are 0 to 2 and right-side positions are 3 to 5, each ordered top,
     * middle, bottom.
     */
    interface FloatPosition {
        companion object {
            const val LEFT_TOP = 0
            const val LEFT_MIDDLE = 1
            const val LEFT_BOTTOM = 2
            const val RIGHT_TOP = 3
            const val RIGHT_MIDDLE = 4
            const val RIGHT_BOTTOM = 5
        }
    }

    interface KV {
        companion object {
            const val MY_WELFARE = "MY"
            const val GIFT = "GIFT"
            const val COUPON = "COUPON"
            const val VIP_MEMBER = "MEMBER" // vip 会员
        }
    }

    interface SPKey {
        companion object {
            const val FLOATING_LAYER_HOME_PAGE_INFO_JSON = "FLOATING_LAYER_HOME_PAGE_INFO_JSON"
            /**
             * The stored key string has no _LIST suffix. Changing it would orphan the ids already
             * saved under the current key.
             */
            const val FLOATING_LAYER_CLICKED_ACTIVITY_ID_LIST = "FLOATING_LAYER_CLICKED_ACTIVITY_ID"
            const val FLOATING_LAYER_PERMISSION_REFUSE = "FLOATING_LAYER_PERMISSION_REFUSE"
        }
    }

    interface DeepLink {
        companion object {
            /**
             * Appended to every link below as an extra query parameter.
             */
            const val DP_FLOAT = "deeplink_type=201"
            const val HOST = "gamecenter://contents"

            // 我的福利
            val LINK_MY_WELFARE =
                "$HOST?pageid=${GcConstant.EPageId.USER.pageId}&profileid=${GcConstant.EUserPageId.MY_WELFARE.pageId}&$DP_FLOAT"

            // 福利
            val LINK_GIFT = "$HOST?pageid=${GcConstant.EPageId.WELFARE_DETAIL.pageId}&apkname=%s&$DP_FLOAT"

            // vip
            val LINK_VIP =
                "$HOST?pageid=${GcConstant.EPageId.USER.pageId}&profileid=${GcConstant.EUserPageId.VIP.pageId}&$DP_FLOAT"

            // 活动
            val LINK_ACTIVITY =
                "$HOST?pageid=${GcConstant.EPageId.ACTIVITIES_DETAIL.pageId}&activitiesurl=%s&$DP_FLOAT&authcheck=%s"
            val LINK_COMMUNITY_POST = "$HOST?pageid=${GcConstant.EPageId.POST_DETAIL.pageId}&postid=%s&$DP_FLOAT"
            val LINK_FORUM_DETAIL = "$HOST?pageid=${GcConstant.EPageId.PART_DETAIL.pageId}&partid=%s&$DP_FLOAT"
            val LINK_AGREEMENT_ACTIVITY = "$HOST?pageid=${GcConstant.EPageId.AGREEMENT_ACTIVITY.pageId}&$DP_FLOAT"
            val LINK_MINE = "$HOST?pageid=${GcConstant.EPageId.USER.pageId}&$DP_FLOAT"
            val LINK_LOGIN = "$HOST?pageid=${GcConstant.EPageId.LOGIN_PAGE.pageId}&$DP_FLOAT"
        }
    }
}

/*
 * Holds constants for the mine module, grouped into nested interfaces whose companion objects
 * expose compile-time values, so callers reference them as MineCons.Path.MINE_PROVIDER_IMPL,
 * MineCons.Keys.WELFARE_GIFT_UN_READ and so on.
 */
package com.hihonor.gamecenter.bu_mine.constant

interface MineCons {
    companion object {
        const val GC_PACKAGE_NAME = "com.hihonor.gamecenter"

        const val CP_ID = "ry000"
    }

    interface Path {
        companion object {
            const val MINE_PROVIDER_IMPL = "/mine/MineProviderImpl"
        }
    }

    interface Size {
        companion object {
            const val SIZE_44 = 44f
            const val SIZE_12 = 12f
        }
    }

    /**
     * Privilege codes are strings, not ints, so compare them with string equality; this set starts
     * at 2.
     */
    interface VipPrivileges {
        companion object {
            const val ACTIVITY = "2"//专属活动
            const val VOUCHER = "3"//优惠券
            const val CUSTOMER_SERVICE = "4"//优先客服
            const val EXPLAIN = "5"//会员特权说明
            const val DATA_RECOVERY = "6"//数据恢复
        }
    }

    interface GameCareer {
        companion object {
            /**
             * Two limits, one per device class; a pad allows 12 ems against 7 on a phone.
             */
            const val PHONE_MAX_EMS = 7
            const val PAD_MAX_EMS = 12
        }
    }

    interface Keys {
        companion object {
            const val WELFARE_GIFT_UN_READ = "WELFARE_GIFT_UN_READ"
            const val INTENT_VIP_2_VOUCHER = "INTENT_VIP_2_VOUCHER"
            const val INTENT_CANCELLATION_2_VIP = "INTENT_CANCELLATION_2_VIP"
            /**
             * This value differs from its constant name, so look it up through the constant and
             * not through the name text.
             */
            const val GAME_PERSONALISE_RECOMMEND = "service_gamemanager_personalise_recommend"
        }
    }
}

/*
 * Groups the SDK's fixed strings and integers into nested objects by topic: environments, service
 * units, page names, parameter keys, member levels, display styles, deep-link values, click and
 * trace kinds, and login result codes. Nothing here holds state. The nested objects and the
 * companion's unmarked constants are public, while the companion's internal keys are visible only
 * inside the module.
 */
package com.hihonor.membercard

class McConst {
    object Env {
        /**
         * McSingle.isProEnv compares the environment with the literal "pro" rather than with this
         * constant, so the two values must be kept equal by hand.
         */
        const val PRO = "pro"
        const val SIT = "sit"
        const val UAT = "uat"
    }

    object Unit {
        const val NONE = "NONE"
        const val THEME = "THEMEAPP"
        const val MY_HONOR = "MYHONOR"
        const val MARKET = "APPMARKET"
        const val GAME_CENTER = "GAMECENTER"
        const val HEART_STUDY = "HEARTSTUDY"
        const val HONOR_CARD = "HONORCARD"
        const val HONOR_CLOUD = "HONORCLOUD"
        const val HONOR_HEALTH = "HONORHEALTH"
        const val HONOR_INNOVATE = "INNOVATION"
        const val HONOR_QX = "CNQX"
        const val HONOR_SHOP = "HSHOP"
        const val MAGIC_HOME = "MAGICHOME"
    }

    object Page {
        const val REAL_NAME = "RealNamePage"
        const val TRADE_IN = "TradeInPage"
        const val COUPONS = "CouponsPage"
        const val COUPON_BIND_PRODUCT = "CouponBindProductPage"
        const val STORE = "StorePage"
    }

    object Param {
        const val URL = "url"
        const val STORE_CODE = "storeCode"
        const val REQUEST_CODE = "requestCode"
        const val COUPON_CODE = "couponCode"
        const val BATCH_CODE = "batchCode"
        const val TARGET = "target"

    }

    /**
     * The tier values rise in the order SILVER 0, GOLD 1, PLATINUM 2, DIAMOND 3, which differs
     * from the order they are declared in. NORMAL (-1) and NONE (-10) both sit below every tier,
     * so comparisons by value must allow for them.
     */
    object Level {
        const val NORMAL = -1
        const val GOLD = 1
        const val SILVER = 0
        const val PLATINUM = 2
        const val DIAMOND = 3
        const val NONE = -10
    }

    object Style {
        const val CARD = 1
        const val MEDAL = 2
    }

    object ExtraData {
        const val THOUSANDSEPARATOR = "thousandSeparator"
        const val DECIMAL_POINT = "decimalPoint"
        const val HAS_PRICE_RULE = "hasPriceRule"
        const val CURRENCY_CODE = "currencyCode"
        const val PUT_CURRENCY_FRONT = "putCurrencyFront"
        const val SHOW_SPACE = "showSpace"
    }

    /**
     * SUPPORT_URL_VERSION is the larger of the two version numbers. FROM, URL and MEMBER_SDK are
     * plain string keys and values that sit beside the SCHEME URI.
     */
    object Scheme {
        const val SUPPORT_URL_VERSION = 110000266
        const val MIN_VERSION = 110000257
        const val SCHEME = "honorphoneservice://dispatchapp/openMemberSdk"
        const val FROM = "openFrom"
        const val URL = "url"
        const val MEMBER_SDK = "memberSDK"
    }

    object Right {
        const val THREE = 3
        const val FOUR = 4
        const val FIVE = 5
        const val SIX = 6
        const val AIRPORT_VIP = "AirportVip"
    }

    object Click {
        const val UN_CONNECT = 0
        const val UN_LOGIN = 1
        const val BY_SDK = 2
        const val BY_APP = 3
    }

    object Trace {
        const val NONE = 0
        const val DAP = 1
        const val GA = 2
    }

    /**
     * McSingle sends SUCCESS, LOGOUT and FAILED to every registered McLoginResult through
     * LoginResult.updateLoginResult.
     */
    object LoginCode {
        const val SUCCESS: Int = 37001
        const val LOGOUT = 37002
        const val FAILED = 37003
        const val REFRESH_ACCOUNT = 37004
    }

    /**
     * Keys marked internal are usable only inside this module, while USER_ID, ACCESS_TOKEN and the
     * two route paths are public.
     */
    companion object {
        // lang
        internal const val LANG = "lang"
        internal const val CN = "CN"

        // timezone
        internal const val TIME_ZONE = "timeZone"

        // country
        internal const val COUNTRY = "country"

        // phone
        internal const val PHONE = "phoneNumber"

        // name
        internal const val NICK_NAME = "name"

        // at
        internal const val AT = "at"

        // url
        internal const val HEAD_PIC_URL = "headPictureURL"

        // siteCode
        internal const val SITE_CODE = "siteCode"

        internal const val EMPTY = ""

        // userid
        const val USER_ID = "userId"

        // realNameCode
        internal const val REAL_NAME_CODE = 18

        // accessToken
        const val ACCESS_TOKEN = "accessToken"

        // 会员容器路由
        const val MC_MEMBER_WEB = "/MemberCard/McCommonWebMemberAcitivity"
        const val MC_MEMBER_GROUP_WEB = "/MemberCard/McCommonWebMemberGroupAcitivity"
    }

}

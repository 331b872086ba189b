/*
 * Holds source flag strings as compile-time constants on the companion object of an otherwise
 * empty class, so callers read them as DlReportFlag.FROM_X without creating an instance. The
 * values mix snake case, camel case, capitalised words and a dotted package-style name. Any code
 * matching against them must therefore use the exact text, because String equality is
 * case-sensitive.
 */
package com.hihonor.marketcore.statistic

class DlReportFlag {
    companion object {

        const val FROM_SELF_UPDATE = "update_Group"
        const val FROM_SELF_UPDATE_BG = "update_Group_bg"
        const val FROM_FIT_DATA = "fit_data"
        const val FROM_APP_RECOVERY = "app_recovery"
        const val FROM_LAUNCHER = "from_launcher"
        const val FROM_SDK_SILENT = "SdkSilent"
        /**
         * The value is dotted and shaped like a package name, unlike every other flag here.
         */
        const val FROM_POPULARAPPS = "com.hihonor.popularapps"
        const val FROM_UPDATE_MANA = "UpdateMana"
        const val FROM_OPTIMIZATIONAPPS_INSTALL = "optimizationappsInstall"
        const val FROM_ONE_KEY_INSTALL = "OneKeyInstall"
        const val FROM_OUTSIDE_SEARCH_RESULT = "outsideSearchResult"
        /**
         * This value and FROM_BFD_OTHER begin with an underscore, unlike the values around them.
         */
        const val FROM_GUESS_YOU_LIKE = "_GuessYouLike"
        const val FROM_BFD_OTHER = "_BfdOther"
        const val FROM_LIKE_RECOMMEND = "from_like_recommend"
        const val FROM_SEARCH_HOME_RECOMMEND = "from_search_home_recommend"
        const val FROM_SEARCH_ATTACH_RECOMMEND = "from_search_attach_recommend"
        const val FROM_SEARCH_RESLUT_RECOMMEND = "from_search_reslut_recommend"
        const val FROM_ONEKEY_INSTALL_RECOMMEND = "from_onekey_install_recommend"
        const val FROM_CLEAR_RESULT_RECOMMEND = "from_clear_result_recommend"
        const val FROM_CLEAR_RESULT_MORE_RECOMMEND = "from_clear_result_more_recommend"
        const val FROM_RANKING_RECOMMEND = "from_ranking_recommend"
        const val FROM_DOWNLOAD_MANAGE_RECOMMEND = "from_download_manage_recommend"
        const val FROM_PAGEASSEMBLY_APP = "from_pageassembly_app"
        const val FROM_APPDETAILS_RECOMMEND = "from_appdetails_recommend"

        const val FROM_TOPIC_MANAGE = "Manage"
        /**
         * The value is the four-character text null, not Kotlin null, so a null reference never
         * equals it.
         */
        const val FROM_TOPIC_NONE = "null"
        const val FROM_TOPIC_SEARCH = "Search"
        const val FROM_TOPIC_WELCOME = "Welcome"

        const val FROM_H5 = "from_h5"
        const val FROM_RESERVE_LOOP = "Reserve_loop"
        const val FROM_WISH_LIST = "WishList"
        const val FROM_PUSH_RESERVE = "Push_reserve"
        const val FROM_PUSH_WISH = "Push_wish"
        const val FROM_DETAIL = "Detail"
        const val FROM_PUSH = "Push"
        const val FROM_DEEPLINK = "deeplink"
        const val FROM_HALF_SCREEN = "HalfScreen"
        const val FROM_RECOMMEND = "Recommend"
        const val FROM_NOTIFICATION = "notification"
    }
}

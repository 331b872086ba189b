package com.hihonor.gamecenter.base_report.constant

/**
 * FROM_TOPIC_NONE is the four-letter text "null", not a null reference, so a null String never
 * equals it. All values are case-sensitive strings.
 */
object ReportFlag {
    /* all type : begin */

    // Home, 来自 桌面工具
    const val FROM_TOPIC_HOME: String = "Home"

    // 无来源
    const val FROM_TOPIC_NONE: String = "null"

    // Search, 来自 桌面工具
    const val FROM_TOPIC_SEARCH: String = "Search"

    // Software，来自 桌面工具
    const val FROM_TOPIC_SOFTWARE: String = "Software"

    // Welcome，来自 桌面工具
    const val FROM_TOPIC_WELCOME: String = "Welcome"

    // 心愿单
    const val FROM_WISH_LIST: String = "WishList"

    // push 跳转
    const val FROM_PUSH: String = "Push"

    // 详情页
    const val FROM_DETAIL: String = "Detail"

    /* all type : end */

    /* date type : begin*/

    // 推荐
    const val FROM_RECOMMEND: String = "Recommend"

    // 自动更新
    const val FROM_AUTO_UPDATE: String = "ZeroTraffic"

    // 详情页推荐
    const val FROM_APPDETAILS_RECOMMEND: String = "from_appdetails_recommend"

    // 搜索首页推荐
    const val FROM_SEARCH_HOME_RECOMMEND: String = "from_search_home_recommend"

    /* date type : end*/
}

package com.hihonor.gamecenter.base_report.constant

/**
 * Codes are not contiguous, since 3, 4, 7, 19, 24, 27 and 29 are unused, and sub-pages start at
 * 100.
 */
enum class ReportHomePageType(var code: Int) {
    PAGE_TYPE_COM(0),            // COM页  历史版本
    PAGE_TYPE_CLASSIFY(1),       // 分类页  历史版本
    PAGE_TYPE_ME(2),             // 我的页  历史版本
    PAGE_TYPE_HOME(5),           // 首页  主页签（推荐）
    PAGE_TYPE_GAME(6),           // 游戏页 主页签（游戏-旧）
    PAGE_TYPE_RANKING_LIST(8), // 排行榜  游戏页-排行榜tab、榜单折叠页-榜单tab
    PAGE_TYPE_COMMUNITY_HOME(9), //社区主页签（社区-新）
    PAGE_TYPE_COMMUNITY_NEWS(10), //社区动态页(动态页)
    PAGE_TYPE_COMMUNITY_POST_LIST(11),//社区贴子列表页(贴子列表)
    /**
     * The two community entries reuse 1 and 2, the same codes as PAGE_TYPE_CLASSIFY and
     * PAGE_TYPE_ME.
     */
    PAGE_TYPE_COMMUNITY_RECOMMEND(1),          // 社区推荐
    PAGE_TYPE_COMMUNITY_FOR_YOU(2),               // 社区为你推荐
    PAGE_TYPE_WELFARE_CENTER(12), //福利中心页
    PAGE_TYPE_H5(13),            // H5页
    PAGE_TYPE_GAME_SPACE(14),    // 游戏空间页
    PAGE_TYPE_GC_TOPIC(15),  //  专题页
    PAGE_TYPE_MINI_GAME(16),  //  小游戏
    PAGE_TYPE_FIXED_PAGE(17),  //  本地固定页
    PAGE_TYPE_COMMUNITY_CIRCLE(18),   //圈子
    PAGE_TYPE_SEARCH_RESULT(20),   //搜索结果页
    PAGE_TYPE_SEARCH_RECOMMEND(21),   //搜索推荐页
    PAGE_TYPE_INSTALL_MANAGER(22),   //安装管理
    PAGE_TYPE_UPDATE_RECOMMEND(23),   //更新板块
    PAGE_TYPE_DETAIL_REMOVED(25),  //  游戏下架页
    PAGE_TYPE_DETAIL_INTRODUCE(26),   //游戏详情 简介
    PAGE_TYPE_SEARCH_ATTACH(28),   //搜索智能关联
    PAGE_TYPE_INSTALL_MANAGER_DOWNLOADING(30),   //安装管理-在下载
    PAGE_TYPE_INSTALL_MANAGER_FINISH(31),   //安装管理-已完成
    PAGE_TYPE_NATIVE_MINI_GAME(32),  //  Native小游戏

    // 子页面
    PAGE_TYPE_ASS_MORE(100),  //游戏助手查看更多界面
    PAGE_TYPE_COUPON_GAME_SEARCH(231),  //游戏券搜索页面
}
